/*
 * Turns batches of fetched chat history into stored message entries. addHistoryMessage passes a
 * batch to Executor.ex, and processHistoryMessage then walks each HistoryMessage in turn. For each
 * one it skips or marks stored duplicates, copies the fields into a HistoryEntry, drops messages
 * it must not keep, decrypts end-to-end content, and asks the shared IMHistoryFetchingUtil for a
 * MessageEntry. One-to-one entries and group entries collect in two lists, which go to
 * MessageService in one insertMessages call and one insertGroupMessages call after the loop.
 * setSipProvider has to be called before a batch is processed, because without a provider no
 * MessageEntry is built.
 */
package com.solnetro.base.data.api.processor.imhistory

import android.text.TextUtils
import app.chat.model.MessageEntry
import com.solnetro.base.data.api.processor.HistoryEntry
import com.solnetro.base.data.api.processor.HistoryMessage
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.elvalio.itelmobiledialer.e2eencryption.End2EndEncryption
import com.elvalio.itelmobiledialer.service.MessageService
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessageState
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray
import download.FileDownloadListener
import download.FileDownloadProgressListener
import e2e.ThreadRegistry
import java.nio.charset.Charset
import java.util.concurrent.ArrayBlockingQueue
import app.util.MultipartMessageHelper
import timber.log.Timber

/**
 * Singleton reached through the companion's historyHandler; the private constructor keeps other
 * code from creating more instances.
 */
class IMHistoryResponseHandler private constructor() {
    init {
        // The companion's lateinit historyFetchingUtil is only assigned here, so it is ready only
        // after historyHandler has been read at least once.
        historyFetchingUtil = IMHistoryFetchingUtil()
    }
    /**
     * Returns without waiting for the result: the whole batch goes to Executor.ex as one lambda,
     * and nothing is handed back to the caller.
     */
    fun addHistoryMessage(messages: ArrayList<HistoryMessage>) {
        if (SIPProvider.debugEnabled) Timber.i("addHistoryMessage: count: " + messages.size)
        Executor.ex { processHistoryMessage(messages) }
    }

    // Deleted users carry a "<digits>_dd-dd-dddd:dd:dd:dd" suffix
    private fun isDeletedUser(user: String): Boolean {
        // The whole string must match, so "5_11-22-3333:44:55:66" counts as deleted while "5" or
        // "5_11-22" does not.
        return user.matches(Regex("[\\d]+_[\\d]{2}\\-[\\d]{2}\\-[\\d]{4}:[\\d]{2}:[\\d]{2}:[\\d]{2}"))
    }

