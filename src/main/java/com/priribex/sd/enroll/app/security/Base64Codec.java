/*
 * Standard Base64 encoding and decoding with the A–Z, a–z, 0–9, "+", "/" alphabet and "=" padding.
 * Both directions use two lookup tables built once in the static initializer. decode removes
 * whitespace, then turns each group of four characters into three bytes, accepting padding only in
 * the last group; it returns null on any malformed input. encode turns each three bytes into four
 * characters, clearing bits smeared in by sign extension, and pads a one- or two-byte tail.
 */
package com.priribex.sd.enroll.app.security;

public class Base64Codec {

    /**
     * 128字节, DECODE_TABLE[ch]的值为ch的下标值，如果为非法字符（包括等号），其值为-1
     */
    private static final byte[] DECODE_TABLE;

    /**
     * 分组三个字节，分成四组六个比特的字节，从0到63取出的编码表
     */
    private static final char[] ENCODE_TABLE;

    /**
     * DECODE_TABLE has 128 entries, and isValidBase64Char checks c < 128 before indexing, so
     * non-ASCII characters are rejected rather than indexed.
     */
    private static final int ASCII_LIMIT                 = 128;
    private static final int ENCODE_TABLE_SIZE           = 64;
    //3个字节组成24个比特组，被编码为4个6比特组
    private static final int BITS_PER_GROUP              = 24;
    private static final int BITS_PER_BYTE               = 8;
    private static final int HEX_RADIX                   = 16;

    //特殊字节常量
    private static final int CHARS_PER_QUAD              = 4;
    /**
     * As a byte mask, -128 is 0x80, which is non-zero exactly for negative bytes, whose right
     * shifts fill the high bits with ones.
     */
    private static final int HIGH_BIT_MASK               = -128;

    private static final char PAD_CHAR                   = '=';
    private static final boolean FLAG_OFF                =false;

