package com.solnetro.base.data.api.profile;

/** The NID front picture's upload; told as the profile picture's. */
final class ProfileApi$6 extends ProfileApi$5 {

    ProfileApi$6(ProfilePictureUploadListener listener) {
        super(listener, 1);
    }
}
