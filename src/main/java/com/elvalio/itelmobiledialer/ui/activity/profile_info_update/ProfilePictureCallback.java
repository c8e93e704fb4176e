/*
 * Turns the results of profile picture downloads and uploads into values on LiveData fields of
 * ProfileInfoUpdateViewModel. The download callbacks post a DownloadProfilePictureResponse whose
 * last argument is a status code: 3 for progress, 6 for a finished file or for two kinds of error
 * message, and 5 when retries are used up. Other download errors start a new retry in the view
 * model's coroutine scope while target is below getMaxSyncTries. The upload callbacks switch on
 * target to choose which Boolean LiveData gets false or true, and target 0 also starts
 * updateProfileInfo.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.api.profile.ProfilePictureUploadListener;
import com.elvalio.api.fileApi.FileApiError;


import download.DownloadCallback;

import kotlin.text.StringsKt;


import timber.log.Timber;

import util.StringUtil;

// For uploads, target selects which upload is reported; for downloads it is the number of tries made so far.
public final class ProfilePictureCallback implements DownloadCallback, ProfilePictureUploadListener {

    /**
     * Receives every result this callback reports. LiveData.setValue must run on the main thread,
     * so each callback here has to be delivered there.
     */
    public final ProfileInfoUpdateViewModel viewModel;
    public final int target;

    @Override
    public void onDownloadError(FileApiError error) {
        Timber.e(error, "downLoadProfilePictureRequest onDownloadError: %s", error.getMessage());
        String msg = error.getMessage();
        if (msg != null) {
            // The match is case-sensitive because ignoreCase is false. A message containing "115"
            // or "value" ends the download with no retry and status 6, the same status that
            // success uses but with a null path. A null message skips both checks and goes to the
            // retry logic.
            if (StringsKt.contains(msg, "115", false)) {
                viewModel.getDownloadProfilePictureResponse().setValue(new DownloadProfilePictureResponse(null, null, 0, 6));
                return;
            }
            if (StringsKt.contains(msg, "value", false)) {
                viewModel.getDownloadProfilePictureResponse().setValue(new DownloadProfilePictureResponse(null, null, 0, 6));
                return;
            }
        }
        // Retry the download until the try limit is reached
        if (target < viewModel.getMaxSyncTries()) {
            // The retry runs in viewModelScope, so clearing the view model cancels it. Example:
            // with getMaxSyncTries 3, target 2 launches a retry and target 3 falls to the else
            // branch.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ProfilePictureRetry(viewModel, target).retry(continuation));
        } else {
            // Once retries are used up, this is the only download response that carries the error
            // object.
            viewModel.getDownloadProfilePictureResponse().setValue(new DownloadProfilePictureResponse(null, error, 0, 5));
        }
    }

    @Override
    public void onDownloadFinished(String filePath) {
        // A null path throws here before anything is posted.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Timber.d("downLoadProfilePictureRequest onDownloadFinished: %s", filePath);
        viewModel.getDownloadProfilePictureResponse().setValue(new DownloadProfilePictureResponse(filePath, null, 0, 6));
    }

    @Override
    public void onDownloadProgress(int progress) {
        Timber.d("downLoadProfilePictureRequest onDownloadProgress: %s", progress);
        // The progress value is passed through unchanged, with no path and no error.
        viewModel.getDownloadProfilePictureResponse().setValue(new DownloadProfilePictureResponse(null, null, progress, 3));

    }

    /**
     * Uses the same target mapping as onProfilePictureUploaded. 0, 1 and 2 each pick their own
     * LiveData, and any other value falls to responseData. Only target 0 (the NID picture sent
     * alone) also calls updateProfileInfo, on both failure and success.
     */
    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        switch (target) {
            case 0 : Timber.e("onFailure: %s", e.getMessage());
                ((MutableLiveData) viewModel.getUploadNidToServerResponse()).setValue(false);
                // The profile info update still goes ahead after the NID upload fails.
                viewModel.updateProfileInfo();
                break;
            case 1 : ((MutableLiveData) viewModel.getUploadProfileAfterNidResponse()).setValue(false);
                Timber.i(StringUtil.concat("uploadProfilePicToServer failed for ", e.getLocalizedMessage()));

                break;
            case 2 : Timber.i(StringUtil.concat("uploadNidToServer failed for ", e.getLocalizedMessage()));
                ((MutableLiveData) viewModel.getUploadProfileNidToServerResponse()).setValue(false);
                break;
            default : Timber.e("uploadProfilePicToServer onFailure: %s", e.getMessage());
                viewModel.getResponseData().setValue(false);
                break;
        }
    }

    /**
     * The meaning of target depends on which interface this instance is registered with: an upload
     * slot or a count of download tries.
     */
    public ProfilePictureCallback(int target, ProfileInfoUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public void onProfilePictureUploaded() {
        // Mirrors onFailure branch for branch with true instead of false, so both methods must
        // change together.
        switch (target) {
            case 0 : Timber.d("onProfilePictureUploaded");
                ((MutableLiveData) viewModel.getUploadNidToServerResponse()).setValue(true);
                // As in onFailure, the profile info update always follows the NID upload.
                viewModel.updateProfileInfo();
                break;
            case 1 : Timber.i("uploadProfilePicToServer success");
                ((MutableLiveData) viewModel.getUploadProfileAfterNidResponse()).setValue(true);
                break;
            case 2:
                Timber.i("uploadNidToServer success");
            Timber.i("uploadProfilePicToServer");
                ((MutableLiveData) viewModel.getUploadProfileNidToServerResponse()).setValue(true);
                break;
            default:
                viewModel.getResponseData().setValue(true);
                Timber.i("uploadProfilePicToServer success");
                break;
        }
    }
}
