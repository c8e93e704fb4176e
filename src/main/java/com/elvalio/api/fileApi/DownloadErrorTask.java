/*
 * Delivers a failed download to a DownloadCallback as a Runnable, so it can be posted to a
 * Handler. The exception's message is wrapped in a FileApiError. Both switch branches do the same
 * thing, so mode does not change the outcome.
 */
package com.elvalio.api.fileApi;

public final class DownloadErrorTask implements Runnable {
   public final int mode;
   public final download.DownloadCallback listener;
   public final Exception error;

   public DownloadErrorTask(download.DownloadCallback downloadCallback, Exception exception, int i) {
      this.mode = i;
      this.listener = downloadCallback;
      this.error = exception;
   }

   @Override
   public final void run() {
      int i = this.mode;
      download.DownloadCallback downloadCallback = this.listener;
      Exception exception = this.error;
      switch (i) {
         case 0:
            downloadCallback.onDownloadError(new FileApiError(exception.getMessage()));
            return;
         default:
            downloadCallback.onDownloadError(new FileApiError(exception.getMessage()));
            return;
      }
   }
}
