/*
 * Handles the result of submitting the OTP for a balance transfer on BalanceTransferFragment. It
 * always dismisses the progress first. On status 0 it refreshes the balance, disables submit and
 * shows a success alert. Any other status shows an error alert containing the server message.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer

import com.alaap.app.R
import com.solnetro.base.data.model.ApiResponse
import com.elvalio.itelmobiledialer.util.AppConstants

class OtpSubmitResponseHandler(private val fragment: BalanceTransferFragment) : (ApiResponse?) -> Unit {

    override fun invoke(value: ApiResponse?) {
        fragment.dismissProgress()
        // A null response only clears the progress and shows nothing.
        value?.let {
            if (it.statusCode == 0) {
                AppConstants.refreshBalance(fragment.requireContext())
                fragment.viewModel.enableSubmitButton.value =false
                fragment.alert(
                    "",
                    fragment.getString(R.string.balanceTransfer) + " " + fragment.getString(R.string.successful),
                    false,
                    true
                )
            } else {
                fragment.alert(
                    fragment.getString(R.string.error_title),
                    String.format(fragment.getString(R.string.balance_transfer_failed), it.message)
                )
            }
        }
    }
}
