package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util;

/**
 * A pre-key as the server hands it on: its id as key and its Base64 public key as value.
 */
public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
