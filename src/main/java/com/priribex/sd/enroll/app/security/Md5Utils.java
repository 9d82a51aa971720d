/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters. It
 * returns "" if MD5 is unavailable.
 */
package com.priribex.sd.enroll.app.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    //计算字符串的MD5十六进制值
    public static String md5Hex(String src) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("md5");

            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            byte[] digest = md5.digest((src).getBytes());
            String result = "";

            for (byte b : digest) {
                int out = b & 0xff;

                if (out < 0x10 && out >= 0) {
                    // 如果是小于0x10的，证明转化为16进制之后，只有一位，那么前面应该补零
                    result += "0" + Integer.toHexString(out);
                } else {
                    result += Integer.toHexString(out);
                }
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
