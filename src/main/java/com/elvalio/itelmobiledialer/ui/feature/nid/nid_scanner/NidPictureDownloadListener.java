/*
 * Handles downloads of the stored NID pictures into ScanNIDViewModel. The front download (any kind
 * but 0) decodes the file, shows it, runs ML Kit text recognition on it and then starts the back
 * download with a kind 0 listener. The back download shows its image and enables the next button.
 * Both sides report failure by posting false to downLoadNidPictureResponse, and true is posted
 * only when the back picture finishes, so that value marks the end of the chain.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;


import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.tasks.Task;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.elvalio.api.fileApi.FileApiError;

import download.DownloadCallback;

import timber.log.Timber;

import util.StringUtil;


public final class NidPictureDownloadListener implements DownloadCallback {

    // 0: back picture download, otherwise the front picture download
    public final int kind;
    public final ScanNIDViewModel viewModel;

    public NidPictureDownloadListener(ScanNIDViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onDownloadProgress(int progress) {
        switch (kind) {
            case 0:
                Timber.d("downLoadNidBackPicture onDownloadProgress: %s", progress);
                return;
            default:
                Timber.d(StringUtil.concat("downLoadNidPictureRequest onDownloadProgress: ", progress));
        }
    }

    @Override
    public void onDownloadFinished(String filePath) {
        switch (kind) {
            case 0:
                Timber.i("downLoadNidBackPicture onDownloadFinished: %s", filePath);

                // decodeFile returns null for a missing or undecodable file; the drawable is then
                // left as it was, yet the next button is still enabled and success is still
                // posted.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);

                if (bitmap != null) {
                    Drawable sDrawable = new BitmapDrawable(bitmap);
                    viewModel.getNidBackDrawable().setValue(sDrawable);
                }

                viewModel.getEnableNextButton().setValue(true);
                viewModel.getDownLoadNidPictureResponse().setValue(true);
                return;
            default:
                Timber.d("downLoadNidPictureRequest onDownloadFinished: %s", filePath);

                Bitmap bitmap1 = BitmapFactory.decodeFile(filePath);
                if (bitmap1 != null) {
                    Drawable sDrawable = new BitmapDrawable(bitmap1);
                    viewModel.getNidFontDrawable().setValue(sDrawable);

                    try {
                        // fromBitmap also logs the image's size and timing, as ML Kit does for
                        // every image
                        InputImage image = InputImage.fromBitmap(bitmap1, 0);

                        // A fresh recognizer with the default Latin options is made for each image
                        // and closed on completion, whether recognition succeeds or fails; the
                        // recognized text goes to TextRecognitionSuccessListener.
                        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                        Task result = recognizer.process(image);
                        result.addOnCompleteListener(task -> recognizer.close());
                        result.addOnSuccessListener(text -> TextRecognitionSuccessListener.INSTANCE.invoke((Text) text));

                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e(e);
                    }
                }

                // The back download starts even if the front file failed to decode or recognition
                // threw, so every finished front download leads on to a back attempt.
                ProfileApi.downloadNidBackPicture(null, new NidPictureDownloadListener(viewModel, 0));
        }
    }

    @Override
    public void onDownloadError(FileApiError fileApiError) {

        switch (kind) {
            case 0:
                // An error on the front download means the back download is never started.
                viewModel.getDownLoadNidPictureResponse().setValue(false);
                Timber.e("downLoadNidBackPicture onDownloadError: %s", fileApiError.getLocalizedMessage());
                return;
            default:
                viewModel.getDownLoadNidPictureResponse().setValue(false);
                Timber.e("downLoadNidPictureRequest onDownloadError: %s", fileApiError.getLocalizedMessage());
        }
    }
}
