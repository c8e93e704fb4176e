/*
 * Starts a roaming-DID unsubscribe: shows a progress message, then calls DIDApiV3.unsubscribeDID
 * for the cached DID, with a handler built on the view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details

import com.alaap.app.R
import com.solnetro.base.data.api.did.api.DIDApiV3
import com.elvalio.itelmobiledialer.ui.feature.did.settings.UnsubscribeResponseHandler

class UnsubscribeAjuraAction(
    private val fragment: RoamingDetailsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showProgress(fragment.getString(R.string.please_wait))

        val viewModel = fragment.getViewModel()
        val roamingInfo = viewModel.roamingDidInfo ?: return

        val api = DIDApiV3.getAccess()

        // didID and didOwner must be non-null here, or !! throws.
        api.unsubscribeDID(
            roamingInfo.didID!!,
            roamingInfo.didOwner!!,
            roamingInfo.didNumber,
            DIDApiV3.DID_TYPE.ROAMING_DID,
            UnsubscribeResponseHandler(viewModel, 1)
        )
    }
}
