/*
 * When the result's flag is set, it dismisses progress and, if a DID is attached, asks the user by
 * alert what to do with that subscribed roaming DID. Each button gets its own action object
 * holding the fragment and the DID. A false flag does nothing at all, and a missing DID only
 * dismisses progress.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import com.alaap.app.R

class SubscribedDidObserver(private val roamingFragment: RoamingFragment) : (SubscribedDidList) -> Unit {

    override fun invoke(c: SubscribedDidList) {
        if (c.flag) {
            roamingFragment.dismissProgress()
            val did = c.did ?: return
            val title = roamingFragment.getString(R.string.confirmation)
            val num = did.didNumber
            // Keeps only the text before the first space of expireDate, so a trailing time part is
            // dropped. A null expireDate gives an empty string.
            val date = did.expireDate?.split(" ")?.get(0) ?: ""
            val msg = "You have a subscribed roaming DID +$num valid till $date. Do you want to use this DID to activate roaming or unsubscribe this and buy a new roaming DID?"
            val useCurrent = roamingFragment.getString(R.string.use_current)
            val buyNew = roamingFragment.getString(R.string.buy_new)
            roamingFragment.alert(title, msg, false,
                    useCurrent,
                    UnsubscribeAndPurchaseConfirmAction(roamingFragment, did),
                    buyNew,
                    PurchaseNewDidAction(roamingFragment, did)
            )
        }
    }

}
