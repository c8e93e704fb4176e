/*
 * Fetches instant-message history pages from the server for one user, either for a single peer or
 * group (`target`) or, when `target` is "-1", across all conversation threads, and passes the
 * decoded messages to the shared history handler. Each fetch sends a request through IMHistoryApi
 * and decodes the success response into a HistoryResponse with Gson. The paging methods call
 * themselves again from inside the success callback with an older time, so each page is requested
 * only after the previous one has arrived. After each page, sendUserWiseFetchCommand tells the
 * listener which threads to fetch one by one, or that a single target returned nothing.
 * fetchHistoryForNewThread and fetchHistoryFromForTimes share the oldest-thread time stored in
 * PreferenceDataManager: they read it and lower it.
 */
package com.solnetro.base.data.api.processor.imhistory

import com.google.gson.Gson
import com.solnetro.base.data.api.processor.HistoryMessage
import com.solnetro.base.data.api.processor.HistoryResponse
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.preference.PreferenceDataManager
import callback.ResultCallback
import timber.log.Timber

/**
 * `username` is sent with every request and is matched against `sender` to find the peer. When
 * `isGroup` is true, `target` goes in the group slot of the request and "-1" in the peer slot;
 * otherwise the two swap. A `target` of "-1" switches sendUserWiseFetchCommand into all-threads
 * mode.
 */
