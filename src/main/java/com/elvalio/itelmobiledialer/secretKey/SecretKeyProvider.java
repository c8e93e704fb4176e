package com.elvalio.itelmobiledialer.secretKey;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the keys of the encrypted preferences and databases from a per-install seed, and names
 * the cipher that SharedPrefEncrypt uses. Each key is the hex SHA-256 of the seed under its own
 * label, so the same seed always gives the same key.
 */
public final class SecretKeyProvider {

    private SecretKeyProvider() {
    }

    public static String getSharedPrefAlgorithm() {
        return "AES";
    }

    public static String getSharedPrefCipherAlgorithmMode() {
        return "AES/CBC/PKCS5Padding";
    }

    /** The Base64 alphabet, with the padding character at index 64. */
    public static String getSharedPrefCodec() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
    }

    public static String generateSharedKey(String seed) {
        return derive("shared", seed);
    }

    /** 64 hex characters; SharedPrefEncrypt takes 16 of them as the IV. */
    public static String generateInitVector(String seed) {
        return derive("iv", seed);
    }

    public static String generateDatabaseKey(String seed) {
        return derive("database", seed);
    }

    private static String derive(String label, String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((label + ":" + seed).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
