/*
 * Maps a string to an int by taking String.hashCode of the lowercase hex form of its MD5 digest,
 * so equal input always gives the same int.
 */
package com.bridaria.bdownloader.parser;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class HashUtil {

    public static int md5Hash(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                // The mask turns the signed byte into the range 0 to 255, and the zero padding
                // keeps each byte at two digits; for example, byte -1 becomes "ff" and byte 10
                // becomes "0a".
                int i = b & 255;
                if (i < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(i));
            }
            return hexString.toString().hashCode();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The fixed seed makes every failure return the same int.
            return new Random(12223L).nextInt();
        }
    }

}
