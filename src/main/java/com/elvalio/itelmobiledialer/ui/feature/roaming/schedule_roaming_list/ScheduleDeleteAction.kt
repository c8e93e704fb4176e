/*
 * Deletes one scheduled roaming entry when invoked as a () -> Unit callback. It first deletes the
 * content at the item's URI, then launches the database row delete, then removes the row from the
 * list fragment's adapter at the given position.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.solnetro.base.data.db.entities.ScheduleRoamingItem
import com.solnetro.base.data.db.repo.ScheduleRoamingItemRepo
import kotlinx.coroutines.launch

internal class ScheduleDeleteAction(
    private val fragment: ScheduledRoamingListFragment,
    private val item: ScheduleRoamingItem,
    private val position: Int
) : () -> Unit
{
    override fun invoke()
    {
        val activity = fragment.activity

        // Nothing is deleted when the fragment has no activity, for example after it is detached.
        if (activity != null)
        {
            val contentResolver = activity.contentResolver
            if (contentResolver != null)
            {
                val deleted = contentResolver.delete(Uri.parse(item.uri), null, null)

                // Both the repository delete and the adapter update run for any non-negative
                // count, including 0 rows.
                if (deleted >= 0)
                {
                    // Runs in viewModelScope, so it is cancelled only when the view model is
                    // cleared. The adapter below changes before this delete finishes.
                    fragment.viewModel.viewModelScope.launch {
                        ScheduleRoamingItemRepo.get().delete(item)
                    }

                    val adapter = fragment.adapter
                    if (adapter != null)
                    {
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rebinds the rows after the removed one, because their positions shifted.
                        // With 5 items and position 1, the size becomes 4 and rows 1 to 3 are
                        // refreshed.
                        adapter.notifyItemRangeChanged(position, adapter.items.size - position)
                    }
                }
            }
        }
    }
}
