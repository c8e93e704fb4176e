/*
 * Runs when the user confirms unsubscribing a roaming DID. It shows a wait dialog, then asks the
 * DID API to unsubscribe it. The response reaches the fragment's view model through
 * UnsubscribeResponseHandler.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.api.did.api.DIDApiV3
import com.solnetro.base.data.model.did.DIDV3
import com.elvalio.itelmobiledialer.ui.feature.did.settings.UnsubscribeResponseHandler
import timber.log.Timber

class DialogDidUnsubscribeConfirmationAction(private val roamingFragment: RoamingFragment, private val did: DIDV3) : () -> Unit {

    override fun invoke() {
        roamingFragment.showProgress(Supplier.getString(R.string.please_wait))
        val model = roamingFragment.viewModel
        Timber.d("unsubscribeDIDResponse for $did")
        // didID and didOwner must be non-null, since both are force-unwrapped before the request
        // is sent.
        DIDApiV3.getAccess().unsubscribeDID(did.didID!!, did.didOwner!!, did.didNumber, DIDApiV3.DID_TYPE.ROAMING_DID, UnsubscribeResponseHandler(model, 2))
    }
}
