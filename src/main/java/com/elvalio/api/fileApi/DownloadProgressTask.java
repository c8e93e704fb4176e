/*
 * Posts either a progress value or a final retry failure to a DownloadCallback. Mode 0 reports an
 * error that counts progress minus one retries, so progress 4 gives "after retrying 3 times". Any
 * other mode, such as the 1 that FileApiCallback uses, forwards progress to onDownloadProgress.
 */
package com.elvalio.api.fileApi;

public final class DownloadProgressTask implements Runnable {
   public final int mode;
   public final download.DownloadCallback listener;
   public final int progress;

   /**
    * Unlike the other task classes, the value comes before the mode in the arguments.
    */
   public DownloadProgressTask(download.DownloadCallback downloadCallback, int i, int i2) {
      this.mode = i2;
      this.listener = downloadCallback;
      this.progress = i;
   }

   @Override
   public final void run() {
      int i = this.mode;
      int i2 = this.progress;
      download.DownloadCallback downloadCallback = this.listener;
      switch (i) {
         case 0:
            downloadCallback.onDownloadError(new FileApiError("Failed to download file after retrying " + (i2 - 1) + " times"));
            return;
         case 1:
            downloadCallback.onDownloadProgress(i2);
            return;
         default:
            downloadCallback.onDownloadProgress(i2);
            return;
      }
   }
}
