/*
 * Turns the stored privacy states for profile picture and status into display text for the account
 * privacy screen. Each update method reads its state from AppUtils by a fixed key and maps it to a
 * localized label with getPrivacyLabel. It then formats that label into an activity string and
 * sets the matching LiveData, which callers observe.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy

import android.app.Activity
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util7.AppUtils
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.elvalio.itelmobiledialer.privacy.PrivacyStates
import timber.log.Timber

class AccountPrivacyViewModel : ViewModel() {
    val profilePicturePrivacy by lazy {
        MutableLiveData<String>()
    }
    val statusPrivacy by lazy {
        MutableLiveData<String>()
    }

    /**
     * Maps EveryOne, NoBody and MyContacts to their string resources. Any other state gives an
     * empty label, so the formatted text then carries no state name.
     */
    private fun getPrivacyLabel(resources: Resources, privacyState: PrivacyStates): String {
        Timber.d("getStringByValue: %s", privacyState)
        return when (privacyState) {
            PrivacyStates.EveryOne -> resources.getString(
                R.string.everyOne
            )
            PrivacyStates.NoBody -> resources.getString(R.string.nobody)
            PrivacyStates.MyContacts -> resources.getString(
                R.string.myContacts
            )
            else -> ""
        }
    }


    fun updateProfilePicturePrivacyText(activity: Activity) {
        // This uses setValue, so it must run on the main thread. The label comes from Supplier
        // resources, while the format string comes from the activity.
        profilePicturePrivacy.value = String.format(
                activity.getString(R.string.profilePhoto_binding),
                getPrivacyLabel(
                        Supplier.getResources(),
                        AppUtils.getPrivacyState("PROFILE_PICTURE_PRIVACY")
                )
        )
    }

    fun updateStatusPrivacyText(activity: Activity) {
        statusPrivacy.value = String.format(
                activity.getString(R.string.status_binding),
                getPrivacyLabel(
                        Supplier.getResources(),
                        AppUtils.getPrivacyState("STATUS_PRIVACY")
                )
        )
    }
}
