/*
 * Turns fetched IM history records into MessageEntry objects and hands them to the message service
 * to be saved. Callers first pass each record to addMainHistoryEntry, which drops repeated call
 * IDs and groups multipart pieces by sender, recipient and timestamp. They then call
 * loadMainHistoryToDatabase, which joins each group's pieces and converts the result through
 * getMessageEntry or getGroupMessageEntry. Conversion finds or downloads attached files, picks the
 * display time, reads the semicolon-separated itelInfo metadata and maps history status codes to
 * delivery statuses. The two maps and the download list are plain collections shared by these
 * calls with no locking.
 */
package com.solnetro.base.data.api.processor.imhistory

import android.content.Context
import android.text.TextUtils
import app.chat.model.MessageEntry
import app.common.MessageUtils
import app.dialer.task.CreateGroupTask
import app.dialer.task.RegistrationInfoProvider
import app.firebase.core.FileStorage
import app.util6.MiscUtils
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import app.filetransfer.FileTransferHelper
import com.solnetro.base.data.api.processor.HistoryEntry
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.other.helper_chat.ChatProperties
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.FileTransferViaHTTPHelper
import com.elvalio.itelmobiledialer.service.MessageService
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class IMHistoryFetchingUtil {
    /**
     * Groups the parts of one message under the key fromUser + toUser + timestamp. Being a
     * LinkedHashMap, it lets loadMainHistoryToDatabase walk the groups in the order they first
     * arrived.
     */
    private val historyFetchingMap = LinkedHashMap<String, ArrayList<HistoryEntry>>()
    /**
     * Call IDs already accepted, so a record repeated in the history is added only once.
     */
    private val checkMap = HashMap<String, HistoryEntry>()
    /**
     * Orders a group's parts by ascending multipart number, so concatenation rebuilds the text in
     * part order.
     */
    private val comparator = Comparator<HistoryEntry> { lhs, rhs -> lhs.multipart - rhs.multipart }
    /**
     * File names whose download has already been started, so a later record with the same file
     * name does not start a second download.
     */
    private val downloadingFileQueue = ArrayList<String>()
    var executorService: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        const val TAG = "HistoryFetchingUtil"

        const val SEND_FILE_PREFIX = "sendFILE:{{{"
        const val SEND_FILE_SUFFIX = "}}}"
        const val SEND_FILE_URI_CAPTION_SEPARATOR = ":::::"

        // A message containing this marker is treated as a long message, meaning its text is
        // delivered as a zipped file.
        const val MULTIPART_INDICATOR = "{{text/plain}},zipped{{true}}"
        private const val DOWNLOAD_REQUEST_TYPE = "download"
        // Recomputed on each access: the app's external files directory plus
        // "<appName>/files/media", or "dload/files/media" when the app name is empty. The
        // directory is created if it does not exist.
        private val receivedMediaDirectory: File
            private get() {
                var receivedMediaDirectory: File? = null
                // always true: the default media path is used
                if (TextUtils.isEmpty(null)) {
                    val profileDir =
                        File.separator + "files" + File.separator + "media"
                    receivedMediaDirectory = File(
                        AppContext.getAccess()
                            .getContext().getExternalFilesDir(null),
                        if (TextUtils.isEmpty(SIPProvider.dependencies.appName)) "dload" + profileDir else SIPProvider.dependencies.appName + profileDir
                    )
                    if (!receivedMediaDirectory.exists()) receivedMediaDirectory.mkdirs()
                } else {
                    receivedMediaDirectory = File(
                        AppContext.getAccess()
                            .getContext().getExternalFilesDir(null),
                        null as String?
                    )
                    if (!receivedMediaDirectory.exists()) receivedMediaDirectory.mkdirs()
                }
                return receivedMediaDirectory
            }

        // Strips every occurrence of the send-file prefix and keeps the text before the first
        // caption separator. The message must not be null and must contain the separator;
        // otherwise indexOf returns -1 and substring throws. Example:
        // "sendFILE:{{{a.jpg:::::hi}}}" gives "a.jpg".
        fun getFilePathFromIncomingMessage(incomingMessage: String?): String {
            var filePath = incomingMessage!!.replace(SEND_FILE_PREFIX, "")
            val indexForCaption = filePath.indexOf(SEND_FILE_URI_CAPTION_SEPARATOR)
            filePath = filePath.substring(0, indexForCaption)
            return filePath
        }

        // Compares canonical paths, so "..", "." and symbolic links are resolved before the check.
        // A trailing separator is appended to the directory path, so a sibling such as
        // ".../media2/x" does not count as lying inside ".../media".
        private fun isInsideDirectory(directory: File, file: File): Boolean {
            val directoryPath = directory.canonicalPath
            val filePath = file.canonicalPath
            return filePath.startsWith(
                if (directoryPath.endsWith(File.separator)) directoryPath else directoryPath + File.separator
            )
        }

        // Returns the absolute path only when the name resolves to an existing file inside the
        // received-media directory; otherwise it returns null, including when that path is not a
        // directory.
        fun isAlreadyFileAvailableInPath(fileName: String?): String? {
            var filePath: String? = null
            val mediaDirectory = receivedMediaDirectory
            if (mediaDirectory.isDirectory) {
                val messageFile = File(mediaDirectory, fileName)
                if (isInsideDirectory(mediaDirectory, messageFile) && messageFile.exists()) {
                    filePath = messageFile.absolutePath
                }
            }
            return filePath
        }

        // Same lookup as isAlreadyFileAvailableInPath, but rooted at the directory FileStorage
        // reports for the given context.
        fun isLongMessageFileAvailableInPath(context: Context?, fileName: String?): String? {
            var filePath: String? = null
            val mediaDirectory = FileStorage.getStorageDirectory(context)
            if (mediaDirectory.isDirectory) {
                val messageFile = File(mediaDirectory, fileName)
                if (isInsideDirectory(mediaDirectory, messageFile) && messageFile.exists()) {
                    filePath = messageFile.absolutePath
                }
            }
            return filePath
        }
    }

    /**
     * Mutates the history entry in place: it sets filePath and status, and for long messages it
     * may also set isReadyForView and replace message with the unzipped text. It must run before
     * the entry's fields are copied into a MessageEntry.
     */
    private fun getModifiedMessageForfiles(
        imHistoryMainEntry: HistoryEntry,
        context: Context,
        isLongMessage: Boolean
    ) {
        val fileName =
            FileTransferViaHTTPHelper.getFileNameFromIncomingMessage(imHistoryMainEntry.message)
        // File names are lowercased with the default locale before being joined to the directory.
        // Ordinary attachments go to the media directory and long-message files go to the app's
        // internal files directory.
        var messageDirectory: File = ProfilePicUploadDownloadHelper.getReceivedMediaDirectory()
        var messageFilePath =
            File(messageDirectory, fileName!!.lowercase(Locale.getDefault()))
        var try_to_download_Auto = false
        if (isLongMessage) {
            messageDirectory = context.filesDir
            messageFilePath = File(messageDirectory, fileName.lowercase(Locale.getDefault()))
        }
        // If the name escapes the chosen directory, the entry is left as it is, with no path,
        // status or download changes.
        if (!isInsideDirectory(messageDirectory, messageFilePath)) {
            Timber.w("getModifiedMessageForfiles: file name outside media directory, skipped")
            return
        }
        // The stored copy of the same call, if any, decides whether an earlier download can be
        // reused.
        val message = MessageRepo.get().getMessageByCallId(imHistoryMainEntry.callId)
        // Read before any download starts, so only a file already on disk lets the long-message
        // text be read below.
        val fileAlreadyAvailableInPath = messageFilePath.exists()
        // do/while(false) acts as a block that break@check can leave early once a stored path is
        // reused.
        check@ do {
            // A stored message with delivery status 200 or 3210 keeps its own filePath, and no
            // download or status change happens.
            if (message != null && (message.deliveryStatus.toShort() == 200.toShort() || message.deliveryStatus.toShort() == 3210.toShort())) {
                imHistoryMainEntry.filePath = message.filePath
                break@check
            }
            if (isLongMessage) {
                if (Util.isFileAutoDownloadEnabled(context) || isLongMessage) {
                    try_to_download_Auto = true
                }
                if (try_to_download_Auto) {
                    // The download starts only once per file name. The group flag is true when
                    // groupId is non-empty, and the last argument is 3 for long messages and 1
                    // otherwise. Status 6 later maps to delivery status 2.
                    if (!downloadingFileQueue.contains(fileName)) {
                        FileTransferHelper.startDownload(
                            fileName, messageFilePath, imHistoryMainEntry.callId, !TextUtils.isEmpty(
                                imHistoryMainEntry.groupId
                            ), IMHistoryResponseHandler.fileDownLoadListener,
                            IMHistoryResponseHandler.fileDownLoadProgressListener, isLongMessage,
                            if (isLongMessage) 3 else 1
                        )
                        imHistoryMainEntry.status = 6
                        downloadingFileQueue.add(fileName)
                    }
                    if (isLongMessage) {
                        // A long message stays hidden until its file has been downloaded and read.
                        imHistoryMainEntry.isReadyForView = false
                    }
                } else {
                    imHistoryMainEntry.status = 7
                }
                imHistoryMainEntry.filePath = messageFilePath.absolutePath
            } else {
                // Ordinary file messages are not downloaded here. Status 9 maps to delivery status
                // 4137 in the entry builders.
                imHistoryMainEntry.status = 9
            }
            imHistoryMainEntry.filePath = messageFilePath.absolutePath
        } while (false)
        // Replaces the zipped-file reference with the first zip entry's text, then marks the
        // message viewable.
        if (isLongMessage && fileAlreadyAvailableInPath) {
            imHistoryMainEntry.message = MessageUtils.readFirstZipEntry(fileName)
            imHistoryMainEntry.isReadyForView = true
            if (SIPProvider.debugLogEnabled) {
                Timber.d(
                    "getModifiedMessageForfiles imHistoryMainEntry.message: ${imHistoryMainEntry.message} isLongMessage: $isLongMessage imHistoryMainEntry.isReadyForView: ${imHistoryMainEntry.isReadyForView}"
                )
            }
        }
    }

    /**
     * Each ";"-separated segment is trimmed and tested with contains, so one segment can set
     * several fields. Values are taken as the text between the first and second "=". A value that
     * fails to parse is logged, and its field keeps its earlier value.
     */
    private fun handleXiTelInfoValues(entry: HistoryEntry, messageEntry: MessageEntry) {
        var xiTelInfo: List<String> = ArrayList()
        if (entry.itelInfo != null) {
            xiTelInfo = entry.itelInfo!!.split(";")
        }

        if (xiTelInfo.size == 0) {
            return
        }

        for (xiTelYekVal in xiTelInfo) {
            val itelYedVal = xiTelYekVal.trim { it <= ' ' }
            // Because the test is a substring match, a segment such as "xe2e=1" also sets the
            // flag.
            if (itelYedVal.contains("e2e=1")) {
                messageEntry.isEncrypted = 1
            }
            if (itelYedVal.contains("FORGT=")) {
                val split = itelYedVal.split("=")
                if (split.size > 1) {
                    try {
                        val rightValue = split[1].trim { it <= ' ' }
                        messageEntry.sendOriginalTimestampFlag = rightValue.toShort()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (itelYedVal.contains("CC=1")) {
                messageEntry.isConfide = true
            }
            if (itelYedVal.contains("FILE=")) {
                val split = itelYedVal.split("=")
                if (split.size > 1) {
                    try {
                        val rightValue = split[1].trim { it <= ' ' }
                        messageEntry.confideFileName = rightValue
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (itelYedVal.contains("OCID=")) {
                val split = itelYedVal.split("=")
                if (split.size > 1) {
                    try {
                        val rightValue = split[1].trim { it <= ' ' }
                        messageEntry.ocid = rightValue
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (itelYedVal.contains("QCID=")) {
                Timber.i("History Message QCID:$entry")
                val split = itelYedVal.split("=")
                if (split.size > 1) {
                    try {
                        val rightValue = split[1].trim { it <= ' ' }
                        messageEntry.qcid = rightValue
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (itelYedVal.contains("msgoriginator=")) {
                val split = itelYedVal.split("=")
                if (split.size > 1) {
                    try {
                        val rightValue = split[1].trim { it <= ' ' }
                        messageEntry.quoteFromUser = rightValue
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // If msglen is missing, zero or not a number, len stays 0 and no quote is copied.
            if (itelYedVal.contains("msglen=")) {
                var len = 0
                val split = itelYedVal.split("=")
                if (split.size > 1) {
                    try {
                        val rightValue = split[1].trim { it <= ' ' }
                        len = rightValue.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (len > 0) {
                    val itelInfo = ByteArray(entry.itelInfo)
                    // 11 is the length of "orgmessage=", so the copy starts at the first byte of
                    // the quoted text.
                    val startIndex: Int = itelInfo.iTelStrstr("orgmessage=") + 11
                    val text = ByteArray(1024)
                    // The copy length is clamped to the 1024-byte buffer and to the bytes left
                    // after startIndex, and never drops below 0. Example: msglen=2000 with 30
                    // bytes remaining gives min(2000, 1024, 30) = 30.
                    len = minOf(len, text.arr.size, itelInfo.length - startIndex).coerceAtLeast(0)
                    System.arraycopy(itelInfo.arr, itelInfo.offset + startIndex, text.arr, 0, len)
                    text.offset = 0 //Never this should be changed from 0...
                    text.length = len
                    messageEntry.quoteData = text.toString()
                }
            }
        }
    }

    /**
     * Runs after handleXiTelInfoValues and uses startsWith on untrimmed segments, so a segment
     * with leading spaces is ignored here. A quote already set from the msglen-bounded copy is
     * kept, because orgmessage is used only while quoteData is null.
     */
    private fun processXiTelInfo(entry: HistoryEntry, messageEntry: MessageEntry) {
        val xiTelInfo = entry.itelInfo!!.split(";")
        for (xiTelYekVal in xiTelInfo) {
            if (xiTelYekVal.startsWith("e2e=1")) {
                messageEntry.isEncrypted = 1
            }
            if (xiTelYekVal.startsWith("QCID=")) {
                // replace removes every "QCID=" in the segment, not only the leading one.
                messageEntry.qcid = xiTelYekVal.replace("QCID=", "")
            }
            if (xiTelYekVal.startsWith("orgmessage=") && messageEntry.quoteData == null) {
                messageEntry.quoteData = xiTelYekVal.replace("orgmessage=", "")
            }
        }
    }

    /**
     * Must be called for every fetched record before loadMainHistoryToDatabase. A record whose
     * callId was already seen is ignored, even if its key differs.
     */
    fun addMainHistoryEntry(imHistoryEntry: HistoryEntry) {
        val key =
            imHistoryEntry.fromUser + imHistoryEntry.toUser + imHistoryEntry.timestamp
        MiscUtils.logWarning("addMainHistoryEntry key: $key")
        if (!checkMap.containsKey(imHistoryEntry.callId)) {
            checkMap[imHistoryEntry.callId] = imHistoryEntry
            if (!historyFetchingMap.containsKey(key)) {
                historyFetchingMap[key] = ArrayList()
            }
            if (historyFetchingMap[key] != null) {
                historyFetchingMap[key]!!.add(imHistoryEntry)
                // The group is re-sorted after each insert, so parts arriving as 2, 0, 1 end up
                // ordered 0, 1, 2.
                Collections.sort(historyFetchingMap[key], comparator)
            }
        }
    }

    /**
     * Returns null when a message from another user is scheduled later than the adjusted current
     * time, so it is not saved yet. Differs from getMessageEntry in that it creates unknown groups
     * and sets isGroup and groupId. Its skip test also requires showOriginalTimeStamp to be false.
     */
    fun getGroupMessageEntry(
        imHistoryMainEntry: HistoryEntry,
        sipProvider: SIPProvider
    ): MessageEntry? {
        val isLongMessage =
            if (imHistoryMainEntry.message != null) imHistoryMainEntry.message!!
                .contains(
                    MULTIPART_INDICATOR
                ) else false
        val groupMessageEntry = MessageEntry()
        groupMessageEntry.longMessage =
            if (isLongMessage) imHistoryMainEntry.message else ""

        // Attachment handling runs first, because it can rewrite message, filePath, status and
        // isReadyForView, which are copied below.
        if (imHistoryMainEntry.message.startsWith(SEND_FILE_PREFIX) && imHistoryMainEntry.message
                .endsWith(SEND_FILE_SUFFIX)
        ) {
            getModifiedMessageForfiles(
                imHistoryMainEntry,
                sipProvider.context,
                isLongMessage
            )
        }
        // An unknown group is created locally with a background CreateGroupTask, and its details
        // are requested from the server.
        if (!TextUtils.isEmpty(imHistoryMainEntry.groupId)) {
            if (!GroupRepo.get().checkForGroup(imHistoryMainEntry.groupId)) {
                Executor.ex(
                    CreateGroupTask(
                        0, 1, 1, imHistoryMainEntry.callId, imHistoryMainEntry.groupId, "", "", "", ""
                    )
                )
                sipProvider.requestGroupInfo(SIPProvider.getSettings().e2eSupport, imHistoryMainEntry.groupId)
            }
        }
        groupMessageEntry.content = imHistoryMainEntry.message
        groupMessageEntry.futureSendTime = imHistoryMainEntry.futureTimestamp
        groupMessageEntry.callerId = imHistoryMainEntry.callId
        groupMessageEntry.time = imHistoryMainEntry.timestamp
        groupMessageEntry.recvTime = imHistoryMainEntry.timestamp
        // For incoming scheduled messages shown at send time, the display time becomes
        // futureTimestamp. The current time includes the stored server time adjustment.
        if (imHistoryMainEntry.futureTimestamp > 0 && !imHistoryMainEntry.showOriginalTimeStamp && imHistoryMainEntry.fromUser != (SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username) groupMessageEntry.time =
            imHistoryMainEntry.futureTimestamp
        groupMessageEntry.isMulticast = imHistoryMainEntry.isMultiCast
        val currentTime: Long =
            System.currentTimeMillis() + PreferenceDataManager.getTimeAdjustment()
        MiscUtils.logWarning(
            "imHistoryMainEntry.futureTimestamp: " + imHistoryMainEntry.futureTimestamp + " CurrentTime: "
                    + currentTime + " Content: " + imHistoryMainEntry.message + " FROM User: "
                    + imHistoryMainEntry.fromUser
        )
        // Example: timestamp 1000 and futureTimestamp 5000 from another user. With the current
        // time at 4000 the method returns null. With it at 6000 the time becomes 5000, and
        // futureSendTime is reset to 0 below.
        if (imHistoryMainEntry.futureTimestamp > currentTime && !imHistoryMainEntry.fromUser.equals(
                (SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                    .buildAccountInfo().username
            )
        ) {
            return null        //skipping the message which is out of fuzzy time
        } else if (imHistoryMainEntry.futureTimestamp > imHistoryMainEntry.timestamp && imHistoryMainEntry.futureTimestamp <= currentTime && !imHistoryMainEntry.showOriginalTimeStamp && imHistoryMainEntry.fromUser != (SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username
        ) {
            groupMessageEntry.time = imHistoryMainEntry.futureTimestamp
        }
        // A schedule time that has already become the display time is cleared, so the entry no
        // longer reads as pending.
        if (groupMessageEntry.time == groupMessageEntry.futureSendTime) groupMessageEntry.futureSendTime =
            0
        groupMessageEntry.isReadyForView = if (imHistoryMainEntry.isReadyForView) 1 else 0
        // Both parsers run in this order so that the msglen-bounded quote takes priority over the
        // plain orgmessage value.
        if (!TextUtils.isEmpty(imHistoryMainEntry.itelInfo)) handleXiTelInfoValues(
            imHistoryMainEntry,
            groupMessageEntry
        )
        if (!TextUtils.isEmpty(imHistoryMainEntry.itelInfo)) processXiTelInfo(
            imHistoryMainEntry,
            groupMessageEntry
        )
        // Messages sent by the logged-in account are outgoing (type 0, number = recipient). All
        // others are incoming (type 1, number = sender).
        if ((SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username == imHistoryMainEntry.fromUser
        ) {
            groupMessageEntry.number = imHistoryMainEntry.toUser
            groupMessageEntry.type = 0
        } else {
            groupMessageEntry.number = imHistoryMainEntry.fromUser
            groupMessageEntry.type = 1
        }
        groupMessageEntry.status = 0
        // Statuses outside 0-7 and 9 leave deliveryStatus at the MessageEntry default.
        when (imHistoryMainEntry.status) {
            0 -> groupMessageEntry.deliveryStatus = 100
            1, 2 -> groupMessageEntry.deliveryStatus = 200
            3 -> groupMessageEntry.deliveryStatus = 404
            4, 5 -> groupMessageEntry.deliveryStatus = 3210
            6 -> groupMessageEntry.deliveryStatus = 2
            7 -> groupMessageEntry.deliveryStatus = 7347
            9 -> groupMessageEntry.deliveryStatus = 4137
        }
        groupMessageEntry.editCount = imHistoryMainEntry.editCount
        groupMessageEntry.isGroup = true
        groupMessageEntry.filePath = imHistoryMainEntry.filePath
        groupMessageEntry.groupId = imHistoryMainEntry.groupId
        val path = groupMessageEntry.groupId
        // An incoming message with delivery status 200 is marked unread (status 1) unless its chat
        // is active according to ChatProperties.
        if (groupMessageEntry.type == 1.toShort()) {
            if (groupMessageEntry.deliveryStatus == 200.toShort()) {
                if (!ChatProperties.isActive(
                        groupMessageEntry.number,
                        path,
                        groupMessageEntry.isEncrypted
                    )
                ) {
                    groupMessageEntry.status = 1
                }
            }
        }
        return groupMessageEntry
    }

    /**
     * One-to-one version of getGroupMessageEntry. It sets isGroup to false and groupId to null.
     * Its future-time skip applies to any other-user message scheduled past the current time,
     * whatever showOriginalTimeStamp says.
     */
    fun getMessageEntry(
        imHistoryMainEntry: HistoryEntry,
        sipProvider: SIPProvider
    ): MessageEntry? {
        // Unlike the group version, this reads message without a null check.
        val isLongMessage =
            imHistoryMainEntry.message.contains(MULTIPART_INDICATOR)
        val entry = MessageEntry()
        entry.longMessage =
            if (isLongMessage) imHistoryMainEntry.message else ""

        if ((imHistoryMainEntry.message.startsWith(SEND_FILE_PREFIX) && imHistoryMainEntry
                .message.endsWith(SEND_FILE_SUFFIX))
        ) {
            getModifiedMessageForfiles(
                imHistoryMainEntry,
                sipProvider.context,
                isLongMessage
            )
        }
        entry.content = imHistoryMainEntry.message
        entry.futureSendTime = imHistoryMainEntry.futureTimestamp
        entry.callerId = imHistoryMainEntry.callId
        entry.time = imHistoryMainEntry.timestamp
        // Same display-time rule as the group builder. Here recvTime is set after time, which does
        // not change the result.
        if (imHistoryMainEntry.futureTimestamp > 0 && !imHistoryMainEntry.showOriginalTimeStamp && imHistoryMainEntry.fromUser != (SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username) entry.time =
            imHistoryMainEntry.futureTimestamp
        entry.isMulticast = imHistoryMainEntry.isMultiCast
        entry.recvTime = imHistoryMainEntry.timestamp
        val currentTime: Long =
            System.currentTimeMillis() + PreferenceDataManager.getTimeAdjustment()
        MiscUtils.logWarning(
            "imHistoryMainEntry.futureTimestamp: " + imHistoryMainEntry.futureTimestamp + " CurrentTime: "
                    + currentTime + " Content: " + imHistoryMainEntry.message + " FROM User: "
                    + imHistoryMainEntry.fromUser
        )
        // Example: futureTimestamp 9000 at current time 8000 from another user returns null, even
        // when showOriginalTimeStamp is true.
        if (imHistoryMainEntry.futureTimestamp > currentTime && imHistoryMainEntry.fromUser != (SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username
        ) {
            return null //skipping the message which is out of fuzzy time
        } else if (imHistoryMainEntry.futureTimestamp > imHistoryMainEntry.timestamp && imHistoryMainEntry.futureTimestamp <= currentTime && !imHistoryMainEntry.showOriginalTimeStamp && imHistoryMainEntry.fromUser != (SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username
        ) {
            entry.time = imHistoryMainEntry.futureTimestamp
        }
        // Clears the schedule once it equals the chosen display time.
        if (entry.time == entry.futureSendTime) entry.futureSendTime = 0
        entry.isReadyForView = if (imHistoryMainEntry.isReadyForView) 1 else 0
        if (!TextUtils.isEmpty(imHistoryMainEntry.itelInfo)) handleXiTelInfoValues(
            imHistoryMainEntry,
            entry
        )
        if (!TextUtils.isEmpty(imHistoryMainEntry.itelInfo)) processXiTelInfo(
            imHistoryMainEntry,
            entry
        )
        if ((SIPProvider.dependencies.registrationInfoProvider as RegistrationInfoProvider)
                .buildAccountInfo().username == imHistoryMainEntry.fromUser
        ) {
            entry.number = imHistoryMainEntry.toUser
            entry.type = 0
        } else {
            entry.number = imHistoryMainEntry.fromUser
            entry.type = 1
        }
        entry.status = 0
        // Same status-to-deliveryStatus mapping as the group builder.
        when (imHistoryMainEntry.status) {
            0 -> entry.deliveryStatus = 100
            1, 2 -> entry.deliveryStatus = 200
            3 -> entry.deliveryStatus = 404
            4, 5 -> entry.deliveryStatus = 3210
            6 -> entry.deliveryStatus = 2
            7 -> entry.deliveryStatus = 7347
            9 -> entry.deliveryStatus = 4137
        }
        entry.editCount = imHistoryMainEntry.editCount
        entry.isGroup = false
        entry.filePath = imHistoryMainEntry.filePath
        entry.groupId = null
        var number: String? = null
        if (entry.number != null) {
            number = entry.number
        }
        // The unread check passes a null group path because this is a one-to-one chat.
        if (entry.type == 1.toShort()) {
            if (entry.deliveryStatus == 200.toShort()) {
                if (!ChatProperties.isActive(
                        number,
                        null,
                        entry.isEncrypted
                    )
                ) {
                    entry.status = 1
                }
            }
        }
        return entry
    }

    /**
     * Appends the text of parts 1..n onto part 0's message, which is in multipart order because of
     * the sort in addMainHistoryEntry. Only part 0 is converted. A groupId of "-1" selects the
     * one-to-one builder, and any other value selects the group builder. Entries returned as null
     * are dropped.
     */
    fun loadMainHistoryToDatabase(sipProvider: SIPProvider) {
        MiscUtils.logWarning("loadMainHistoryToDatabase")
        val messageEntryList = ArrayList<MessageEntry>()
        val groupMessageEntryList = ArrayList<MessageEntry>()
        for ((_, value) in historyFetchingMap) {
            // Example: parts "Hel", "lo", "!" leave value[0].message as "Hello!". The stored
            // HistoryEntry itself is changed.
            for (i in value.indices) {
                if (i != 0) {
                    value[0].message += value[i].message
                }
            }
            if (value[0].groupId == "-1") {
                val messageEntry = getMessageEntry(value[0], sipProvider)
                if (messageEntry != null) {
                    // isReadyForView is copied again from the history entry after conversion.
                    messageEntry.isReadyForView = if (value[0].isReadyForView) 1 else 0
                }
                if (messageEntry != null) {
                    messageEntryList.add(messageEntry)
                }
            } else {
                val groupMessageEntry = getGroupMessageEntry(value[0], sipProvider)
                if (groupMessageEntry != null) {
                    groupMessageEntry.isReadyForView = if (value[0].isReadyForView) 1 else 0
                }
                groupMessageEntry?.let { groupMessageEntryList.add(it) }
            }
        }
        // One-to-one messages are saved before group messages, each list in a single call to the
        // message service.
        MiscUtils.logWarning("loadMainHistoryToDatabase creating message entry")
        (SIPProvider.dependencies.messageService as MessageService).saveMessages(messageEntryList)
        (SIPProvider.dependencies.messageService as MessageService).saveGroupMessages(groupMessageEntryList)
    }
}
