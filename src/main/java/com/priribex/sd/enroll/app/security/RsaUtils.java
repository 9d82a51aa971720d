/*
 * Decodes the key, then runs the UTF-8 bytes of the text through RSA/ECB/PKCS1Padding one chunk at
 * a time.
 */
package com.priribex.sd.enroll.app.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a Base64 X.509 public key. A text longer than one RSA block (key bytes less
 * the 11 of PKCS#1 padding) is encrypted block by block and the blocks joined; the result is Base64.
 */
public final class RsaUtils {
    private RsaUtils() {
    }

    public static String encrypt(String publicKey, String text) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // A 2048-bit key gives 256 − 11 = 245 bytes. A 500-byte text therefore becomes chunks of
        // 245, 245 and 10 bytes, each encrypted to 256 bytes, for 768 bytes in all.
        int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
        byte[] data = text.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            // doFinal resets the cipher, so the same instance can encrypt the next chunk. An empty
            // text skips the loop and returns an empty string.
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
