/*
 * Adapts an OkHttp callback into ResponseListener2 events for a text response. The body is read,
 * trimmed, optionally passed through TransferManager.toJson and then handed to onResponse.
 * Conversion errors go to onErrorResponse with the text, and read or transport errors go to
 * onError.
 */
package com.elvalio.api.fileApi;

import java.io.IOException;

import response.ResponseListener2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

public final class StringResponseCallback implements Callback {
    public final ResponseListener2 listener;
    public final boolean encrypted;

    public StringResponseCallback(ResponseListener2 listener, boolean encrypted) {
        this.listener = listener;
        this.encrypted = encrypted;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ResponseListener2 listener = this.listener;
        try {
            boolean encrypted = this.encrypted;
            // The try-with-resources closes the response, and with it the body, whether delivery
            // succeeds or throws.
            try (Response res = response) {
                ResponseBody body = res.body();
                if (body != null) {
                    // body.string() reads the whole body into memory and can only be called once
                    // per response.
                    String result = body.string().trim();
                    if (FileApiClient.verbose) {
                        Timber.Forest.tag("OKHttpRequest");
                        Timber.Forest.i(result);
                    }
                    try {
                        // Only when encrypted is set does the text pass through TransferManager.toJson before
                        // delivery.
                        if (encrypted) {
                            result = TransferManager.toJson(result);
                        }
                        Timber.Forest.tag("OKHttpRequest");
                        Timber.Forest.i("makeStringRequest okhttp Response :%s", result.trim());
                        listener.onResponse(result.trim());
                    } catch (Exception e) {
                        Timber.Forest.tag("OKHttpRequest");
                        Timber.Forest.w(e, "makeStringRequest Request successful with response = %s", result);
                        listener.onErrorResponse(e, result);
                    }
                }
            }
        } catch (Exception e) {
            Timber.Forest.tag("OKHttpRequest");
            Timber.Forest.i(e, "makeStringRequest String req error : ");
            listener.onError(e);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Transport failures such as timeouts or cancellation skip the body handling entirely.
        listener.onError(e);
    }
}
