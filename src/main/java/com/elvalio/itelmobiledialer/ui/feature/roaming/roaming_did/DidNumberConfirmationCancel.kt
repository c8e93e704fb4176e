/*
 * Cancel callback that only restores the fragment's forward confirm button.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

class DidNumberConfirmationCancel(private val roamingFragment: RoamingFragment) : () -> Unit {
    override fun invoke() {
        roamingFragment.showForwardConfirmButton()
    }
}
