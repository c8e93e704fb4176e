/*
 * Immutable pair of a URL and an ApiCallback, both fixed at construction.
 */
package com.elvalio.api.fileApi;

public final class PendingRequest {
    public final String url;
    public final ApiCallback callback;

    public PendingRequest(String url, ApiCallback callback) {
        this.url = url;
        this.callback = callback;
    }
}
