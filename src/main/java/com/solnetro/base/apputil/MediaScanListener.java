package com.solnetro.base.apputil;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Forwards each completed scan to Util.logScanCompleted, passing uri before path, the reverse of
 * the callback order.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      Util.logScanCompleted(uri, path);
   }
}
