/*
 * Processes the server reply to one file upload attempt and either hands the result to a
 * ResponseListener2 or starts another attempt through the shared FileApiClient.transferManager.
 * The response body is read as text, converted by TransferManager.toJson and parsed as a JSON
 * object whose status field decides success. On the uploadToFileApi path, failures store a message
 * in the static FileApiClient.errorMessage, and most failures wait half a second before retrying.
 * Only the uploadToKtServer path can report an error straight to the listener.
 */
package com.elvalio.api.fileApi;

import java.io.IOException;

import response.ResponseListener2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Handles an upload response. Type 0 retries through TransferManager.uploadToFileApi and any other type through
 * TransferManager.uploadToKtServer, each time with attempt + 1.
 */
public final class UploadCallback implements Callback {
    public final int type;
    public final FileTransferRequest request;
    /**
     * Attempt index for this callback; it is only read to build the next index and is never
     * compared to a limit here.
     */
    public final int attempt;
    public final ResponseListener2 listener;

    public UploadCallback(FileTransferRequest request, int attempt, ResponseListener2 listener, int type) {
        this.type = type;
        this.request = request;
        this.attempt = attempt;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is taken before the switch and read inside the try-with-resources below, which
        // closes the response after reading.
        ResponseBody body = response.body();
        int type = this.type;
        int attempt = this.attempt;
        FileTransferRequest request = this.request;
        ResponseListener2 listener = this.listener;
        switch (type) {
            case 0:
                try (Response res = response) {
                    // An HTTP status outside 200–299 retries at once, without the half-second
                    // pause used elsewhere and without reading the body.
                    if (!res.isSuccessful()) {
                        FileApiClient.errorMessage = "Failed response received.";
                        FileApiClient.transferManager.uploadToFileApi(request, attempt + 1);
                        return;
                    }
                    if (body != null) {
                        try {
                            String raw = body.string();
                            Timber.Forest.tag("OKHttpRequest");
                            Timber.Forest.i("File upload response: " + raw);
                            // The raw body goes through TransferManager.toJson before parsing. Text that is not
                            // JSON lands in the JSONException branch and retries.
                            String result = TransferManager.toJson(raw);
                            JSONObject object = new JSONObject(result);
                            // getInt throws JSONException when status is missing or not numeric,
                            // which sends the attempt to the retry branch below.
                            int status = object.getInt("status");
                            // Statuses 106, 109 and 110 make the upload retry
                            if (status != 106 && status != 109 && status != 110) {
                                // Any other status value, for example 100 or 200, is treated as
                                // success, and the listener receives the object re-serialized by
                                // toString rather than the raw text.
                                listener.onResponse(object.toString());
                                Timber.Forest.tag("OKHttpRequest");
                                Timber.Forest.i("Uploaded successfully with response = ".concat(result));
                            } else {
                                // A reply without a nonce leaves the previous ApiClient values
                                // unchanged.
                                if (object.has("nonce")) {
                                    // Stored before the retry call, so the new nonce and its
                                    // timestamp are already in place when uploadToFileApi runs.
                                    ApiClient.nonce = object.getString("nonce");
                                    ApiClient.nonceTimestamp = System.currentTimeMillis();
                                }
                                try {
                                    // Half-second pause on the OkHttp callback thread before
                                    // retrying; an interrupt only cuts it short, and the retry
                                    // still happens.
                                    Thread.sleep(500L);
                                } catch (Exception e) {}
                                Timber.Forest.tag("OKHttpRequest");
                                Timber.Forest.w("Upload with response = " + result + " retrying again");
                                // Overwritten on each failed attempt, so after this call
                                // errorMessage holds the reason from the latest attempt only.
                                FileApiClient.errorMessage = "Upload failed with response = ".concat(result);
                                FileApiClient.transferManager.uploadToFileApi(request, attempt + 1);
                            }
                        } catch (JSONException e) {
                            Timber.Forest.tag("OKHttpRequest");
                            Timber.Forest.e(e, "JSONException ");
                            try {
                                Thread.sleep(500L);
                            } catch (Exception e1) {}
                            // String.valueOf turns a null exception message into the text null
                            // rather than failing.
                            FileApiClient.errorMessage = String.valueOf(e.getMessage());
                            FileApiClient.transferManager.uploadToFileApi(request, attempt + 1);
                        } catch (Exception e) {
                            Timber.Forest.tag("OKHttpRequest");
                            Timber.Forest.e(e, "Exception ");
                            try {
                                Thread.sleep(500L);
                            } catch (Exception e1) {}
                            FileApiClient.errorMessage = String.valueOf(e.getMessage());
                            FileApiClient.transferManager.uploadToFileApi(request, attempt + 1);
                        }
                    }
                }
                return;
            default:
                try (Response res = response) {
                    if (!res.isSuccessful()) {
                        try {
                            // Unlike the uploadToFileApi path, this path pauses before retrying a
                            // reply outside 200–299 and leaves FileApiClient.errorMessage
                            // untouched.
                            Thread.sleep(500L);
                        } catch (Exception e) {}
                        FileApiClient.transferManager.uploadToKtServer(request, attempt + 1);
                        return;
                    }
                    if (body != null) {
                        try {
                            String raw = body.string();
                            Timber.Forest.tag("OKHttpRequest");
                            Timber.Forest.i("File upload response: " + raw);
                            String result = TransferManager.toJson(raw);
                            JSONObject object = new JSONObject(result);
                            // Success only when the status is "true" in any letter case; any
                            // other status retries.
                            if (kotlin.text.StringsKt.equals(object.getString("status"), "true", true)) {
                                listener.onResponse(object.toString());
                                Timber.Forest.tag("OKHttpRequest");
                                Timber.Forest.i("Uploaded successfully with response = ".concat(result));
                            } else {
                                try {
                                    Thread.sleep(500L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Timber.Forest.tag("OKHttpRequest");
                                Timber.Forest.w("Upload with response = " + result + " retrying again");
                                // The listener hears nothing between attempts; it only receives
                                // onResponse on success or onError from the last catch below.
                                FileApiClient.transferManager.uploadToKtServer(request, attempt + 1);
                            }
                        } catch (JSONException e) {
                            Timber.Forest.tag("OKHttpRequest");
                            Timber.Forest.e(e, "JSONException ");
                            try {
                                Thread.sleep(500L);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            FileApiClient.transferManager.uploadToKtServer(request, attempt + 1);
                        } catch (Exception e) {
                            Timber.Forest.tag("OKHttpRequest");
                            Timber.Forest.e(e, "Exception ");
                            listener.onError(e);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        int type = this.type;
        FileTransferRequest request = this.request;
        int attempt = this.attempt;
        switch (type) {
            case 0:
                {
                    Timber.Forest.tag("OKHttpRequest");
                    Timber.Forest.e(e, "Upload failed :");
                    try {
                        Thread.sleep(500L);
                    } catch (Exception e1) {}
                    // Only the uploadToFileApi path records the transport error text; the other
                    // path below retries without touching errorMessage.
                    FileApiClient.errorMessage = String.valueOf(e.getMessage());
                    // Incremented locally and passed on, so a failed attempt 1 schedules attempt
                    // 2; the field itself stays unchanged.
                    attempt++;
                    FileApiClient.transferManager.uploadToFileApi(request, attempt);
                    return;
                }
            default:
                {
                    Timber.Forest.tag("OKHttpRequest");
                    Timber.Forest.e(e, "Upload failed :");
                    try {
                        Thread.sleep(500L);
                    } catch (Exception e1) {}
                    attempt++;
                    FileApiClient.transferManager.uploadToKtServer(request, attempt);
                    return;
                }
        }
    }
}