class IMHistoryFetcher(
    private val username: String,
    private val target: String,
    private val isGroup: Boolean,
    private val userWiseFetchCommandListener: IMHistoryFetchUserWiseFetchCommandListener
) {

    /**
     * A single Gson instance decodes the responses for all of this object's callbacks.
     */
    private val gson = Gson()

    /**
     * Pages backward to find conversation threads that have no stored messages yet. It ends by
     * calling exactly one of three listener outcomes: a new thread plus completion, failure, or
     * completion. It can also start the next page itself.
     */
    fun fetchHistoryForNewThread(messageNewThreadFetchListener: MessageNewThreadFetchListener) {
        IMHistoryApi.INSTANCE.fetchIMHistory(
            username,
            PreferenceDataManager.getOldestMessageThreadTime() - 1,
            if (isGroup) "-1" else target,
            if (isGroup) target else "-1",
            object : ResultCallback {
                override fun onSuccess(resp: String) {
                    // This flag is set inside the executor block and decides which listener
                    // callback fires at the end of the page.
                    var isOldMessageThreadTimeUpdated = false
                    Executor.ex {
                        // `time` is only logged here; the request itself used the value read
                        // before the call.
                        var time = PreferenceDataManager.getOldestMessageThreadTime() - 1
                        Timber.d("IMHistoryFetchTest : Target  : -1 Time: $time")
                        Timber.d("IMHistoryFetchTest Response: $resp")
                        // The destructuring is positional: it skips the first component and takes
                        // the next four in order. Reordering HistoryResponse's properties would
                        // silently mix up totals and lists.
                        val (_, futureTotal, total, futureMessages, messages) = gson.fromJson(
                            resp,
                            HistoryResponse::class.java
                        )

                        // `counter` is the server's total over both lists. A nonzero value allows
                        // another page even when this page found no new thread.
                        var counter = futureTotal + total
                        var newMessageFound = ArrayList<HistoryMessage>()
                        // Debug list of the group ids and peers contained in the response
                        var s = ""
                        s += "[ "
                        for (i in messages) {
                            if (i.groupID > 0) {
                                s += "${i.groupID} "
                            }
                            if (i.groupID <= 0) {
                                // In a one-to-one message, the peer is whichever of `sender` and
                                // `rcvr` is not the current user.
                                val num =
                                    if (i.sender == PreferenceDataManager.getUserName()) i.rcvr else i.sender
                                s += "$num "
                            }
                        }
                        for (i in futureMessages) {
                            if (i.groupID > 0) {
                                s += "${i.groupID} "
                            }
                            if (i.groupID <= 0) {
                                val num =
                                    if (i.sender == PreferenceDataManager.getUserName()) i.rcvr else i.sender
                                s += "$num "
                            }
                        }
                        Timber.d("IMHistoryFetchTest Received Message With: $s ]")
                        // Keep only messages of threads that are not stored locally yet
                        for (i in messages) {
                            // The check reads stored data, not this list. Several messages from
                            // the same unknown thread on one page are therefore all added.
                            if (i.groupID > 0 && !MessageRepo.get().isMessageExistsForGroup(i.groupID.toString())) {
                                newMessageFound.add(i)
                            }
                            if (i.groupID <= 0) {
                                val num =
                                    if (i.sender == PreferenceDataManager.getUserName()) i.rcvr else i.sender
                                if (!MessageRepo.get().isMessageExistsForNumber(num)) {
                                    newMessageFound.add(i)
                                }
                            }
                        }
                        for (i in futureMessages) {
                            if (i.groupID > 0 && !MessageRepo.get().isMessageExistsForGroup(i.groupID.toString())) {
                                newMessageFound.add(i)
                            }
                            if (i.groupID <= 0) {
                                val num =
                                    if (i.sender == PreferenceDataManager.getUserName()) i.rcvr else i.sender
                                if (!MessageRepo.get().isMessageExistsForNumber(num)) {
                                    newMessageFound.add(i)
                                }
                            }
                        }

                        if (newMessageFound.size > 0) {
                            // Messages from threads that already exist locally are not stored by
                            // this method.
                            IMHistoryResponseHandler.historyHandler.addHistoryMessage(newMessageFound)
                        }


                        // This runs even for an empty list. In all-threads mode that sends
                        // nothing; for a single target it reports an empty response.
                        sendUserWiseFetchCommand(newMessageFound)

                        // An empty page means no older threads remain, and the fetch ends here.
                        if (messages.size + futureMessages.size == 0) {
                            // The fetched flag is saved before the listener hears about it, so
                            // listeners that read preferences see the final state.
                            PreferenceDataManager.setOldestThreadFetched()
                            messageNewThreadFetchListener.onNewThreadFound()
                            messageNewThreadFetchListener.messageFetchComplete()
                            return@ex
                        }

                        Timber.d("fetchHistoryForNewThread : " + newMessageFound.size + " " + counter)
                        // Both lists are non-empty in total past the return above, so `minTime` is
                        // a real message time unless every time is Long.MAX_VALUE.
                        var minTime = Long.MAX_VALUE
                        for (i in messages) {
                            if (i.time < minTime) {
                                minTime = i.time
                            }
                        }
                        for (i in futureMessages) {
                            if (i.time < minTime) {
                                minTime = i.time
                            }
                        }
                        // For example, stored 5000 and page minimum 4200: 4200 is stored and the
                        // next request ends at 4199. If the minimum is 5000 or later, the time
                        // does not move and the listener gets messageFetchComplete.
                        if (minTime < PreferenceDataManager.getOldestMessageThreadTime()) {
                            PreferenceDataManager.setOldestMessageThreadTime(minTime)
                            isOldMessageThreadTimeUpdated = true
                            Timber.d("IMHistoryFetchTest Thread fetch last time : $minTime")
                        }
                        // Nothing new on this page but older threads may exist: continue on the UI thread
                        if (newMessageFound.size == 0 && counter > 0 && isOldMessageThreadTimeUpdated) {
                            // The next page is started through Gui rather than directly. It
                            // rereads the stored time, which was just lowered, so each round moves
                            // further back.
                            Gui.get().run {
                                fetchHistoryForNewThread(messageNewThreadFetchListener)
                            }
                        } else if (isOldMessageThreadTimeUpdated) {
                            // Reached when the oldest time moved but either new threads were found
                            // on this page or `counter` was zero.
                            messageNewThreadFetchListener.messageFetchFailed()
                        } else {
                            messageNewThreadFetchListener.messageFetchComplete()
                        }

                    }
                }

                override fun onFailed(e: java.lang.Exception?, s: String?) {

                }

                // Of the two failure overloads, only this one reports to the listener; the other
                // has an empty body.
                override fun onFailed(s: String?) {
                    Timber.d("IMHistoryFetch Response Failed: $s")
                    messageNewThreadFetchListener.messageFetchFailed()
                }

            })
    }

    /**
     * Pages backward from endTime until the oldest of messages is older than startTime. Only
     * the times in messages set the next page's end; futureMessages is stored but never moves the cursor.
     */
    fun fetchHistoryForRange(endTime: Long, startTime: Long) {
        IMHistoryApi.INSTANCE.fetchIMHistory(
            username,
            endTime,
            if (isGroup) "-1" else target,
            if (isGroup) target else "-1",
            object : ResultCallback {
                override fun onSuccess(resp: String) {
                    Timber.d("IMHistoryFetch Response: $resp")
                    val (_, futureTotal, total, futureMessages, messages) = gson.fromJson(
                        resp,
                        HistoryResponse::class.java
                    )

                    // `time` stays at Long.MAX_VALUE when `total` is zero or `messages` is empty,
                    // which blocks the recursive call below.
                    var time = Long.MAX_VALUE

                    // `total` gates both storing and cursor movement; messages are not stored when
                    // it is zero, even if the list has entries.
                    if (total > 0) {
                        for (i in messages) {
                            time = if (i.time < time) {
                                i.time
                            } else {
                                time
                            }
                        }
                        IMHistoryResponseHandler.historyHandler.addHistoryMessage(messages)
                    }
                    // Only messages is passed on for per-thread fetching.
                    sendUserWiseFetchCommand(messages)

                    if (futureTotal > 0) {
                        IMHistoryResponseHandler.historyHandler.addHistoryMessage(futureMessages)
                    }

                    // For example, with startTime 1000 and oldest time in messages 1200, the next
                    // request ends at 1200. At 900 paging stops.
                    if (time != Long.MAX_VALUE && time >= startTime) {
                        // The same `startTime` is passed down each round; only the end moves back.
                        // This fetch has no listener, so nothing reports when paging ends.
                        fetchHistoryForRange(time, startTime)
                    }
                }

                override fun onFailed(e: java.lang.Exception?, s: String?) {

                }

                override fun onFailed(s: String?) {
                    Timber.d("IMHistoryFetch Response Failed: $s")
                }

            })
    }

    /**
     * Makes one request with no paging. Both lists are stored when their totals are positive, but
     * only `messages` goes to per-thread fetching.
     */
    fun fetchHistoryFrom(fromTime: Long) {
        IMHistoryApi.INSTANCE.fetchIMHistory(
            username,
            fromTime,
            if (isGroup) "-1" else target,
            if (isGroup) target else "-1",
            object : ResultCallback {
                override fun onSuccess(resp: String) {
                    Timber.d("IMHistoryFetch Response: $resp")
                    val (_, futureTotal, total, futureMessages, messages) = gson.fromJson(
                        resp,
                        HistoryResponse::class.java
                    )
                    if (total > 0) {
                        IMHistoryResponseHandler.historyHandler.addHistoryMessage(messages)
                    }
                    if (futureTotal > 0) {
                        IMHistoryResponseHandler.historyHandler.addHistoryMessage(futureMessages)
                    }
                    sendUserWiseFetchCommand(messages)
                }

                override fun onFailed(e: java.lang.Exception?, s: String?) {

                }

                override fun onFailed(s: String?) {
                    Timber.d("IMHistoryFetch Error: $s")
                }
            })
    }

    /**
     * Makes at most `times` requests; with times 3 that is up to three pages. It stops early when
     * a page has no messages or brings no older time.
     */
    fun fetchHistoryFromForTimes(fromTime: Long, times: Int) {
        IMHistoryApi.INSTANCE.fetchIMHistory(
            username,
            fromTime,
            if (isGroup) "-1" else target,
            if (isGroup) target else "-1",
            object : ResultCallback {
                override fun onSuccess(resp: String) {
                    // Debug logging here and below happens only in all-threads mode.
                    if (target == "-1") {
                        Timber.d("IMHistoryFetchTest : Target  : -1 Time: $fromTime")
                        Timber.d("IMHistoryFetchTest Response: $resp")
                    }
                    val (_, futureTotal, total, futureMessages, messages) = gson.fromJson(
                        resp,
                        HistoryResponse::class.java
                    )
                    if (total > 0) {
                        IMHistoryResponseHandler.historyHandler.addHistoryMessage(messages)
                    }
                    if (futureTotal > 0) {
                        IMHistoryResponseHandler.historyHandler.addHistoryMessage(futureMessages)
                    }
                    // Commands go out before the debug string is built, so logging never delays or
                    // blocks them.
                    sendUserWiseFetchCommand(messages)
                    var s = ""
                    s += "[ "
                    for (i in messages) {
                        if (i.groupID > 0) {
                            s += "${i.groupID} "
                        }
                        if (i.groupID <= 0) {
                            val num =
                                if (i.sender == PreferenceDataManager.getUserName()) i.rcvr else i.sender
                            s += "$num "
                        }
                    }
                    for (i in futureMessages) {
                        if (i.groupID > 0) {
                            s += "${i.groupID} "
                        }
                        if (i.groupID <= 0) {
                            val num =
                                if (i.sender == PreferenceDataManager.getUserName()) i.rcvr else i.sender
                            s += "$num "
                        }
                    }
                    if (target == "-1") {
                        Timber.d("IMHistoryFetchTest Received Message With: $s ]")
                    }
                    // Page further back from the oldest received message
                    if (times > 1 && total > 0) {
                        // Only `messages` sets the next cursor; `futureMessages` times are ignored
                        // here, as in fetchHistoryForRange.
                        var time = Long.MAX_VALUE
                        for (i in messages) {
                            time = if (i.time < time) {
                                i.time
                            } else {
                                time
                            }
                        }
                        if (target == "-1") {
                            // The stored oldest-thread time is only ever lowered here, never
                            // raised, and only when fetching across all threads.
                            if (time < PreferenceDataManager.getOldestMessageThreadTime()) {
                                PreferenceDataManager.setOldestMessageThreadTime(time)
                                Timber.d("IMHistoryFetchTest Thread fetch last time : $time")
                            }
                        }
                        // If the oldest message is at `fromTime`, the page brought nothing older
                        // and paging stops. Otherwise, with `fromTime` 800 and oldest 600, the
                        // call repeats with 600 and `times` minus one.
                        if (fromTime != time) {
                            fetchHistoryFromForTimes(time, times - 1)
                        }
                    }
                }

                override fun onFailed(e: java.lang.Exception?, s: String?) {

                }

                override fun onFailed(s: String?) {
                    Timber.d("IMHistoryFetch Response Failed: $s")
                }
            })
    }

    /**
     * In all-threads mode, each message triggers one listener call, so a thread that appears in
     * several messages is requested several times. For a single target, only an empty list
     * triggers anything (onEmptyResponseFound); a non-empty list sends nothing.
     */
    fun sendUserWiseFetchCommand(historyMessages: List<HistoryMessage>) {
        if (target == "-1") {
            for (i in historyMessages) {
                if (i.groupID > 0) {
                    // Group messages pass the group id as text with `true`, and skip the peer
                    // logic below.
                    userWiseFetchCommandListener.fetchUserWise(i.groupID.toString(), true)
                    continue
                }
                // The peer is chosen by comparing with the constructor's `username`, while
                // fetchHistoryForNewThread compares with PreferenceDataManager.getUserName().
                val rcvr = if (i.sender == username) i.rcvr else i.sender
                // A message whose chosen peer is null sends no command.
                if (rcvr != null) {
                    userWiseFetchCommandListener.fetchUserWise(rcvr, false)
                }
            }
        } else {
            if (historyMessages.isEmpty()) {
                userWiseFetchCommandListener.onEmptyResponseFound()
            }
        }
    }
}
