/*
 * Holds the identity fields read from a scan as LiveData strings that the screen can observe and
 * edit. Each one is created lazily on first access and starts as an empty string.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info

import androidx.lifecycle.MutableLiveData
import com.elvalio.itelmobiledialer.base.BaseViewModel

class ScannedInformationViewModel : BaseViewModel() {
    val nidNumberET: MutableLiveData<String> by lazy { MutableLiveData("") }
    val nameEnglishET: MutableLiveData<String> by lazy { MutableLiveData("") }
    val nameET: MutableLiveData<String> by lazy { MutableLiveData("") }
    val fatherNameET: MutableLiveData<String> by lazy { MutableLiveData("") }
    val motherNameET: MutableLiveData<String> by lazy { MutableLiveData("") }
    val dateOfBirthET: MutableLiveData<String> by lazy { MutableLiveData("") }
    val permanentAddress: MutableLiveData<String> by lazy { MutableLiveData("") }
}
