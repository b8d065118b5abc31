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
     * The key is the first 16 UTF-8 bytes of p, zero-padded when shorter, and the same bytes serve
     * as the IV.
     */
    public String decrypt(String text, String p) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher d = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] b2 = new byte[16];
        byte[] password = p.getBytes("UTF-8");
        int len = password.length;
        if (len > b2.length) {
            len = b2.length;
        }
        System.arraycopy(password, 0, b2, 0, len);
        Key keySpec = new SecretKeySpec(b2, "AES");
        IvParameterSpec iv = new IvParameterSpec(b2);
        d.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // If decoding or decryption fails, this zero-filled buffer, as long as the input text, is
        // what gets decoded and returned instead of an exception.
        byte[] encrypted = new byte[text.length()];
        try {
            encrypted = d.doFinal(Base64.decode(text, Base64.NO_WRAP));
        } catch (Exception ex) {
        }
        return new String(encrypted, "UTF-8");
    }

}
