/*
 * Delivers a finished download's result string to a DownloadCallback as a Runnable for posting to
 * a Handler. FileApiCallback passes the string it got in onResponse as path. Both switch branches
 * call onDownloadFinished, so mode has no effect.
 */
package com.elvalio.api.fileApi;

public final class DownloadFinishedTask implements Runnable {
   public final int mode;
   public final download.DownloadCallback listener;
   public final String path;

   public DownloadFinishedTask(download.DownloadCallback downloadCallback, String str, int i) {
      this.mode = i;
      this.listener = downloadCallback;
      this.path = str;
   }

   @Override
   public final void run() {
      int i = this.mode;
      String str = this.path;
      download.DownloadCallback downloadCallback = this.listener;
      switch (i) {
         case 0:
            downloadCallback.onDownloadFinished(str);
            return;
         default:
            downloadCallback.onDownloadFinished(str);
            return;
      }
   }
}
