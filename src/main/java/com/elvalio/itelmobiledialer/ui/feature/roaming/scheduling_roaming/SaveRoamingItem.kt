/*
 * Inserts the fragment's scheduleRoamingItem through the repository in the calling coroutine, then
 * passes the returned row id to showSaveResult on the main thread.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming

import com.solnetro.base.data.db.repo.ScheduleRoamingItemRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveRoamingItem(fragment: ScheduleRoamingFragment) {

    fragment.apply {
        var result = -1L
        result = ScheduleRoamingItemRepo.get().insert(scheduleRoamingItem)

        withContext(Dispatchers.Main) {
            showSaveResult(fragment, result)
        }
    }
}
