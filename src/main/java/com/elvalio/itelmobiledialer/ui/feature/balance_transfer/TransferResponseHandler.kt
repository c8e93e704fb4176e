/*
 * Handles the server reply to a balance transfer request on BalanceTransferFragment. The progress
 * indicator is dismissed first in every case. Status 0 or 118 counts as success: it refreshes the
 * balance, disables submit and shows a success alert. Status 199 opens a PIN code entry dialog
 * with continue, resend and cancel buttons. Any other status shows an error alert built from the
 * server message.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer

import android.widget.LinearLayout
import com.alaap.app.R
import com.solnetro.base.data.model.ApiResponse
import com.elvalio.itelmobiledialer.util.AppConstants
import app.listeners2.DialogClickListener
import ui.settings.notification.GenericDismissListener
import app.signup.MultiActionClickListener
import pincode.PinCodeBinding

class TransferResponseHandler(private val fragment: BalanceTransferFragment) :
    (ApiResponse?) -> Unit {

    override fun invoke(value: ApiResponse?) {
        fragment.dismissProgress()
        // When the response is null, only the progress is cleared and no dialog appears.
        value?.let {
            when (it.statusCode) {
                // Both codes take the same success path, so the submit button stays disabled until
                // onTextChanged enables it again.
                0, 118 -> {
                    AppConstants.refreshBalance(fragment.requireContext())
                    fragment.viewModel.enableSubmitButton.value = false
                    fragment.alert(
                        "",
                        String.format(
                            fragment.getString(R.string.any_successful),
                            fragment.getString(R.string.balanceTransfer)
                        ),
                        false,
                        true
                    )
                }
                // The PinCodeBinding is shared with the continue listener, which receives it along
                // with the fragment.
                199 -> {
                    val binding = PinCodeBinding.inflate(fragment.layoutInflater)
                    // The cast requires the PinCodeBinding root to be a LinearLayout.
                    // setCancelable(false) means the dialog closes only through one of its three
                    // buttons.
                    fragment.getDialogBuilder()
                        .setTitle(fragment.getString(R.string.enterThePinCode))
                        .setMessage(fragment.getString(R.string.enter_otp_msg))
                        .setPositiveButton(
                            fragment.getString(R.string.continue_button),
                            MultiActionClickListener(4, binding, fragment)
                        )
                        .setNeutralButton(
                            fragment.getString(R.string.resend),
                            DialogClickListener(
                                fragment,
                                11
                            )
                        )
                        .setNegativeButton(
                            fragment.getString(R.string.cancel),
                            GenericDismissListener(2)
                        )
                        .setView(binding.root as LinearLayout)
                        .setCancelable(false)
                        .create()
                        .show()
                }
                else -> {
                    // The any_failed format gets two arguments: the feature name first and the
                    // server message second.
                    fragment.alert(
                        fragment.getString(R.string.error_title),
                        java.lang.String.format(
                            fragment.getString(R.string.any_failed),
                            fragment.getString(R.string.balanceTransfer),
                            it.message
                        )
                    )
                }
            }
        }
    }
}
