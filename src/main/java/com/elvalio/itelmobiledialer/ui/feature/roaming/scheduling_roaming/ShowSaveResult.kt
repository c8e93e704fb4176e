/*
 * Ends a save by clearing the saving flag, then either navigates to the scheduled roaming list or
 * shows an error alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming

import androidx.navigation.fragment.NavHostFragment
import com.alaap.app.R

internal fun showSaveResult(fragment: ScheduleRoamingFragment, result: Long) {
    try {
        fragment.apply {
            viewModel.saving.setValue(false)

            // Only a positive row id counts as saved; -1 or 0 shows the alert.
            if (result > 0) {
                NavHostFragment.findNavController(fragment).navigate(R.id.toScheduledRoamingListFragment, null)
            } else {
                alert(
                    fragment.getString(R.string.error),
                    fragment.getString(R.string.roaming_issues_to_save_events_in_app_storage)
                )
            }
        }
    }catch (e: Exception){
        // Navigation or alert exceptions are only printed.
        e.printStackTrace()
    }

}
