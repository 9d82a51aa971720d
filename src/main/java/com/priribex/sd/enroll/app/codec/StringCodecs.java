package com.priribex.sd.enroll.app.codec;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringCodecs {

    /**
     * Two nulls are equal, and one null is not. Other CharSequence pairs are compared by length
     * and then by chars, so a StringBuilder and a String holding the same text are equal.
     */
    public static boolean areEqual(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        } else if (cs1 != null && cs2 != null) {
            return cs1 instanceof String && cs2 instanceof String ? cs1.equals(cs2) : cs1.length() == cs2.length() && RegionMatcher.regionMatches(cs1, false, 0, cs2, 0, cs1.length()) ;
        } else {
            return false;
        }
    }

    /**
     * Null in gives null out; a non-null result wraps the newly encoded array.
     */
    private static ByteBuffer toByteBufferWithCharset(String string, Charset charset) {
        return string == null ? null : ByteBuffer.wrap(string.getBytes(charset));
    }

    /**
     * Uses the same charset as toBytesUtf8, so the buffer holds the same bytes that method
     * returns.
     */
    public static ByteBuffer toByteBufferUtf8(final String string) {
        return toByteBufferWithCharset(string, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Null in gives null out, so callers need no null check first.
     */
    private static byte[] toBytesWithCharset(String string, Charset charset) {
        return string == null ? null : string.getBytes(charset);
    }

    public static byte[] toBytesIso8859_1(final String string) {
        return toBytesWithCharset(string, kotlin.text.Charsets.ISO_8859_1);
    }

    /**
     * <p>
     * Encodes the specified String to bytes.
     * </p>
     *
     * @param string     Text to convert.
     * @param charsetBaseName The name of a supported {@link Charset} base name, e.g.  "UTF-8".
     * @return The encoded bytes.
     * @throws IllegalStateException Thrown when the charset is missing.
     */
    public static byte[] toBytesNamed(String string, String charsetBaseName) {
        // A null string gives null, before the charset name is looked at.
        if (string == null) {
            return null;
        }
        try {
            return string.getBytes(charsetBaseName);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedEncoding(charsetBaseName, e);
        }
    }

    public static byte[] toBytesUsAscii(final String string) {
        return toBytesWithCharset(string, kotlin.text.Charsets.US_ASCII);
    }

    public static byte[] toBytesUtf16(final String string) {
        return toBytesWithCharset(string, kotlin.text.Charsets.UTF_16);
    }

    public static byte[] toBytesUtf16Be(final String string) {
        return toBytesWithCharset(string, kotlin.text.Charsets.UTF_16BE);
    }

    public static byte[] toBytesUtf16Le(final String string) {
        return toBytesWithCharset(string, kotlin.text.Charsets.UTF_16LE);
    }

    public static byte[] toBytesUtf8(final String string) {
        return toBytesWithCharset(string, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Wraps the checked exception so that callers need not declare it. The message starts with the
     * charset name, for example "X: ..." for a name X.
     */
    private static IllegalStateException unsupportedEncoding(String charsetBaseName, UnsupportedEncodingException e) {
        return new IllegalStateException(charsetBaseName + ": " + e);
    }

    /**
     * <p>
     * Decodes the specified bytes into a String.
     * </p>
     *
     * @param bytes           Bytes to convert.
     * @param charsetBaseName The name of a supported {@link Charset} base name, e.g.  "UTF-8".
     * @return The decoded String, or null if the bytes are null.
     * @throws IllegalStateException Thrown when the charset is missing.
     */
    public static String toStringWithCharsetName(byte[] bytes, String charsetBaseName) {
        // Null bytes give null, before the charset name is looked at.
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetBaseName);
        } catch (final UnsupportedEncodingException e) {
            throw unsupportedEncoding(charsetBaseName, e);
        }
    }

    /**
     * Null in gives null out, matching the named-charset variant.
     */
    private static String toStringWithCharset(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String toStringIso8859_1(final byte[] bytes) {
        return toStringWithCharset(bytes, kotlin.text.Charsets.ISO_8859_1);
    }

    public static String toStringUsAscii(final byte[] bytes) {
        return toStringWithCharset(bytes, kotlin.text.Charsets.US_ASCII);
    }

    public static String toStringUtf16(final byte[] bytes) {
        return toStringWithCharset(bytes, kotlin.text.Charsets.UTF_16);
    }

    public static String toStringUtf16Be(final byte[] bytes) {
        return toStringWithCharset(bytes, kotlin.text.Charsets.UTF_16BE);
    }

    public static String toStringUtf16Le(final byte[] bytes) {
        return toStringWithCharset(bytes, kotlin.text.Charsets.UTF_16LE);
    }

    public static String toStringUtf8(final byte[] bytes) {
        return toStringWithCharset(bytes, kotlin.text.Charsets.UTF_8);
    }
}
