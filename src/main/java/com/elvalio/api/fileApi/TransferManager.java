package com.elvalio.api.fileApi;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import crypto.FileCrypto;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import response.ResponseListener2;
import timber.log.Timber;

/**
 * The file API's transfer engine: sends one FileTransferRequest over OkHttp and tries it again with
 * attempt + 1 until ApiClient.maxRetries attempts have failed. uploadToFileApi uploads to the file
 * API (status numbers), uploadToKtServer to the KT file server (status "true"), download and
 * downloadWithRetry download.
 */
public final class TransferManager {

    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build();

    public final void uploadToFileApi(FileTransferRequest request, int attempt) {
        // UploadCallback stores a fresh nonce before it retries, so the credentials are made again
        if (attempt > 0 && request.formData != null && request.formData.containsKey("nonce")) {
            FileApiConfig.addAuthParams(request.formData);
        }
        upload(request, attempt, 0);
    }

    public final void uploadToKtServer(FileTransferRequest request, int attempt) {
        upload(request, attempt, 1);
    }

    public final void download(FileTransferRequest request, int attempt) {
        downloadWithRetry(request, attempt);
    }

    // The callers parse what this returns as JSON; the file API answers in plain JSON, so the text passes unchanged.
    public static String toJson(String body) {
        return body;
    }

    private static void upload(FileTransferRequest request, int attempt, int type) {
        ResponseListener2 listener = request.responseListener;
        if (attempt >= ApiClient.maxRetries) {
            listener.onError(new Exception("Failed to upload file after retrying " + attempt + " times: " + FileApiClient.errorMessage));
            return;
        }
        if (isCancelled(request)) {
            listener.onError(new Exception("Upload cancelled"));
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (request.formData != null) {
            for (Object key : request.formData.keySet()) {
                body.addFormDataPart(String.valueOf(key), String.valueOf(request.formData.get(key)));
            }
        }
        if (request.uploadingFiles != null) {
            for (Map.Entry<String, File> entry : request.uploadingFiles.entrySet()) {
                File file = entry.getValue();
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart(entry.getKey(), file.getName(), new FileRequestBody(file,
                        contentType == null ? "application/octet-stream" : contentType, new ProgressReporter(listener, type)));
            }
        }
        Call call = client.newCall(newRequest(request).post(body.build()).build());
        track(request, call);
        call.enqueue(new UploadCallback(request, attempt, listener, type));
    }

    /**
     * Downloads to the request's file, through its ".encrypted" copy when it carries encryption,
     * and reports the percentage through onStatusCode and the file's path through onResponse.
     */
    public static void downloadWithRetry(FileTransferRequest request, int attempt) {
        ResponseListener2 listener = request.responseListener;
        if (attempt >= ApiClient.maxRetries) {
            listener.onError(new Exception("Failed to download file after retrying " + (attempt - 1) + " times"));
            return;
        }
        if (isCancelled(request)) {
            listener.onError(new Exception("Download cancelled"));
            return;
        }
        Request.Builder builder = newRequest(request);
        if (request.formData != null && !request.formData.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder(FileApiClient.utf8Charset);
            for (Object key : request.formData.keySet()) {
                form.add(String.valueOf(key), String.valueOf(request.formData.get(key)));
            }
            builder.post(form.build());
        }
        File target = request.encryption != null ? request.getEncryptedFile() : request.downloadFile;
        Call call = client.newCall(builder.build());
        track(request, call);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new Exception("Failed response received: " + response.code());
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[2048];
                long done = 0L;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0L) {
                        listener.onStatusCode((int) (100 * done / total));
                    }
                }
            }
            if (request.encryption != null) {
                Pair<?, InputStream> decrypted = FileCrypto.openDecryptedInput(request.encryption, target);
                try (InputStream in = decrypted.second; OutputStream out = new FileOutputStream(request.downloadFile)) {
                    byte[] buffer = new byte[2048];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                target.delete();
            }
        } catch (Exception e) {
            Timber.tag("OKHttpRequest").e(e, "Download failed :");
            try {
                Thread.sleep(500L);
            } catch (Exception e1) {}
            downloadWithRetry(request, attempt + 1);
            return;
        }
        listener.onResponse(request.downloadFile.getAbsolutePath());
    }

    private static Request.Builder newRequest(FileTransferRequest request) {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Object key : request.headers.keySet()) {
                Object value = request.headers.get(key);
                if (value != null) {
                    builder.addHeader(String.valueOf(key), String.valueOf(value));
                }
            }
        }
        return builder;
    }

    private static String messageId(FileTransferRequest request) {
        return request.formData == null ? null : (String) request.formData.get("messageId");
    }

    private static boolean isCancelled(FileTransferRequest request) {
        String messageId = messageId(request);
        return messageId != null && FileApiConfig.activeRequests != null && FileApiConfig.isRequestCancelled(messageId);
    }

    // The tracking entry CompressorThread made for the message keeps the running call
    private static void track(FileTransferRequest request, Call call) {
        String messageId = messageId(request);
        if (messageId != null && FileApiConfig.activeRequests != null) {
            FileUploadDownloadParams params = (FileUploadDownloadParams) FileApiConfig.activeRequests.get(messageId);
            if (params != null) {
                params.okhttpCall = call;
            }
        }
    }
}
