package com.solnetro.base.apputil;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Logs each completed scan; uri is null when the scan failed.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      timber.log.Timber.i("ScanCompleted: %s", uri);
   }
}