    /**
     * Builds the entries for both lists inside the loop and writes them to the message handler
     * only once, after every message in the batch has been handled.
     */
    private fun processHistoryMessage(list: ArrayList<HistoryMessage>) {
        Timber.d("HistoryFetchTest : before Processing " + list.size)
        // list1 collects one-to-one entries and list2 collects group entries; each list is
        // inserted with its own call at the end.
        val list1: ArrayList<MessageEntry> = ArrayList()
        val list2: ArrayList<MessageEntry> = ArrayList()

        if (SIPProvider.debugEnabled) Timber.i("ProcessorThread: count: " + list.size)
        for (msg in list) {
            val fromTag = msg.fromTag
            val callId = msg.callID
            val editCount = msg.editCount

            // Duplicates are found by call id. A stored message is never inserted again, and an
            // editCount of -1 in the history only marks the stored copy as deleted.
            if (MessageRepo.get().isMessageAlreadyInDb(callId)) {
                if (editCount == -1) {
                    MessageRepo.get().markAsDeleted(callId)
                }
                continue
            }

            // A message that is not stored yet and has editCount -1 is dropped entirely, with no
            // entry and no multipart record.
            if (editCount != -1) {
                try {
                    var historyEntry: HistoryEntry? = null
                    historyEntry = HistoryEntry()
                    historyEntry.setFromUser(msg.sender)
                    historyEntry.setToUser(msg.rcvr)
                    historyEntry.setMessage(msg.content)
                    historyEntry.setTimestamp(msg.time)
                    historyEntry.setStatus(msg.status)
                    // A group id of 0 or below becomes an empty string, which getMultipartMessage
                    // later reads as a one-to-one chat.
                    historyEntry.setGroupId(if (msg.groupID > 0) msg.groupID.toString() else "")
                    historyEntry.setCallId(callId)
                    historyEntry.setItelInfo(msg.itelInfo ?: "")
                    historyEntry.setFromTag(fromTag)

                    // A message of a deleted user is skipped
                    if (isDeletedUser(msg.sender) || isDeletedUser(msg.rcvr)) {
                        continue
                    }

                    // Check e2e=1 and decryption
                    if (SIPProvider.debugEnabled) {
                        Timber.i("Handle e2e=1 : " + historyEntry.getItelInfo().contains("e2e=1"))
                    }
                    if (historyEntry.getItelInfo().contains("e2e=1")) {
                        // End-to-end messages with status 4 or 5, or sent by this user, are
                        // skipped before any decryption and are never stored from history.
                        if (msg.status == 4 ||
                            msg.status == 5 ||
                            msg.sender == SIPProvider.userName.toString()
                        ) {
                            if (SIPProvider.debugEnabled) Timber.v("status: " + msg.status)
                            continue
                        }
                        // A one-to-one message is sealed for this user's own keys (without them its text
                        // stays as received, as a live one's does), a group message (group id above 0)
                        // for its group's keys.
                        if (msg.groupID <= 0) {
                            //single
                            if (ThreadRegistry.localUser != null && ThreadRegistry.localKey != null && msg.itelInfo.contains("e2e=1")) {
                                if (SIPProvider.debugEnabled) Timber.v("Decrypt single e2e message")
                                val wrapper = ByteArray(historyEntry.getMessage())
                                try {
                                    historyEntry.setMessage(
                                        String(
                                            End2EndEncryption.decrypt(
                                                wrapper.arr,
                                                ThreadRegistry.localUser,
                                                ThreadRegistry.localKey
                                            ), Charset.forName("UTF-8")
                                        )
                                    );
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    historyEntry.setMessage(
                                        String(
                                            End2EndEncryption.decrypt(
                                                wrapper.arr,
                                                ThreadRegistry.localUser,
                                                ThreadRegistry.localKey
                                            ), Charsets.UTF_8
                                        )
                                    );
                                }
                            }
                        } else {
                            //group
                            if (SIPProvider.debugEnabled) Timber.v("Decrypt group e2e message")
                            val keys =
                                GroupRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForGroup(
                                    msg.groupID.toString()
                                )
                            // A group message without both challenge and nonce cannot be
                            // decrypted, so it is skipped and the loop goes on.
                            if (keys.challenge == null || keys.nonce == null) {
                                continue
                            }
                            val wrapper = ByteArray(
                                historyEntry.getMessage()
                            )
                            try {

                                historyEntry.setMessage(
                                    String(
                                        End2EndEncryption.decrypt(
                                            wrapper.arr,
                                            keys.challenge,
                                            keys.nonce
                                        ), Charset.forName("UTF-8")
                                    )
                                );
                            } catch (e: Exception) {
                                e.printStackTrace()
                                historyEntry.setMessage(
                                    String(
                                        End2EndEncryption.decrypt(
                                            wrapper.arr,
                                            keys.challenge,
                                            keys.nonce
                                        ), Charsets.UTF_8
                                    )
                                );
                            }
                        }
                    }
                    var messageEntry: MessageEntry? = null
                    // Multipart info as "part/total"
                    if (!TextUtils.isEmpty(msg.multiPart)) {
                        if (SIPProvider.debugEnabled) Timber.v("Handling multipart")
                        // For example, "2/5" sets multipart 2 and totalpart 5. A value with no "/"
                        // or with non-numeric parts throws here, and the catch below then drops
                        // only this message.
                        val multipart = msg.multiPart.split("/")
                        historyEntry.setMultipart(multipart[0].toInt())
                        historyEntry.setTotalpart(multipart[1].toInt())
                    }

                    historyEntry.setEditCount(msg.editCount)
                    // A future send time is kept only if it is still ahead of the clock when the
                    // batch is processed; otherwise it stays unset.
                    if (msg.sendFutureTime > System.currentTimeMillis()) {
                        historyEntry.setFutureTimestamp(msg.sendFutureTime)
                    }
                    historyEntry.setBurnAfterInSecond(msg.burnAfter)
                    // Only the "multicast=1" marker inside itelInfo sets the multicast flag; no
                    // other itelInfo text changes it.
                    if (historyEntry.getItelInfo().contains("multicast=1")) {
                        historyEntry.setMultiCast(1)
                    }

                    // Uses the same groupID > 0 test as the decryption branch, so a message
                    // decrypted with its group's keys is always routed as a group entry.
                    if (msg.groupID > 0) {
                        // Group Message
                        if (sipProvider != null) {
                            messageEntry = historyFetchingUtil.getGroupMessageEntry(
                                historyEntry,
                                sipProvider!!
                            )
                        }
                        if (messageEntry != null) {
                            list2.add(messageEntry)
                        }
                    } else {
                        // Single Message
                        if (sipProvider != null) {
                            messageEntry = historyFetchingUtil.getMessageEntry(
                                historyEntry,
                                sipProvider!!
                            )
                        }
                        if (messageEntry != null) {
                            list1.add(messageEntry)
                        }
                    }

                    // Multipart message
                    if (!TextUtils.isEmpty(callId)) {
                        // Runs for every processed message that has a call id, whether or not a
                        // MessageEntry was built for it.
                        MultipartMessageHelper.insertMessage(getMultipartMessage(historyEntry, callId))
                    }
                } catch (e: Exception) {
                    // Any exception while building a message drops only that message. The loop
                    // goes on, and entries already collected are still inserted.
                    e.printStackTrace()
                }
            }
        }
        // Both lists are handed over after the loop, each in a single call, even when one of them
        // is empty.
        Timber.d("HistoryFetchTest : After Processing" + list1.size + " " + list2.size)
        (SIPProvider.serviceRegistry.messageHandler as MessageService).insertMessages(list1)
        (SIPProvider.serviceRegistry.messageHandler as MessageService).insertGroupMessages(list2)
    }

