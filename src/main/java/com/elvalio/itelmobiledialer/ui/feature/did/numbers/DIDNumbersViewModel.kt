/*
 * Observable state for a DID number list screen: upload result, upload-in-progress flag and
 * upload-enabled flag.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.numbers

import androidx.lifecycle.MutableLiveData
import com.elvalio.itelmobiledialer.base.BaseViewModel

class DIDNumbersViewModel : BaseViewModel() {
    val didFileUploadApiResponse by lazy { MutableLiveData<DIDFileUploadResponse?>(null) }
    @JvmField
    val isUploading = MutableLiveData(false)
    @JvmField
    val isUploadEnabled = MutableLiveData(true)
}
