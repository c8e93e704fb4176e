package com.solnetro.base.data.api.profile;

/** The NID back and selfie pictures' upload; told as the profile picture's. */
final class ProfileApi$8 extends ProfileApi$5 {

    ProfileApi$8(ProfilePictureUploadListener listener) {
        super(listener, 2);
    }
}
