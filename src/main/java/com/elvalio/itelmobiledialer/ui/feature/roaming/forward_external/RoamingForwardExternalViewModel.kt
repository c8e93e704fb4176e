/*
 * Holds the form state for forwarding a DID to an external number. It keeps the entered number,
 * prefix and forward number, along with the country listener and flag drawable. It also holds the
 * submit, cancel and success flags and the forward result, which starts null and is created on
 * first access.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external

import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.hbb20.CountryCodePicker
import com.solnetro.base.data.model.did.DIDV3
import com.elvalio.itelmobiledialer.base.BaseViewModel

class RoamingForwardExternalViewModel : BaseViewModel() {
	@JvmField
	val formData = MutableLiveData<CountryCodePicker.OnCountryChangeListener>(CountryPickerListener())
	@JvmField
	val number = MutableLiveData("")
	@JvmField
	val prefix = MutableLiveData("")
	val forwardNumber = MutableLiveData("")
	@JvmField
	val canSubmit = MutableLiveData(true)
	@JvmField
	val canCancel = MutableLiveData(true)
	@JvmField
	val success = MutableLiveData(false)
	val forwardDIDtoNumberResponse by lazy { MutableLiveData<ForwardResult?>(null) }
	@JvmField
	val flagResource = MutableLiveData(R.drawable.noflag)
	@JvmField
	var did: DIDV3? = null

	companion object {
		const val defaultState = 0
	}
}
