package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external

import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.solnetro.base.data.model.did.DIDV3
import com.elvalio.itelmobiledialer.base.BaseViewModel

class RoamingForwardExternalViewModel : BaseViewModel() {
	val formData = MutableLiveData(CountryPickerListener())
	val number = MutableLiveData("")
	val prefix = MutableLiveData("")
	val forwardNumber = MutableLiveData("")
	/**
	 * Submit and cancel both start enabled.
	 */
	val canSubmit = MutableLiveData(true)
	val canCancel = MutableLiveData(true)
	val success = MutableLiveData(false)
	/**
	 * Null means no response has arrived yet. ForwardResultHandler accepts only a non-null
	 * ForwardResult.
	 */
	val forwardDIDtoNumberResponse by lazy { MutableLiveData<ForwardResult?>(null) }
	val flagResource = MutableLiveData(R.drawable.noflag)
	var did: DIDV3? = null

	companion object {
		const val defaultState = 0
	}
}
