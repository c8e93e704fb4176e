/*
 * Turns fetched IM history entries into MessageEntry objects for one-to-one and group chats,
 * resolving attached or multipart files and parsing the semicolon-separated itelInfo metadata.
 * Each builder first lets getModifiedMessageForfiles rewrite file messages (status, filePath,
 * content). It then copies the timing fields, applies the scheduling rules, runs
 * handleXiTelInfoValues before processXiTelInfo, maps history status codes to delivery codes and
 * sets the direction. Every step reaches the app through WebSocketManager.imHistoryFetchListener,
 * which must be non-null. downloadingFileQueue is shared by all calls on one instance, so a given
 * file name is requested for download once.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.chat.model.MessageEntry
import timber.log.Timber
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.FileTransferViaHTTPHelper
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.FileUploadDownloadHelper
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.MultipartFileHandler
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryEntry
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class IMHistoryFetchingUtil internal constructor() {
    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order.
     */
    var executorService: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        private const val DOWNLOAD_REQUEST_TYPE = "download"
        // A message containing this marker is handled as a long message, whose text lives in a
        // compressed file.
        const val MULTIPART_INDICATOR = "{{text/plain}},zipped{{true}}"
        // A message counts as a file message only when it both starts with this prefix and ends
        // with SEND_FILE_SUFFIX.
        const val SEND_FILE_PREFIX = "sendFILE:{{{"
        const val SEND_FILE_SUFFIX = "}}}"
        // Separates the file name from the caption inside a file message.
        const val SEND_FILE_URI_CAPTION_SEPARATOR = ":::::"
        const val TAG = "IM_HISTORY"

        // Removes the prefix and returns the text up to the first separator, so
        // "sendFILE:{{{a.jpg:::::hi}}}" gives "a.jpg". The message must be non-null and contain
        // the separator; otherwise the !! or the substring with end index -1 throws.
        fun getFilePathFromIncomingMessage(message: String?): String {
            val filePath = message!!.replace("sendFILE:{{{", "")
            return filePath.substring(0, filePath.indexOf(SEND_FILE_URI_CAPTION_SEPARATOR, startIndex = 0, ignoreCase = false))
        }
    }

    private val historyFetchingMap: LinkedHashMap<String, ArrayList<HistoryEntry>> = LinkedHashMap()
    private val checkMap: HashMap<String, HistoryEntry> = HashMap()
    /**
     * Orders entries by multipart number ascending, so part 1 sorts before part 3.
     */
    private val comparator: Comparator<HistoryEntry> = Comparator { lhs, rhs -> lhs.multipart - rhs.multipart }
    /**
     * File names whose download has already been requested; checking it before each request means
     * repeated history entries for one file trigger a single download.
     */
    private val downloadingFileQueue = ArrayList<String>()
    /**
     * Sets the entry's filePath, status, readiness and, for long messages already on disk, its
     * text. A stored message with delivery status 200 or 3210 keeps its path. A missing
     * long-message file is queued for download and hidden. Any other file gets status 9.
     */
    private fun getModifiedMessageForfiles(imHistoryMainEntry: HistoryEntry, context: Context, isLongMessage: Boolean) {
        val fileNameFromIncomingMessage = FileTransferViaHTTPHelper.getFilePathFromIncomingMessage(imHistoryMainEntry.message)
        var fileDir = FileUploadDownloadHelper.getReceivedMediaDirectory(context)
        // Lowercasing with Locale.ROOT keeps the file name the same whatever the device locale.
        var file = File(fileDir, fileNameFromIncomingMessage!!.lowercase(Locale.ROOT))
        if (isLongMessage) {
            // Long-message text files are kept in the app's private files directory instead of the
            // received-media directory.
            fileDir = context.filesDir
            file = File(fileDir, fileNameFromIncomingMessage.lowercase(Locale.ROOT))
        }
        // A name such as "../x" resolves outside fileDir and is dropped here, before any download
        // or path is recorded.
        if (!isInsideDirectory(fileDir, file)) {
            Timber.w("IM_HISTORY getModifiedMessageForfiles ignoring file outside of its directory")
            return
        }
        var fileExists = false
        // Looks up an already stored message with the same call ID.
        val message = WebSocketManager.imHistoryFetchListener!!.getMessagebyCallID(imHistoryMainEntry.callId)
        // Checked before any download is requested, so a download started in this same call does
        // not count as an existing file.
        if (file.exists()) {
            fileExists = true
        }
        // Status 200 and 3210 are the codes the builders produce for history statuses 1–2 and 4–5.
        if (message != null && (message.deliveryStatus.toShort() == 200.toShort() || message.deliveryStatus.toShort() == 3210.toShort())) {
            imHistoryMainEntry.filePath = message.filePath
        } else if (isLongMessage) {
            if (isLongMessage) {
                if (!downloadingFileQueue.contains(fileNameFromIncomingMessage)) {
                    WebSocketManager.imHistoryFetchListener!!.downloadFile(fileNameFromIncomingMessage, file, imHistoryMainEntry.callId, !TextUtils.isEmpty(imHistoryMainEntry.groupId), isLongMessage)
                    // Status 6 is later mapped by the builders to delivery status 2.
                    imHistoryMainEntry.status = 6
                    downloadingFileQueue.add(fileNameFromIncomingMessage)
                }
                if (isLongMessage) {
                    // The entry stays hidden until its text file is available.
                    imHistoryMainEntry.isReadyForView = false
                }
            } else {
                imHistoryMainEntry.status = 7
            }
            imHistoryMainEntry.filePath = file.absolutePath
        } else {
            // A non-long file not yet stored gets status 9, which the builders map to delivery
            // status 4137.
            imHistoryMainEntry.status = 9
            imHistoryMainEntry.filePath = file.absolutePath
        }
        // For a long message whose file was already present, the marker text is replaced by the
        // content MultipartFileHandler returns for that file name.
        if (isLongMessage && fileExists) {
            imHistoryMainEntry.message = MultipartFileHandler.getCompressedTextFileContent(fileNameFromIncomingMessage)
            imHistoryMainEntry.isReadyForView = true
            Timber.i("IM_HISTORY getModifiedMessageForfiles imHistoryMainEntry.message: " + imHistoryMainEntry.message + " isLongMessage: " + isLongMessage + " imHistoryMainEntry.isReadyForView: " + imHistoryMainEntry.isReadyForView)
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The appended separator
     * stops "/a/media" from matching "/a/media2/x". For example, dir /d and file /d/../x give /x,
     * which is rejected. The directory itself is also rejected, and an IOException counts as
     * outside.
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            targetPath.startsWith(if (basePath.endsWith(File.separator)) basePath else basePath + File.separator)
        } catch (ex: java.io.IOException) {
            false
        }
    }

    /**
     * Scans each semicolon-separated segment of itelInfo and sets encryption, confide,
     * original-timestamp, OCID, QCID, quote originator and quote data on the entry. A parse
     * failure in one segment is printed and leaves that field unchanged.
     */
    private fun handleXiTelInfoValues(historyEntry: HistoryEntry, messageEntry: MessageEntry) {
        val itelInfos = historyEntry.itelInfo.split(";")
        if (itelInfos.isEmpty()) return
        for (messageInfo in itelInfos) {
            // Trims every character up to and including space, so control characters go too.
            var trimValue = messageInfo.trim { it <= ' ' }
            // contains is used rather than startsWith, so a key anywhere inside a segment is
            // recognised.
            if (trimValue.contains("e2e=1")) {
                messageEntry.isEncrypted = 1
            }
            if (trimValue.contains("FORGT=")) {
                // The value is split at every "=" and only the second piece is kept, so
                // "FORGT=1=2" yields "1".
                val valueParts = trimValue.split("=")
                if (valueParts.size > 1) {
                    try {
                        val timeStampInString = valueParts[1]
                        // A non-numeric or out-of-range value throws NumberFormatException, which
                        // is caught and leaves the flag as it was.
                        messageEntry.sendOriginalTimestampFlag = timeStampInString.trim { it <= ' ' }.toShort()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            if (trimValue.contains("CC=1")) {
                messageEntry.isConfide = true
            }
            if (trimValue.contains("FILE=")) {
                val valueParts = trimValue.split("=")
                if (valueParts.size > 1) {
                    try {
                        val timeStampInString = valueParts[1]
                        messageEntry.confideFileName = timeStampInString.trim { it <= ' ' }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            if (trimValue.contains("OCID=")) {
                val valueParts = trimValue.split("=")
                if (valueParts.size > 1) {
                    try {
                        val timeStampInString = valueParts[1]
                        messageEntry.ocid = timeStampInString.trim { it <= ' ' }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            if (trimValue.contains("QCID=")) {
                Log.i("IM_HISTORY", "History Message QCID:$historyEntry")
                val valueParts = trimValue.split("=")
                if (valueParts.size > 1) {
                    try {
                        val qcid = valueParts[1]
                        messageEntry.qcid = qcid.trim { it <= ' ' }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            if (trimValue.contains("msgoriginator=")) {
                val valueParts = trimValue.split("=")
                if (valueParts.size > 1) {
                    try {
                        val quoteFromUser = valueParts[1]
                        messageEntry.quoteFromUser = quoteFromUser.trim { it <= ' ' }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Reset for each segment, so a msglen from an earlier segment never carries over.
            var messageLength = 0
            if (trimValue.contains("msglen=")) {
                val valueParts = trimValue.split("=")
                if (valueParts.size > 1) {
                    try {
                        val messageLengthInString = valueParts[1]
                        messageLength = messageLengthInString.trim { it <= ' ' }.toInt()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                if (messageLength > 0) {
                    // The whole itelInfo string is passed along with the length, not just this
                    // segment.
                    messageEntry.quoteData = WebSocketManager.imHistoryFetchListener!!.getQuoteData(historyEntry.itelInfo, messageLength)
                }
            }
        }
    }

    /**
     * Runs after handleXiTelInfoValues and uses startsWith on untrimmed segments. It can overwrite
     * qcid, and orgmessage fills quoteData only when msglen did not already set it.
     */
    private fun processXiTelInfo(historyEntry: HistoryEntry, messageEntry: MessageEntry) {
        val itelInfos = historyEntry.itelInfo.split(";")
        for (messageInfo in itelInfos) {
            if (messageInfo.startsWith("e2e=1")) {
                messageEntry.isEncrypted = 1
            }
            if (messageInfo.startsWith("QCID=")) {
                // Keeps everything after the key, including any further "=", and replace removes
                // every occurrence of "QCID=" in the segment.
                messageEntry.qcid = messageInfo.replace("QCID=", "")
            }
            if (messageInfo.startsWith("orgmessage=") && messageEntry.quoteData == null) {
                messageEntry.quoteData = messageInfo.replace("orgmessage=", "")
            }
        }
    }

    /**
     * Builds a group chat entry; returns null only for another user's scheduled message that is
     * not yet due. The group is created locally first when it is unknown.
     */
    fun getGroupMessageEntry(imHistoryEntry: HistoryEntry, username: String): MessageEntry? {
        val isLongMessage = imHistoryEntry.message.contains(MULTIPART_INDICATOR)
        val messageEntry = MessageEntry()
        messageEntry.longMessage = if (isLongMessage) imHistoryEntry.message else ""
        // Must run before the status mapping below, because it can change the entry's status to 6
        // or 9 and set its filePath.
        if (imHistoryEntry.message.startsWith(SEND_FILE_PREFIX) && imHistoryEntry.message.endsWith(SEND_FILE_SUFFIX)) {
            val context: Context = WebSocketManager.imHistoryFetchListener!!.conext
            getModifiedMessageForfiles(imHistoryEntry, context, isLongMessage)
        }
        if (!TextUtils.isEmpty(imHistoryEntry.groupId)) {
            if (!WebSocketManager.imHistoryFetchListener!!.checkForGroup(imHistoryEntry.groupId)) {
                // An unknown group is created with empty placeholder details, and its real details
                // are then requested.
                WebSocketManager.imHistoryFetchListener!!.createGroup(imHistoryEntry.callId, imHistoryEntry.groupId, "", "", "", 0, "", 1)
                WebSocketManager.imHistoryFetchListener!!.queryGroupInfo(imHistoryEntry.groupId)
            }
        }
        messageEntry.content = imHistoryEntry.message
        messageEntry.futureSendTime = imHistoryEntry.futureTimestamp
        messageEntry.callerId = imHistoryEntry.callId
        messageEntry.time = imHistoryEntry.timestamp
        messageEntry.recvTime = imHistoryEntry.timestamp
        // Another user's scheduled message is shown at its scheduled time unless
        // showOriginalTimeStamp is set. The user's own messages keep their send time.
        if (imHistoryEntry.futureTimestamp > 0 && !imHistoryEntry.showOriginalTimeStamp && imHistoryEntry.fromUser != username) {
            messageEntry.time = imHistoryEntry.futureTimestamp
        }
        messageEntry.isMulticast = imHistoryEntry.isMultiCast
        // The device clock is shifted by the listener's adjustedTime before any schedule
        // comparison.
        val currentTime = System.currentTimeMillis() + WebSocketManager.imHistoryFetchListener!!.adjustedTime.toLong()
        Log.w(TAG, "imHistoryMainEntry.futureTimestamp: " + imHistoryEntry.futureTimestamp + " CurrentTime: " + currentTime + " Content: " + imHistoryEntry.message + " FROM User: " + imHistoryEntry.fromUser)

        // Scheduled messages from other users that are not due yet are skipped
        if (imHistoryEntry.futureTimestamp > currentTime) {
            if (imHistoryEntry.fromUser != username) return null else {}
        }

        // Applies the same rule to scheduled messages that are already due, so another user's due
        // message gets time equal to futureTimestamp.
        if (imHistoryEntry.futureTimestamp > imHistoryEntry.timestamp && imHistoryEntry.futureTimestamp <= currentTime) {
            if (imHistoryEntry.showOriginalTimeStamp || username == imHistoryEntry.fromUser)
            else messageEntry.time = imHistoryEntry.futureTimestamp
        }

        // A message shown at its scheduled time is no longer marked as pending. For example,
        // another user's futureTimestamp 5000 sets time to 5000 above, so futureSendTime becomes 0.
        if (messageEntry.time == messageEntry.futureSendTime) {
            messageEntry.futureSendTime = 0
        }

        messageEntry.isReadyForView = if (imHistoryEntry.isReadyForView) 1 else 0
        if (!TextUtils.isEmpty(imHistoryEntry.itelInfo)) handleXiTelInfoValues(imHistoryEntry, messageEntry)
        if (!TextUtils.isEmpty(imHistoryEntry.itelInfo)) processXiTelInfo(imHistoryEntry, messageEntry)
        // Type 0 is a message sent by this user, and number is the recipient. Type 1 is a received
        // message, and number is the sender.
        if (username == imHistoryEntry.fromUser) {
            messageEntry.number = imHistoryEntry.toUser
            messageEntry.type = 0
        } else {
            messageEntry.number = imHistoryEntry.fromUser
            messageEntry.type = 1
        }
        messageEntry.status = 0
        // Status 6 and 9 come from getModifiedMessageForfiles. Any status not listed, such as 8,
        // leaves deliveryStatus as MessageEntry initialises it.
        when (imHistoryEntry.status) {
            0 -> {
                messageEntry.deliveryStatus = 100
            }
            1, 2 -> {
                messageEntry.deliveryStatus = 200
            }
            3 -> {
                messageEntry.deliveryStatus = 404
            }
            4, 5 -> {
                messageEntry.deliveryStatus = 3210
            }
            6 -> {
                messageEntry.deliveryStatus = 2
            }
            7 -> {
                messageEntry.deliveryStatus = 7347
            }
            9 -> {
                messageEntry.deliveryStatus = 4137
            }
        }
        messageEntry.editCount = imHistoryEntry.editCount
        messageEntry.isGroup = true
        messageEntry.filePath = imHistoryEntry.filePath
        messageEntry.groupId = imHistoryEntry.groupId
        // A received, delivered message whose conversation the listener reports as inactive gets
        // status 1.
        if (messageEntry.type.toInt() == 1 && messageEntry.deliveryStatus.toInt() == 200) {
            if (!WebSocketManager.imHistoryFetchListener!!.isActive(messageEntry.number, messageEntry.groupId, messageEntry.isEncrypted)) {
                messageEntry.status = 1
            }
        }
        return messageEntry
    }

    /**
     * Builds a one-to-one entry with the same steps as getGroupMessageEntry, minus group creation.
     * groupId is forced to null and isGroup to false.
     */
    fun getMessageEntry(imHistoryEntry: HistoryEntry, username: String): MessageEntry? {
        val isLongMessage = imHistoryEntry.message.contains(MULTIPART_INDICATOR)
        val messageEntry = MessageEntry()
        messageEntry.longMessage = if (isLongMessage) imHistoryEntry.message else ""
        if (imHistoryEntry.message.startsWith(SEND_FILE_PREFIX) && imHistoryEntry.message.endsWith(SEND_FILE_SUFFIX)) {
            val context: Context = WebSocketManager.imHistoryFetchListener!!.conext
            getModifiedMessageForfiles(imHistoryEntry, context, isLongMessage)
        }
        messageEntry.content = imHistoryEntry.message
        messageEntry.futureSendTime = imHistoryEntry.futureTimestamp
        messageEntry.callerId = imHistoryEntry.callId
        messageEntry.time = imHistoryEntry.timestamp
        if (imHistoryEntry.futureTimestamp > 0 && !imHistoryEntry.showOriginalTimeStamp && imHistoryEntry.fromUser != username) {
            messageEntry.time = imHistoryEntry.futureTimestamp
        }
        messageEntry.isMulticast = imHistoryEntry.isMultiCast
        messageEntry.recvTime = imHistoryEntry.timestamp
        val currentTime = System.currentTimeMillis() + WebSocketManager.imHistoryFetchListener!!.adjustedTime.toLong()
        Log.w(TAG, "imHistoryMainEntry.futureTimestamp: " + imHistoryEntry.futureTimestamp + " CurrentTime: " + currentTime + " Content: " + imHistoryEntry.message + " FROM User: " + imHistoryEntry.fromUser)

        // Scheduled messages from other users that are not due yet are skipped
        if (imHistoryEntry.futureTimestamp > currentTime) {
            if (imHistoryEntry.fromUser != username) return null else {}
        }

        if (imHistoryEntry.futureTimestamp > imHistoryEntry.timestamp && imHistoryEntry.futureTimestamp <= currentTime) {
            if (imHistoryEntry.showOriginalTimeStamp || imHistoryEntry.fromUser == username)
            else messageEntry.time = imHistoryEntry.futureTimestamp
        }

        // For example, this user's own message with timestamp 1000 and futureTimestamp 5000 keeps
        // time 1000, so futureSendTime stays 5000 and the message remains pending.
        if (messageEntry.time == messageEntry.futureSendTime) {
            messageEntry.futureSendTime = 0
        }

        messageEntry.isReadyForView = if (imHistoryEntry.isReadyForView) 1 else 0
        if (!TextUtils.isEmpty(imHistoryEntry.itelInfo)) handleXiTelInfoValues(imHistoryEntry, messageEntry)
        if (!TextUtils.isEmpty(imHistoryEntry.itelInfo)) processXiTelInfo(imHistoryEntry, messageEntry)
        if (username == imHistoryEntry.fromUser) {
            messageEntry.number = imHistoryEntry.toUser
            messageEntry.type = 0
        } else {
            messageEntry.number = imHistoryEntry.fromUser
            messageEntry.type = 1
        }
        messageEntry.status = 0
        when (imHistoryEntry.status) {
            0 -> {
                messageEntry.deliveryStatus = 100
            }
            1, 2 -> {
                messageEntry.deliveryStatus = 200
            }
            3 -> {
                messageEntry.deliveryStatus = 404
            }
            4, 5 -> {
                messageEntry.deliveryStatus = 3210
            }
            6 -> {
                messageEntry.deliveryStatus = 2
            }
            7 -> {
                messageEntry.deliveryStatus = 7347
            }
            9 -> {
                messageEntry.deliveryStatus = 4137
            }
        }
        messageEntry.editCount = imHistoryEntry.editCount
        messageEntry.isGroup = false
        messageEntry.filePath = imHistoryEntry.filePath
        // The null groupId is also what isActive receives for one-to-one messages.
        messageEntry.groupId = null
        if (messageEntry.type.toInt() == 1 && messageEntry.deliveryStatus.toInt() == 200) {
            if (!WebSocketManager.imHistoryFetchListener!!.isActive(messageEntry.number, messageEntry.groupId, messageEntry.isEncrypted)) {
                messageEntry.status = 1
            }
        }
        return messageEntry
    }
}
