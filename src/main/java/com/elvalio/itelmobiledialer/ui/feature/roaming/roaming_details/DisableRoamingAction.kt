/*
 * Wraps the fragment's disableRoaming as a no-argument function value for callers.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details

class DisableRoamingAction(
    private val fragment: RoamingDetailsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.disableRoaming()
    }
}
