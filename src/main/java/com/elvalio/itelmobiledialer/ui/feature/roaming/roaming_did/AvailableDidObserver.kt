/*
 * Reacts to a purchase-availability result without touching the list. A null result is ignored and
 * a success only shows a toast. A failure shows a generic error toast, or the message followed by
 * a not-available alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier

class AvailableDidObserver(private val roamingFragment: RoamingFragment) : (AvailableDidForPurchase?) -> Unit {

    override fun invoke(c: AvailableDidForPurchase?) {
        c?.let {
            roamingFragment.dismissProgress()
            roamingFragment.viewModel.showProgress.setValue(true)
            if (c.isSuccess) {
                roamingFragment.toastShort(Supplier.getString(R.string.no_did_available))
            } else {
                val message = c.message
                // An empty message gives only the generic toast; otherwise the message is toasted
                // and an alert follows.
                if (message.isEmpty()) {
                    roamingFragment.toastShort(Supplier.getString(R.string.something_went_wrong))
                } else {
                    roamingFragment.toastShort(message)
                    val notAvailableMessage = roamingFragment.getString(R.string.country_roaming_service_not_available_msg)
                    roamingFragment.alert(notAvailableMessage)
                }
            }
        }
    }
}
