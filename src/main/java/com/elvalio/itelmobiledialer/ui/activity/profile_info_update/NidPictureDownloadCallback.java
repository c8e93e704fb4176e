/*
 * Receives the events of one NID picture download and turns each into a
 * DownloadProfilePictureResponse set on the view model's NID picture LiveData, which requires
 * setValue calls on the main thread. A finished download also stores its path in preferences. An
 * error message is checked first; unless it ends the download, the attempt number is compared with
 * the view model's retry limit and either a retry is launched or the error is posted.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import androidx.lifecycle.ViewModelKt;

import android.content.Context;

import download.DownloadCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.FileApiError;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class NidPictureDownloadCallback implements DownloadCallback {
    public final ProfileInfoUpdateViewModel viewModel;
    /**
     * Attempt number of this download; the activity's first request passes 0.
     */
    public final int attempt;
    public final Context context;

    public NidPictureDownloadCallback(ProfileInfoUpdateViewModel viewModel, int attempt, Context context) {
        this.viewModel = viewModel;
        this.attempt = attempt;
        this.context = context;
    }

    public final void onDownloadProgress(int progress) {
        Timber.Forest.d("downLoadNidPicture onDownloadProgress: %s", progress);
        // Mask 3 nulls the path and error, so observers see only the progress value.
        viewModel.getDownloadNidPictureResponse().setValue(new DownloadProfilePictureResponse(null, null, progress, 3));
    }

    public final void onDownloadFinished(String filePath) {
        Timber.Forest.d("downLoadNidPicture onDownloadFinished: %s", filePath);
        // Mask 6 keeps the path with no error and progress -1.
        viewModel.getDownloadNidPictureResponse().setValue(new DownloadProfilePictureResponse(filePath, null, 0, 6));
        PreferenceDataManager.setNidImagePath(filePath);
    }

    public final void onDownloadError(FileApiError error) {
        Timber.Forest.e(error, "downLoadNidPicture onDownloadError: %s", error.getMessage());
        String msg = error.getMessage();
        ProfileInfoUpdateViewModel viewModel = this.viewModel;
        if (msg != null) {
            // When the message contains "115" or "value", an empty response is posted and no retry
            // follows.
            if (StringsKt.contains(msg, "115", false)) {
                viewModel.getDownloadNidPictureResponse().setValue(new DownloadProfilePictureResponse(null, null, 0, 6));
                return;
            }

            if (StringsKt.contains(msg, "value", false)) {
                viewModel.getDownloadNidPictureResponse().setValue(new DownloadProfilePictureResponse(null, null, 0, 6));
                return;
            }
        }

        // With a limit of 3, an attempt of 2 launches another try while an attempt of 3 posts the
        // error; the coroutine runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        if (this.attempt < viewModel.getMaxSyncTries()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new NidPictureRetry(viewModel, context, attempt).retry(continuation));
        } else {
            // Mask 5 keeps only the error, with a null path and progress -1.
            viewModel.getDownloadNidPictureResponse().setValue(new DownloadProfilePictureResponse(null, error, 0, 5));
        }
    }
}
