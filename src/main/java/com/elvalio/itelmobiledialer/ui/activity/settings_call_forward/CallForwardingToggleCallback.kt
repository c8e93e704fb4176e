/*
 * Adapts a boolean result into a short toast on the call forwarding fragment: true means the
 * request failed, and false shows nothing.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward

import com.alaap.app.R

class CallForwardingToggleCallback(private val fragment: CallForwardingFragment) : (Boolean) -> Unit {
    override operator fun invoke(requestFailed: Boolean) {
        if (requestFailed)
            fragment.toastShort(
                fragment.getString(R.string.callforward_status_change_failed)
            )
    }
}
