/*
 * Edits the signed-in user's profile on top of a MyAccountViewModel shared through data binding
 * with the layout, which calls back into this activity as presenter. onCreate wires the view
 * model, presence controller, image picker and country picker, then observes the upload and update
 * responses through EditMyAccountObserver kinds 0 and 1. saveChanges either uploads a picked photo
 * or calls updateProfileInfo, which builds a ProfileApi request and hands its values to
 * UpdateProfileInfoCallback. Back navigation asks before discarding changes whenever isSaveEnabled
 * is true. onDestroy stops the presence timer before the activity goes away.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ui.sheet.TaggedCallback

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.apputil.utils.image.ImagePickerWithCrop
import com.solnetro.base.data.api.profile.ProfileApi
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.ui.feature.did.add.MultiResponseListener

import app.misc.BuildConfig

import app.ui.binding.EditMyAccountBinding

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import toolbar.ToolbarHelper

/**
 * Edit screen for the signed-in user's profile. Saving sends only the fields BuildConfig
 * shows, and a picked photo is uploaded instead of saving the fields directly.
 */
class EditMyAccountAccountActivity : BaseDialerActivity(), MyAccountCallback {

    lateinit var binding: EditMyAccountBinding
    lateinit var viewModel: MyAccountViewModel
    lateinit var presenceStatusHelper: PresenceStatusController
    val calendar: Calendar = Calendar.getInstance()

    @JvmField
    var selectedImageUri: Uri? = null
    /**
     * Milliseconds since the epoch, copied from userDob in onCreate and used to seed calendar.
     */
    var dateOfBirth: Long = 0

    lateinit var imagePicker: ImagePickerWithCrop
    /**
     * Built at field initialisation with this activity; onCreate hands it to the
     * ImagePickerWithCrop, which reports picked images through it.
     */
    val imagePickerCallback = ProfilePicturePickerListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_my_account)
        ToolbarHelper.setupToolbar(this, getString(R.string.edit_personal_info), true)
        viewModel = ViewModelProvider(this).get(MyAccountViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setPresenter(this)
        binding.lifecycleOwner = this
        presenceStatusHelper = PresenceStatusController(this, TaggedCallback(this, 26))
        dateOfBirth = viewModel.userDob.value
        calendar.time = Date(dateOfBirth)
        imagePicker = ImagePickerWithCrop(this, imagePickerCallback)
        initObserver()
        // Same steps as CountryChangeListener case 0: store the numeric code, then recheck whether
        // saving is allowed.
        binding.countryCodePicker.setOnCountryChangeListener {
            viewModel.countryCode = binding.countryCodePicker.selectedCountryCode.toInt()
            viewModel.updateSaveEnabled()
        }
    }

    private fun initObserver() {
        viewModel.uploadProfilePicResponse.value.observe(this, EditMyAccountObserver(this, 0))

        viewModel.updateProfileInfoResponse.value.observe(this, EditMyAccountObserver(this, 1))
    }

    fun updateProfileInfo() {
        showProgress(getString(R.string.please_wait))
        val model = viewModel
        // Read once here, so the request and the callback both use the same date.
        val dob = dateOfBirth

        // Kept in refs so the update callback sees the final values
        val sName = Ref.ObjectRef<String?>()
        // First name alone, or first and last joined by a space when showLastName is on, e.g.
        // "Ana" and "Ruiz" give "Ana Ruiz".
        sName.element = model.firstName
        if (BuildConfig.showLastName) {
            sName.element = "${model.firstName} ${model.lastName}"
        }

        val sGender = Ref.ObjectRef<String?>()
        sGender.element = model.getGenderText().value

        // The gender text holds a localized label; it is mapped back to the English "Male" or
        // "Female" by exact, case-sensitive match. The N/A label becomes an empty string, and any
        // other text is sent unchanged.
        if (sGender.element.equals(Supplier.getString(R.string.male), ignoreCase = false)) {
            sGender.element = String.format(Locale.ENGLISH, "%s", "Male")
        }
        if (sGender.element.equals(Supplier.getString(R.string.female), ignoreCase = false)) {
            sGender.element = String.format(Locale.ENGLISH, "%s", "Female")
        }
        if (sGender.element == Supplier.getString(R.string.n_a)) {
            sGender.element = ""
        }

        // The name is always sent; every other field is set only when its BuildConfig flag is
        // on.
        val builder = ProfileApi.getBuilder()
            .setFullName(sName.element)
        if (BuildConfig.showEmail) {
            builder.setEmailAddress(model.email)
        }
        if (BuildConfig.showContactNumber) {
            builder.setMobileNumber(model.contactNumber)
        }
        if (BuildConfig.showCountry) {
            builder.setNationality(model.countryCode.toString())
        }
        if (BuildConfig.showState) {
            builder.setState(model.state)
        }
        if (BuildConfig.showAddress) {
            builder.setAddress(model.address)
        }
        if (BuildConfig.showDateOfBirth) {
            builder.setDataOfBirth(dob)
        }
        if (BuildConfig.showGender) {
            builder.setGender(sGender.element)
        }

        // The callback receives the same name, gender and date sent to the server, so it can apply
        // them locally after the call.
        ProfileApi.updateWithBuilder(builder, UpdateProfileInfoCallback(sName, model, dob, sGender))
    }

    /**
     * Only a checked rbMale or rbFemale changes the gender text; any other id is ignored.
     */
    fun onRadioButtonClicked(view: View) {
        if ((view as RadioButton).isChecked) {
            when (view.getId()) {
                R.id.rbMale ->
                    viewModel.getGenderText().setValue(getString(R.string.male))
                R.id.rbFemale ->
                    viewModel.getGenderText().setValue(getString(R.string.female))
            }
        }
    }

    /**
     * With a picked image, only the upload starts here, and its result goes to
     * MultiResponseListener kind 3. The field update runs directly only when no image was picked.
     */
    fun saveChanges() {
        val imageUri = selectedImageUri
        if (imageUri != null) {
            showProgress(getString(R.string.please_wait))
            ProfileApi.uploadProfilePicture(imageUri.path, MultiResponseListener(viewModel, 3))
        } else {
            updateProfileInfo()
        }
    }

    override fun handleBackPressed() {
        // Comparing with true treats a null value as not enabled.
        if (true == viewModel.isSaveEnabled.value) {
            val dialogBuilder = DialogFactory.getDialogBuilder(this)
            dialogBuilder.setMessage(getString(R.string.profile_modification_warning))
            dialogBuilder.setPositiveButton(getString(R.string.save), EditMyAccountDialogClickListener(this, 0))
            dialogBuilder.setNegativeButton(
                getString(R.string.closeWithOutSaving),
                EditMyAccountDialogClickListener(this, 1)
            )
            dialogBuilder.show()
        } else {
            finish()
        }
    }

    /**
     * Every result, whatever its request or result code, marks the form as changed before the
     * picker handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.isSaveEnabled.setValue(true)
        imagePicker.processActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cancelling and clearing the presence timer stops it from firing after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        val helper = presenceStatusHelper
        val countDownTimer = helper.timer
        if (countDownTimer != null) {
            countDownTimer.cancel()
            helper.timer = null
        }
        super.onDestroy()
    }

    companion object {
        // The screen's listeners and callbacks read it; it selects nothing.
        const val DEFAULT_VALUE = 0
    }
}
