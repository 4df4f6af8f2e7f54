/*
 * Decrypts a Base64 string with Blowfish in CBC mode with PKCS5 padding, using a fixed key and a
 * fixed initialization vector, and returns the plaintext as a String. Failures come out as the
 * declared checked exceptions.
 */
package com.bridaria.bdownloader;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishCipher {

    public static String decrypt(String message)     throws
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {

        byte[] decodedWatermark = Base64.decode(message, Base64.DEFAULT);
        //Secret Key
        SecretKeySpec desKeySpec = new SecretKeySpec("MyKey".getBytes(), "Blowfish");

        Cipher Cipher = javax.crypto.Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
        // CBC needs an IV the size of one Blowfish block, 8 bytes, which the 8-character string
        // supplies.
        Cipher.init(javax.crypto.Cipher.DECRYPT_MODE, desKeySpec, new IvParameterSpec("abcdefgh".getBytes()));

        byte[] plaintextBytes = Cipher.doFinal(decodedWatermark);
        // The bytes become text through the platform default charset, and getBytes above uses the
        // same charset for the key.
        String plaintext = new String(plaintextBytes);

        return plaintext;
    }
}
