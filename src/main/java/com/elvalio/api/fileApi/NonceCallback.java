/*
 * Receives a fetched nonce; callers in this package pass null when no nonce could be obtained.
 */
package com.elvalio.api.fileApi;

public interface NonceCallback {
    void onNonce(String nonce);
}
