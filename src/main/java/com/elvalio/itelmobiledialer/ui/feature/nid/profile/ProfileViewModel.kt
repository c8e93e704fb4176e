/*
 * Holds the picked profile picture URI and the LiveData results that ProfileActivity observes.
 * Each response starts as null, so observers ignore values until a result is posted.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solnetro.base.data.api.profile.ProfileApi
import com.elvalio.itelmobiledialer.base.BaseViewModel
import app.signup.AutoSignUpHelper
import timber.log.Timber

class ProfileViewModel : BaseViewModel() {
    var profilePictureUri: Uri? = null

    /**
     * Created on first access, starting as false, so the next button is off until a picture is
     * picked.
     */
    val nextEnabled by lazy { MutableLiveData(false) }

    val uploadFrontNIDResponse by lazy { MutableLiveData<Boolean?>(null) }
    val uploadBackNIDResponse by lazy { MutableLiveData<Boolean?>(null) }

    val uploadProfilePicToServerResponse by lazy { MutableLiveData<Int?>(null) }
    val uploadProfilePictureResponse by lazy { MutableLiveData<Boolean?>(null) }
    val uploadProfileInfoResponse by lazy { MutableLiveData<Int?>(null) }

    fun uploadProfilePicToServer() {
        Timber.d("uploadProfilePicToServer")
        // The progress step is incremented before the URI check, so it also advances when no
        // picture is set.
        AutoSignUpHelper.progressStep++
        profilePictureUri?.let { uri ->
            val callback = ProfilePictureUploadCallback(uri, this)
            ProfileApi.uploadSelfiePicture(uri.path, callback)
        } ?: run {
            // Posts -1 when no URI is set, which the activity shows as "no selfie image to
            // verify".
            uploadProfilePicToServerResponse.setValue(
                -1
            )

        }
    }
}
