/*
 * Callback that passes the DID it was built with to the fragment's activateRoaming.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.solnetro.base.data.model.did.DIDV3

class PurchaseNewDidAction(private val roamingFragment: RoamingFragment, private val did: DIDV3) : () -> Unit {

    override fun invoke() {
        roamingFragment.activateRoaming(did)
    }

}
