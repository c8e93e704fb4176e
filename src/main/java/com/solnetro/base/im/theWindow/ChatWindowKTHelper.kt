/*
 * Builds Paging 3 flows of Message rows from MessageRepo and delivers them to a
 * ChatWindowActivity. The get methods wrap a repo paging source in a Pager, and all but the
 * all-messages one cache the result in a ViewModel scope. The check methods collect the view
 * model's flows in the activity's coroutine scope and pass each PagingData to a CWHelperListener,
 * so data moves from repo to Pager to view model to activity to listener.
 */
package com.solnetro.base.im.theWindow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.im.theWindow.jetPack.ChatWindowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatWindowKTHelper {

    /**
     * Receives every PagingData emitted by the flows that the check methods collect. It is called
     * from lifecycleScope, which runs on the main dispatcher.
     */
    interface CWHelperListener{
        fun onCollect(pagingData: PagingData<Message>)
    }

    companion object{


        /**
         * Collects the view model's specific-message flow. repeatOnLifecycle cancels collection
         * when the activity drops below STARTED and starts it again on the next start, so the
         * listener can get a new PagingData each time the activity returns to the foreground.
         */
        @JvmStatic
        fun checkFlow(viewModel: ChatWindowViewModel, chatWindowActivity: ChatWindowActivity, listener: CWHelperListener) {
            // Launching in lifecycleScope ties this coroutine to the activity, so it is cancelled
            // when the activity is destroyed.
            chatWindowActivity.lifecycleScope.launch {
                // collect only while the activity is at least STARTED
                chatWindowActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // When a newer PagingData arrives, collectLatest cancels handling of the older
                    // one.
                    viewModel.getSpecificMessageFlow().collectLatest {

                        synchronized(this@repeatOnLifecycle) {
                            listener.onCollect(it as PagingData<Message>)

                        }
                    }

                }

            }

        }

        /**
         * Follows the same pattern as checkFlow for the future-message flow. Both may run at once,
         * each in its own coroutine and each reporting to the listener it was given.
         */
        @JvmStatic
        fun checkFutureFlow(viewModel: ChatWindowViewModel, chatWindowActivity: ChatWindowActivity, listener: CWHelperListener) {
            chatWindowActivity.lifecycleScope.launch {
                chatWindowActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.getSpecificFutureMessageFlow().collectLatest {

                        synchronized(this@repeatOnLifecycle) {
                            listener.onCollect(it as PagingData<Message>)
                        }
                    }

                }

            }

        }


        /**
         * Builds an uncached pager over all messages with 100-item pages. Placeholders are off, so
         * the list only grows as pages load.
         */
        @JvmStatic
        fun getAllMessagesFlow(mode: ViewModel): Flow<PagingData<Message>> {
            /*.enablePlaceholders : false -> whether to show null items*/
            val flow =
                Pager(
                    pagingSourceFactory = { MessageRepo.get().getAllPagingSource() },
                    config = PagingConfig(
                        pageSize = 100,
                        enablePlaceholders = false
                    )

                ).flow


            return flow
        }

        /**
         * The LiveData collects the flow only while it has active observers.
         */
        @JvmStatic
        fun getAllMessagesLiveData(mode: ViewModel): LiveData<PagingData<Message>> {
            return getAllMessagesFlow(mode).asLiveData()
        }

        /**
         * Pages future messages for one target. The first load fetches 200 items, then 100 per
         * page, and the next page is requested once the reader is within 50 items of a loaded
         * edge. With placeholders on, a jump of more than 100 items past the loaded data makes
         * Paging reload around the new position instead of paging step by step.
         */
        @JvmStatic
        fun getSpecificFutureMessageFlow(
            model: ChatWindowViewModel,
            isGroup:Boolean,
            isEncrypted: Boolean,
            target: String,
            messageType: List<Int>): Flow<PagingData<Message>> {

            val flow =
                Pager(
                    pagingSourceFactory = { MessageRepo.get().getSpecificFutureMessages(target, isEncrypted, isGroup) },
                    config = PagingConfig(
                        pageSize = 100,
                        prefetchDistance = 50,
                        enablePlaceholders = true,
                        initialLoadSize = 200,
                        jumpThreshold = 100
                    )

                ).flow


            // cachedIn keeps loaded pages in the view model's scope, so a collector restarted
            // after a lifecycle stop receives the cached data instead of a fresh load. The cache
            // lasts until the view model is cleared.
            return flow.cachedIn(
                model
                    .viewModelScope
            )
        }

        /**
         * Uses the same paging setup as the future flow, but passes the messageType list to the
         * repo source it picks.
         */
        @JvmStatic
        fun getSpecificMessageFlow(
            model: ChatWindowViewModel,
            isGroup: Boolean,
            isEncrypted: Boolean,
            target: String,
            messageType: List<Int>
        ): Flow<PagingData<Message>> {
            // isGroup chooses only the repo query. Page sizes, prefetch and caching are the same
            // in both branches.
            return if (isGroup) {
                val flow =
                    Pager(
                        pagingSourceFactory = {
                            MessageRepo.get().getAllRegularLivedPagedGroupMessage(
                                target,
                                isEncrypted,
                                messageType
                            )
                        },
                        config = PagingConfig(
                            pageSize = 100,
                            prefetchDistance = 50,
                            enablePlaceholders = true,
                            initialLoadSize = 200,
                            jumpThreshold = 100
                        )

                    ).flow


                flow.cachedIn(
                    model
                        .viewModelScope
                )
            } else {

                val flow =
                    Pager(
                        pagingSourceFactory = {
                            MessageRepo.get().getAllRegularLivedPagedSingleMessage(
                                target,
                                isEncrypted,
                                messageType
                            )
                        },
                        config = PagingConfig(
                            pageSize = 100,
                            prefetchDistance = 50,
                            enablePlaceholders = true,
                            initialLoadSize = 200,
                            jumpThreshold = 100
                        )

                    ).flow


                flow.cachedIn(
                    model
                        .viewModelScope
                )
            }
        }




    }
}
