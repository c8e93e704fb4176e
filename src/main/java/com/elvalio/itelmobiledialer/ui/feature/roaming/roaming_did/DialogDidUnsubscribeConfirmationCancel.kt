/*
 * A no-op callback used as the unsubscribe confirmation dialog's "no" button.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

object DialogDidUnsubscribeConfirmationCancel : () -> Unit {

    override fun invoke() {
    }

}
