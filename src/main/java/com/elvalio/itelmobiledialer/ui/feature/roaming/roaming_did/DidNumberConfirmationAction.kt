/*
 * Confirm callback that restores the forward confirm button, then requests a forward with the
 * stored mmiCode.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

class DidNumberConfirmationAction(private val roamingFragment: RoamingFragment, private val mmiCode: String) : () -> Unit {
    override fun invoke() {
        roamingFragment.showForwardConfirmButton()
        roamingFragment.requestDIDForward(mmiCode)
    }
}
