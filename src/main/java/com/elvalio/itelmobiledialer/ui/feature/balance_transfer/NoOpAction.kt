/*
 * A stateless singleton that can be passed wherever a () -> Unit callback is required.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer

object NoOpAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
