package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import androidx.lifecycle.o0_2
import com.alaap.app.R
import com.elvalio.itelmobiledialer.base.BaseViewModel

/**
 * Each holder is built on first access with its start state: camera surface, preview layout,
 * take-photo and submit shown; bitmap preview, NID layout and retake options hidden.
 */
class NidCaptureXViewModel : BaseViewModel() {

    val bitmapPreviewVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(false) }
    val cameraPreviewSurfaceVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(true) }
    private val nidLayoutVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(false) }
    val previewLayoutVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(true) }
    val takePhotoBtnVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(true) }
    val retakeOptionsVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(false) }
    private val submitBtnVisibility: Lazy<o0_2<Boolean>> = lazy { o0_2(true) }
    /**
     * The prompt string is resolved when the holder is first read, not when the view model is
     * constructed.
     */
    private val tvNidText: Lazy<o0_2<String>> = lazy { o0_2(com.google.android.gms.internal.mlkit_vision_face.a.g(R.string.nid_capture_1)) }

    fun getTvNidText() = tvNidText.value

    fun getNidLayoutVisibility() = nidLayoutVisibility.value

    fun getSubmitBtnVisibility() = submitBtnVisibility.value
}
