package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util;

import android.util.Base64;

/**
 * Writes a pre-key for the server as its id and its Base64 public key joined by a colon, and
 * reads one back in the same form.
 */
public class KeyHandler {

    private static final String SEPARATOR = ":";

    public static String serializeSignedPreKey(byte[] publicKey, String signedPreKeyId) {
        return serializePreKey(publicKey, signedPreKeyId);
    }

    public static String serializeOneTimePreKey(byte[] publicKey, String preKeyId) {
        return serializePreKey(publicKey, preKeyId);
    }

    private static String serializePreKey(byte[] publicKey, String id) {
        return id + SEPARATOR + Base64.encodeToString(publicKey, Base64.NO_WRAP);
    }

    public static KeyValuePair deSerializePreKey(String serialized) {
        int at = serialized.indexOf(SEPARATOR);
        return new KeyValuePair(serialized.substring(0, at), serialized.substring(at + 1));
    }
}
