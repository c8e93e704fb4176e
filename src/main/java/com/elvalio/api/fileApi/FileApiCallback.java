/*
 * Bridges a ResponseListener2 request to a DownloadCallback. On a final result, success or error,
 * it first drops the file from FileApiRegistry.activeDownloads and the request's messageId from
 * FileApiConfig.activeRequests, then posts a finished or error task. Status codes are posted as
 * progress and leave both registries untouched.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;

import response.ResponseListener2;

import java.io.File;
import java.util.Map;

import timber.log.Timber;

/**
 * Posts every result to FileApiRegistry.mainHandler, so the listener runs on that handler's thread.
 * requestParams must not be null.
 */
public final class FileApiCallback extends ResponseListener2 {
   public final download.DownloadCallback listener;
   public final File file;
   public final Map requestParams;

   public FileApiCallback(download.DownloadCallback downloadCallback, File file, Map map) {
      this.listener = downloadCallback;
      this.file = file;
      this.requestParams = map;
   }

   @Override
   public final void onResponse(String str) {
      FileApiRegistry.activeDownloads.remove(file);
      // Concatenating with "" turns a missing messageId into the text "null", so such a request
      // removes the entry keyed "null", if there is one.
      FileApiConfig.activeRequests.remove("" + (String) requestParams.get("messageId"));
      Handler handler = FileApiRegistry.mainHandler;
      handler.post(new DownloadFinishedTask(listener, str, 0));
   }

   @Override
   public final void onError(Exception exception) {
      FileApiRegistry.activeDownloads.remove(file);
      if (FileApiConfig.loggingEnabled) {
         Timber.tag("FileApi").e(exception);
      }

      FileApiConfig.activeRequests.remove("" + (String) requestParams.get("messageId"));
      Handler handler = FileApiRegistry.mainHandler;
      handler.post(new DownloadErrorTask(listener, exception, 0));
   }

   @Override
   public final void onStatusCode(int i) {
      Handler handler = FileApiRegistry.mainHandler;
      handler.post(new DownloadProgressTask(listener, i, 1));
   }
}
