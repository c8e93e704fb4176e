/*
 * Handles a submit tap on the balance transfer screen. It logs an analytics event, checks that
 * receiver and amount are filled in, and then shows progress and starts the transfer through the
 * view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer

import com.alaap.app.R
import com.solnetro.base.apputil.utils.Pair
import com.elvalio.itelmobiledialer.util.AnalyticsLogger

class SubmitTransferAction(private val fragment: BalanceTransferFragment) : () -> Unit {

	override fun invoke() {

		// Logged before validation, so attempts rejected for missing input are also recorded.
		AnalyticsLogger.getInstance(
			fragment.requireContext()
		).logEvent("BalanceTransfer", Pair("username", fragment.viewModel.userName))

		if (fragment.viewModel.receiverNumber.value.toString().isEmpty()
			|| fragment.viewModel.amount.value.toString().isEmpty()
		) {
			fragment.toastShort("Please enter all information")
		} else {
			// The progress shown here is dismissed by the response handlers.
			fragment.showProgress(fragment.getString(R.string.please_wait))
			fragment.viewModel.submitTransfer()
		}
	}
}
