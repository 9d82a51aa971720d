/*
 * Derives an AES key and IV from an app secret and id to encrypt text, and builds a request sign;
 * neither method keeps state.
 */
package com.priribex.sd.enroll.app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password and signs a request for the campus authentication server: AES/CBC with a key
 * from the app secret and an IV from the app id; the sign is the MD5 of secret, time, id and data.
 */
public class CryptoUtils {

    public static String encrypt(String appSecret, String appId, String plain) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // An MD5 digest is 16 bytes, which gives an AES-128 key. digest also resets the
        // MessageDigest, so the same instance can be reused for the IV on the next line.
        SecretKeySpec key = new SecretKeySpec(md5.digest(appSecret.getBytes(StandardCharsets.UTF_8)), "AES");
        // Again 16 bytes, the AES block size that CBC needs for its IV. The same secret and id
        // always give the same key and IV, so the same text always encrypts to the same output.
        IvParameterSpec iv = new IvParameterSpec(md5.digest(appId.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String sign(String appSecret, String timestamp, String appId, String data) {
        // The parts are joined in this order with no separator, so the server must concatenate
        // them in the same way to check the sign.
        return Md5Utils.md5Hex(appSecret + timestamp + appId + data);
    }
}
