/*
 * Waits three seconds, then starts another profile picture download with the try count raised by
 * one and a fresh ProfilePictureCallback. Nothing is requested when profile picture download is
 * disabled in BuildConfig.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update

import com.solnetro.base.data.api.profile.ProfileApi
import app.misc.BuildConfig
import kotlinx.coroutines.delay
import timber.log.Timber

class ProfilePictureRetry(
    private val viewModel: ProfileInfoUpdateViewModel,
    private val syncTry: Int
) {

    suspend fun retry() {
        delay(3000)
        val nextTry = syncTry + 1
        if (BuildConfig.profilePictureDownloadEnabled) {
            Timber.d("downLoadProfilePictureRequest: %s", nextTry)
            ProfileApi.downloadProfilePicture(null, ProfilePictureCallback(nextTry, viewModel))
        }
    }
}
