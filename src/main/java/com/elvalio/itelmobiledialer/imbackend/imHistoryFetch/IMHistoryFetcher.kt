/*
 * Loads instant-message history from the server through IMHistoryApi for one chat, one group, or,
 * when target is "-1", the list of all threads. Each fetch method sends an end time together with
 * the target, placed in the user slot or the group slot depending on isGroup. The callback parses
 * the JSON into a HistoryResponse and passes past and future messages to the handler from
 * IMHistoryResponseHandler. The fetch methods differ in how they continue: until a start time is
 * reached, for a fixed number of pages, for a single page, or until previously unknown threads
 * appear. isMainHistory and username are shared by every callback of one instance.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch

import android.util.Log

import com.google.gson.Gson
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.Gui
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.IMHistoryFetchUserWiseFetchCommandListener
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.MessageNewThreadFetchListener
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.ResponseListener
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryMessage
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSHistoryFetchRequest

import timber.log.Timber

/**
 * A single instance can run several of its fetches at once. They share isMainHistory, and each
 * callback reads it when it passes messages on.
 */
class IMHistoryFetcher(
    private val target: String,
    private val isGroup: Boolean,
    private val userWiseFetchCommandListener: IMHistoryFetchUserWiseFetchCommandListener
) {
    private val gson = Gson()
    /**
     * Starts false and is set to true by any response whose toUser is "-1" and whose groupID is
     * -1. No code here sets it back, so it stays true for the rest of this instance's life.
     */
    var isMainHistory = false
    /**
     * Read once at construction. It stays empty when no user configuration is set at that moment.
     * Messages are matched against it to find the other party of a one-to-one chat.
     */
    var username = ""

    init{
        WebSocketManager.currentUserConfiguration?.username?.let {
            username = it
        }
    }

    /**
     * Fetches pages backward from endTime and stops once a page's oldest message is older than
     * startTime. For example, with endTime 1000 and startTime 500, a page whose oldest value is
     * 700 leads to the call (700, 500). A page whose oldest value is 400 ends the loop.
     */
    fun fetchHistoryForRange(
        endTime: Long,
        startTime: Long
    ) {

        // A group fetch sends "-1" as the user and target as the group id. A one-to-one fetch does
        // the reverse.
        IMHistoryApi.INSTANCE.fetchIMHistory(
            endTime,
            if (!isGroup) target else "-1",
            if (isGroup) target else "-1",
            object : ResponseListener {
                override fun onFailed(error: String) {
                    Log.i("IM_HISTORY", "IMHistoryFetch Response Failed: $error")
                }

                override fun onSuccess(resp: String) {
                    Timber.i(
                        ": $startTime endTime: $endTime"
                    )
                    // Destructuring is positional over HistoryResponse's component1 to component7,
                    // and the first component is dropped. Reordering that class's properties would
                    // silently swap these values.
                    val (
                        _,
                        futureTotalMessage,
                        totalMessage,
                        futureMessages,
                        historyMessages,
                        toUser,
                        groupID) =
                        gson.fromJson(resp, HistoryResponse::class.java)

                    Timber.i("hfw toUser: $toUser groupID: $groupID")
                    if(toUser == "-1" && groupID == -1){
                        isMainHistory = true
                    }

                    // Long.MAX_VALUE means no history message was seen. The check before the next
                    // page uses it as the signal to stop.
                    var lastMessageTime = Long.MAX_VALUE
                    // Only history messages count toward the minimum here, and the minimum is
                    // computed only when the server reports a positive totalMessage.
                    if (totalMessage > 0) {
                        historyMessages.forEach {
                            if (it.component11() < lastMessageTime) {
                                lastMessageTime = it.component11()
                            }
                        }

                        IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(historyMessages, username, isMainHistory)
                    }

                    // Here user-wise commands are sent before future messages are stored. The
                    // other fetch methods store future messages first.
                    sendUserWiseFetchCommand(historyMessages) //fetch new user

                    if(futureTotalMessage > 0){
                        IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(futureMessages, username, isMainHistory)
                    }

                    // Paging needs a real minimum that is still at or after startTime and a
                    // response that reported at least one message. Otherwise the chain of requests
                    // ends here.
                    if (lastMessageTime != Long.MAX_VALUE && lastMessageTime >= startTime && (totalMessage > 0 || futureTotalMessage > 0)) {
                        fetchHistoryForRange(lastMessageTime, startTime)
                    }
                }
            })

    }

    /**
     * Fetches at most count pages backward from endTime. With count 3 this gives up to three
     * requests, each ending at the previous page's oldest message. A count of 1 or less gives a
     * single request.
     */
    fun fetchHistoryFromForTimes(
        endTime: Long,
        count: Int
    ) {

        IMHistoryApi.INSTANCE.fetchIMHistory(
            endTime,
            if (!isGroup) target else "-1",
            if (isGroup) target else "-1",
            object : ResponseListener {
                override fun onFailed(error: String) {
                    Log.i("IM_HISTORY", "IMHistoryFetch Response Failed: $error")
                }

                override fun onSuccess(resp: String) {
                    // The logging under target "-1" covers only the thread-list fetch.
                    if(target == "-1"){
                        Log.i("IM_HISTORY", "IMHistoryFetchTest : Target  : -1 Time: $endTime")
                        Log.i("IM_HISTORY", "IMHistoryFetchTest Response: $resp")
                    }
                    val (
                        _,
                        futureTotalMessage,
                        totalMessage,
                        futureMessages,
                        historyMessages,
                        toUser,
                        groupID) =
                        gson.fromJson(resp, HistoryResponse::class.java)

                    Timber.i("hfw toUser: $toUser groupID: $groupID")
                    if(toUser == "-1" && groupID == -1){
                        isMainHistory = true
                    }

                    if (totalMessage > 0) {
                        IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(historyMessages, username, isMainHistory)
                    }

                    if(futureTotalMessage > 0){
                        IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(futureMessages, username, isMainHistory)
                    }

                    sendUserWiseFetchCommand(historyMessages) //fetch new user

                    // Builds a log-only list of one id per message: the group id for group
                    // messages, otherwise the other party. Nothing else reads temp.
                    var temp = "[ "
                    historyMessages.forEach {
                        if (it.groupID > 0) temp += "${it.groupID} "
                        if (it.groupID <= 0) temp += "${if (it.sender == username) it.rcvr else it.sender} "
                    }
                    futureMessages.forEach {
                        if (it.groupID > 0) temp += "${it.groupID} "
                        if (it.groupID <= 0) temp += "${if (it.sender == username) it.rcvr else it.sender} "
                    }

                    if(target == "-1") {
                        Log.i(
                            "IM_HISTORY",
                            "IMHistoryFetchTest Received Message With: $temp ]"
                        )
                    }

                    if (count > 1) {
                        Timber.i("sohana_history_fetch_wss count: %s", count)
                        Timber.i("sohana_history_fetch_wss total: $totalMessage future total:$futureTotalMessage")
                        // Continuation needs history messages. A page with only future messages
                        // ends the chain even when count is still above 1.
                        if (totalMessage > 0) {
                            var lastMessageTime = Long.MAX_VALUE
                            historyMessages.forEach {
                                if (it.component11() < lastMessageTime) {
                                    lastMessageTime = it.component11()
                                }
                            }

                            // For the thread-list fetch, this moves the shared oldest thread time
                            // back whenever this page reaches earlier than the stored value. It
                            // never moves the value forward.
                            if(target == "-1") {
                                if (lastMessageTime < UserDataManager.getOldestMessageThreadTime()) {
                                    Log.i(
                                        "IM_HISTORY",
                                        "IMHistoryFetchTest Thread fetch last time : $lastMessageTime"
                                    )
                                    UserDataManager.setOldestMessageThreadTime(lastMessageTime)
                                }
                            }

                            // If the oldest message equals the time just requested, the next
                            // request would be identical, so paging stops.
                            if (endTime == lastMessageTime)
                                return
                            else {
                                Timber.i(
                                    "sohana_history_fetch_wss time: %s",
                                    lastMessageTime
                                )
                                // The recursive call runs from the next response callback, not on
                                // this stack, and count drops by one each time.
                                fetchHistoryFromForTimes(lastMessageTime, count - 1)
                            }
                        }
                    }
                }
            })

    }

    /**
     * Single-page fetch with no continuation. The raw response is logged before it is parsed.
     */
    fun fetchHistoryFrom(
        endTime: Long
    ) {

        IMHistoryApi.INSTANCE.fetchIMHistory(
            endTime,
            if (!isGroup) target else "-1",
            if (isGroup) target else "-1",
            object : ResponseListener {
                override fun onFailed(error: String) {
                    Log.i("IM_HISTORY", "IMHistoryFetch Error: $error")
                }

                override fun onSuccess(resp: String) {
                    Log.i("IM_HISTORY", "IMHistoryFetch Response: $resp")
                    val (
                        _,
                        futureTotalMessage,
                        totalMessage,
                        futureMessages,
                        historyMessages,
                        toUser,
                        groupID) =
                        gson.fromJson(resp, HistoryResponse::class.java)

                    Timber.i("hfw toUser: $toUser groupID: $groupID")
                    if(toUser == "-1" && groupID == -1){
                        isMainHistory = true
                    }

                    if (totalMessage > 0) {
                        IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(historyMessages, username, isMainHistory)
                    }

                    if(futureTotalMessage > 0){
                        IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(futureMessages, username, isMainHistory)
                    }

                    sendUserWiseFetchCommand(historyMessages) //fetch new user
                }
            })

    }

    /**
     * Works in two modes. For the thread-list target it asks for per-chat history for every
     * message it is given. For any other target it reports an empty page to the listener.
     */
    fun sendUserWiseFetchCommand(historyMessages: List<HistoryMessage>) {
        if (target == "-1"){
            historyMessages.forEach{ // fetch new user
                // The id of each group message is sent as text with the flag true. One-to-one
                // chats use the flag false.
                if (it.groupID > 0) {
                    // Each message triggers its own call, so a chat that appears in several
                    // messages is requested several times.
                    userWiseFetchCommandListener.fetchUserWise(
                        it.groupID.toString(),
                        true
                    )
                }
                if (it.groupID <= 0) {
                    // The other party is the receiver when the current user sent the message,
                    // otherwise the sender. The let that follows skips messages whose resulting id
                    // is null.
                    val chatId = if (it.sender == username) it.rcvr else it.sender
                    chatId?.let {
                        userWiseFetchCommandListener.fetchUserWise(
                            chatId,
                            false
                        )
                    }
                }
            }
        }
        else{
            // In single-chat mode only an empty list is reported. A non-empty list triggers no
            // listener call.
            if(historyMessages.isEmpty()){
                userWiseFetchCommandListener.onEmptyResponseFound()
            }
        }

    }

    /**
     * Looks for threads the app does not yet know, starting from the stored oldest thread time.
     * When a page brings only known threads and the oldest time moves back, it repeats the fetch.
     * It always ends by calling the listener with complete, failed, or new-thread-found plus
     * complete.
     */
    fun fetchHistoryForNewThread(messageNewThreadFetchListener: MessageNewThreadFetchListener) {

        IMHistoryApi.INSTANCE.fetchIMHistory(
            UserDataManager.getOldestMessageThreadTime(),
            if (!isGroup) target else "-1",
            if (isGroup) target else "-1",
            object : ResponseListener {
                override fun onFailed(error: String) {
                    Timber.i("hfw IMHistoryFetch Response Failed: $error")
                    messageNewThreadFetchListener.messageFetchFailed()
                }

                override fun onSuccess(resp: String) {
                    // Declared outside the Executor.ex block and changed inside it. It records
                    // whether this response moved the stored oldest thread time back.
                    var isOldMessageThreadTimeUpdated = false
                    // All parsing, filtering and the listener calls for this response run inside
                    // Executor.ex, not directly in the response callback.
                    Executor.ex {
                        var lastMessageTime = Long.MAX_VALUE
                        Timber.i(
                            "hfw IMHistoryFetchTest : Target  : -1 Time: " + UserDataManager.getOldestMessageThreadTime()
                        )
                        Timber.i("hfw IMHistoryFetchTest Response: $resp")
                        val (
                            _,
                            futureTotalMessage,
                            totalMessage,
                            futureMessages,
                            historyMessages,
                            toUser,
                            groupID) =
                            gson.fromJson(resp, HistoryResponse::class.java)
                        Timber.i("hfw toUser: $toUser groupID: $groupID")

                        if(toUser == "-1" && groupID == -1){
                            isMainHistory = true
                        }

                        // Collects only messages whose chat has no stored message yet according to
                        // imHistoryFetchListener. Only these are stored and turned into user-wise
                        // commands.
                        val filteredHistoryMessages = ArrayList<HistoryMessage>()


                        // Used only for the log line below.
                        var temp = "[ "

                        historyMessages.forEach {
                            if (it.groupID > 0) temp += "${it.groupID} "
                            if (it.groupID <= 0) temp += "${if (it.sender == username) it.rcvr else it.sender} "
                        }
                        futureMessages.forEach {
                            if (it.groupID > 0) temp += "${it.groupID} "
                            if (it.groupID <= 0) temp += "${if (it.sender == username) it.rcvr else it.sender} "
                        }
                        Log.i("IM_HISTORY", "IMHistoryFetchTest Received Message With: $temp ]")


                        historyMessages.forEach {
                            // The chat key is the group id as text for group messages, otherwise
                            // the other party of the one-to-one chat. It is checked with
                            // isMessageExistsForGroup or isMessageExistsForUser to match.
                            val chatId = if (it.groupID > 0) {
                                it.groupID.toString()
                            } else if (it.sender == username) {
                                it.rcvr
                            } else {
                                it.sender
                            }
                            if (it.groupID > 0) {
                                if (!WebSocketManager.imHistoryFetchListener!!
                                        .isMessageExistsForGroup(chatId)
                                ) {
                                    filteredHistoryMessages.add(it)
                                }
                            }
                            if (it.groupID <= 0) {
                                if (!WebSocketManager.imHistoryFetchListener!!
                                        .isMessageExistsForUser(chatId)
                                ) {
                                    filteredHistoryMessages.add(it)
                                }
                            }
                        }
                        // Future messages pass the same filter, so both lists feed one combined
                        // result.
                        futureMessages.forEach {
                            val chatId = if (it.groupID > 0) {
                                it.groupID.toString()
                            } else if (it.sender == username) {
                                it.rcvr
                            } else {
                                it.sender
                            }
                            if (it.groupID > 0) {
                                if (!WebSocketManager.imHistoryFetchListener!!
                                        .isMessageExistsForGroup(chatId)
                                ) {
                                    filteredHistoryMessages.add(it)
                                }
                            }
                            if (it.groupID <= 0) {
                                if (!WebSocketManager.imHistoryFetchListener!!
                                        .isMessageExistsForUser(chatId)
                                ) {
                                    filteredHistoryMessages.add(it)
                                }
                            }
                        }

                        if (filteredHistoryMessages.size > 0) {
                            IMHistoryResponseHandler.getHistoryHandler()?.addHistoryMessage(filteredHistoryMessages, username, isMainHistory)
                        }
                        // The target here is the one given at construction, so with target "-1"
                        // every newly found chat gets a command. With any other target only an
                        // empty filtered list is reported.
                        sendUserWiseFetchCommand(filteredHistoryMessages) //fetch new user

                        // An empty response marks the oldest thread as fetched and reports
                        // new-thread-found followed by complete. It returns before the oldest
                        // thread time is changed.
                        if (historyMessages.size + futureMessages.size == 0) {
                            UserDataManager.setOldestThreadFetched()
                            messageNewThreadFetchListener.onNewThreadFound()
                            messageNewThreadFetchListener.messageFetchComplete()
                            return@ex
                        }

                        Timber.i(
                            "hfw fetchHistoryForNewThread : new" + filteredHistoryMessages.size + " old: " + (totalMessage + futureTotalMessage)
                        )

                        // Unlike the other fetch methods, the minimum here covers both past and
                        // future messages, whether or not they passed the filter.
                        historyMessages.forEach {
                            if (it.component11() < lastMessageTime) {
                                lastMessageTime = it.component11()
                            }
                        }
                        futureMessages.forEach {
                            if (it.component11() < lastMessageTime) {
                                lastMessageTime = it.component11()
                            }
                        }

                        Timber.i(
                            "hfw IMHistoryFetchTest Thread fetch last time : $lastMessageTime"
                        )
                        Timber.i(
                            "hfw IMHistoryFetchTest Thread fetch oldestThreadTime : %s",
                            UserDataManager.getOldestMessageThreadTime()
                        )

                        // Example: with a stored oldest time of 5000 and a page minimum of 4200,
                        // the stored time becomes 4200 and the flag is set. The next call of this
                        // method then requests from 4200.
                        if (lastMessageTime < UserDataManager.getOldestMessageThreadTime()) {
                            UserDataManager.setOldestMessageThreadTime(lastMessageTime)
                            isOldMessageThreadTimeUpdated = true
                        }


                        // All three conditions must hold to fetch again. If the oldest time did
                        // not move back, the same request would simply repeat.
                        if (filteredHistoryMessages.size == 0 && totalMessage + futureTotalMessage > 0 && isOldMessageThreadTimeUpdated) {
                            Timber.i("hfw calling new thread")
                            // only already known threads came back, so look further back
                            Gui.get().run(Runnable {
                                fetchHistoryForNewThread(messageNewThreadFetchListener)
                            })
                        } else {
                            // This branch is reached when new threads were found and the oldest
                            // time moved back, or when the server reported zero counts while the
                            // lists still held messages older than the stored time. Both cases
                            // report failure.
                            if (isOldMessageThreadTimeUpdated) {
                                Timber.i("hfw calling failed")
                                messageNewThreadFetchListener.messageFetchFailed()
                            } else {
                                Timber.i("hfw calling fetchComplete")
                                messageNewThreadFetchListener.messageFetchComplete()
                            }

                        }

                    }


                }
            })
    }

    fun fetchHistoryForNewThreadList() {
        val request = WSHistoryFetchRequest()
        request.groupId = -1
        // The request time is the device clock corrected by the stored adjustment. For example, an
        // adjustment of 2000 with a clock of 1,000,000 gives 1,002,000.
        request.timeStamp =
            UserDataManager.getTimeAdjustment() + System.currentTimeMillis()
        request.toTimeStamp = UserDataManager.getOldestMessageThreadTime()
        request.toUser = "-1"

    }
}