    /**
     * Stored in the companion, so every handler instance shares one provider and processing reads
     * whatever was set last.
     */
    fun setSipProvider(sipProvider: SIPProvider?) {
        Companion.sipProvider = sipProvider
    }

    companion object {
        private const val TAG = "IMHistoryResponseHandler"
        private var historyHandlerInstance: IMHistoryResponseHandler? = null
        private var sipProvider: SIPProvider? = null
        private val historyMessages =
            ArrayBlockingQueue<ArrayList<HistoryMessage>>(1000)
        lateinit var historyFetchingUtil: IMHistoryFetchingUtil

        var fileDownLoadProgressListener: FileDownloadProgressListener? = null
        var fileDownLoadListener: FileDownloadListener? = null
        /**
         * Double-checked creation under the class lock, so at most one instance is built even when
         * several threads read this at once.
         */
        val historyHandler: IMHistoryResponseHandler
            get() {
                if (historyHandlerInstance == null) {
                    synchronized(IMHistoryResponseHandler::class.java) {
                        if (historyHandlerInstance == null) {
                            historyHandlerInstance = IMHistoryResponseHandler()
                        }
                    }
                }
                return historyHandlerInstance!!
            }

        /**
         * Maps a processed HistoryEntry onto a MessageState record for MultipartMessageHelper,
         * using the decrypted text as the body.
         */
        private fun getMultipartMessage(
            entry: HistoryEntry,
            callId: String
        ): MessageState {
            val messageState = MessageState()
            messageState.from = entry.getCallId()
            messageState.callId = callId
            // An empty group id means a one-to-one chat: the sender becomes the recipient and user
            // stays empty. For a group, the group id goes into user and recipient stays empty.
            if (TextUtils.isEmpty(entry.getGroupId())) {
                messageState.recipient = entry.getFromUser()
                messageState.user = ""
            } else {
                messageState.recipient = ""
                messageState.user = entry.getGroupId()
            }
            // For example, multipart "2/5" gives attempts 2 and chunkCount 5. A total of 1 or less
            // gives 1 and 1.
            if (entry.getTotalpart() > 1) {
                messageState.attempts = entry.getMultipart()
                messageState.chunkCount = entry.getTotalpart()
            } else {
                messageState.attempts = 1
                messageState.chunkCount = 1
            }
            // A history record is always written as sent, with a retry count of 1.
            messageState.sentFlag = 1
            messageState.retryCount = 1
            // The timestamp is the history time set on the entry; a future send time is not used
            // here.
            messageState.timestamp = entry.getTimestamp()
            messageState.body = entry.getMessage()
            // The entry's from tag is stored in the groupName field.
            messageState.groupName = entry.getFromTag()
            return messageState
        }
    }
}
