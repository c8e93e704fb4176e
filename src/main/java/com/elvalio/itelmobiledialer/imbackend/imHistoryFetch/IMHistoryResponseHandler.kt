/*
 * Turns batches of fetched chat history into message entries for
 * WebSocketManager.imHistoryFetchListener. addHistoryMessage records the local username on the
 * shared singleton and queues processing on Executor, while dispatchHistoryProcessing runs the
 * same processing on the caller's thread. Each message is skipped, built into a contact or group
 * MessageEntry through IMHistoryFetchingUtil, or, if already stored, used only to refresh its
 * delivery status and deletion mark. The listener must be set before any batch is processed, since
 * every use of it is force-unwrapped.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch

import android.util.Log
import app.chat.model.MessageEntry
import com.solnetro.base.data.db.Executor
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryEntry
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryMessage
import java.util.concurrent.ArrayBlockingQueue

class IMHistoryResponseHandler private constructor() {

    /**
     * Local user's name, set by addHistoryMessage and read during processing to tell own messages
     * from received ones and to pick the other party.
     */
    private var username: String = ""

    companion object {
        private const val TAG = "IMHistoryResHandler"
        private val historyMessages: ArrayBlockingQueue<ArrayList<HistoryMessage>> = ArrayBlockingQueue(1000)
        lateinit var historyFetchingUtil: IMHistoryFetchingUtil

        private var instance: IMHistoryResponseHandler? = null

        /**
         * Returns the single shared handler, creating it under a class lock on first use; the
         * second null check inside the lock stops two racing threads from each building one.
         */
        fun getHistoryHandler(): IMHistoryResponseHandler {
            return instance ?: synchronized(IMHistoryResponseHandler::class.java) {
                instance ?: IMHistoryResponseHandler().also { instance = it }
            }
        }

        /** Runs the handler's processing of one batch (the body addHistoryMessage queues). */
        @JvmStatic
        fun dispatchHistoryProcessing(handler: IMHistoryResponseHandler, messages: ArrayList<HistoryMessage>, isHistory: Boolean) {
            handler.processHistoryMessage(messages, isHistory)
        }

        /** The delivery status a history message's status gives (getDeliveryStatus), for the service's history path. */
        @JvmStatic
        fun deliveryStatusOf(status: Int): Short = getHistoryHandler().getDeliveryStatus(status)
    }

    init {
        historyFetchingUtil = IMHistoryFetchingUtil()
    }

       /**
        * True only when the whole id is digits, an underscore, two-two-four digit groups joined by
        * hyphens, then three two-digit groups joined by colons; partial matches do not count.
        */
       private fun isDeletedUser(userId: String): Boolean {
        return Regex("[\\d]+_[\\d]{2}\\-[\\d]{2}\\-[\\d]{4}:[\\d]{2}:[\\d]{2}:[\\d]{2}").matches(userId)
    }


    private fun processHistoryMessage(historyMessage: ArrayList<HistoryMessage>, isHistory: Boolean) {
        Log.i("IM_HISTORY", "HistoryFetchTest : before Processing ${historyMessage.size}");

        var contactMessageEntry: MessageEntry? = null
        var groupMessageEntry: MessageEntry? = null
        val contactsHistory = ArrayList<MessageEntry>()
        val groupsHistory = ArrayList<MessageEntry>()
        Log.i(TAG, "ProcessorThread: count: ${historyMessage.size}")
        for (history in historyMessage) {
            val messageID = history.callID
            val fromTag = history.fromTag
            val futureTs = history.sendFutureTime
            val groupID = history.groupID
            val sender = history.sender
            val receiver = history.rcvr
            val fromUVSId = history.itelInfo
            val message = history.content
            val status = history.status
            val editCount = history.editCount
            val burnAfterInSecond = history.burnAfter
            val timestamp = history.time

            // For history fetches the peer is the receiver when we sent the message and the sender
            // otherwise; messages the main history already delivered are dropped before any
            // database lookup.
            if (isHistory && WebSocketManager.imHistoryFetchListener!!.alreadyGotFromMainHistory(timestamp, groupID, if (sender == username) receiver else sender))
                continue

            if (!WebSocketManager.imHistoryFetchListener!!.isMessageAlreadyInDb(messageID)) {
                try {
                    val historyEntry = HistoryEntry()

                    historyEntry.fromUser = sender
                    historyEntry.toUser = receiver
                    historyEntry.message = message
                    historyEntry.timestamp = timestamp
                    historyEntry.status = status
                    historyEntry.groupId = groupID.toString()
                    historyEntry.callId = messageID
                    if (fromUVSId == null)
                        historyEntry.itelInfo = ""
                    else historyEntry.itelInfo = fromUVSId
                    historyEntry.fromTag = fromTag

                    if (isDeletedUser(sender) || isDeletedUser(receiver)) continue

                    Log.i(TAG, "Handle e2e=1 : " + historyEntry.itelInfo.contains("e2e=1"))
                    if (historyEntry.itelInfo.contains("e2e=1")) {
                        // Encrypted messages we sent ourselves, or with status 4 or 5, are dropped
                        // rather than decrypted.
                        if (status == 4 || status == 5 || sender == username) {
                            Log.v(TAG, "status: $status")
                            continue
                        }
                        else{
                            // A positive group id selects group decryption keyed by that id; zero
                            // or negative means a one-to-one message.
                            if (groupID > 0) {
                                Log.v(TAG, "Decrypt group e2e message")
                                val message =
                                    WebSocketManager.imHistoryFetchListener!!.getDecryptedMessageForGroup(
                                        historyEntry.message,
                                        groupID.toString()
                                    )
                                historyEntry.message = message
                            } else {
                                Log.v(TAG, "Decrypt single e2e message")
                                val message =
                                    WebSocketManager.imHistoryFetchListener!!.getDecryptedMessageForUser(
                                        historyEntry.message
                                    )
                                historyEntry.message = message
                            }
                        }
                    }
                    historyEntry.editCount = editCount
                    if(futureTs > System.currentTimeMillis() ) historyEntry.futureTimestamp = futureTs
                    historyEntry.burnAfterInSecond = burnAfterInSecond
                    if(historyEntry.itelInfo.contains("multicast=1") )historyEntry.isMultiCast = 1
                    // Uses the same groupID <= 0 rule as decryption, so a message decrypted as
                    // one-to-one is always built as a contact entry; a null result from the util
                    // drops the message.
                    if (groupID <= 0) {
                        contactMessageEntry = historyFetchingUtil.getMessageEntry(historyEntry, username)
                        if(contactMessageEntry == null)
                            continue
                        contactsHistory.add(contactMessageEntry)
                    } else {
                        groupMessageEntry = historyFetchingUtil.getGroupMessageEntry(historyEntry, username)
                        if(groupMessageEntry == null)
                            continue
                        groupsHistory.add(groupMessageEntry)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                // Known messages are not rebuilt; only their delivery status is refreshed, e.g.
                // history status 2 maps to 200.
                val deliveryStatus = getDeliveryStatus(status)
                WebSocketManager.imHistoryFetchListener!!.updateDeliveryStatus(messageID, deliveryStatus)

                if (editCount == -1) WebSocketManager.imHistoryFetchListener!!.markAsDeleted(messageID)


            }
        }
        Log.d("IM_HISTORY", "HistoryFetchTest : After Processing ${contactsHistory.size} ${groupsHistory.size}");
        // Both lists are passed even when empty, so the listener is called once per batch for
        // contacts and once for groups.
        WebSocketManager.imHistoryFetchListener!!.CreateHistoryFetchMessageForUser(contactsHistory)
        WebSocketManager.imHistoryFetchListener!!.CreateHistoryFetchMessageForGroup(groupsHistory)

    }

    /**
     * Stores the username before queueing, because processHistoryMessage reads the field when it
     * runs on the Executor rather than taking it as an argument.
     */
    fun addHistoryMessage(messages: ArrayList<HistoryMessage>, username: String, isHistory: Boolean) {
        this.username = username
        Log.i(TAG, "addHistoryMessage: count: ${messages.size}")
        Executor.ex { processHistoryMessage(messages, isHistory) }
    }

    /**
     * Maps a history status to a stored delivery code: 1 and 2 share 200, 4 and 5 share 3210, and
     * any status not listed, such as 8, yields 0.
     */
    private fun getDeliveryStatus(status: Int): Short {
        return when (status) {
            0 -> 100
            1, 2 -> 200
            3 -> 404
            4, 5 -> 3210
            6 -> 2
            7 -> 7347
            9 -> 4137
            else -> 0
        }.toShort()
    }
}
