/*
 * Holds the NID capture screen's display state as lazily built LiveData. Each MutableLiveData is
 * created the first time its Lazy is read. The camera preview, preview layout, take-photo button
 * and submit button start shown, while the bitmap preview, NID layout and retake options start
 * hidden.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture

import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.elvalio.itelmobiledialer.base.BaseViewModel

class NidCaptureXViewModel : BaseViewModel() {

    val bitmapPreviewVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val cameraPreviewSurfaceVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    private val nidLayoutVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val previewLayoutVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    val takePhotoBtnVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    @JvmField
    val retakeOptionsVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    private val submitBtnVisibility: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }
    /**
     * The prompt string is looked up through Supplier on first access, not when the view model is
     * constructed.
     */
    private val tvNidText: Lazy<MutableLiveData<String>> = lazy { MutableLiveData(Supplier.getString(R.string.nid_capture_1)) }

    /**
     * These getters return the MutableLiveData itself, so callers such as NidConfirmRunnable can
     * push new values into it.
     */
    fun getTvNidText() = tvNidText.value

    fun getNidLayoutVisibility() = nidLayoutVisibility.value

    fun getSubmitBtnVisibility() = submitBtnVisibility.value
}
