package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import com.alaap.app.R

class NidShowRetakeAction(
    private val activity: NidCaptureXActivity,
) : () -> Unit {

    /**
     * Returns to live camera mode by showing the preview and capture button and hiding the
     * captured-image views.
     */
    override fun invoke() {
        activity.viewModel.cameraPreviewSurfaceVisibility.i(true)
        activity.viewModel.previewLayoutVisibility.i(true)
        activity.viewModel.takePhotoBtnVisibility.i(true)

        activity.viewModel.retakeOptionsVisibility.i(false)
        activity.viewModel.bitmapPreviewVisibility.i(false)
        activity.viewModel.nidLayoutVisibility.i(false)
        activity.viewModel.tvNidText.i(activity.getString(R.string.nid_capture_3))
        activity.showTitle(activity.pageTitle)
        activity.livePreview = true
    }
}
