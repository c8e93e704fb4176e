/*
 * Runs the screen where the user captures the front and back pictures of an NID and then has the
 * card details checked. The activity owns the binding and the captured-side flags, and the
 * ScanNIDViewModel carries screen state and API results as LiveData. Once both pictures are back
 * from the picker, the next button is enabled. A details response with status 0 that parses is
 * stored field by field in PreferenceDataManager before ScannedInformationActivity opens. Any
 * other outcome shows the server message as processing text and in an alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alaap.app.R
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration.StartRegistrationActivity
import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationActivity
import com.solnetro.base.data.api.profile.ProfileApi
import com.solnetro.base.data.model.NIDInfo
import com.solnetro.base.data.preference.PreferenceDataManager
import android.text.TextUtils
import com.google.gson.GsonBuilder
import org.json.JSONObject
import timber.log.Timber
import app.ui.binding.NidScannerBindingBase
import toolbar.ToolbarHelper
import java.io.File

class ScanNIDActivity : BaseDialerActivity() {
    /**
     * Set in onCreate and cleared in onDestroy, so every binding!! access must happen between the
     * two.
     */
    private var binding: NidScannerBindingBase? = null
    lateinit var viewModel: ScanNIDViewModel
    lateinit var listener: NidImagePickerHandler
    /**
     * Always true, and exposed as a plain field to Java callers.
     */
    @JvmField
    val isCameraEnabled = true
    /**
     * Each flag is set only in onActivityResult and is never reset here, so a later cancel does
     * not clear it.
     */
    var frontImageCaptured = false
    var backImageCaptured = false
    /**
     * Set only from the front-picture result intent.
     */
    @JvmField
    var proceedToManualVerification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the handler, view model and lifecycle owner are bound
        // to it below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_nid)
        viewModel = ViewModelProvider(this)[ScanNIDViewModel::class.java]
        listener = NidImagePickerHandler(this)

        val title = getString(R.string.scan)
        ToolbarHelper.setupToolbar(this, title, true)

        binding!!.setHandler(listener)
        binding!!.setViewModel(viewModel)
        // Needed for LiveData bindings in the layout to update.
        binding!!.setLifecycleOwner(this)
        observeViewModel()
    }

    /**
     * Observers are registered first and the stored NID fields are cleared last, so every visit
     * starts with empty values.
     */
    override fun observeViewModel() {
        viewModel.run {
            initiateFileApi()
            nIDDetailsInfoResponse.observe(this@ScanNIDActivity) { response ->
                response ?: return@observe
                // Only status 0 tries to parse; any other status, or a failed parse, goes on to
                // the failure message below.
                if (response.statusCode == 0) {
                    val responseMessage = response.message
                    Timber.d("parseNIDDetailsInfo: %s", responseMessage)
                    val gson = GsonBuilder().create()
                    // True only when the whole block runs. A malformed JSON body, a missing "data"
                    // key or a Gson error gives false, and any preference writes made before the
                    // error stay in place.
                    val parsed = try {
                        val info = gson.fromJson(
                            JSONObject(responseMessage).getString("data"),
                            NIDInfo::class.java
                        )
                        PreferenceDataManager.setNIDApplicantName(info.nameEn)
                        PreferenceDataManager.setNIDApplicantNameBangla(info.name)
                        PreferenceDataManager.setUserDOBStr(info.dateOfBirth)
                        PreferenceDataManager.setNIDApplicantFatherName(info.father)
                        PreferenceDataManager.setNIDApplicantMotherName(info.mother)
                        Timber.d("parseNIDDetailsInfo permanentAddress: ${info.permanentAddress}")
                        Timber.d("parseNIDDetailsInfo permanentAddressBN: ${info.permanentAddressBN}")
                        // With no Bangla address, one is built from parts. For example, holding
                        // "12", empty moholla, village "Road 5" and district "North" give "12,
                        // Road 5, North".
                        if (TextUtils.isEmpty(info.permanentAddressBN)) {
                            // Build the address from the first non-empty locality part
                            val permanentAddress = info.permanentAddress
                            // The first non-empty part wins; if all four are empty or null,
                            // locality is null.
                            val locality = listOf(
                                permanentAddress?.mouzaOrMoholla,
                                permanentAddress?.villageOrRoad,
                                permanentAddress?.additionalMouzaOrMoholla,
                                permanentAddress?.additionalVillageOrRoad
                            ).firstOrNull { !TextUtils.isEmpty(it) }
                            // Null and empty parts are dropped, so no stray separator is added.
                            PreferenceDataManager.setNIDPermanentAddress(
                                listOf(
                                    permanentAddress?.homeOrHoldingNo,
                                    locality,
                                    permanentAddress?.district
                                ).filter { !TextUtils.isEmpty(it) }.joinToString(", ")
                            )
                        } else {
                            PreferenceDataManager.setNIDPermanentAddress(info.permanentAddressBN)
                        }
                        true
                    } catch (e: Exception) {
                        Timber.e("parseNIDDetailsInfo error: %s", e.message)
                        // The processing indicator is hidden only on a parse error, not on a
                        // nonzero status.
                        visibleProcessingText.value = false
                        false
                    }
                    if (parsed) {
                        startSpecificActivity(
                            ScannedInformationActivity::class.java,
                            true
                        )
                        return@observe
                    }
                }
                // The same formatted message is used for the processing text and the alert body.
                val message = String.format(
                    getString(R.string.nid_verification_failed),
                    response.message
                )
                textProcessing.value = message
                alert(
                    getString(R.string.error_title),
                    String.format(
                        getString(R.string.nid_verification_failed),
                        response.message
                    )
                )
            }
            // Any non-null value, true or false, closes the progress shown when a download starts;
            // the initial null is skipped.
            downLoadNidPictureResponse.observe(this@ScanNIDActivity) { success ->
                success ?: return@observe
                dismissProgress()
            }
            ScanNIDViewModel.resetPreviousData()
        }
    }

    /**
     * The continue action retries the task: 0 takes the front picture, 1 takes the back picture, 2
     * re-downloads the NID pictures, and any other value does nothing. Close finishes the
     * activity.
     */
    fun showPermissionDeniedAlert(currentTask: Int) {
        alert(
            getString(R.string.permission_denied_title),
            getString(R.string.cannotOpenCameraWithoutPermission),
            false,
            getString(R.string.continue_button),
            {
                when (currentTask) {
                    0 -> listener.takeFrontImage()
                    1 -> listener.takeBackImage()
                    2 -> {
                        Timber.d("downloadCurrentNIDPictures")
                        // This progress stays up until the downLoadNidPictureResponse observer
                        // dismisses it.
                        showProgress(getString(R.string.please_wait))
                        val model = viewModel
                        Timber.d("downLoadNidPictureRequest")
                        ProfileApi.downloadNidPicture(null, NidPictureDownloadListener(model, 1))
                    }
                }
            },
            getString(R.string.close),
            { finish() }
        )
    }

    /**
     * Request code 1 is the front picture and 2 the back one. Each success enables next only if
     * the other side is already captured, e.g. front first leaves it off until back arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    updateImageAfterPictureCaptured(
                        pictureFile = ProfilePicUploadDownloadHelper.getNIDFrontPictureFile(null),
                        nidImageView = binding!!.frontImageView,
                        placeHolderImageRes = R.drawable.ic_nid_front_reg
                    )

                    // A missing extra reads as false; null data leaves the previous value.
                    data?.let {
                        proceedToManualVerification =
                            it.getBooleanExtra("proceed_to_manual_verification", false)
                    }

                    frontImageCaptured = true
                    viewModel.enableNextButton.value = backImageCaptured
                } else {
                    // A cancelled or failed capture puts back the front placeholder drawable.
                    viewModel.nidFontDrawable.value =
                        getDrawable(R.drawable.ic_nid_front_reg)
                }
            }
            2 -> {
                if (resultCode == RESULT_OK) {
                    updateImageAfterPictureCaptured(
                        pictureFile = ProfilePicUploadDownloadHelper.getNIDBackPictureFile(null),
                        nidImageView = binding!!.backImageView,
                        placeHolderImageRes = R.drawable.ic_nid_back_reg
                    )
                    backImageCaptured = true
                    viewModel.enableNextButton.value = frontImageCaptured
                } else {
                    viewModel.nidBackDrawable.value = getDrawable(R.drawable.ic_nid_back_reg)
                }
            }
            else -> { /* do nothing */
            }
        }
    }


    /**
     * Loads the saved picture by its absolute path into the given view, passing the placeholder
     * resource as the fallback.
     */
    private fun updateImageAfterPictureCaptured(
        pictureFile: File,
        nidImageView: ImageView,
        placeHolderImageRes: Int
    ) {
        val imageName = pictureFile.absolutePath
        ImageUtil.setImageButDefaultOnException(
            this,
            imageName,
            nidImageView,
            placeHolderImageRes
        )
    }


    override fun onDestroy() {
        // Cleared before super so the activity does not keep the binding past destruction.
        binding = null
        super.onDestroy()
    }

    /**
     * Back sends the user to StartRegistrationActivity instead of returning to the previous
     * screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            startSpecificActivity(
                StartRegistrationActivity::class.java,
                true
            )
            // The back key is consumed, so default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val TASK_NONE = 0
    }
}
