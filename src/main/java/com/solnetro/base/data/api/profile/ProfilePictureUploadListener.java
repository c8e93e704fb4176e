/*
 * Two callbacks: onFailure receives the Exception, and onProfilePictureUploaded takes no
 * arguments.
 */
package com.solnetro.base.data.api.profile;

public interface ProfilePictureUploadListener {
    void onFailure(Exception e);

    void onProfilePictureUploaded();
}
