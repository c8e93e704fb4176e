/*
 * Holds the LiveData state for the balance transfer screen, which the fragment and its action and
 * response handlers read and write. onTextChanged normalises the receiver number and decides
 * whether submit is enabled. submitTransfer sends the current receiver and amount to the
 * OTP-verified transfer API.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer

import androidx.lifecycle.MutableLiveData
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.api.BalanceTransferWithOTPVerificationApi
import com.solnetro.base.data.model.ApiResponse
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.types.ContactType
import com.elvalio.itelmobiledialer.types.DialerType
import app.state.AppGlobals
import timber.log.Timber

class BalanceTransferViewModel : BaseViewModel() {

	/**
	 * Fixed when the view model is built: a Pbx dialer type gives ContactType.ALL, and any other
	 * type gives APP.
	 */
	val contactType =
		if (AppGlobals.dialerType === DialerType.Pbx) ContactType.ALL else ContactType.APP

	val visibleProgress by lazy { MutableLiveData(false) }

	val _balance by lazy { MutableLiveData(getStyledBalance()) }

	val amount by lazy { MutableLiveData("") }

	val receiverNumber by lazy { MutableLiveData("") }

	val otp by lazy { MutableLiveData("") }

	val enableSubmitButton by lazy { MutableLiveData(false) }

	val balanceTransferOTPResponse by lazy { MutableLiveData<ApiResponse?>(null) }

	val onBalanceTransferOTPSubmitResponse by lazy { MutableLiveData<ApiResponse?>(null) }

	val loading = MutableLiveData(false)

	 fun submitTransfer() {

		// Values are passed exactly as the LiveData holds them. Validation happens in
		// SubmitTransferAction before this is called.
		BalanceTransferWithOTPVerificationApi.getInstance()
			.makeTransferRequest(
				receiverNumber.value,
				amount.value,
				TransferResponseListener(this, 0)
			)
	}

	fun onTextChanged(tempReceiver: String?, tempAmount: String?, enabled: Boolean) {

		val receiverNumber = PhoneNumberUtil.translateNumber("$tempReceiver")
		val amount = tempAmount ?: ""

		Timber.d(
			"onTextChanged receiverNumber: $receiverNumber amount: $amount"
		)

		this.receiverNumber.value = receiverNumber

		// Both fields must be non-empty. When com.bumptech.glide.c_2.d is false, the enabled
		// argument is ignored. For example, receiver "0123" with amount "" keeps the button off.
		enableSubmitButton.value = receiverNumber.isNotEmpty() &&
				amount.isNotEmpty() &&
				(!com.bumptech.glide.c_2.d || enabled)
	}

}
