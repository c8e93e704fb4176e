/*
 * A shared callback whose invoke does nothing, for a required () -> Unit action.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list

internal object ScheduleNoOpAction : () -> Unit
{
    override fun invoke() {}
}
