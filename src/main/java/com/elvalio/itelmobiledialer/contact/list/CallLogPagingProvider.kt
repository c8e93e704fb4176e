package com.elvalio.itelmobiledialer.contact.list

import androidx.paging.PagingSource

import com.solnetro.base.data.db.repo.CallLogRepo

/**
 * Each call builds a new PagingSource from the same arguments, because Paging needs a fresh source
 * after every invalidation.
 */
class CallLogPagingProvider(
    private val searchFilter: String,
    private val isMissedCall: Boolean,
    private val shouldGroupCalls: Boolean
) : () -> PagingSource<Int, CallLogItem> {

    override fun invoke(): PagingSource<Int, CallLogItem> {
        return CallLogRepo.get().getPagedCallLog(searchFilter, isMissedCall, shouldGroupCalls)
    }
}
