/*
 * Turns strings into AES cipher text carried as hex and back again, and hashes bytes with MD5.
 * Encrypt goes from UTF-8 text to cipher bytes to hex, and Decrypt runs the same steps in reverse.
 * The hex helpers connect the binary results to strings.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the cipher text as lower-case hex, and MD5 helpers.
 */
public class EncryptUtils {

    public static String Encrypt(String value, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key length selects the AES variant. A key that is not 16, 24 or 32 bytes long makes
        // init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return byte2hex(cipher.doFinal(value.getBytes("UTF-8")));
    }

    public static String Decrypt(String value, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(HexStringToHexByte(value)), "UTF-8");
    }

    /**
     * The key is given as hex, e.g. the 32-character form of a 16-byte key.
     */
    public static String Decrypt(String value, String key) throws Exception {
        // The hex key is converted to bytes first; a 32-character string gives 16 bytes.
        return Decrypt(value, HexStringToHexByte(key));
    }

    public static byte[] getMD5DataBytes(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    public static String getMD5Data(byte[] data) throws Exception {
        return byte2hex(getMD5DataBytes(data));
    }

    public static String byte2hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask after the shift undoes sign extension. For the byte 0xFF, b >> 4 is -1 and
            // & 0xf turns it into 15, so the pair written is "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static byte[] HexStringToHexByte(String hex) {
        // The length is halved with truncation, so an odd-length string drops its last character.
        // A pair that is not hex makes parseInt throw.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
