/*
 * Builds paged chat-history streams from MessageRepo and delivers them to a UI listener.
 * getFilteredData and getFilteredDataLive wrap the repository's paging source in a Pager and cache
 * the result in the view model's scope. checkFlow collects the view model's paging LiveData as a
 * flow while the activity is started and passes each PagingData to the listener.
 */
package com.solnetro.base.im.chatList

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.solnetro.base.data.db.repo.MessageRepo

import com.elvalio.itelmobiledialer.base.BaseDialerActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DashBoardKTHelper
{
    companion object
    {
        @JvmStatic
        fun checkFlow(
                viewModel: ChatListViewModel,
                activity: BaseDialerActivity,
                listener: DashBoardListListener)
        {
            activity.lifecycleScope.launch {
                // Collection runs only between STARTED and STOPPED and starts again on each
                // restart, so no pages are delivered while the activity is in the background.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

                    // collectLatest cancels the handling of an older PagingData when a newer one
                    // arrives, so the listener only sees the most recent stream.
                    viewModel.getFlowData().asFlow().collectLatest {
                        // Serialize deliveries on the lifecycle-bound scope
                        synchronized(this) {
                            listener.onCollect(it as PagingData<Any>)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun getFilteredData(model: ChatListViewModel): Flow<PagingData<Any>>
        {

            // With these settings, the first load fetches 200 rows (two pages of 100). The next
            // page loads once scrolling comes within 50 rows of the loaded edge. A jump of more
            // than 100 rows past the loaded data causes a reload around the new position.
            return Pager(
                    config = PagingConfig(
                            pageSize = 100,
                            prefetchDistance = 50,
                            enablePlaceholders = true,
                            initialLoadSize = 200,
                            jumpThreshold = 100
                    ),
                    pagingSourceFactory = {
                        MessageRepo.get().getPagedChatHistoryListWithFilterPagingSource(
                                model.getSearchFilterLiveData(),
                                MessageRepo.ListMessageType.IM)
                    }
            ).flow.cachedIn(model.viewModelScope)
        }

        // The filter is fixed for this LiveData, so a different filter needs a new call.
        @JvmStatic
        fun getFilteredDataLive(
                filter: String,
                model: ChatListViewModel,
                type: MessageRepo.ListMessageType): LiveData<PagingData<Any>>
        {
            return Pager(
                    config = PagingConfig(
                            pageSize = 100,
                            prefetchDistance = 50,
                            enablePlaceholders = true,
                            initialLoadSize = 200,
                            jumpThreshold = 100
                    ),
                    pagingSourceFactory = {
                        MessageRepo.get().getPagedChatHistoryListWithFilterPagingSource(filter,
                                                                                        type)
                    }
            ).flow.asLiveData().cachedIn(model.viewModelScope)
        }
    }

    interface DashBoardListListener
    {
        // Called from checkFlow inside lifecycleScope, which runs on the main thread.
        fun onCollect(it: PagingData<Any>)
    }
}
