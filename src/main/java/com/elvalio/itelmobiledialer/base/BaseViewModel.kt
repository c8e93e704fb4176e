/*
 * Exposes the signed-in user's stored details, a few feature and display flags, and small
 * preference helpers to the views bound to a model. Most fields are read from
 * PreferenceDataManager once, when the model is constructed. Later preference changes are seen
 * only through getter methods such as getUserName or getStyledBalance. A single session object is
 * built on the first call to getDataManager, kept in the companion and shared by every instance.
 */
package com.elvalio.itelmobiledialer.base

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.state.AppFlags
import app.state.FeatureFlags2
import app.session.DelegatingSession
import app.session.SessionHandle
import app.signup.SignupVerifier
import app.setup.DialerSetupManager
import app.misc.BuildConfig
import app.util5.initMediaUpload

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.preference.PreferenceDataManager

import java.util.Locale

open class BaseViewModel : ViewModel() {
    @JvmField
    var buildConfigDebug: Boolean = false

    /**
     * Created on first access with the picture path stored at that moment; a missing path becomes
     * an empty string.
     */
    val profilePath by lazy {
        MutableLiveData<String>(getStyledProfilePicturePath())
    }
    /**
     * Filled at construction with the stored name or the not-set placeholder; nothing in this
     * class refreshes it afterwards.
     */
    var fullName: MutableLiveData<String> = MutableLiveData<String>(getStyledFullName())

    companion object {
        // Shared by all view models, created on first use
        private var iDataManager: SessionHandle? = null
    }

    @JvmField
    val hasGPSLocationRestrictionFeature = FeatureFlags2.hasGPSLocationRestrictionFeature

    @JvmField
    val userName: String = PreferenceDataManager.getUserName()
    @JvmField
    val pin: String = PreferenceDataManager.getUserPassword()
    @JvmField
    val password: String = PreferenceDataManager.getUserPassword()
    @JvmField
    val balanceAmount: String = PreferenceDataManager.getBalance()

    val showArrow = AppFlags.showArrow
    val showFlag = com.google.android.play.core.appupdate.c_2.f
    val showFlagOnDialog = true
    val showNameCode = true
    val showPhoneCode = true

    fun hasSignUpFeature(): Boolean {
        return FeatureFlags2.hasSignUpFeature
    }

    fun usernameSelectableAsCallerID(): Boolean {
        return com.google.android.play.core.appupdate.c_2.k
    }

    fun initiateFileApi() {
        initMediaUpload()
    }

    fun movementMethod(): MovementMethod {
        return LinkMovementMethod.getInstance()
    }

    fun firstInSettings() {
        // The flag defaults to true when it was never stored. The first call therefore writes
        // false, and every later call finds false and does nothing.
        if (PreferenceDataManager.quickGet("first_in_settings", true)) {
            PreferenceDataManager.quickPut("first_in_settings", false)
        }
    }

    fun getUserName(): String {
        return PreferenceDataManager.getUserName()
    }

    fun getUserCountryCode(): Int {
        return PreferenceDataManager.getUserCountryCode()
    }

    fun getStyledFullName(): String {
        // A name made only of whitespace counts as unset. A non-blank name is returned untrimmed,
        // so ' A B ' stays ' A B '.
        return if (PreferenceDataManager.getFullName().trim().isNotEmpty()) {
            PreferenceDataManager.getFullName()
        } else {
            Supplier.getString(R.string.name_not_set_yet)
        }
    }

    fun getStyledBalance(): String {
        // Locale.US keeps the output format fixed. A balance of 12.50 with currency USD gives
        // '12.50 USD'.
        return String.format(
            Locale.US,
            "%s %s",
            PreferenceDataManager.getBalance(),
            PreferenceDataManager.getCurrency()
        )
    }

    /**
     * The cast holds because getDataManager only ever creates a DelegatingSession.
     */
    fun fullShowAppNotificationPref(active: Boolean) {
        (getDataManager() as DelegatingSession).setActive(active)
    }

    fun getStyledProfilePicturePath(): String {
        return PreferenceDataManager.getProfilePicturePath() ?: ""
    }

    fun getDataManager(): SessionHandle {
        // The first call from any instance builds the session; every later call reuses that same
        // object.
        if (iDataManager == null) {
            iDataManager = DelegatingSession(
                SignupVerifier(),
                DialerSetupManager(),
                BuildConfig(25)
            )
        }
        return iDataManager as SessionHandle
    }

}
