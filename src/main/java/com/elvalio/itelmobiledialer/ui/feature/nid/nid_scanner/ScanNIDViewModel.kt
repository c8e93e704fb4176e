/*
 * Holds the NID scan screen state as LiveData, and each value is created only on first access.
 * Initial values disable next, leave the processing text empty and hidden, show the placeholder
 * drawables, and hold null responses that the activity's observers ignore. The companion clears
 * the stored NID fields without needing an instance.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.model.ApiResponse
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import timber.log.Timber

class ScanNIDViewModel : BaseViewModel() {
    val enableNextButton by lazy {
        MutableLiveData<Boolean>(false)
    }
    val textProcessing by lazy {
        MutableLiveData("")
    }
    val visibleProcessingText by lazy {
        MutableLiveData(false)
    }
    val nidBackDrawable: MutableLiveData<Drawable?> by lazy {
        MutableLiveData<Drawable?>(Supplier.getDrawable(R.drawable.ic_nid_back_reg))
    }
    val nidFontDrawable: MutableLiveData<Drawable?> by lazy {
        MutableLiveData<Drawable?>(Supplier.getDrawable(R.drawable.ic_nid_front_reg))
    }
    /**
     * Stays null until a details result is posted, so observers react only to real responses.
     */
    val nIDDetailsInfoResponse by lazy {
        MutableLiveData<ApiResponse?>(null)
    }
    val downLoadNidPictureResponse by lazy {
        MutableLiveData<Boolean?>(null)
    }


    companion object {
        /**
         * Sets every stored NID field to an empty string, including the digits written by text
         * recognition.
         */
        fun resetPreviousData() {
            Timber.d("reset previous data")
            PreferenceDataManager.setNIDDigits("")
            PreferenceDataManager.setUserDOBStr("")
            PreferenceDataManager.setNIDPermanentAddress("")
            PreferenceDataManager.setNIDApplicantMotherName("")
            PreferenceDataManager.setNIDApplicantFatherName("")
            PreferenceDataManager.setNIDApplicantNameBangla("")
            PreferenceDataManager.setNIDApplicantName("")
        }
    }
}
