/*
 * Ties a message id to the OkHttp call carrying its file transfer, plus a cancelled flag. Only
 * messageId is final, so the call and the flag can change after construction.
 */
package com.elvalio.api.fileApi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.internal.connection.RealCall;

public final class FileUploadDownloadParams {

    @NonNull
    public final String messageId;

    public boolean cancelled = false;

    @Nullable
    public Call okhttpCall;

    /**
     * Accepts a RealCall but stores it as the Call interface, so the field can later hold any Call
     * or null.
     */
    public FileUploadDownloadParams(@NonNull String messageId, @Nullable RealCall okhttpCall) {
        this.messageId = messageId;
        this.okhttpCall = okhttpCall;
    }

    @NonNull
    public final String getMessageId() {
        return messageId;
    }

    @NonNull
    @Override
    public final String toString() {
        return "FileUploadDownloadParams{" +
                "messageId='" + messageId + '\'' +
                ", okhttpCall=" + okhttpCall +
                ", isCancelled=" + cancelled +
                '}';
    }
}
