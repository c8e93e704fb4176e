/*
 * Switches the capture screen from reviewing a captured image back to live capture by flipping
 * view-model visibility flags, restoring the instruction text and title, and setting livePreview.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import com.alaap.app.R

class NidShowRetakeAction(
    private val activity: NidCaptureXActivity,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.cameraPreviewSurfaceVisibility.value.setValue(true)
        activity.viewModel.previewLayoutVisibility.value.setValue(true)
        activity.viewModel.takePhotoBtnVisibility.value.setValue(true)

        activity.viewModel.retakeOptionsVisibility.value.setValue(false)
        activity.viewModel.bitmapPreviewVisibility.value.setValue(false)
        activity.viewModel.getNidLayoutVisibility().setValue(false)
        activity.viewModel.getTvNidText().setValue(activity.getString(R.string.nid_capture_3))
        // The title is re-shown from the activity's current title value.
        activity.showTitle(activity.title)
        activity.livePreview = true
    }
}
