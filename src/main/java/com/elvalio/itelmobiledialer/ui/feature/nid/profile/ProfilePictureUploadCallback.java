/*
 * Reacts to a profile picture upload result. On success it sends the same picture's file path
 * through ProfileApi.uploadProfilePicture, and its answers go to a MultiResponseListener with kind
 * 2; on failure it posts 0 to the view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile;

import android.net.Uri;

import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.api.profile.ProfilePictureUploadListener;
import com.elvalio.itelmobiledialer.ui.feature.did.add.MultiResponseListener;

import timber.log.Timber;

public final class ProfilePictureUploadCallback implements ProfilePictureUploadListener {

    public final Uri pictureUri;
    public final ProfileViewModel viewModel;

    public ProfilePictureUploadCallback(Uri pictureUri, ProfileViewModel viewModel) {
        this.pictureUri = pictureUri;
        this.viewModel = viewModel;
    }


    @Override
    public void onProfilePictureUploaded() {

        Timber.d("profilePictureUri: %s", pictureUri);
        // With a null URI nothing is sent and nothing is posted to the view model.
        if (pictureUri != null) {
            ProfileApi.uploadProfilePicture(pictureUri.getPath(), new MultiResponseListener(viewModel, 2));
        }
    }

    @Override
    public void onFailure(Exception e) {
        Timber.e("uploadProfilePicToServer failed for %s", e.getLocalizedMessage());

        // A failure posts 0 to uploadProfilePicToServerResponse.
        viewModel.getUploadProfilePicToServerResponse().setValue(0);
    }
}
