/*
 * Shows the signed-in user's account profile, read from PreferenceDataManager, as LiveData for an
 * account screen, and keeps editable copies of the profile fields. Most LiveData is wrapped in
 * lazy, so its preferences are read the first time something reads .value, while the plain fields
 * read them when the object is built. updateSaveEnabled compares the edited copies with the saved
 * preferences to switch the save button, and reload refreshes the presence values. The companion
 * methods turn stored values into display text, falling back to the n_a string when a value is
 * unset.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.alaap.app.R
import com.google.android.play.core.appupdate.c_2
import com.hbb20.CountryCodePicker
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.apputil.values.Constants
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.types.AccountViewType

import config.FeatureFlags
import io.MediaExtensionUtil
import app.presence.AppUtils

import timber.log.Timber

import java.util.Locale

class MyAccountViewModel : BaseViewModel() {

    init {
        // Built but not kept.
        MutableLiveData(FeatureFlags.primaryVariant || FeatureFlags.secondaryVariant)
    }

    val isDebugBuild: Boolean = buildConfigDebug

    /**
     * Built once with the object, so it keeps the number from construction time even if the stored
     * user name changes later.
     */
    val formattedUserNumber: String =
        "+${PhoneNumberUtil.translateNumber(PreferenceDataManager.getUserName())}"

    /**
     * These three start from AppUtils presence values, and reload later pushes fresh values into
     * them.
     */
    @JvmField
    val drawableStatus = lazy { MutableLiveData(AppUtils.getPresenceIcon()) }
    @JvmField
    val presenceState = lazy { MutableLiveData(AppUtils.getPresenceText()) }
    @JvmField
    val textColorStatus = lazy { MutableLiveData(AppUtils.getPresenceColor()) }

    /**
     * Since this is lazy, the signup status is read when the screen first binds, not when the
     * object is built.
     */
    val clientSignupStatus = lazy { MutableLiveData(getClientSignupStatusText()) }

    // Read by MyAccountActivityBinding; nothing in the tree gives a call rate for the account.
    @JvmField
    val lblCallRate = lazy { MutableLiveData<String>() }
    // The credit is the balance, which the update_balance broadcast refreshes.
    @JvmField
    val myInfoCredit = lazy { balance.value }
    @JvmField
    val tagPresenceHelperColorInt: String? = null

    /**
     * A null or empty stored name becomes "", so the comparison in updateSaveEnabled sees a string
     * on both sides.
     */
    @JvmField
    var firstName: String = if (!TextUtils.isEmpty(PreferenceDataManager.getFirstName())) PreferenceDataManager.getFirstName() else ""
    @JvmField
    var lastName: String = if (!TextUtils.isEmpty(PreferenceDataManager.getLastName())) PreferenceDataManager.getLastName() else ""

    // The number text is computed and stored in the live data.
    val phoneNumberText = lazy { MutableLiveData(getDisplayPhoneNumber()) }

    val userDob = lazy { PreferenceDataManager.getUserDOB() }
    val dobText = lazy { MutableLiveData(getDisplayDob()) }

    val gender = lazy { PreferenceDataManager.getGender() }
    val genderText = lazy {
        MutableLiveData(getLocalizedGender(gender.value))
    }
    /**
     * Reading gender.value here forces the gender lazy while the object is being built, so the
     * gender preference is read at construction despite the lazy wrapper.
     */
    @JvmField
    val isMale = gender.value.equals("Male", ignoreCase = true)
    @JvmField
    val isFemale = gender.value.equals("Female", ignoreCase = true)

    val emailText = lazy { MutableLiveData(getDisplayEmail()) }
    @JvmField
    var email: String = if (!TextUtils.isEmpty(PreferenceDataManager.getEmail())) PreferenceDataManager.getEmail() else ""

    val contactNumberText = lazy { MutableLiveData(getDisplayContactNumber()) }
    @JvmField
    var contactNumber: String = if (!TextUtils.isEmpty(PreferenceDataManager.getContactNumber())) PreferenceDataManager.getContactNumber() else ""

    val country = lazy { MutableLiveData(getCountryName()) }
    /**
     * This is a snapshot, and updateSaveEnabled compares it with a fresh getCountryCode call to
     * tell whether the user changed it.
     */
    @JvmField
    var countryCode: Int = getCountryCode()

    val stateText = lazy { MutableLiveData(getDisplayState()) }
    @JvmField
    var state: String = if (!TextUtils.isEmpty(PreferenceDataManager.getState())) PreferenceDataManager.getState() else ""

    val addressText = lazy { MutableLiveData(getDisplayAddress()) }
    val cityData = lazy { MutableLiveData<String>() }
    val userNameData = lazy { MutableLiveData<String>() }
    val userIdData = lazy { MutableLiveData<String>() }
    val accountTypeData = lazy { MutableLiveData<AccountViewType>() }
    @JvmField
    var address: String = if (!TextUtils.isEmpty(PreferenceDataManager.getAddress())) PreferenceDataManager.getAddress() else ""

    /**
     * Uses a leading space with balance then currency, so a balance of 12.5 in USD shows as " 12.5
     * USD". Locale.US keeps the formatting the same on every device locale.
     */
    val balance = lazy { MutableLiveData(" %s %s".format(Locale.US, PreferenceDataManager.getBalance(), PreferenceDataManager.getCurrency())) }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and in
     * that case the bundled person drawable is used instead.
     */
    @JvmField
    val profilePicBitmap = BitmapFactory.decodeFile(
        ProfilePicUploadDownloadHelper.getProfilePictureFile(null).absolutePath
    ) ?: BitmapFactory.decodeResource(Supplier.getResources(), R.drawable.person)

    val uploadProfilePicResponse = lazy { MutableLiveData<Any?>(null) }
    /**
     * Starts false, because the edited fields begin equal to the saved preferences.
     */
    @JvmField
    val isSaveEnabled = MutableLiveData(false)

    init {
        // Built but not kept.
        lazy { MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.ic_continue_down)) }
        lazy { MutableLiveData(Supplier.getResources().getColor(R.color.primary)) }
    }

    val updateProfileInfoResponse = lazy { MutableLiveData<Any?>(null) }
    @JvmField
    val logoutResponse = lazy { MutableLiveData<Any?>(null) }

    fun updateSaveEnabled() {
        // With FeatureFlags.useFullName on, first "Ana" and last "Ray" become "Ana Ray" for the
        // comparison with the stored full name. With the flag off, the first name alone is
        // compared with the full name.
        val savedFirstName = if (FeatureFlags.useFullName) "$firstName ${lastName}" else firstName
        // Save is enabled as soon as any one field differs. Date of birth and gender are compared
        // as display strings, and reading them forces their lazies. Setting the value this way
        // must happen on the main thread.
        isSaveEnabled.value = !(
                savedFirstName.equals(PreferenceDataManager.getFullName())
                        && email == PreferenceDataManager.getEmail()
                        && contactNumber == PreferenceDataManager.getContactNumber()
                        && countryCode == getCountryCode()
                        && state == PreferenceDataManager.getState()
                        && address == PreferenceDataManager.getAddress()
                        && dobText.value.value.equals(getDisplayDob(), ignoreCase = false)
                        && genderText.value.value.equals(getLocalizedGender(gender.value), ignoreCase = false)
                )
    }

    companion object {
        @JvmStatic
        fun getDisplayDob(): String {
            // A stored 0 means no date of birth was set, so the n_a string is shown. Any other
            // value goes as-is to Constants.SIMPLE_DATE_FORMAT.
            return if (PreferenceDataManager.getUserDOB() != 0L)
                Constants.SIMPLE_DATE_FORMAT.format(PreferenceDataManager.getUserDOB())
            else Supplier.getString(R.string.n_a)
        }

        @JvmStatic
        fun getLocalizedGender(gender: String): String {
            // Matching ignores case, so "male" and "MALE" both give the localized male string, and
            // every other value, blank included, gives n_a.
            return when {
                gender.equals("Female", ignoreCase = true) -> Supplier.getString(R.string.female)
                gender.equals("Male", ignoreCase = true) -> Supplier.getString(R.string.male)
                else -> Supplier.getString(R.string.n_a)
            }
        }

        @JvmStatic
        fun getClientSignupStatusText(): String {
            // Statuses 1 to 3 each have their own string, and both 4 and any unknown value show
            // waiting for approval. The preference is read once per branch that is checked.
            return when {
                PreferenceDataManager.getClientSignupStatus() == 1 -> Supplier.getString(R.string.br_approved_br)
                PreferenceDataManager.getClientSignupStatus() == 2 -> Supplier.getString(R.string.br_blocked_br)
                PreferenceDataManager.getClientSignupStatus() == 3 -> Supplier.getString(R.string.br_not_requested_br)
                PreferenceDataManager.getClientSignupStatus() == 4 -> Supplier.getString(R.string.br_waiting_for_approval_br)
                else -> Supplier.getString(R.string.br_waiting_for_approval_br)
            }
        }

        @JvmStatic
        fun getDisplayPhoneNumber(): String {
            val userPhoneNo = PreferenceDataManager.getUserPhoneNo()
            val userName = PreferenceDataManager.getUserName()
            // The branch below depends only on c_2.l, read once per call.
            val telephonyAvailable = c_2.l

            // In this branch a phone number that is empty or equal to the user name shows the
            // no_alaap_number string, unless Util.isSpecialPrefixNumber accepts it first.
            return if (telephonyAvailable) {
                if (Util.isSpecialPrefixNumber(userPhoneNo))
                    "+" + PhoneNumberUtil.translateNumber(userPhoneNo)
                else if (userPhoneNo.isEmpty() || userPhoneNo == userName)
                    Supplier.getString(R.string.no_alaap_number)
                else "+" + PhoneNumberUtil.translateNumber(userPhoneNo)
            } else {
                // Here the user name is the fallback, so an empty phone number with user name
                // "123" gives "+" plus translateNumber("123"), and if both are empty the result is
                // "".
                if (!userPhoneNo.isNullOrEmpty())
                    "+" + PhoneNumberUtil.translateNumber(userPhoneNo)
                else if (!userName.isNullOrEmpty())
                    "+" + PhoneNumberUtil.translateNumber(userName)
                else ""

            }
        }

        @JvmStatic
        fun getDisplayEmail(): String {
            return if (!TextUtils.isEmpty(PreferenceDataManager.getEmail())) PreferenceDataManager.getEmail()
            else Supplier.getString(R.string.n_a)
        }

        @JvmStatic
        fun getDisplayContactNumber(): String {
            return if (!TextUtils.isEmpty(PreferenceDataManager.getContactNumber()))
                PreferenceDataManager.getContactNumber()
            else Supplier.getString(R.string.n_a)
        }

        @JvmStatic
        fun getDisplayState(): String {
            return if (!TextUtils.isEmpty(PreferenceDataManager.getState()))
                PreferenceDataManager.getState()
            else Supplier.getString(R.string.n_a)
        }

        /** The preferences keep no city, so it shows as not set, like the other unset fields. */
        @JvmStatic
        fun getSavedCity(): String = Supplier.getString(R.string.n_a)

        @JvmStatic
        fun getSavedUserName(): String = PreferenceDataManager.getUserName()

        @JvmStatic
        fun getDisplayAddress(): String {
            return if (!TextUtils.isEmpty(PreferenceDataManager.getAddress()))
                PreferenceDataManager.getAddress()
            else Supplier.getString(R.string.n_a)
        }
    }


    /**
     * The Lazy property gender already takes the JVM getter getGender(), so this function is
     * renamed to getGender1 for Java callers to avoid a signature clash. The same applies to the
     * two methods below.
     */
    @JvmName("getGender1")
    fun getGender(): String {
        return gender.value
    }

    @JvmName("getDobText1")
    fun getDobText(): MutableLiveData<String> {
        return dobText.value
    }

    @JvmName("getGenderText1")
    fun getGenderText(): MutableLiveData<String> {
        return genderText.value
    }

    fun getCountryName(): String {

        Timber.d("getStyledCountryInt: ${getCountryCode()}")

        // -1 marks an unknown country code and is shown as n_a without building the picker.
        return if (getCountryCode() != -1) {
            try {
                // Makes a CountryCodePicker with the app context only to map the phone code to a
                // country name. Any exception from it is logged and gives n_a.
                val ccp = CountryCodePicker(AppContext.getAccess().context)
                ccp.setCountryForPhoneCode(getCountryCode())
                val country = ccp.selectedCountryName
                Timber.d("getStyledCountry: $country")
                country
            } catch (e: Exception) {
                Timber.e("getStyledCountry Exception: ${e.message}")
                Supplier.getString(R.string.n_a)
            }
        } else Supplier.getString(R.string.n_a)
    }

    @JvmName("getCountryCode1")
    fun getCountryCode(): Int {
        // The stored user country code is the default. A non-empty nationality overrides it when
        // it parses as an integer after trimming, so " 44 " gives 44 and "abc" keeps the default.
        var countryInt = PreferenceDataManager.getUserCountryCode()
        if (PreferenceDataManager.getNationality().isNullOrEmpty()) return countryInt
        try {
            Timber.d("getStyledCountryInt: ${PreferenceDataManager.getNationality()} $countryInt")
            countryInt = PreferenceDataManager.getNationality().trim { it <= ' ' }.toInt()
        } catch (e: Exception) {
            Timber.e("getStyledCountryInt Exception: ${e.message}")
        }
        return countryInt
    }

    fun reload() {
        // The label comes from getCurrentPresenceLabel rather than getPresenceText, which set the
        // first value. Reading .value first creates the lazy LiveData if it does not exist yet,
        // and the main thread must call this.
        presenceState.value.value = AppUtils.getCurrentPresenceLabel()
        textColorStatus.value.value = AppUtils.getPresenceColor()
        drawableStatus.value.value = AppUtils.getPresenceIcon()
        Timber.d("sendWSPublish state set: " + presenceState.value.value + ", func: " + AppUtils.getCurrentPresenceLabel())
    }
}
