/*
 * Holds the editable profile fields for the profile update screen, seeding each one from
 * PreferenceDataManager when the view model is built and exposing most of them as LiveData for the
 * view. syncUserNameAndEmail asks ProfileApi to sync the profile and retries every three seconds
 * until the call succeeds or the try count reaches maxSyncTries. It then reloads every field from
 * preferences and sets syncUserNameAndEmailResponse to true. updateProfileInfo reads the current
 * values back, builds a request holding only the fields enabled in BuildConfig, and hands it to
 * ProfileApi with a ProfileInfoResponseCallback. The two loading flags are plain fields that
 * updateProgressVisibility folds into progressVisibility, so they must be set before it is called.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.misc.BuildConfig
import config.FeatureFlags
import app.state.AppGlobals
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.values.Constants
import com.solnetro.base.data.api.profile.ProfileApi
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileInfoUpdateViewModel : BaseViewModel(){



    // Flags
    val flagsEnabled = AppGlobals.isFeatureEnabled && AppGlobals.isFeatureSupported
    /**
     * Read once when the view model is created; later changes in preferences do not show up here.
     */
    @JvmField
    val isNidVerified = PreferenceDataManager.isNIDVerified()

    // NIDPicture
    lateinit var nidImageUri: Uri

    // Radio buttons
    @JvmField
    val maleSelectedData = MutableLiveData(PreferenceDataManager.getGender().equals("Male", false))
    /**
     * Both gender flags use a case-sensitive exact match, so a stored value such as "male" leaves
     * both of them false.
     */
    @JvmField
    val femaleSelectedData = MutableLiveData(PreferenceDataManager.getGender().equals("Female", false))

    // Data for labels
    val contactNumberData by lazy { MutableLiveData(
        PreferenceDataManager.getContactNumber().takeUnless { it.isNullOrEmpty() }
            ?: Supplier.getString(R.string.n_a)) }
    /**
     * The label values are lazy, so preferences are read on first access; a null or empty stored
     * value shows the n_a string instead.
     */
    val stateData by lazy { MutableLiveData(
        PreferenceDataManager.getState().takeUnless { it.isNullOrEmpty() }
            ?: Supplier.getString(R.string.n_a)) }
    val addressData by lazy { MutableLiveData(
        PreferenceDataManager.getAddress().takeUnless { it.isNullOrEmpty() }
            ?: Supplier.getString(R.string.n_a)) }


    // Collect data
    @JvmField
    var contactNumber: String? = PreferenceDataManager.getContactNumber().takeUnless { it.isNullOrEmpty() } ?: ""
    /**
     * Computed during construction from the stored nationality, falling back to the stored country
     * code; see getStyledCountry.
     */
    @JvmField
    var countryCode: Int = getStyledCountry()
    /**
     * Unlike the label values, the request fields fall back to an empty string rather than n_a,
     * and state and address are trimmed.
     */
    @JvmField
    var state: String? = PreferenceDataManager.getState().takeUnless { it.isNullOrEmpty() }?.trim() ?: ""
    @JvmField
    var address: String? = PreferenceDataManager.getAddress().takeUnless { it.isNullOrEmpty() }?.trim() ?: ""
    @JvmField
    val fullNameData: MutableLiveData<String> = MutableLiveData("")

    // Progress show
    @JvmField
    var isProfileInfoLoading: Boolean = true
    /**
     * Both loading flags start true, so progressVisibility stays false until the flags are cleared
     * and updateProgressVisibility runs.
     */
    @JvmField
    var isProfilePictureLoading: Boolean = true
    /**
     * Sets progressVisibility to true only once loading is over: both flags must be false when
     * profile picture download is enabled, and otherwise only isProfileInfoLoading is checked.
     */
    fun updateProgressVisibility() {
        Timber.d("showProfileInfoProgress: $isProfileInfoLoading, showProfilePictureProgress: $isProfilePictureLoading")
        if (BuildConfig.profilePictureDownloadEnabled){
            if (!isProfileInfoLoading && !isProfilePictureLoading){
                progressVisibility.value = true
            }
            else{
                progressVisibility.value = false
            }
        }
        else{
            // With picture download disabled, isProfilePictureLoading is ignored, so info done and
            // picture still loading still gives true.
            if (isProfileInfoLoading){
                progressVisibility.value = false
            }
            else{
                progressVisibility.value = true
            }
        }

    }

    // UI
    val canEditProfile = MutableLiveData(true)
    val isNidEditable = MutableLiveData(true)
    @JvmField
    val progressVisibility = MutableLiveData(false)

    // Edittext
    @JvmField
    val firstNameData = MutableLiveData(PreferenceDataManager.getFirstName())
    @JvmField
    val lastNameData = MutableLiveData(PreferenceDataManager.getLastName())
    @JvmField
    val emailData = MutableLiveData(PreferenceDataManager.getEmail())
    @JvmField
    val nidData = MutableLiveData(PreferenceDataManager.getNid())

    // Nid upload
    @JvmField
    val nidUploadData = MutableLiveData(true)

    // Data for API
    val maxSyncTries = 2
    /**
     * A stored value of 0 is treated as unset, and getFormattedDateOfBirth renders it as an empty
     * string.
     */
    @JvmField
    var dateOfBirth: Long = PreferenceDataManager.getUserDOB()

    // Date of birth
    val dateOfBirthData = MutableLiveData(getFormattedDateOfBirth())

    // Gender
    @JvmField
    val genderData = MutableLiveData(getGenderText())

    // Response
    val responseData = MutableLiveData<Any?>(null)
    /**
     * Each response holder is created on first access; they hold untyped values, so observers must
     * check the type they receive.
     */
    val syncUserNameAndEmailResponse by lazy { MutableLiveData<Any?>(null) }
    val downloadProfilePictureResponse by lazy { MutableLiveData<Any?>(null) }
    val downloadNidPictureResponse by lazy { MutableLiveData<Any?>(null) }
    val uploadNidToServerResponse by lazy { MutableLiveData<Any?>(null) }
    val uploadProfileInfoResponse by lazy { MutableLiveData<Any?>(null) }
    val uploadProfileNidToServerResponse by lazy { MutableLiveData<Any?>(null) }
    val uploadProfileAfterNidResponse by lazy { MutableLiveData<Any?>(null) }



    /****************************************************************************************************
     *                               PUBLIC METHODS                                                      *
     *****************************************************************************************************/

     fun downLoadNidPicture(syncTry: Int, context: Context) {
        // Does nothing when the build flag is off, so neither the callback nor a retry chain
        // starts.
        if (!BuildConfig.nidPictureDownloadEnabled){
            return}
        Timber.d("downLoadNidPicture: %s", syncTry)
        // NidPictureRetry calls this method again with syncTry + 1 after three seconds.
        ProfileApi.downloadNidPicture(PreferenceDataManager.getUserName(),
            NidPictureDownloadCallback(this@ProfileInfoUpdateViewModel, syncTry, context))
    }

    fun syncUserNameAndEmail(syncTry: Int){
        Timber.d("syncUserNameAndEmail called: $syncTry")
        // Reset to false first so that an observer sees the change to true when this sync
        // finishes.
        syncUserNameAndEmailResponse.value = false
        // Worked example from syncTry 0 with maxSyncTries 2: failures at tries 0 and 1 reschedule,
        // and at try 2 the fields are reloaded even if the call failed, so at most three calls are
        // made.
        ProfileApi.syncUserProfileInfo{ e: Exception? ->
            if (e == null || syncTry >= maxSyncTries) {
                firstNameData.value = PreferenceDataManager.getFirstName()
                lastNameData.value = PreferenceDataManager.getLastName()
                emailData.value = PreferenceDataManager.getEmail()
                nidData.value = PreferenceDataManager.getNid()
                // Stored values are trimmed and empty ones become null, so the labels show n_a
                // while the request fields get an empty string.
                val storedState = PreferenceDataManager.getState().takeUnless { it.isNullOrEmpty() }?.trim()
                val storedAddress = PreferenceDataManager.getAddress().takeUnless { it.isNullOrEmpty() }?.trim()
                stateData.value = storedState ?: Supplier.getString(R.string.n_a)
                addressData.value = storedAddress ?: Supplier.getString(R.string.n_a)
                val storedContactNumber = PreferenceDataManager.getContactNumber()
                contactNumberData.value = storedContactNumber
                contactNumber = storedContactNumber.takeUnless { it.isNullOrEmpty() } ?: ""
                state = storedState ?: ""
                address = storedAddress ?: ""
                dateOfBirthData.value = getFormattedDateOfBirth()
                genderData.value = getGenderText()
                maleSelectedData.value = PreferenceDataManager.getGender().equals("Male", false)
                femaleSelectedData.value = PreferenceDataManager.getGender().equals("Female", false)
                dateOfBirth = PreferenceDataManager.getUserDOB()
                // Set only after every field has been reloaded, so observers that read the fields
                // on true see the refreshed values.
                syncUserNameAndEmailResponse.value = true
                // A stored hash of "-1" posts a ready-made DownloadProfilePictureResponse with
                // null first arguments instead of starting a download; the NID picture hash below
                // is handled the same way.
                if (PreferenceDataManager.getMyProfilePicHash() == "-1"){
                    downloadProfilePictureResponse.value = DownloadProfilePictureResponse(null, null, 0, 6)
                }
                if (PreferenceDataManager.getNidPicHash() == "-1"){
                    downloadNidPictureResponse.value = DownloadProfilePictureResponse(null, null, 0, 6)
                }
            } else {
                // Retry after a short pause
                viewModelScope.launch {
                    delay(3000)
                    syncUserNameAndEmail(syncTry + 1)
                }

            }
        }
    }

    /**
     * Reads the current LiveData values and request fields, so the edits the view has written into
     * them are what gets sent.
     */
    fun updateProfileInfo() {

        var name: String? = firstNameData.value?.trim()
        // With full names enabled, the trimmed first and last names are joined by one space, so
        // "Ann " and "Lee" become "Ann Lee".
        if (FeatureFlags.useFullName){
            name = (firstNameData.value?.trim() + " " + lastNameData.value?.trim())
        }

        var gender: String? = genderData.value?.trim()
        // The n_a placeholder shown in the gender label is never sent as a gender value.
        if(gender == Supplier.getString(R.string.n_a)){
            gender = ""
        }

        Timber.d(
            ("updateProfileInfoRequest name: " + name + ", editEmail: " + emailData
                    + ".value, editContactNumber: " + contactNumber
                    + ", editCountry: " + countryCode + ", editState: "
                    + state + ", editAddress: "
                    + address + ", dobLong: " + dateOfBirth + ", dob: "
                    + dateOfBirthData.value + ", gender: " + gender
                    + "nid: " + nidData.value)
        )

        // The full name is always sent. Every other field reaches the builder only when the page
        // asks for it, and the rest stay unset.
        ProfileApi.getBuilder().setFullName(name).also {
            // also returns its receiver, so every block below works on the same builder, and apply
            // finally hands that builder to updateWithBuilder.
            if (BuildConfig.showEmail)
            it.setEmailAddress(emailData.value)
        }.also {
            if (BuildConfig.showContactNumber)
            it.setMobileNumber(contactNumber)
        }.also {
            if (BuildConfig.showCountry)
            it.setNationality(countryCode.toString())
        }.also {
            if (BuildConfig.showState)
            it.setState(state)
        }.also {
            if (BuildConfig.showAddress)
            it.setAddress(address)
        }.also {
            if (BuildConfig.showDateOfBirth)
            it.setDataOfBirth(dateOfBirth)
        }.also {
            if (BuildConfig.showGender)
            it.setGender(gender)
        }.also {
            if (BuildConfig.showNid)
            it.setNationalOrPassportID(nidData.value)
        }.apply {
            // The callback receives the name and gender that were sent, along with this view
            // model.
            ProfileApi.updateWithBuilder(this, ProfileInfoResponseCallback(name, this@ProfileInfoUpdateViewModel, gender))
        }
    }


    /**
     * Prefers the stored nationality parsed as an integer: " 44 " becomes 44, while a value that
     * is not a number is logged and the stored country code is kept.
     */
    private fun getStyledCountry(): Int {
        var countryCode: Int =
            PreferenceDataManager.getUserCountryCode()
        // TextUtils.isEmpty treats null and "" alike, so neither one reaches the parse.
        if (!TextUtils.isEmpty(PreferenceDataManager.getNationality())) {
            try {
                Timber.d("getStyledCountryInt: " + PreferenceDataManager.getNationality()
                            + " " + countryCode
                )
                // Trimming every character up to the space code point also strips control
                // characters before toInt.
                countryCode = PreferenceDataManager.getNationality().trim { it <= ' ' }.toInt()
            } catch (e: Exception) {
                Timber.e("getStyledCountryInt: ${PreferenceDataManager.getNationality()} ${e.message}")    //default
            }
        }
        return countryCode
    }

    companion object {
        @JvmStatic
        fun getGenderText(): String {
            // Female is checked first, and a value that matches neither string gives an empty
            // label.
            if (PreferenceDataManager.getGender().equals("Female", false)) {
                return Supplier.getString(R.string.female)
            }
            if (PreferenceDataManager.getGender().equals("Male", false)) {
                return Supplier.getString(R.string.male)
            }
            return ""
        }

        @JvmStatic
        fun getFormattedDateOfBirth(): String {
            // 0 stands for an unset date and gives an empty string instead of a formatted one.
            if (PreferenceDataManager.getUserDOB() != 0L) {
                return Constants.SIMPLE_DATE_FORMAT.format(PreferenceDataManager.getUserDOB())
            }
            return ""
        }
    }
}
