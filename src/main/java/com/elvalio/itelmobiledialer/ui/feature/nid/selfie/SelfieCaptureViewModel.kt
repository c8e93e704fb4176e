/*
 * Holds the selfie screen's status text and three visibility flags as LiveData. Each is created
 * lazily and starts empty or hidden until the capture flow sets it.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.selfie

import androidx.lifecycle.MutableLiveData
import com.elvalio.itelmobiledialer.base.BaseViewModel

class SelfieCaptureViewModel : BaseViewModel() {
    val txtStatus: MutableLiveData<String> by lazy { MutableLiveData("") }
    val eyeBlinkLayoutVisibility: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val pictureVisibility: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val retakeOptionsVisibility: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
}
