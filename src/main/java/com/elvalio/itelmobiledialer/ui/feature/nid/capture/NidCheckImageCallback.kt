package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import com.alaap.app.R
import com.solnetro.base.data.helper.NIDDataExtract
import kotlin.jvm.internal.Ref
import ocr.RecognizedText

/**
 * OCR result handler. The NID number is only parsed once a date of birth has been found, and both
 * are needed to continue.
 */
class NidCheckImageCallback(
    private val activity: NidCaptureXActivity,
    private val listener: NidCaptureListenerImpl,
) : (RecognizedText) -> Unit {

    override fun invoke(ocrResult: RecognizedText) {
        val nidDataExtract = NIDDataExtract()
        val text = ocrResult.text
        val nidDOB = nidDataExtract.getNIDDateOfBirth(text)

        if (nidDOB == null) {
            // No date of birth found in the recognized text
            activity.viewModel.getTvNidText().setValue(activity.getString(R.string.failed_to_read_data_from_nid))
            activity.viewModel.getSubmitBtnVisibility().setValue(false)
            activity.viewModel.getNidLayoutVisibility().setValue(false)
            listener.showReadErrorAlert()
            return
        }

        // Keeps digits only, so "123 456-789" becomes "123456789".
        val nidNumber = nidDataExtract.getNIDNumber(text)?.replace(Regex("\\D"), "")

        // A missing number gets the same error UI and alert as a missing date of birth.
        if (nidNumber != null) {
            // Both DOB and NID number found; continue on the UI thread.
            activity.runOnUiThread(NidConfirmRunnable(nidDOB, Ref.ObjectRef<String>().apply { element = nidNumber }, activity))
        } else {
            // DOB found but NID number is missing or unreadable
            activity.viewModel.getTvNidText().setValue(activity.getString(R.string.failed_to_read_data_from_nid))
            activity.viewModel.getNidLayoutVisibility().setValue(false)
            activity.viewModel.getSubmitBtnVisibility().setValue(false)
            listener.showReadErrorAlert()
        }
    }
}
