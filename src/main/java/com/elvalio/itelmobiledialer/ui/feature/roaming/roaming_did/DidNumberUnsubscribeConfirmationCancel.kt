/*
 * Cancel callback that only restores the forward confirm button and sends no request.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

class DidNumberUnsubscribeConfirmationCancel(private val roamingFragment: RoamingFragment) : () -> Unit {
    override fun invoke() {
        roamingFragment.showForwardConfirmButton()
    }
}
