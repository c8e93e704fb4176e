/*
 * Same steps as DidNumberConfirmationAction: it restores the forward confirm button, then requests
 * a forward with the given mmiCode.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

class DidNumberUnsubscribeConfirmationAction(private val roamingFragment: RoamingFragment, private val mmiCode: String) : () -> Unit {
    override fun invoke() {
        roamingFragment.showForwardConfirmButton()
        roamingFragment.requestDIDForward(mmiCode)
    }
}
