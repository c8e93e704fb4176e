/*
 * Opens a second confirmation alert before unsubscribing. "Yes" runs
 * DialogDidUnsubscribeConfirmationAction for the same DID, which sends the unsubscribe request.
 * "No" runs the no-op DialogDidUnsubscribeConfirmationCancel. All texts come from the fragment's
 * string resources.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R
import com.solnetro.base.data.model.did.DIDV3

class UnsubscribeAndPurchaseConfirmAction(private val roamingFragment: RoamingFragment, private val did: DIDV3) : () -> Unit {

    override fun invoke() {
        val title = roamingFragment.getString(R.string.unsubscribe_confirmation_title)
        val msg = roamingFragment.getString(R.string.unsubscribe_confirmation_msg)
        val yes = roamingFragment.getString(R.string.yes_button)
        val no = roamingFragment.getString(R.string.no)
        roamingFragment.alert(title, msg, false,
                yes,
                DialogDidUnsubscribeConfirmationAction(roamingFragment, did),
                no,
                DialogDidUnsubscribeConfirmationCancel)
    }

}
