/*
 * Decides what a preview page shows for one image entry and copies a file into shared storage. The
 * page check hides the loading and error views, then either passes a local path to a callback or,
 * for pending delivery statuses, shows a progress bar or a manual download button. The copy adds a
 * timestamp to the name, inserts a MediaStore row, streams the source bytes into it and then posts
 * a dispatch step to the UI. The helper keeps no state between calls.
 */
package com.solnetro.base.im.preview;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.chat.ImagePreviewInfo;
import com.solnetro.base.im.chatList.picker.DispatchRunnable;
import com.elvalio.itelmobiledialer.types.DataUsageRestrictedFileLoadType;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;

import timber.log.Timber;

public final class ImagePreviewAndDownloadFragmentHelper {

    /**
     * Receives the local file path once the image can be shown; the implementer loads it into the
     * page.
     */
    public interface InitImageViewCallBack {
        void initImageViewWithHelper(String path);
    }

    /**
     * The index arguments are view IDs looked up inside the page view. A null page view skips
     * every visibility change, but the callback can still run.
     */
    public final void checkIfImageReadyToView(View currentPageView, ImagePreviewInfo imagePreviewInfo, InitImageViewCallBack initImageViewCallBack, int indexLoadImageInAdapter, int indexErrorImageInAdapter, Context context, int indexLoadBarInAdapter, int downloadButtonIndex) {
        View loadImage = currentPageView == null ? null : currentPageView.findViewById(indexLoadImageInAdapter);
        if (loadImage != null) {
            loadImage.setVisibility(View.GONE);
        }
        View errorImage = currentPageView == null ? null : currentPageView.findViewById(indexErrorImageInAdapter);
        if (errorImage != null) {
            errorImage.setVisibility(View.GONE);
        }
        // Entries with no caller id are never treated as downloadable: a path goes straight to the
        // callback, and with no path the page is left blank.
        if (imagePreviewInfo == null || imagePreviewInfo.getCallerId() == null) {
            if (imagePreviewInfo != null && imagePreviewInfo.getFilePath() != null) {
                String filePath = imagePreviewInfo.getFilePath();
                initImageViewCallBack.initImageViewWithHelper(filePath);
                return;
            }
            return;
        }
        // File not downloaded yet: show progress, or a button to start the download manually
        if ((imagePreviewInfo.getDeliveryStatus() == 4137) || (imagePreviewInfo.getDeliveryStatus() == 7347) || (imagePreviewInfo.getDeliveryStatus() == 2)) {
            View downloadButton;
            // With auto-download on, this only reveals the progress bar and sends no request.
            if (Util.isFileAutoDownloadEnabled(context)) {
                downloadButton = currentPageView == null ? null : currentPageView.findViewById(indexLoadBarInAdapter);
                if (downloadButton != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                }
            } else {
                Button button2 = currentPageView == null ? null : (Button) currentPageView.findViewById(downloadButtonIndex);
                downloadButton = button2;
                if (button2 != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                }
                if (button2 != null) {
                    View finalCurrentPageView = currentPageView;
                    // The click swaps the button for the progress bar and broadcasts a forced
                    // single-file load for this caller id, so the receiver fetches just this
                    // entry.
                    button2.setOnClickListener(v -> {
                        View progressBar = finalCurrentPageView.findViewById(indexLoadBarInAdapter);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        button2.setVisibility(View.GONE);
                        Intent intent = new Intent("com.elvalio.itelmobiledialer.datausageintent");
                        intent.putExtra("caller_id", imagePreviewInfo.getCallerId());
                        intent.putExtra("loading_type", DataUsageRestrictedFileLoadType.LOAD_SINGLE_FORCED);
                        SimpleBroadcaster.broadcast(intent);
                    });
                }
            }
        } else if (imagePreviewInfo.getFilePath() != null) {
            String filePath2 = imagePreviewInfo.getFilePath();
            initImageViewCallBack.initImageViewWithHelper(filePath2);
        }
    }

    /**
     * An empty target name shows a failure toast and stops. Errors from opening the source file
     * are rethrown to the caller.
     */
    public final void copyFileToDownloadsDirectory(Context context, String sourceFilePath, String fileNameGiven) {
        try {
            if (TextUtils.isEmpty(fileNameGiven)) {
                Toast.makeText(context, "Download failed", 0).show();
                return;
            }
            // The millisecond timestamp is joined straight onto the name with no separator, so
            // "photo.jpg" becomes "<23-char timestamp>photo.jpg", and two saves of one name get
            // different display names.
            String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(Long.valueOf(System.currentTimeMillis())) + fileNameGiven;
            ContentResolver resolver = context.getContentResolver();
            // The directory and file are used only on the pre-29 branch, to fill the _data column.
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + "/" + context.getString(R.string.app_name));
            File file = new File(directory, fileName);
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "application/octet-stream");
            Uri uri = null;
            // From API 29 the relative_path column places the entry under Downloads/<app name> and
            // the provider creates the file. A null insert result returns with no toast.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(R.string.app_name));
                uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
            } else {
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                values.put("_data", file.getAbsolutePath());
                uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                if (uri == null) {
                    return;
                }
            }
            FileInputStream fis = new FileInputStream(sourceFilePath);
            OutputStream fos;
            // If the output stream cannot be opened, the input is closed before rethrowing, so the
            // descriptor does not leak.
            try {
                fos = resolver.openOutputStream(uri);
            } catch (Throwable openFailed) {
                fis.close();
                throw openFailed;
            }
            // Copies in 4096-byte chunks. A 10000-byte file reads 4096, 4096 and 1808 bytes, then
            // -1 ends the loop. A null output stream copies nothing and shows no toast.
            try (FileInputStream input = fis; OutputStream it = fos) {
                if (it != null) {
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int bytesRead = input.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        } else {
                            it.write(buffer, 0, bytesRead);
                        }
                    }
                    it.flush();
                }
            } catch (Exception e) {
                Timber.Forest.e(e, "FATAL Error Failed To Download");
                Toast.makeText(context, "Download failed", 0).show();
            }
            // Posted through Gui after every copy attempt that got this far, whether the bytes
            // were written or not.
            Gui.get().run(new DispatchRunnable(context, 5));
            fis.close();
            if (fos != null) {
                fos.close();
            }
        } catch (Throwable thrown) {
            // Checked I/O exceptions are passed on to the caller unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable leaves unwrapped while the
     * compiler treats T as unchecked. The return type lets callers write "throw sneakyThrow(...)"
     * so the branch counts as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void copyFileToDownloadsDirectory$lambda$7(Context $context) {
        Toast.makeText($context, "Downloaded Successfully", 0).show();
    }

    /**
     * Shows the success toast. Like any Toast, it needs a thread with a Looper.
     */
    public static void showDownloadSuccess(Context context) {
        copyFileToDownloadsDirectory$lambda$7(context);
    }

    /**
     * Builds a file URL, takes its extension and maps it through MimeTypeMap. It returns null for
     * an unknown extension or when URL building fails.
     */
    private String determineFileMimeType(File file) {
        try {
            String url = file.toURI().toURL().toString();
            String fileExtensionFromUrl = FileUtil.getFileExtensionFromUrl(url);
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        } catch (MalformedURLException e) {
            Timber.Forest.e(e, "Exception in determineFileMimeType");
        } catch (NullPointerException e2) {
            Timber.Forest.e(e2, "Exception in determineFileMimeType");
        }
        return null;
    }
}
