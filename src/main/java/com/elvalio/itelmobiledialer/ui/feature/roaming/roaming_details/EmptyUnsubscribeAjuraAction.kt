/*
 * No-argument function doing nothing, for places expecting an unsubscribe action.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details

object EmptyUnsubscribeAjuraAction : () -> Unit {
    override fun invoke() = Unit
}
