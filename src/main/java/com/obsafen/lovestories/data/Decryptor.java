/*
 * Turns Base64 text into a UTF-8 string by AES in CBC mode with PKCS5 padding, deriving key and IV
 * from a passphrase.
 */
package com.obsafen.lovestories.data;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    /**
     * The key is the first 16 UTF-8 bytes of passphrase, zero-padded when shorter, and the same
     * bytes serve as the IV.
     */
    public String decrypt(String text, String passphrase) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] password = passphrase.getBytes("UTF-8");
        int len = password.length;
        if (len > keyBytes.length) {
            len = keyBytes.length;
        }
        System.arraycopy(password, 0, keyBytes, 0, len);
        Key keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec iv = new IvParameterSpec(keyBytes);
        // Setup failures here, such as an unknown algorithm or a rejected key, are thrown to the
        // caller, unlike failures during doFinal.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // Fallback when decoding or decryption throws: the exception is swallowed and the result
        // is built from this array, whose length is the input's character count and whose bytes
        // are all zero.
        byte[] decrypted = new byte[text.length()];
        try {
            decrypted = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
        } catch (Exception ex) {
        }
        return new String(decrypted, "UTF-8");
    }

}
