/*
 * Keeps the settings state for call recording and Drive upload. Feature flags and stored
 * preferences are read once when the view model is created, so later changes are not reflected
 * here. googleAccount and googleSingInResultResponse are filled in after a Google sign-in.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.AppHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solnetro.base.data.preference.PreferenceDataManager

class CallRecordingSettingsViewModel : ViewModel() {
    @JvmField
    val recordingFeatureEnabled = AppHelper.recordingFeatureEnabled
    @JvmField
    val driveUploadFeatureEnabled = AppHelper.driveUploadFeatureEnabled
    val googleSingInResultResponse by lazy { MutableLiveData<Boolean>() }
    @JvmField
    val allCallRecordingEnabled = PreferenceDataManager.getAllCallRecordingStatus()
    @JvmField
    val callRecordingUploadInDriveEnabled =
        PreferenceDataManager.getCallRecordingUploadInDriveStatus()
    var googleAccount: GoogleSignInAccount? = null
}
