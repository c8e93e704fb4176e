/*
 * Receives MediaScannerConnection scan-completion callbacks and only logs the scanned file's URI
 * at info level; the path argument is ignored.
 */
package app.helper;

import android.media.MediaScannerConnection;
import android.net.Uri;

import timber.log.Timber;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Timber.i("ScanCompleted: %s", uri);
    }
}
