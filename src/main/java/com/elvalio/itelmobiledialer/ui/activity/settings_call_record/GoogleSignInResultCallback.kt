/*
 * Handles a successful Google sign-in by storing the account on the view model and saving its
 * email in preferences. It then posts true, so observers find googleAccount already set.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_record

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solnetro.base.data.preference.PreferenceDataManager

class GoogleSignInResultCallback(private val viewModel: CallRecordingSettingsViewModel) :
    (GoogleSignInAccount) -> Unit {
    override operator fun invoke(googleAccount: GoogleSignInAccount) {
        viewModel.googleAccount = googleAccount
        PreferenceDataManager.setGoogleEmailAddress(googleAccount.email)
        viewModel.googleSingInResultResponse.postValue(true)
    }
}
