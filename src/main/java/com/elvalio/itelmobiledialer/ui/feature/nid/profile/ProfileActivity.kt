/*
 * Runs the profile photo step of the NID flow. It takes an image result, shows it, and uploads it
 * as a selfie once the back NID upload has succeeded. Each upload outcome reaches the activity as
 * a LiveData value from ProfileViewModel. A failure dismisses the progress dialog and shows an
 * alert. A successful picture upload broadcasts the change and then either saves name and birth
 * date through ProfileApi or shows a success alert. A profile info result of 1 leads to
 * navigateAfterUpload. Back and Home both return to the scan flow.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alaap.app.R
import com.solnetro.base.data.api.profile.ProfileApi
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDActivity
import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationActivity
import com.elvalio.itelmobiledialer.util.AppConstants
import app.ui.binding.BaseProfileBinding
import router.ActivityRouter
import app.session.DelegatingSession
import app.state.AppGlobals
import toolbar.ToolbarHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import timber.log.Timber

class ProfileActivity : BaseDialerActivity() {

    /**
     * Obtained in onCreate before any observer or binding uses it, so accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel
    lateinit var binding: BaseProfileBinding
    /**
     * Read from the launching intent's "proceed_to_manual_verification" extra, defaulting to
     * false. It decides which screen navigateBackToScan opens.
     */
    @JvmField var proceedToManualVerification = false
    /**
     * Set to true only when uploadBackNIDResponse emits true. It decides whether a newly picked
     * picture is uploaded at once or only enables the next button.
     */
    @JvmField var backNidUploaded = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Timber.d("SelfieX requestCode = $requestCode resultCode $resultCode")
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            // Only request code 103 is handled, and only with RESULT_OK and a non-null intent that
            // carries a data URI. Any other result leaves the view model unchanged.
            103 -> if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.data?.let {
                    viewModel.profilePictureUri = it
                    viewModel.profilePictureUri?.let {
                        ImageUtil.setImageButDefaultOnException(
                            this,
                            it.path,
                            binding.photoView,
                            R.drawable.ic_take_photo
                        )
                        Timber.d("profilePictureUri.getPath() %s", "${it.path}")
                        // If the back NID is already uploaded, the selfie upload starts
                        // immediately and next is disabled while it runs. Otherwise the picture is
                        // only kept, and next is enabled.
                        if (backNidUploaded) {
                            showProgress(getString(R.string.validating_nid_please_wait))
                            viewModel.uploadProfilePicToServer()
                            viewModel.nextEnabled.setValue(false)
                        } else {
                            viewModel.nextEnabled.setValue(true)
                        }
                        Timber.d(
                            "isNidUploadDone %s, %s",
                            backNidUploaded,
                            viewModel.nextEnabled.getValue()
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_profile
        )
        //set up the toolbar
        getString(R.string.photo).let { ToolbarHelper.setUpToolbar(this, it, true) }
        // The view model is scoped to this activity, so its LiveData values outlive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(
            ProfileViewModel::class.java
        )
        var listener =
            ProfileActivityHolder(
                this
            )
        binding.setViewModel(viewModel)
        binding.setProfile(listener)
        // Without a lifecycle owner, the layout's LiveData bindings such as nextEnabled would not
        // refresh.
        binding.setLifecycleOwner(this)

        viewModel.initiateFileApi()
        proceedToManualVerification = intent.getBooleanExtra(
            "proceed_to_manual_verification",
            false
        )
        observeViewModel()
    }

    override fun observeViewModel() {
        viewModel.apply {
            // Every response LiveData starts as null, so each observer returns early on null and
            // skips the initial value.
            uploadFrontNIDResponse.observe(this@ProfileActivity, Observer status@{
                if (it == null) return@status
                if (!it) {
                    dismissProgress()
                    alert(
                        getString(R.string.error),
                        getString(R.string.front_nid_upload_failed)
                    )
                }
            })
            uploadBackNIDResponse.observe(this@ProfileActivity, Observer status@{
                if (it == null) return@status
                if (!it) {
                    dismissProgress()
                    alert(
                        getString(R.string.error),
                        getString(R.string.back_nid_upload_failed)
                    )
                } else {
                    backNidUploaded = true
                }
            })
            // True means the picture upload succeeded. False dismisses progress and shows an
            // error.
            uploadProfilePictureResponse.observe(this@ProfileActivity, Observer status@{
                if (it == null) return@status
                if (!it) {
                    dismissProgress()
                    alert(
                        getString(R.string.error),
                        getString(R.string.cannot_upload_profile_pic)
                    )
                } else {
                    //After uploading profile pic, update profile info
                    val intent = Intent("com.elvalio.itelmobiledialer.dashboardintent")
                    intent.putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true)
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                    // When AppGlobals.skipProfileUpdate is false, name and birth date are also
                    // sent to the server. Otherwise the flow ends with a non-cancelable success
                    // alert whose positive action navigates on.
                    if (AppGlobals.skipProfileUpdate == false) {
                        val fullName = PreferenceDataManager.getFullName()

                        // Stays 0 if the stored date cannot be parsed. For example, "1990-05-17"
                        // parses to that day's midnight in the device time zone, in epoch
                        // milliseconds.
                        var isoBirthDate: Long = 0
                        val dateStr = PreferenceDataManager.getUserDOBStr()
                        val sdf = SimpleDateFormat("yyyy-MM-dd")

                        try {
                            val mDate = sdf.parse(dateStr)
                            isoBirthDate = mDate.time
                            println("Date in milli :: $isoBirthDate")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }


                        val builder =
                            ProfileApi.getBuilder()
                                .setFullName(fullName)
                                .setDataOfBirth(isoBirthDate)

                        // The callback receives the saved values and the view model, so the
                        // outcome can come back through the view model.
                        val callback =
                            ProfileSaveCallback(
                                fullName,
                                isoBirthDate,
                                viewModel
                            )
                        ProfileApi.updateWithBuilder(builder, callback)

                    } else {
                        dismissProgress()
                        alert(
                            getString(R.string.successful_reg),
                            getString(R.string.successful_submitted),
                            false,
                            getString(R.string.ok),
                            ProfileActivityValidationSuccessAlert1(this@ProfileActivity),
                            "",
                            ProfileActivityValidationSuccessAlert2
                        )
                    }
                }
            })
            uploadProfilePicToServerResponse.observe(this@ProfileActivity, Observer status@{
                if (it == null) return@status
                // Only 0 and -1 are handled here, and both end in an error alert. -1 is what
                // ProfileViewModel posts when no picture URI is set. Any other value leaves the
                // progress dialog up.
                when (it) {
                    0 -> {
                        dismissProgress()
                        alert(
                            getString(R.string.error),
                            getString(R.string.selfie_picture_upload_error)
                        )
                    }
                    -1 -> {
                        dismissProgress()
                        alert(
                            getString(R.string.error),
                            getString(R.string.no_selfie_image_to_verify)
                        )
                    }
                }
            })
            uploadProfileInfoResponse.observe(this@ProfileActivity, Observer status@{
                if (it == null) return@status
                // Progress is dismissed for every non-null result, before it is checked. 1
                // navigates on, while 0 and -1 show different failure messages.
                dismissProgress()
                when (it) {
                    1 -> {
                        navigateAfterUpload(this@ProfileActivity)
                    }
                    0 -> alert(
                        getString(R.string.profile_update_failed_no_response)
                    )
                    -1 -> {
                        alert(
                            getString(R.string.profile_update_failed)
                        )
                    }
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBackToScan()
            }
        }
        // Returns true for every menu item, not only Home, so no item falls through to default
        // handling.
        return true
    }

    /**
     * Back is redirected the same way as Home. Other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                navigateBackToScan()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun navigateBackToScan() {
        val scannedInformationIntent =
            Intent(
                this,
                ScannedInformationActivity::class.java
            )
        val nidScannerIntent =
            Intent(
                this,
                ScanNIDActivity::class.java
            )
        // Manual verification goes back to the NID scanner. Otherwise it goes back to the scanned
        // information screen.
        val intent =
            if (proceedToManualVerification) nidScannerIntent else scannedInformationIntent
        startSpecificActivity(intent, true)
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Called on a successful profile info result and from the success alert's positive action.
         */
        @JvmStatic
        fun navigateAfterUpload(activity: ProfileActivity) {
            (activity.viewModel.getDataManager() as DelegatingSession).start()

            // If the delegate is not ready, the home intent from AppConstants is used. If it is
            // ready, the main activity class from ActivityRouter is opened with
            // FLAG_ACTIVITY_CLEAR_TOP.
            val intent = if (!(activity.viewModel.getDataManager() as DelegatingSession).delegate.isReady()) {
                AppConstants.createHomeIntent(
                    activity
                )
            } else {
                Intent(activity, ActivityRouter.getMainActivityClass())
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
            }
            activity.startSpecificActivity(intent, true)
        }

    }

}
