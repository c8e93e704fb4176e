/*
 * Supplies the paging source for the call log list. Each invoke asks the call log repository for
 * rows matching the stored search text, missed-call and grouping choices, maps every row to a
 * CallLogItem through toItem, and returns a new source built from that mapped factory, so every
 * refresh starts from a fresh query.
 */
package com.elvalio.itelmobiledialer.contact.list

import android.view.View
import androidx.paging.PagingSource

import app.calllog.CallLogItem
import com.alaap.app.R
import com.elvalio.api.fileApi.ApiClient
import com.solnetro.base.apputil.utils.TimeFormat
import com.solnetro.base.data.db.entities.callLog.QueryItemCallLogListAsGroup
import com.solnetro.base.data.db.repo.CallLogRepo
import com.solnetro.base.data.preference.PreferenceDataManager

class CallLogPagingProvider(
    private val searchFilter: String,
    private val isMissedCall: Boolean,
    private val shouldGroupCalls: Boolean
) : () -> PagingSource<Int, CallLogItem> {

    override fun invoke(): PagingSource<Int, CallLogItem> {
        // A new source is built on each call because a paging source cannot be reused once it has
        // been invalidated; the mapping runs for each loaded row.
        return CallLogRepo.get().getPagedCallLog(searchFilter, isMissedCall, shouldGroupCalls)
            .map { row: QueryItemCallLogListAsGroup -> toItem(row) }.asPagingSourceFactory().invoke()
    }

    // One list row: type icon (0 outgoing, 1 incoming, 2 missed, 4 group), shifted date and time as
    // the call details show them, and the recording mark.
    private fun toItem(row: QueryItemCallLogListAsGroup): CallLogItem {
        val item = CallLogItem()
        item.callId = row.callId
        item.number = row.number
        item.originalName = row.name
        item.name = row.name ?: row.number
        item.groupId = row.groupId
        item.callType = row.callType
        item.callLogType = row.callLogType
        item.isVideoCall = row.isVideoCall
        item.count = row.count
        // Any call log type other than 0, 1 or 4, not just 2, falls to the missed icons.
        item.callTypeResourceId = when (row.callLogType) {
            0 -> if (row.isVideoCall) R.drawable.video_outgoing_flow else R.drawable.audio_outgoing_paid_flow
            1 -> if (row.isVideoCall) R.drawable.video_incoming_flow else R.drawable.audio_incoming_flow
            4 -> R.drawable.ic_calls_group
            else -> if (row.isVideoCall) R.drawable.video_missed_flow else R.drawable.audio_missed_flow
        }
        // The stored time adjustment is subtracted before formatting, so a row at 10,000 ms with
        // an adjustment of 3,000 is stored and shown as 7,000 ms.
        val time = row.date.time - PreferenceDataManager.getTimeAdjustment()
        item.callDate = time
        item.date = ApiClient.formatDate(time)
        item.callTime = ApiClient.formatDateAndTime(time)
        item.callDuration = TimeFormat.formatDuration(row.duration)
        item.callRecordIndicatorVisibility = if (row.recordFilePath.isNullOrEmpty()) View.GONE else View.VISIBLE
        return item
    }
}