    static {
        DECODE_TABLE = new byte[ASCII_LIMIT];
        ENCODE_TABLE = new char[ENCODE_TABLE_SIZE];

        // Every entry starts at -1, so "=" and every character outside the alphabet stay invalid.
        for (int i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = -1;
        }

        // 'A'..'Z' map to 0..25, 'a'..'z' to 26..51 and '0'..'9' to 52..61; for example, 'c' maps
        // to 2 + 26 = 28.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i-'A');
        }

        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i-'a'+26);
        }

        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i-'0'+26+26);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // ENCODE_TABLE is the inverse of DECODE_TABLE: ENCODE_TABLE[DECODE_TABLE[c]] == c for
        // every valid character c.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char)('A'+i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char)('a'+j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhitespaceChar(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isValidBase64Char(char c) {
        return c < ASCII_LIMIT && DECODE_TABLE[c] != -1;
    }

    /**
     * Compacts the array in place and returns the count of kept characters. Entries past that
     * count are stale, so callers read only up to it.
     */
    private static int stripWhitespace(char[] base64Chars) {
        if (base64Chars == null) return 0;
        int wbcIndex = 0;

        for (char c : base64Chars) {
            if (!isWhitespaceChar(c)) {
                base64Chars[wbcIndex++] = c;
            }
        }
        return wbcIndex;
    }

    /**
     * 解码Base64字符串，忽略空白字符；格式非法时返回null
     */
    public static byte[] decode(String str) {
        if ( str == null ){
            return null;
        }else{
            char[] base64Chars = str.toCharArray();

            int onlyBase64Length = stripWhitespace(base64Chars);

            //去除空白后的长度必须为4的整数倍
            if ( onlyBase64Length % CHARS_PER_QUAD != 0 ) {
                return null; // should be divisible by four
            }

            //组数
            int numberQuadruple = ( onlyBase64Length / CHARS_PER_QUAD );
            // Empty or all-whitespace input gives an empty array, not null.
            if ( numberQuadruple == 0 ) return new byte[0];

            char ch0,ch1,ch2,ch3 = 0;
            byte b0,b1,b2,b3 = 0;

            // Sized for unpadded output; the padded cases copy into a shorter array.
            byte[] decodedStr = new byte[ numberQuadruple * 3 ];

            //字符串的位置计数器
            int len = 0, strPos = 0;
            // Handles every group except the last, where "=" maps to -1 and is rejected.
            for (int i = 0; i < numberQuadruple - 1; i++) {

                if(!isValidBase64Char(ch0= base64Chars[len++])
                    || !isValidBase64Char(ch1 = base64Chars[len++])
                    || !isValidBase64Char(ch2=base64Chars[len++])
                    || !isValidBase64Char(ch3=base64Chars[len++])){
                    return null;
                }

                b0 = DECODE_TABLE[ch0];
                b1 = DECODE_TABLE[ch1];
                b2 = DECODE_TABLE[ch2];
                b3 = DECODE_TABLE[ch3];

                // The four 6-bit values are split 6+2, 4+4 and 2+6 into three bytes. For example,
                // "TWFu" (19, 22, 5, 46) gives 77, 97, and 366 truncated to 110.
                decodedStr[strPos++] = (byte) ( b0 << 2 | b1>> 4 );
                decodedStr[strPos++] = (byte) ((b1& 0xf)<< 4 |( b2>> 2 )& 0xf );
                decodedStr[strPos++] = (byte) (b2 << 6 |b3 );
            }

            //最后一组可能含有填充字符
            if(!isValidBase64Char(ch0= base64Chars[len++])
                || !isValidBase64Char(ch1 = base64Chars[len++])){
                return null;
            }

            b0 = DECODE_TABLE[ch0];
            b1 = DECODE_TABLE[ch1];

            ch2 = base64Chars[len++];
            ch3 = base64Chars[len++];

            if ( !isValidBase64Char(ch2) ||!isValidBase64Char(ch3) ) {

                // A group like "TQ==" yields one byte: 19<<2 | 16>>4 = 77. The low 4 bits of the
                // second value must be zero.
                if ( isPadChar(ch2) && isPadChar(ch3)) {
                    if ((b1 & 0xf) != 0) {
                        return null;
                    }

                    byte[] tmp = new byte[ (numberQuadruple - 1) * 3 + 1];
                    System.arraycopy(decodedStr, 0, tmp, 0, (numberQuadruple - 1) * 3);
                    tmp[strPos] = (byte)(b0 << 2 | b1 >> 4);
                    return tmp;
                }

                // A group like "TWE=" yields two bytes, 77 and 96 | 1 = 97. The low 2 bits of the
                // third value must be zero.
                if (isValidBase64Char(ch2) && isPadChar(ch3) ) {
                    b2 = DECODE_TABLE[ch2];
                    if ( ( b2 & 0x3 ) != 0 ) {//overflow
                        return null;
                    }
                    byte tmp[] = new byte[ (numberQuadruple - 1) * 3 + 2 ];
                    System.arraycopy(decodedStr, 0, tmp, 0, (numberQuadruple - 1) * 3);
                    tmp[strPos++] = (byte)( b0 << 2 | b1 >> 4);
                    tmp[strPos] = (byte)(((b1 & 0xf) << 4) | (( b2 >> 2 ) & 0xf ));

                    return tmp;
                }
                // Any other mix, such as "XY=Z" or an invalid character, returns null.
                return null;
            }
            b2 = DECODE_TABLE[ch2];
            b3 = DECODE_TABLE[ch3];
            decodedStr[strPos++] = (byte) ( b0 << 2 | b1 >> 4 );
            decodedStr[strPos++] = (byte) ((b1 & 0xf)<< 4 |( b2 >> 2 )& 0xf );
            decodedStr[strPos++] = (byte) (b2 << 6 |b3 );

            return decodedStr;
        }
    }

    /**
     *
     * 将6比特的bit序列组成算术字节，
     * 使用此字节数组的下标取出对应的表项的值
     * 当不足24个bit时，使用0填充，之后取出的表项使用=替代
     * byte是八位有符号数，右移后需清除符号扩展的高位，
     * 保证其表项为0～63
    */
    public static String encode(byte[] decodedStr) {

        if (decodedStr == null) return null;

        int cntBytes = decodedStr.length * BITS_PER_BYTE;
        if (cntBytes == 0) return "";

        //最后不足24比特的剩余比特数
        int remainder = cntBytes % BITS_PER_GROUP;

        //输入串的比特组数量 整数
        int numberTriplet = cntBytes / BITS_PER_GROUP;

        // For example, 4 bytes is 32 bits: one full triplet plus 8 leftover bits, giving 2 quads
        // and 8 characters.
        int numberQuadruple = (remainder == 0 ? numberTriplet : numberTriplet + 1);

        //此即为编码后的字符用char形式记录
        char encodedStr[] = new char[numberQuadruple * CHARS_PER_QUAD];

        byte b0, b1, b2 = 0;
        byte last6bit, last4bit, last2bit, blockIndex1, blockIndex2,
             blockIndex3;
        int strPos = 0, blockCounter = 0;

        //完整的三字节组，剩余的一或两个字节在后面处理
        for (int i = 0; i < numberTriplet; i++) {
            b0 = decodedStr[strPos++];
            b1 = decodedStr[strPos++];
            b2 = decodedStr[strPos++];

            last2bit = (byte)( b0 & 3 );
            last4bit = (byte)( b1 & 0xf );
            last6bit = (byte)( b2 & 0x3f );

            blockIndex1 = (byte)( b0 >> 2 );
            // The XOR clears sign-extended bits. For example, byte 0xFF >> 2 stays -1, and -1 ^
            // 0xc0 truncates to 0x3F, which is 63.
            if (( b0 & HIGH_BIT_MASK )!=0 ) blockIndex1 ^= 0xc0;

            blockIndex2 = (byte)( b1 >> 4 );
            if (( b1 & HIGH_BIT_MASK) != 0) blockIndex2 ^= 0xf0;

            blockIndex3 = (byte)( b2 >> 6 );
            if (( b2 & HIGH_BIT_MASK )!=0 ) blockIndex3 ^= 0xfc;

            encodedStr[blockCounter++] = ENCODE_TABLE[ blockIndex1 ];
            encodedStr[blockCounter++] = ENCODE_TABLE[ last2bit<< 4 | blockIndex2];
            encodedStr[blockCounter++] = ENCODE_TABLE[ last4bit<<2|blockIndex3 ];
            encodedStr[blockCounter++] = ENCODE_TABLE[ last6bit ];

        }

        switch(remainder){
            // One leftover byte gives two characters plus "=="; for example, "M" (77) becomes
            // "TQ==".
            case BITS_PER_BYTE:
                b0 = decodedStr[ strPos ];
                last2bit = (byte)( b0 & 3 );
                blockIndex1 = (byte) ( b0 >> 2 );
                if (( b0 & HIGH_BIT_MASK )!=0 ) blockIndex1 ^= 0xc0;
                encodedStr[blockCounter++] = ENCODE_TABLE[ blockIndex1 ];
                encodedStr[blockCounter++] = ENCODE_TABLE[ last2bit << 4 ];
                encodedStr[blockCounter++] = PAD_CHAR;
                encodedStr[blockCounter++] = PAD_CHAR;
                break;
            // Two leftover bytes give three characters plus "="; for example, "Ma" becomes "TWE=".
            case 2*BITS_PER_BYTE:
                b0 = decodedStr[strPos++];
                b1= decodedStr[ strPos ];

                last2bit = (byte)( b0 & 3 );
                last4bit = (byte)( b1 & 0xf );

                blockIndex1 = (byte) ( b0 >> 2 );
                if (( b0 & HIGH_BIT_MASK )!=0 ) blockIndex1 ^= 0xc0;

                blockIndex2 = (byte) ( b1 >> 4 );
                if (( b1 & HIGH_BIT_MASK )!=0 ) blockIndex2 ^= 0xf0;

                encodedStr[blockCounter++] = ENCODE_TABLE[ blockIndex1 ];
                encodedStr[blockCounter++] = ENCODE_TABLE[ blockIndex2 | last2bit << 4 ];

                encodedStr[blockCounter++] = ENCODE_TABLE[ last4bit<<2 ];
                encodedStr[blockCounter++] = PAD_CHAR;
                break;
        }

        return new String(encodedStr);
    }

}
