/*
 * Keeps the dialer's messaging state: a static map of messages keyed by Call-ID, loaded from the
 * Room messages table at start, plus a serialized store of incoming multipart fragments. Outgoing
 * text is cut into byte-sized parts by splitMessage and turned into Message objects by
 * sendMessage, sendEditedMessage or buildPartMessages. Those objects are stored by enqueueOutgoing
 * and handed to the sender thread through notifyWorker, and retransmit then writes each one as a
 * raw SIP request or response and counts the attempt. Incoming packets go through parseIncoming,
 * which pulls the headers, decrypts end-to-end bodies and merges the result into the map through
 * buildMessage, then reacts by message type with acknowledgements, receipts and group updates.
 * Text over 200 bytes without a file path is not split but saved to a file and uploaded.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import androidx.camera.camera2.internal.h_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import app.chat.util.ChatCoreUtils;
import app.common.MessageUtils;
import app.common.MiscUtils;
import app.dialer.task.CreateGroupTask;
import app.dialer.task.ServiceTaskRunner;
import app.dialer.task.RegistrationInfoProvider;
import app.filetransfer.FileTransferHelper;
import app.history.ConfigPacketHandler;
import app.history.ViewHelper;
import e2e.ExchangeParams;
import e2e.ThreadRegistry;
import router.ActivityRouter;
import app.firebase.core.FileStorage;
import app.util.CursorColumnHelper;
import app.util.MultipartMessageHelper;

import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.e2eencryption.End2EndEncryption;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.sdkdb.entities.SDKMessageEntry;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.MessageService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;
import com.elvalio.itelmobiledialer.signalling.message.Message;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import androidx.sqlite.db.SupportSQLiteStatement;

import timber.log.Timber;

import util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance is reached through getInstance. Because messageMap is static, the methods here and
 * the sender thread all read and write the same entries keyed by Call-ID.
 */
public final class MessagingManager {

    /**
     * Maps Call-ID to message. loadMessagesFromDatabase replaces it wholesale, and the pruning in
     * enqueueOutgoing and enqueueIncoming keeps it near 1000 entries. buildMessage hands back the
     * stored instance itself, so a change to that object shows in the map at once.
     */
    public static volatile ConcurrentHashMap<String, Message> messageMap;
    public static MessagingManager instance;
    public final Context context;
    public final SIPProvider sipProvider;
    public final ExecutorService executor;
    /**
     * Keys for seen receipts already reported: the trimmed Call-ID, the edit count and a user
     * name, concatenated. This class only adds to and searches these lists, so contains scans
     * every key added since start.
     */
    public final ArrayList sentSeenKeys;

    /**
     * Keys for acknowledgements already passed to notifyMessageSent: Call-ID, edit count, whether
     * a group id is set, and the Successful status, appended in that order. For example, Call-ID
     * abc with edit count 0 and no group gives abc0false followed by the status text.
     */
    public final ArrayList ackKeys;

    /**
     * Keys for delivery receipts already reported: Call-ID, then the reporting user (or the To
     * user when the packet names none), then the delivery time and the edit count.
     */
    public final ArrayList deliveryTimeKeys;

    /**
     * Keys for seen receipts checked in parseIncoming. They are built with the same recipe as
     * deliveryTimeKeys, and a receipt whose key is already present is not reported again.
     */
    public final ArrayList seenTimeKeys;

    public final LinkedBlockingQueue<QueuedMessage> sendQueue;

    /**
     * Pre-incremented for each outgoing part, so the first part built after start gets sequence
     * number 1. retransmit only picks 100 to 109 for a message whose number is still 0.
     */
    public int sequenceCounter;

    /**
     * notifyWorker sets this to true before it starts or wakes the sender thread. Nothing in this
     * class clears it.
     */
    public volatile boolean workPending = false;

    /**
     * Fragments of incoming multipart messages, looked up by timestamp. loadMessagesFromDatabase
     * reads it from the private file MULTIPART_MESSAGE_MAP.txt and saveMultiPartMap writes it
     * there.
     */
    public MultiPartMessages multiPartMessages;

    /**
     * The sender thread. The constructor builds one but never starts it, so the first notifyWorker
     * call finds it not alive and replaces it with a started one.
     */
    public MessageSenderThread worker;

    public MessageSenderThread retransmitter = null;

    /**
     * The steps run in a fixed order. The database load fills messageMap and multiPartMessages
     * before the null fallbacks run. resetRetransmissionCount comes last because it walks the
     * loaded map and, through notifyWorker, starts the sender thread.
     */
    public MessagingManager(DialerService dialerService, SIPProvider sipProvider) {
        executor = Executors.newFixedThreadPool(2);
        sentSeenKeys = new ArrayList();
        ackKeys = new ArrayList();
        deliveryTimeKeys = new ArrayList();
        seenTimeKeys = new ArrayList();
        sendQueue = new LinkedBlockingQueue();
        context = dialerService;
        this.sipProvider = sipProvider;
        loadMessagesFromDatabase();
        // This is the fallback for a failed load; both sides of the test name the same static
        // field.
        if (this.messageMap == null && MessagingManager.messageMap == null) {
            MessagingManager.messageMap = new ConcurrentHashMap();
        }
        if (multiPartMessages == null) {
            multiPartMessages = new MultiPartMessages();
        }
        Timber.i("Retrieved Size:" + multiPartMessages.map.size());
        this.worker = new MessageSenderThread(this, 1);
        // The delayed sent-status check is rescheduled only when the stored account has both a
        // username and a password.
        if (!TextUtils.isEmpty(((RegistrationInfoProvider) SIPProvider.holder.registry).buildAccountInfo().username) && !TextUtils.isEmpty(((RegistrationInfoProvider) SIPProvider.holder.registry).buildAccountInfo().password)) {
            ViewHelper viewHelper = ViewHelper.obtain(sipProvider.contextRef);
            // restart the delayed sent-status check
            ((Handler) viewHelper.component).removeCallbacks((Runnable) viewHelper.task);
            ((Handler) viewHelper.component).postDelayed((Runnable) viewHelper.task, 3000L);
        }
        resetRetransmissionCount();
    }

    /**
     * Merges a parsed packet into the map entry with the same Call-ID, or builds a new Message
     * when there is none; storing the result is left to the caller. On the merge path the stored
     * type, status, sequence number, group name, members, group type and timestamp flag are kept,
     * so received.msgType in parseIncoming then shows what was stored rather than the packet kind.
     * groupId, msgContent and orgmessage must not be null, because their lengths are read.
     */
    public static Message buildMessage(
            String fromUser,
            String user,
            String fromTag,
            String toTag,
            String branch,
            String callID,
            ByteArray msgContent,
            long timeStamp,
            int sequenceNumber,
            MessageType messageType,
            MessageStatus messageStatus,
            String groupId,
            String groupName,
            String groupMembers,
            String groupType,
            int editCount,
            int e2E,
            boolean isDecrypted,
            String ocid,
            ByteArray orgmessage,
            String msgOriginator,
            String qcid,
            String qMIMEType,
            long burnTimerMillis,
            short sendOriginalTimestampFlag,
            short multicast,
            long broadCastID,
            long oldTimeStamp
    ) {
        if (MessagingManager.messageMap.containsKey(callID)) {
            Message obj = MessagingManager.messageMap.get(callID);
            obj.setUser(user);
            obj.setFromUser(fromUser);
            obj.setToTag(toTag);
            obj.setFromTag(fromTag);
            obj.setBranch(branch);
            // On a merge the E2E flag can only rise: a stored 1 with an incoming 0 stays 1.
            if (e2E >= obj.getE2E()) {
                obj.setE2E(e2E);
            }
            if (!TextUtils.isEmpty(qcid)) {
                obj.setQcid(qcid);
            }
            if (orgmessage.length > 0) {
                obj.setOrgmessage(orgmessage);
            }
            if (!TextUtils.isEmpty(ocid)) {
                obj.setOcid(ocid);
            }
            if (!TextUtils.isEmpty(msgOriginator)) {
                obj.setMsgOriginator(msgOriginator);
            }
            if (!TextUtils.isEmpty(qMIMEType)) {
                obj.setqMIMEType(qMIMEType);
            }
            if (groupId.length() != 0) {
                obj.setGroupId(groupId);
            }
            // Empty values never overwrite stored ones. So a bare acknowledgement without a body
            // leaves the stored text and its decryption flag in place.
            if (msgContent.length > 0) {
                obj.setMsgContent(msgContent);
                obj.isDecrypted = isDecrypted;
            }
            if (editCount != 0) {
                obj.setEditCount(editCount);
                obj.setUser(user);
                obj.setFromUser(fromUser);
            }
            if (messageType == MessageType.IM_SEEN_RECV) {
                obj.setUser(user);
                obj.setFromUser(fromUser);
            }
            if (burnTimerMillis > 0) {
                obj.setBurnTimerMillis(burnTimerMillis);
            }
            obj.setTimeStamp(timeStamp);
            obj.setOldTimeStamp(oldTimeStamp);
            obj.setMulticast(multicast);
            obj.setBroadCastID(broadCastID);
            // Any merge restarts the retransmission budget that retransmit checks.
            obj.retransmissionCount = 0;
            return obj;
        }
        // A new message takes every given field. Empty qcid, orgmessage, ocid, originator, MIME
        // type, group id and group name are left unset, and a null status is skipped.
        Message message = new Message();
        message.setCallID(callID);
        message.setFromUser(fromUser);
        message.setFromTag(fromTag);
        message.setMsgContent(msgContent);
        message.setSequenceNumber(sequenceNumber);
        message.setTimeStamp(timeStamp);
        message.setOldTimeStamp(oldTimeStamp);
        message.setToTag(toTag);
        message.setMsgType(messageType);
        message.setBranch(branch);
        message.setUser(user);
        message.setGroupType(groupType);
        message.setEditCount(editCount);
        message.setE2E(e2E);
        message.isDecrypted = isDecrypted;
        message.setBurnTimerMillis(burnTimerMillis);
        if (!TextUtils.isEmpty(qcid)) {
            message.setQcid(qcid);
        }
        if (orgmessage.length > 0) {
            message.setOrgmessage(orgmessage);
        }
        if (!TextUtils.isEmpty(ocid)) {
            message.setOcid(ocid);
        }
        if (!TextUtils.isEmpty(msgOriginator)) {
            message.setMsgOriginator(msgOriginator);
        }
        if (!TextUtils.isEmpty(qMIMEType)) {
            message.setqMIMEType(qMIMEType);
        }
        message.setSendOriginalTimestampFlag(sendOriginalTimestampFlag);
        if (groupId.length() != 0) {
            message.setGroupId(groupId);
        }
        if (groupName.length() != 0) {
            message.setGroupName(groupName);
        }
        message.setGroupMembers(groupMembers);
        if (messageStatus != null) {
            message.setMsgStatus(messageStatus);
        }
        message.setMulticast(multicast);
        message.setBroadCastID(broadCastID);
        message.retransmissionCount = 0;
        return message;
    }

    /**
     * Drops the first six digits of System.nanoTime(), then appends the given text and a random
     * number divided by 1000. For example, nanoTime 123456789012345 with user bob gives
     * 789012345bob followed by the quotient. sendMessage adds a two-digit part suffix to it when a
     * text is split.
     */
    public static String generateCallId(String str) {
        return Long.toString(System.nanoTime()).substring(6)+str+ app.util6.MiscUtils.randomInt() / 1000;
    }

    /**
     * Later calls return the first instance and ignore their arguments.
     */
    public static synchronized MessagingManager getInstance(DialerService service, SIPProvider provider) {
        if (instance == null) {
            MessagingManager.instance = new MessagingManager(service, provider);
        }
        return MessagingManager.instance;
    }

    /**
     * Builds a MessageState for one message. The from field holds the message's Call-ID, while
     * callId holds the given string. For a one-to-one message, recipient gets the sender and
     * groupName stays empty; a group message is the other way round.
     */
    public static MessageState createMessageInfo(Message message, String str) {
        MessageState sessionInfo = new MessageState();
        sessionInfo.from = message.getCallID();
        sessionInfo.callId = str;
        if (TextUtils.isEmpty(message.getGroupId())) {
            sessionInfo.recipient = message.getFromUser();
            sessionInfo.groupName = "";
        } else {
            sessionInfo.recipient = "";
            sessionInfo.groupName = message.getGroupId();
        }
        // A multipart number such as 2/5 gives attempts 2 and chunkCount 5. Both halves must be
        // integers, or parseInt throws and no state is returned.
        if (message.isMultiPart()) {
            sessionInfo.attempts = Integer.parseInt(message.multiPartNumber.split("/")[0]);
            sessionInfo.chunkCount = Integer.parseInt(message.multiPartNumber.split("/")[1]);
        } else {
            sessionInfo.attempts = 1;
            sessionInfo.chunkCount = 1;
        }
        sessionInfo.sentFlag = 1;
        sessionInfo.retryCount = 1;
        sessionInfo.timestamp = message.getTimeStamp();
        sessionInfo.body = message.getMsgContent().toString();
        return sessionInfo;
    }

    /**
     * Cuts a message into parts of at most 200 bytes when e2E is 1 and 500 bytes otherwise. The
     * loop body runs before its test, so at least one part always comes back, and an empty message
     * gives one empty part. Trace for 1200 ASCII bytes with e2E 0: offsets 0 and 500 each give a
     * 500-byte part, then offset 1000 meets 1000 + 500 >= 1200 and gives the last part of 200
     * bytes.
     */
    public static ArrayList splitMessage(ByteArray byteArray, int e2E) {
        int partSize;
        boolean isLast;
        if (e2E == 1) {
            partSize = 200;
        } else {
            partSize = 500;
        }
        byte[] bytes = byteArray.getBytes();
        int offset = 0;
        boolean isFile = false;
        ArrayList parts = new ArrayList();
        do {
            int partLength;
            // Equality counts as the last part, so exactly 500 bytes with e2E 0 make one part.
            if (offset + partSize >= bytes.length) {
                isLast = true;
                partLength = bytes.length - offset;
            } else {
                isLast = false;
                partLength = partSize;
            }
            ByteArray part = new ByteArray(bytes, offset, partLength);
            String partText = part.toString();
            // Only the first part can mark the message as a file.
            if (offset == 0 && partText.startsWith("sendFILE:{{{")) {
                isFile = true;
            }
            // A fresh decoder is made for each part and set to REPORT. A part that ends inside a
            // character then raises an error instead of having the broken bytes silently replaced.
            CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            decoder.onMalformedInput(codingErrorAction);
            decoder.onUnmappableCharacter(codingErrorAction);
            // The last part ends where the input ends, so it needs no trimming. Non-last parts of
            // at most 25 characters are also kept as cut, without the decoding check.
            if (isLast || partText.length() <= 25) {
                parts.add(part);
                offset += part.length;
                Timber.i("Part: " + parts.size() + " message: " + partText);
            } else {
                // trim the part until it ends on a whole UTF-8 character
                ByteArray trimmed = new ByteArray(part);
                CharBuffer charBuffer = null;
                boolean decoded = false;
                int attemptsLeft = 20;
                // Each failed decode drops one trailing byte. attemptsLeft counts down from 20 to
                // 0, which allows 21 tries. For example, a part ending with two bytes of a
                // three-byte character decodes on the third try, after shedding both. If every try
                // fails, charBuffer stays null and the untrimmed part text is used.
                while (!decoded && attemptsLeft >= 0) {
                    try {
                        charBuffer = decoder.decode(ByteBuffer.wrap(trimmed.getBytes()));
                        decoded = true;
                    } catch (Exception e) {
                        attemptsLeft--;
                        trimmed.length--;
                    }
                }
                String decodedText;
                if (charBuffer == null) {
                    decodedText = part.toString();
                } else {
                    decodedText = charBuffer.toString();
                }
                // The part is rebuilt from the decoded text, not from the trimmed byte view.
                parts.add(new ByteArray(decodedText));
                // The offset advances by the re-encoded length of the kept text, so the shed bytes
                // open the next part.
                offset += decodedText.getBytes().length;
                Timber.i("Part: " + parts.size() + " message: " + decodedText);
            }
        } while (!isLast);
        // A file message split into exactly two parts gets p_file in front of its second part.
        // parseIncoming strips those six characters from received text.
        if (isFile && parts.size() == 2) {
            String fileText = "p_file" + ((ByteArray) parts.get(1)).toString();
            parts.remove(1);
            parts.add(new ByteArray(fileText));
        }
        return parts;
    }

    /**
     * Reads every row of the messages table into SDKMessageEntry objects and converts each with
     * toMessage. It then replaces messageMap with a new map keyed by Call-ID, so a later row with
     * the same Call-ID wins. Last, it restores multiPartMessages from the file that
     * saveMultiPartMap writes.
     */
    public final void loadMessagesFromDatabase() {
        CursorColumnHelper.clear();
        ConfigPacketHandler messageDao = SDKDatabase.getInstance().getMessageDao();
        // The query has no placeholders, so it is acquired with 0 bind slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages", 0);
        ((RoomDatabase) messageDao.database).assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query((RoomDatabase) messageDao.database, query);
        ArrayList entries;
        try {
            int callIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "callID");
            int fromUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromUser");
            int userColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int branchColumn = CursorUtil.getColumnIndexOrThrow(cursor, "branch");
            int fromTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromTag");
            int toTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toTag");
            int msgContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgContent");
            int groupIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int groupNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            int groupTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupType");
            int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int groupMembersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupMembers");
            int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int sendInFutureTimeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sendInFutureTimeStamp");
            int oldTimeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "oldTimeStamp");
            int editCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "editCount");
            int e2EColumn = CursorUtil.getColumnIndexOrThrow(cursor, "e2E");
            int sequenceNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sequenceNumber");
            int successfulColumn = CursorUtil.getColumnIndexOrThrow(cursor, "successful");
            int msgTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
            int msgStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgStatus");
            int multiPartColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multiPart");
            int multiPartNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multiPartNumber");
            int decryptedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "decrypted");
            int ocidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ocid");
            int orgmessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orgmessage");
            int qcidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qcid");
            int qMIMETypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qMIMEType");
            int msgOriginatorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgOriginator");
            int lastSentTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastSentTime");
            int multicastColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multicast");
            int broadCastIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "broadCastID");
            int confideChatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "confideChat");
            int confideFileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "confideFileName");
            int sendOriginalTimestampFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sendOriginalTimestampFlag");
            int retransmissionCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retransmissionCount");
            int burnTimerMillisColumn = CursorUtil.getColumnIndexOrThrow(cursor, "burnTimerMillis");
            int fullMessageAvailableColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fullMessageAvailable");
            int isMultipartLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMultipartLong");

            entries = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SDKMessageEntry entry = new SDKMessageEntry();
                String confideFileName = null;
                entry.setCallID(cursor.isNull(callIdColumn) ? null : cursor.getString(callIdColumn));
                entry.setFromUser(cursor.isNull(fromUserColumn) ? null : cursor.getString(fromUserColumn));
                entry.setUser(cursor.isNull(userColumn) ? null : cursor.getString(userColumn));
                entry.setBranch(cursor.isNull(branchColumn) ? null : cursor.getString(branchColumn));
                entry.setFromTag(cursor.isNull(fromTagColumn) ? null : cursor.getString(fromTagColumn));
                entry.setToTag(cursor.isNull(toTagColumn) ? null : cursor.getString(toTagColumn));
                entry.setMsgContent(cursor.isNull(msgContentColumn) ? null : cursor.getString(msgContentColumn));
                entry.setGroupId(cursor.isNull(groupIdColumn) ? null : cursor.getString(groupIdColumn));
                entry.setGroupName(cursor.isNull(groupNameColumn) ? null : cursor.getString(groupNameColumn));
                entry.setGroupType(cursor.isNull(groupTypeColumn) ? null : cursor.getString(groupTypeColumn));
                entry.setFilePath(cursor.isNull(filePathColumn) ? null : cursor.getString(filePathColumn));
                entry.setGroupMembers(cursor.isNull(groupMembersColumn) ? null : cursor.getString(groupMembersColumn));
                entry.setTimeStamp(cursor.getLong(timeStampColumn));
                entry.setSendInFutureTimeStamp(cursor.getLong(sendInFutureTimeStampColumn));
                entry.setOldTimeStamp(cursor.getLong(oldTimeStampColumn));
                entry.setEditCount(cursor.getInt(editCountColumn));
                entry.setE2E(cursor.getInt(e2EColumn));
                entry.setSequenceNumber(cursor.getInt(sequenceNumberColumn));
                entry.setSuccessful(MiscUtils.isNonZero(cursor.getInt(successfulColumn)));
                entry.setMsgType(MessageType.getTypeFromName(cursor.isNull(msgTypeColumn) ? null : cursor.getString(msgTypeColumn)));
                entry.setMsgStatus(MessageStatus.getStatusFromName(cursor.isNull(msgStatusColumn) ? null : cursor.getString(msgStatusColumn)));
                entry.setMultiPart(MiscUtils.isNonZero(cursor.getInt(multiPartColumn)));
                entry.setMultiPartNumber(cursor.isNull(multiPartNumberColumn) ? null : cursor.getString(multiPartNumberColumn));
                entry.setDecrypted(MiscUtils.isNonZero(cursor.getInt(decryptedColumn)));
                entry.setOcid(cursor.isNull(ocidColumn) ? null : cursor.getString(ocidColumn));
                entry.setOrgmessage(cursor.isNull(orgmessageColumn) ? null : cursor.getString(orgmessageColumn));
                entry.setQcid(cursor.isNull(qcidColumn) ? null : cursor.getString(qcidColumn));
                entry.setQMIMEType(cursor.isNull(qMIMETypeColumn) ? null : cursor.getString(qMIMETypeColumn));
                entry.setMsgOriginator(cursor.isNull(msgOriginatorColumn) ? null : cursor.getString(msgOriginatorColumn));
                entry.setLastSentTime(cursor.getLong(lastSentTimeColumn));
                entry.setMulticast(cursor.getShort(multicastColumn));
                entry.setBroadCastID(cursor.getLong(broadCastIdColumn));
                entry.setConfideChat(MiscUtils.isNonZero(cursor.getInt(confideChatColumn)));
                if (!cursor.isNull(confideFileNameColumn)) {
                    confideFileName = cursor.getString(confideFileNameColumn);
                }
                entry.setConfideFileName(confideFileName);
                entry.setSendOriginalTimestampFlag(cursor.getShort(sendOriginalTimestampFlagColumn));
                entry.setRetransmissionCount(cursor.getLong(retransmissionCountColumn));
                entry.setBurnTimerMillis(cursor.getLong(burnTimerMillisColumn));
                entry.setFullMessageAvailable(cursor.getInt(fullMessageAvailableColumn));
                entry.setMultipartLong(MiscUtils.isNonZero(cursor.getInt(isMultipartLongColumn)));
                entries.add(entry);
            }
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
        cursor.close();
        query.release();
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (SDKMessageEntry entry : (ArrayList<SDKMessageEntry>) entries) {
            // The new map is filled completely before it replaces messageMap, so readers see
            // either the old map or the finished new one.
            concurrentHashMap.put(entry.getCallID(), entry.toMessage());
        }
        MessagingManager.messageMap = concurrentHashMap;
        // The file does not exist before the first save. openFileInput then throws
        // FileNotFoundException, an IOException, which is only logged before the method falls
        // through to the null fallbacks below.
        try (ObjectInputStream objectInputStream = new ObjectInputStream(this.context.openFileInput("MULTIPART_MESSAGE_MAP.txt"))) {
            this.multiPartMessages = (MultiPartMessages) objectInputStream.readObject();
        } catch (IOException e) {
            e.getMessage();
            Timber.e(e);
        } catch (Exception e) {
            e.getMessage();
            Timber.e(e);
            return;
        }
        // Reached after a successful read or after an IOException.
        if (MessagingManager.messageMap == null) {
            MessagingManager.messageMap = new ConcurrentHashMap();
        }
        if (this.multiPartMessages == null) {
            this.multiPartMessages = new MultiPartMessages();
        }
    }

    /**
     * Turns the chunks from splitMessage into IM_EDIT messages and adds them to objects, which is
     * cleared first and serves as the output list. With several chunks, the last two characters of
     * callID (its part suffix) are dropped and suffixes 00, 01 and so on are added back. For
     * example, abc07 with three chunks gives abc00, abc01 and abc02, numbered 1/3, 2/3 and 3/3. A
     * single chunk keeps callID unchanged and gets no part number.
     */
    public final void buildPartMessages(int editCount, int e2E, long timeStamp, long burnTimerMillis, ByteArray orgmessage, String user, String callID, String msgOriginator, String qcid, String mimeType, String filePath, ArrayList dataChunks, ArrayList objects, short multicast, boolean isGroup) {
        String baseCallId;
        objects.clear();
        if (dataChunks.size() > 1) {
            baseCallId = callID.substring(0, callID.length() - 2);
        } else {
            baseCallId = callID;
        }
        int partIndex = 0;
        Iterator it = dataChunks.iterator();
        while (it.hasNext()) {
            ByteArray chunk = (ByteArray) it.next();
            Message message = new Message();
            if (dataChunks.size() > 1) {
                if (partIndex <= 9) {
                    message.setCallID(baseCallId + "0" + partIndex);
                } else {
                    message.setCallID(baseCallId + partIndex);
                }
            } else {
                message.setCallID(baseCallId);
            }
            Timber.w("liszr sz : " + objects.size() + message.getCallID() + " " + chunk.toString());
            message.setFromUser(SIPProvider.getSipUserName());
            // A part keeps the From tag already stored for its Call-ID. Without one, the tag is
            // the Call-ID's hash code as text with its first character dropped: -1234567 becomes
            // 1234567, and 987654 becomes 87654.
            String fromTagByCallerId = MultipartMessageHelper.getFromTagByCallerId(message.getCallID());
            if (TextUtils.isEmpty(fromTagByCallerId)) {
                message.setFromTag(("" + message.getCallID().hashCode()).substring(1));
            } else {
                message.setFromTag(fromTagByCallerId);
            }
            message.setMsgContent(chunk);
            message.setMsgStatus(MessageStatus.IM_SEND_TRYING);
            message.setMsgType(MessageType.IM_EDIT);
            // Each part takes the next value of the shared counter, so sequence numbers keep
            // rising across messages rather than restarting for each message.
            message.setSequenceNumber(++this.sequenceCounter);
            message.setTimeStamp(timeStamp);
            message.setEditCount(editCount);
            message.setE2E(e2E);
            message.setIsConfideChat(0);
            message.setToTag(this.sipProvider.localTag.toString());
            message.setUser(user);
            message.setFilePath(filePath);
            message.setBurnTimerMillis(burnTimerMillis);
            message.setOcid(message.getCallID());
            if (isGroup) {
                message.setGroupId(user);
            }
            if (!TextUtils.isEmpty(msgOriginator)) {
                message.setMsgOriginator(msgOriginator);
            } else {
                message.setMsgOriginator(message.getFromUser());
            }
            if (orgmessage != null && orgmessage.length > 0) {
                message.setOrgmessage(orgmessage);
            }
            if (!TextUtils.isEmpty(qcid)) {
                message.setQcid(qcid);
            }
            if (!TextUtils.isEmpty(mimeType)) {
                message.setqMIMEType(mimeType);
            }
            message.setMulticast(multicast);
            if (chunk.toString().contains("{{text/plain}},zipped{{true}}")) {
                message.setMultipartLong(true);
            }
            // Each part gets its own Via branch: the fixed prefix plus an id that SIPProvider
            // appends.
            ByteArray branch = new ByteArray();
            branch.append("z-andrd-21584");
            SIPProvider.appendBranchId(branch);
            message.setBranch(branch.toString());
            if (dataChunks.size() > 1) {
                message.multiPart = true;
                partIndex++;
                message.multiPartNumber = partIndex + "/" + dataChunks.size();
            }
            objects.add(message);
        }
    }

    /**
     * Stamps the registration record of the conversation (user or group) with the message time,
     * then looks only at the first registered provider listener.
     */
    public final void notifyListenersOnSend(Message message) {
        String user = message.user;
        String groupId = message.groupId;
        ChatCoreUtils.updateRegistrationRecord(message.timeStamp, user, groupId);
        Iterator it = this.sipProvider.listeners.iterator();
        if (it.hasNext()) {
            StringUtil.castListener(it.next());
            // None of the listeners the service registers takes a sent message.
        }
    }

    /**
     * Takes the same steps as notifyListenersOnSend. parseIncoming calls it once for each newly
     * arrived message or edit.
     */
    public final void notifyListenersOnEdit(Message message) {
        String user = message.user;
        String groupId = message.groupId;
        ChatCoreUtils.updateRegistrationRecord(message.timeStamp, user, groupId);
        Iterator it = this.sipProvider.listeners.iterator();
        if (it.hasNext()) {
            StringUtil.castListener(it.next());
        }
    }

    /**
     * Serializes one message into a raw SIP packet and sends it, counting the attempt first. A
     * message is sent while its count on entry is at most 15, so it gets at most 16 sends before
     * resetRetransmissionCount puts the count back to 0. For example, count 15 still sends and
     * becomes 16, and the next call returns at once. Null, INVALID and IM_100_TRYING types and an
     * empty Call-ID build nothing but still use up an attempt.
     */
    public final void retransmit(Message message) {
        Timber.i("Retransmission Count:" + message.retransmissionCount);
        long retransmissionCount = message.retransmissionCount;
        if (retransmissionCount > 15L) {
            return;
        }
        message.retransmissionCount = retransmissionCount + 1L;
        if (message.getMsgType() != null && message.getMsgType() != MessageType.INVALID
                && message.getMsgType() != MessageType.IM_100_TRYING && !TextUtils.isEmpty(message.getCallID())) {
            Timber.i("prepareAndSendMessage Going to send: %s", message.getMsgContent());
            MessageType currentType = message.getMsgType();
            MessageType sendType = MessageType.IM_SEND;
            ByteArray msgContent = null;
            ByteArray orgContent;
            // Only the four text-carrying types (send, send in future, edit and future edit) get a
            // body. Every other type goes out with Content-Length 0.
            if (currentType != sendType && message.getMsgType() != MessageType.IM_SEND_IN_FUTURE
                    && message.getMsgType() != MessageType.IM_EDIT && message.getMsgType() != MessageType.IM_FUTURE_EDIT) {
                orgContent = null;
            } else {
                ByteArray body;
                if (!TextUtils.isEmpty(message.getGroupId())) {
                    MessageService messageService = (MessageService) SIPProvider.getHolder().getHook();
                    String groupId = message.getGroupId();
                    messageService.getClass();
                    ExchangeParams groupKeys = GroupRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForGroup(groupId);
                    // With e2E 1 and both key parts present, the body is encrypted with the group
                    // keys. Otherwise it goes out as plain text and the message's own e2E is set
                    // to 0, which later header lines and later retransmissions of the same message
                    // see.
                    if (!TextUtils.isEmpty(groupKeys.challenge) && !TextUtils.isEmpty(groupKeys.nonce) && message.getE2E() == 1) {
                        byte[] encrypted = End2EndEncryption.encrypt(message.getMsgContent().getBytes(), groupKeys.challenge, groupKeys.nonce);
                        body = new ByteArray(2000);
                        body.append(encrypted);
                        body.length = encrypted.length;
                    } else {
                        body = message.getMsgContent();
                        message.setE2E(0);
                    }
                } else {
                    MessageService messageService = (MessageService) SIPProvider.getHolder().getHook();
                    String user = message.getUser();
                    messageService.getClass();
                    ExchangeParams buddyKeys = SubscriberRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForBuddy(user);
                    if (!TextUtils.isEmpty(buddyKeys.challenge) && !TextUtils.isEmpty(buddyKeys.nonce) && message.getE2E() == 1) {
                        byte[] encrypted = End2EndEncryption.encrypt(message.getMsgContent().getBytes(), buddyKeys.challenge, buddyKeys.nonce);
                        body = new ByteArray(2000);
                        body.append(encrypted);
                        body.length = encrypted.length;
                    } else {
                        body = message.getMsgContent();
                        message.setE2E(0);
                    }
                }
                // copy encrypted with the own keys, sent as X-iTelOrgIM
                if (message.getE2E() == 1 && !TextUtils.isEmpty(ThreadRegistry.localToken) && !TextUtils.isEmpty(ThreadRegistry.localKey)) {
                    byte[] encrypted = End2EndEncryption.encrypt(message.getMsgContent().getBytes(), ThreadRegistry.localToken, ThreadRegistry.localKey);
                    msgContent = new ByteArray(2000);
                    msgContent.append(encrypted);
                    msgContent.length = encrypted.length;
                }
                // After the swap, orgContent holds the own-key copy (null when none was made) and
                // msgContent holds the body meant for the peer.
                orgContent = msgContent;
                msgContent = body;
            }
            try {
                // The whole packet is assembled in this one buffer, created with size 2000.
                ByteArray tBuff = new ByteArray(2000);
                MessageType ktype = message.getMsgType();
                MessageStatus msgStatus = message.getMsgStatus();
                // The case numbers are MessageSwitchMaps indices of the message type. Cases 1, 6,
                // 7 and 8 write a 200 OK response line. Cases 10, 14, 15 and 16 write a MESSAGE
                // request, 11 an ACK, 12 a SUBSCRIBE, 13 and 17 an UPDATE and 18 an INFO. Any
                // other index writes no start line.
                switch (MessageSwitchMaps.$SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[ktype.ordinal()]) {
                    case 1:
                    case 6:
                    case 7:
                    case 8:
                        tBuff.append("SIP/2.0 200 OK\r\n");
                        break;
                    case 10:
                    case 14:
                    case 15:
                    case 16:
                        tBuff.append("MESSAGE sip:");
                        tBuff.append(message.getUser());
                        tBuff.append("@");
                        SIPProvider.appendDomain(tBuff);
                        tBuff.append(" SIP/2.0\r\n");
                        break;
                    case 11:
                        tBuff.append("ACK sip:");
                        tBuff.append(message.getUser());
                        tBuff.append("@");
                        SIPProvider.appendDomain(tBuff);
                        tBuff.append(" SIP/2.0\r\n");
                        break;
                    case 12:
                        tBuff.append("SUBSCRIBE sip:");
                        tBuff.append(message.getUser());
                        tBuff.append("@");
                        SIPProvider.appendDomain(tBuff);
                        tBuff.append(" SIP/2.0\r\n");
                        break;
                    case 13:
                    case 17:
                        tBuff.append("UPDATE sip:");
                        tBuff.append(message.getUser());
                        tBuff.append("@");
                        SIPProvider.appendDomain(tBuff);
                        tBuff.append(" SIP/2.0\r\n");
                        break;
                    case 18:
                        tBuff.append("INFO sip:");
                        tBuff.append(message.getUser());
                        tBuff.append("@");
                        SIPProvider.appendDomain(tBuff);
                        tBuff.append(" SIP/2.0\r\n");
                        break;
                    default:
                        break;
                }
                // Via carries the local address with rport. A message without a branch gets the
                // fixed fallback prefix plus a fresh id, which is not stored back, so each
                // retransmission of such a message carries a new branch.
                tBuff.append("Via: SIP/2.0/UDP ");
                tBuff.append(this.sipProvider.localHost);
                tBuff.append(':');
                tBuff.append(this.sipProvider.localPort);
                tBuff.append(";rport;branch=");
                if (message.getBranch().length() != 0) {
                    tBuff.append(message.getBranch());
                } else {
                    tBuff.append("andrd-ad4bKWMS21584");
                    SIPProvider.appendBranchId(tBuff);
                }
                tBuff.append("\r\nFrom: ");
                tBuff.append("<sip:");
                tBuff.append(message.getFromUser());
                tBuff.append("@");
                SIPProvider.appendDomain(tBuff);
                tBuff.append(">;tag=");
                tBuff.append(message.getFromTag());
                tBuff.append("\r\n");
                tBuff.append("To: <sip:");
                // For these request kinds, a group message is addressed to the group id instead of
                // the user.
                switch (MessageSwitchMaps.$SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[ktype.ordinal()]) {
                    case 10:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append(message.getGroupId());
                            break;
                        } else {
                            tBuff.append(message.getUser());
                            break;
                        }
                    default:
                        tBuff.append(message.getUser());
                        break;
                }
                tBuff.append("@");
                SIPProvider.appendDomain(tBuff);
                tBuff.append(">");
                // A To tag is added only for responses and ACK, and only when the message has one.
                switch (MessageSwitchMaps.$SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[ktype.ordinal()]) {
                    case 1:
                    case 6:
                    case 7:
                    case 8:
                    case 11:
                        if (message.getToTag().length() != 0) {
                            tBuff.append(";");
                            tBuff.append("tag=");
                            tBuff.append(message.getToTag());
                            break;
                        } else {
                            break;
                        }
                    default:
                        break;
                }
                tBuff.append("\r\n");
                tBuff.append("Call-ID: ");
                tBuff.append(message.getCallID());
                tBuff.append("\r\n");
                tBuff.append("CSeq: ");
                // A sequence number of 0 is replaced by 100 plus a random digit, and stored back.
                // For example, Math.random() of 0.5 gives 1073741823, whose last digit 3 makes
                // CSeq 103. The cast value is never negative, so the result stays between 100 and
                // 109.
                if (message.getSequenceNumber() == 0) {
                    int randomDigit = (int) (Math.random() * 2.147483647E09) % 10;
                    message.setSequenceNumber(randomDigit + 100);
                }
                tBuff.append(message.getSequenceNumber());
                // The method name after the CSeq number matches each case's start line, and each
                // case then adds its own headers.
                switch (MessageSwitchMaps.$SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[ktype.ordinal()]) {
                    case 1:
                        tBuff.append(" MESSAGE\r\n");
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                        }
                        // A message carrying edit count 0 falls back to the count stored for its
                        // Call-ID. The header is left out when that stored count is 0 too.
                        if (message.getEditCount() == 0) {
                            MessageService messageService = (MessageService) SIPProvider.getHolder().getHook();
                            String callID = message.getCallID();
                            messageService.getClass();
                            int editCount = MessageRepo.get().getEditCount(callID);
                            if (editCount != 0) {
                                tBuff.append("X-iTelEditCount: ");
                                tBuff.append(editCount);
                                tBuff.append("\r\n");
                                break;
                            }
                        } else {
                            tBuff.append("X-iTelEditCount: ");
                            tBuff.append(message.getEditCount());
                            tBuff.append("\r\n");
                            break;
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 9:
                    default:
                        break;
                    case 6:
                        tBuff.append(" SUBSCRIBE\r\n");
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                            break;
                        } else {
                            break;
                        }
                    case 7:
                        tBuff.append(" UPDATE\r\n");
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        break;
                    case 10:
                        tBuff.append(" MESSAGE\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                        }
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        // This semicolon list is what parseIncoming reads back: e2e; CC and FILE
                        // for confide chats; OCID (set to the Call-ID when empty, and stored back
                        // on the message); originator; QCID; MIME type; the original message with
                        // its byte length; and multicast when it is above 0.
                        tBuff.append("X-iTelInfo: ");
                        tBuff.append("e2e=").append(message.getE2E()).append(";");
                        if (message.getIsConfideChat() == 1) {
                            tBuff.append("CC=").append(message.getIsConfideChat()).append(";");
                            if (!TextUtils.isEmpty(message.getConfideFileName())) {
                                tBuff.append("FILE=").append(message.getConfideFileName()).append(";");
                            }
                        }
                        if (TextUtils.isEmpty(message.getOcid())) {
                            message.setOcid(message.getCallID());
                        }
                        tBuff.append("OCID=").append(message.getOcid()).append(";");
                        if (!TextUtils.isEmpty(message.getMsgOriginator())) {
                            tBuff.append("msgoriginator=").append(message.getMsgOriginator()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getQcid())) {
                            tBuff.append("QCID=").append(message.getQcid()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getqMIMEType())) {
                            tBuff.append("MIMEtype=").append(message.getqMIMEType()).append(";");
                        }
                        if (message.getOrgmessage() != null && message.getOrgmessage().length > 0) {
                            tBuff.append("msglen=").append(message.getOrgmessage().length).append(";");
                            // parseIncoming copies exactly msglen bytes after orgmessage=, so the
                            // value may contain semicolons without ending the field early.
                            tBuff.append("orgmessage=").append(message.getOrgmessage()).append(";");
                        }
                        if (message.multicast > 0) {
                            tBuff.append("multicast=").append(message.getMulticast()).append(";");
                        }
                        tBuff.append("\r\n");
                        if (message.getBurnTimerMillis() > 0) {
                            tBuff.append("X-iTelBurnAfter: ");
                            tBuff.append(message.getBurnTimerMillis());
                            tBuff.append("\r\n");
                        }
                        break;
                    case 11:
                        tBuff.append(" ACK\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                            break;
                        } else {
                            break;
                        }
                    case 12:
                        tBuff.append(" SUBSCRIBE\r\n");
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        tBuff.append("X-Members: ");
                        String groupMembers = message.getGroupMembers();
                        // Everything up to and including the first semicolon is dropped: me;a;b
                        // becomes a;b. With no semicolon, indexOf gives -1 and the whole list is
                        // kept.
                        tBuff.append(groupMembers.substring(groupMembers.indexOf(';') + 1));
                        tBuff.append("\r\n");
                        // getGroupType must not be null here, because its length is read.
                        if (message.getGroupType().length() > 0) {
                            tBuff.append("X-iTelGroupType: ").append(message.getGroupType()).append("\r\n");
                        }
                        tBuff.append("X-iTelInfo: e2e=");
                        tBuff.append(message.getE2E());
                        tBuff.append("\r\n");
                        break;
                    case 13:
                        tBuff.append(" UPDATE\r\n");
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        if (message.getGroupMembers() != null && message.getGroupMembers().length() > 0) {
                            tBuff.append("X-Members: ");
                            tBuff.append(message.getGroupMembers());
                            tBuff.append("\r\n");
                        }
                        if (message.getGroupType().length() > 0) {
                            tBuff.append("X-iTelGroupType: ").append(message.getGroupType()).append("\r\n");
                        }
                        tBuff.append("X-iTelInfo: e2e=");
                        tBuff.append(message.getE2E());
                        tBuff.append("\r\n");
                        break;
                    case 14:
                        tBuff.append(" MESSAGE\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                        }
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        if (message.getEditCount() != 0) {
                            tBuff.append("X-iTelEditCount: ");
                            tBuff.append(message.getEditCount());
                            tBuff.append("\r\n");
                        }
                        tBuff.append("X-iTelInfo: ");
                        tBuff.append("e2e=").append(message.getE2E()).append(";");
                        if (TextUtils.isEmpty(message.getOcid())) {
                            message.setOcid(message.getCallID());
                        }
                        if (message.getIsConfideChat() == 1) {
                            tBuff.append("CC=").append(message.getIsConfideChat()).append(";");
                            if (!TextUtils.isEmpty(message.getConfideFileName())) {
                                tBuff.append("FILE=").append(message.getConfideFileName()).append(";");
                            }
                        }
                        tBuff.append("OCID=").append(message.getOcid()).append(";");
                        if (!TextUtils.isEmpty(message.getMsgOriginator())) {
                            tBuff.append("msgoriginator=").append(message.getMsgOriginator()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getQcid())) {
                            tBuff.append("QCID=").append(message.getQcid()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getqMIMEType())) {
                            tBuff.append("MIMEtype=").append(message.getqMIMEType()).append(";");
                        }
                        if (message.getOrgmessage() != null && message.getOrgmessage().length > 0) {
                            tBuff.append("msglen=").append(message.getOrgmessage().length).append(";");
                            tBuff.append("orgmessage=").append(message.getOrgmessage()).append(";");
                        }
                        if (message.multicast > 0) {
                            tBuff.append("multicast=").append(message.getMulticast()).append(";");
                        }
                        tBuff.append("\r\n");
                        if (message.getBurnTimerMillis() > 0) {
                            tBuff.append("X-iTelBurnAfter: ");
                            tBuff.append(message.getBurnTimerMillis());
                            tBuff.append("\r\n");
                            break;
                        }
                        break;
                    case 15:
                        tBuff.append(" MESSAGE\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                        }
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        // Scheduled messages add the planned send time and put the FORGT flag at
                        // the head of the list. Case 16 also carries the old timestamp and the
                        // edit count.
                        tBuff.append("X-iTelSendTimestamp: ");
                        tBuff.append(message.getSendInFutureTimeStamp());
                        tBuff.append("\r\n");
                        tBuff.append("X-iTelInfo: ");
                        tBuff.append("FORGT=").append(message.getSendOriginalTimestampFlag()).append(";");
                        tBuff.append("e2e=").append(message.getE2E()).append(";");
                        if (message.getIsConfideChat() == 1) {
                            tBuff.append("CC=").append(message.getIsConfideChat()).append(";");
                            if (!TextUtils.isEmpty(message.getConfideFileName())) {
                                tBuff.append("FILE=").append(message.getConfideFileName()).append(";");
                            }
                        }
                        if (TextUtils.isEmpty(message.getOcid())) {
                            message.setOcid(message.getCallID());
                        }
                        tBuff.append("OCID=").append(message.getOcid()).append(";");
                        if (!TextUtils.isEmpty(message.getMsgOriginator())) {
                            tBuff.append("msgoriginator=").append(message.getMsgOriginator()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getQcid())) {
                            tBuff.append("QCID=").append(message.getQcid()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getqMIMEType())) {
                            tBuff.append("MIMEtype=").append(message.getqMIMEType()).append(";");
                        }
                        if (message.getOrgmessage() != null && message.getOrgmessage().length > 0) {
                            tBuff.append("msglen=").append(message.getOrgmessage().length).append(";");
                            tBuff.append("orgmessage=").append(message.getOrgmessage()).append(";");
                        }
                        if (message.multicast > 0) {
                            tBuff.append("multicast=").append(message.getMulticast()).append(";");
                        }
                        tBuff.append("\r\n");
                        if (message.getBurnTimerMillis() > 0) {
                            tBuff.append("X-iTelBurnAfter: ");
                            tBuff.append(message.getBurnTimerMillis());
                            tBuff.append("\r\n");
                            break;
                        }
                        break;
                    case 16:
                        tBuff.append(" MESSAGE\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                        }
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        tBuff.append("X-iTelSendTimestamp: ");
                        tBuff.append(message.getSendInFutureTimeStamp());
                        tBuff.append("\r\n");
                        tBuff.append("X-iTelOldTimestamp: ");
                        tBuff.append(message.getOldTimeStamp());
                        tBuff.append("\r\n");
                        if (message.getEditCount() != 0) {
                            tBuff.append("X-iTelEditCount: ");
                            tBuff.append(message.getEditCount());
                            tBuff.append("\r\n");
                        }
                        tBuff.append("X-iTelInfo: ");
                        tBuff.append("FORGT=").append(message.getSendOriginalTimestampFlag()).append(";");
                        tBuff.append("e2e=").append(message.getE2E()).append(";");
                        if (message.getIsConfideChat() == 1) {
                            tBuff.append("CC=").append(message.getIsConfideChat()).append(";");
                            if (!TextUtils.isEmpty(message.getConfideFileName())) {
                                tBuff.append("FILE=").append(message.getConfideFileName()).append(";");
                            }
                        }
                        if (TextUtils.isEmpty(message.getOcid())) {
                            message.setOcid(message.getCallID());
                        }
                        tBuff.append("OCID=").append(message.getOcid()).append(";");
                        if (!TextUtils.isEmpty(message.getMsgOriginator())) {
                            tBuff.append("msgoriginator=").append(message.getMsgOriginator()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getQcid())) {
                            tBuff.append("QCID=").append(message.getQcid()).append(";");
                        }
                        if (!TextUtils.isEmpty(message.getqMIMEType())) {
                            tBuff.append("MIMEtype=").append(message.getqMIMEType()).append(";");
                        }
                        if (message.getOrgmessage() != null && message.getOrgmessage().length > 0) {
                            tBuff.append("msglen=").append(message.getOrgmessage().length).append(";");
                            tBuff.append("orgmessage=").append(message.getOrgmessage()).append(";");
                        }
                        if (message.multicast > 0) {
                            tBuff.append("multicast=").append(message.getMulticast()).append(";");
                        }
                        tBuff.append("\r\n");
                        if (message.getBurnTimerMillis() > 0) {
                            tBuff.append("X-iTelBurnAfter: ");
                            tBuff.append(message.getBurnTimerMillis());
                            tBuff.append("\r\n");
                            break;
                        }
                        break;
                    case 8:
                    case 17:
                        tBuff.append(" UPDATE\r\n");
                        tBuff.append("Timestamp: ");
                        tBuff.append(message.getTimeStamp());
                        tBuff.append("\r\n");
                        // Uses the same stored edit-count fallback as case 1.
                        if (message.getEditCount() == 0) {
                            MessageService messageService = (MessageService) SIPProvider.getHolder().getHook();
                            String callID = message.getCallID();
                            messageService.getClass();
                            int storedEditCount = MessageRepo.get().getEditCount(callID);
                            if (storedEditCount != 0) {
                                tBuff.append("X-iTelEditCount: ");
                                tBuff.append(storedEditCount);
                                tBuff.append("\r\n");
                                break;
                            }
                        } else {
                            tBuff.append("X-iTelEditCount: ");
                            tBuff.append(message.getEditCount());
                            tBuff.append("\r\n");
                            break;
                        }
                        break;
                    case 18:
                        tBuff.append(" INFO\r\n");
                        if (!TextUtils.isEmpty(message.getGroupId())) {
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("X-GroupID: ").append(message.getGroupId()).append("\r\n");
                            break;
                        } else {
                            break;
                        }
                }
                // Contact advertises the local address with expires 60. The provider then adds its
                // authorization header.
                tBuff.append("Contact: ");
                tBuff.append("<sip:");
                tBuff.append(SIPProvider.getSipUserName());
                tBuff.append("@");
                tBuff.append(this.sipProvider.localHost);
                tBuff.append(':');
                tBuff.append(this.sipProvider.localPort);
                tBuff.append(">;expires=");
                tBuff.append(60);
                tBuff.append("\r\n");
                tBuff.append("Max-Forwards: 70\r\n");
                this.sipProvider.appendAuthHeader(tBuff);
                // Adds headers by status index. Index 1 adds a group Event and Expires 60, plus
                // the group name as Subject for IM_GROUP_SUBSCRIBE_SEND. Index 2 adds Expires 0.
                // Indexes 3 and 4 add X-Member-Status 1 and 0 for IM_GROUP_UPDATE_SEND. Index 5
                // adds the quoted group name only when a group id is present, and index 6 marks
                // the message read.
                if (msgStatus != null) {
                    switch (MessageSwitchMaps.$SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[msgStatus.ordinal()]) {
                        case 1:
                            tBuff.append("Event: Group Chat\r\n");
                            tBuff.append("Expires: ");
                            tBuff.append(60);
                            tBuff.append("\r\n");
                            if (ktype == MessageType.IM_GROUP_SUBSCRIBE_SEND) {
                                tBuff.append("Subject: ");
                                tBuff.append(message.getGroupName());
                                tBuff.append("\r\n");
                                break;
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(message.getGroupId())) {
                                tBuff.append("Event: Group Chat\r\n");
                                tBuff.append("X-GroupID: ");
                                tBuff.append(message.getGroupId());
                                tBuff.append("\r\n");
                            }
                            tBuff.append("Expires: 0\r\n");
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(message.getGroupId())) {
                                tBuff.append("Event: Group Chat\r\n");
                                tBuff.append("X-GroupID: ");
                                tBuff.append(message.getGroupId());
                                tBuff.append("\r\n");
                            }
                            if (ktype == MessageType.IM_GROUP_UPDATE_SEND) {
                                tBuff.append("X-Member-Status: 1\r\n");
                                break;
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(message.getGroupId())) {
                                tBuff.append("Event: Group Chat\r\n");
                                tBuff.append("X-GroupID: ");
                                tBuff.append(message.getGroupId());
                                tBuff.append("\r\n");
                            }
                            if (ktype == MessageType.IM_GROUP_UPDATE_SEND) {
                                tBuff.append("X-Member-Status: 0\r\n");
                                break;
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(message.getGroupId())) {
                                tBuff.append("Event: Group Chat\r\n");
                                tBuff.append("X-GroupID: ");
                                tBuff.append(message.getGroupId());
                                tBuff.append("\r\n");
                                if (ktype == MessageType.IM_GROUP_UPDATE_SEND) {
                                    tBuff.append("Subject: \"");
                                    tBuff.append(message.getGroupName());
                                    tBuff.append("\"\r\n");
                                    break;
                                }
                            }
                            break;
                        case 6:
                            tBuff.append("Event: IM\r\n");
                            tBuff.append("X-Status: read\r\n");
                            if (message.getGroupId() != null && !TextUtils.isEmpty(message.getGroupId())) {
                                tBuff.append("X-GroupID: " + message.getGroupId() + "\r\n");
                                break;
                            }
                    }
                }
                // Content-Length counts the bytes of the body as sent, which is ciphertext when
                // encrypted. The blank line and then the body itself follow it.
                if (ktype == sendType || ktype == MessageType.IM_SEND_IN_FUTURE || ktype == MessageType.IM_EDIT || ktype == MessageType.IM_FUTURE_EDIT) {
                    tBuff.append("Content-Type: text/plain\r\n");
                    if (message.isMultiPart()) {
                        tBuff.append("X-iTelMultiPartIM: ").append(message.getMultiPartNumber()).append("\r\n");
                    }
                    if (message.getE2E() == 1 && orgContent != null && !orgContent.isEmpty()) {
                        tBuff.append("X-iTelOrgIM: ").append(orgContent).append("\r\n");
                    }
                    byte[] bodyBytes = msgContent == null ? new byte[0] : msgContent.getBytes();
                    tBuff.append("Content-Length: ");
                    tBuff.append(bodyBytes.length);
                    tBuff.append("\r\n\r\n");
                    tBuff.append(bodyBytes);
                    tBuff.append("\r\n");
                } else {
                    tBuff.append("Content-Length: 0\r\n\r\n");
                }
                // While sendAllowed is false the packet is built and then dropped, and
                // lastSentTime stays unchanged, although the attempt was already counted.
                if (SIPProvider.sendAllowed) {
                    this.sipProvider.sendRaw(tBuff);
                    message.lastSentTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Looks only at the first registered provider listener. parseIncoming calls it when a
     * group-leave status arrives.
     */
    public final void notifyObservers() {
        Iterator it = this.sipProvider.listeners.iterator();
        if (it.hasNext()) {
            StringUtil.castListener(it.next());
        }
    }

    /**
     * Passes the message and this manager to ImBackendTask with code 21 through Executor.ex.
     * parseIncoming calls it for new messages, acknowledgements and receipts.
     */
    public final void postMessage(final Message message) {
        Executor.ex(new ImBackendTask(21, this, message));
    }

    /**
     * Parses one received SIP packet whose type and status the caller has already decided, builds
     * or merges the matching Message, and reacts by type. Header values are pulled with
     * getStrValueUptoSlashR into reused buffers, each read capped at a length such as 150 or 1000
     * bytes and preceded by a reset. The method ends by waking the sender thread, except on its
     * early returns.
     */
    public final void parseIncoming(ByteArray packet, int sequenceNumber, MessageType messageType, MessageStatus messageStatus) {
        ByteArray temp = new ByteArray();
        ByteArray value = new ByteArray(1400);
        ByteArray subValue = new ByteArray(2000);
        long startTime = System.currentTimeMillis();
        ByteArray content = new ByteArray(1024);
        AtomicBoolean decrypted = new AtomicBoolean(true);
        ByteArray orgMessage = new ByteArray(1024);
        value.reset();
        subValue.reset();
        packet.getStrValueUptoSlashR("Call-ID: ", value, 150);
        String callID = value.toString();
        value.reset();
        subValue.reset();
        packet.getStrValueUptoSlashR("From:", value, 500);
        value.getStrValueUptoSlashR("tag=", subValue, 74);
        String fromTag = subValue.toString();
        value.reset();
        subValue.reset();
        packet.getStrValueUptoSlashR("To:", value, 500);
        value.getStrValueUptoSlashR("tag=", subValue, 74);
        // A packet without a To tag gets a local one: 555 followed by two generated branch ids.
        if (subValue.isEmpty()) {
            subValue.append("555");
            SIPProvider.appendBranchId(subValue);
            SIPProvider.appendBranchId(subValue);
        }
        String toTag = subValue.toString();
        value.reset();
        packet.getStrValueUptoSlashR("branch=", value, 99);
        String branch = value.toString();
        value.reset();
        subValue.reset();
        // A user name is the text between sip: and the @ sign; for example, To: <sip:alice@host>
        // gives alice.
        packet.getStrValueUptoSlashR("To: <sip:", value, 150);
        subValue.append(value, value.iTelStrstr("@")).toString();
        String toUser = subValue.toString();
        value.reset();
        subValue.reset();
        packet.getStrValueUptoSlashR("From: <sip:", value, 150);
        subValue.append(value, value.iTelStrstr("@")).toString();
        String fromUser = subValue.toString();
        value.reset();
        // A missing or unparsable Timestamp falls back to the local clock. A missing old timestamp
        // becomes 0.
        packet.getStrValueUptoSlashR("\nTimestamp: ", value, 150);
        long timeStamp;
        if (!value.isEmpty()) {
            try {
                timeStamp = Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                timeStamp = System.currentTimeMillis();
            }
        } else {
            timeStamp = System.currentTimeMillis();
        }
        value.reset();
        packet.getStrValueUptoSlashR("X-iTelOldTimestamp: ", value, 150);
        long oldTimeStamp;
        if (!value.isEmpty()) {
            try {
                oldTimeStamp = Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                oldTimeStamp = 0L;
            }
        } else {
            oldTimeStamp = 0L;
        }
        value.reset();
        packet.getStrValueUptoSlashR("X-iTelInfo: ", value, 1000);
        long seenTime;
        String qcid;
        String mimeType;
        short sendOriginalTimestampFlag;
        short multicast;
        String ocid;
        String msgOriginator;
        String reportingUser;
        int e2E;
        long deliveryTime;
        // The fields below are read only when the info header is present. Without it, every field
        // takes the default set at the end of this block, including e2E 0.
        if (value.length > 0) {
            temp.reset();
            // e2E is 1 only when the text e2e=1 appears anywhere in the line.
            e2E = value.iTelStrstr("e2e=1") >= 0 ? 1 : 0;
            temp.reset();
            if (value.getStrValueUptoSlashR("FORGT=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    // A value ends at the first space (32) or semicolon (59); later fields also
                    // stop at CR (13) or LF (10). For example, FORGT=1;e2e=0 gives 1. An
                    // unparsable value is logged and stays 0.
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59) {
                        temp.length = index;
                        break;
                    }
                }
                sendOriginalTimestampFlag = 0;
                try {
                    sendOriginalTimestampFlag = Short.parseShort(temp.toString().trim());
                    Timber.d("sendOriginalTimestampFlag : Short.parseShort(temp.toString().trim(): " + (int) sendOriginalTimestampFlag);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                sendOriginalTimestampFlag = 0;
            }
            temp.reset();
            if (value.getStrValueUptoSlashR("multicast=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59) {
                        temp.length = index;
                        break;
                    }
                }
                multicast = 0;
                try {
                    multicast = Short.parseShort(temp.toString().trim());
                    Timber.d("multicast : Short.parseShort(temp.toString().trim(): " + (int) multicast);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                multicast = 0;
            }
            temp.reset();
            if (value.getStrValueUptoSlashR("delivered=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                deliveryTime = 0L;
                try {
                    deliveryTime = Long.parseLong(temp.toString().trim());
                    Timber.w("deliveryTime: " + deliveryTime + " callID: " + callID + " Type: " + messageType);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                deliveryTime = 0L;
            }
            temp.reset();
            if (value.getStrValueUptoSlashR("seen=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                seenTime = 0L;
                try {
                    seenTime = Long.parseLong(temp.toString().trim());
                    Timber.w("seenTime: " + seenTime + " callID: " + callID + " Type: " + messageType);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                seenTime = 0L;
            }
            temp.reset();
            if (value.getStrValueUptoSlashR("user=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                reportingUser = "";
                try {
                    reportingUser = temp.toString().trim();
                    Timber.w("callID: " + callID + " from: " + reportingUser);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                reportingUser = "";
            }
            temp.reset();
            // OCID and the fields after it are searched in the whole packet, not only in the info
            // line, though only when that line exists.
            if (packet.getStrValueUptoSlashR("OCID=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                ocid = "";
                try {
                    ocid = temp.toString().trim();
                    Timber.w("callID: " + callID + " OCID: " + ocid);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                ocid = "";
            }
            temp.reset();
            if (packet.getStrValueUptoSlashR("QCID=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                qcid = "";
                try {
                    qcid = temp.toString().trim();
                    Timber.w("callID: " + callID + " QCID: " + qcid);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                qcid = "";
            }
            temp.reset();
            if (packet.getStrValueUptoSlashR("MIMEtype=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                mimeType = "";
                try {
                    mimeType = temp.toString().trim();
                    Timber.w("callID: " + callID + " MIMEtype: " + mimeType);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                mimeType = "";
            }
            temp.reset();
            if (packet.getStrValueUptoSlashR("msgoriginator=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                msgOriginator = "";
                try {
                    msgOriginator = temp.toString().trim();
                    Timber.w("callID: " + callID + " msgoriginator: " + msgOriginator);
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                msgOriginator = "";
            }
            temp.reset();
            // msglen gives the byte count of the original message, and that many raw bytes right
            // after orgmessage= (11 characters) are copied. For example,
            // msglen=5;orgmessage=hello; copies hello. The copy happens only when it fits the
            // 1024-byte buffer and stays inside the packet; otherwise it is logged and orgMessage
            // stays empty.
            if (packet.getStrValueUptoSlashR("msglen=", temp, 1000)) {
                for (int index = 0; index < temp.length; index++) {
                    if (temp.getCharacterAt(index) == 32 || temp.getCharacterAt(index) == 59
                            || temp.getCharacterAt(index) == 13 || temp.getCharacterAt(index) == 10) {
                        temp.length = index;
                        break;
                    }
                }
                int orgLength = 0;
                try {
                    orgLength = Integer.parseInt(temp.toString().trim());
                    Timber.w("seenTime: " + seenTime + " callID: " + callID + " Type: " + messageType);
                } catch (Exception e) {
                    Timber.e(e);
                }
                if (orgLength > 0) {
                    int orgIndex = packet.iTelStrstr("orgmessage=");
                    int orgStart = orgIndex + 11;
                    if (orgIndex >= 0 && orgLength <= orgMessage.arr.length
                            && orgLength <= packet.length - orgStart
                            && packet.offset + orgStart + orgLength <= packet.arr.length) {
                        System.arraycopy(packet.arr, packet.offset + orgStart, orgMessage.arr, 0, orgLength);
                        orgMessage.offset = 0;
                        orgMessage.length = orgLength;
                    } else {
                        Timber.w("callID: " + callID + " msglen out of range: " + orgLength);
                    }
                }
            }
        } else {
            deliveryTime = 0L;
            seenTime = 0L;
            reportingUser = "";
            ocid = "";
            msgOriginator = "";
            qcid = "";
            mimeType = "";
            e2E = 0;
            sendOriginalTimestampFlag = 0;
            multicast = 0;
        }
        value.reset();
        // The group id is read from the whole packet. Whether it is present decides between group
        // and one-to-one decryption below.
        packet.getStrValueUptoSlashR("X-GroupID: ", value, 150);
        String groupId = value.toString();
        value.reset();
        packet.getStrValueUptoSlashR("Content-Length: ", value, 150);
        String contentLength = value.toString();
        Timber.i(StringUtil.concatPair("Content Length: ", contentLength));
        subValue.reset();
        // The body starts after the 16-character label, the digits and 4 bytes of CR LF CR LF. For
        // example, Content-Length: 12 puts the body 22 bytes after the label's start, and 12 bytes
        // are copied.
        subValue.copy(packet);
        try {
            int length = Integer.parseInt(contentLength.trim());
            content.reset();
            if (length > 0) {
                subValue.forward(subValue.iTelStrstr("Content-Length: ") + 16 + contentLength.length() + 4);
                value.reset();
                content.append(subValue, length);
                Timber.i("Message Content: msgContent: " + content);
            }
        } catch (Exception e) {
            subValue.reset();
            packet.getStrValueUptoSlashR("\r\n\r\n", subValue, 1000);
            content.append(subValue);
            Timber.w("Message Content2: msgContent: " + content);
        }
        value.reset();
        packet.getStrValueUptoSlashR("Subject: ", value, 500);
        String subject = value.toString();
        value.reset();
        packet.getStrValueUptoSlashR("X-Members: ", value, 1000);
        String members = value.toString();
        value.reset();
        packet.getStrValueUptoSlashR("X-iTelGroupType: ", value, 1000);
        String groupType = value.toString();
        value.reset();
        packet.getStrValueUptoSlashR("X-iTelEditCount: ", value, 1000);
        // hasEditCount tells a packet with no edit-count header apart from one carrying 0. An
        // unparsable value counts as absent.
        int hasEditCount;
        int editCount;
        try {
            if (value.getLength() > 0) {
                editCount = Integer.parseInt(value.toString().trim());
                hasEditCount = 1;
            } else {
                hasEditCount = 0;
                editCount = 0;
            }
        } catch (Exception e) {
            Timber.e(e);
            editCount = 0;
            hasEditCount = 0;
        }
        value.reset();
        boolean hasBurnAfter = packet.getStrValueUptoSlashR("X-iTelBurnAfter: ", value, 150);
        // The burn timer and the broadcast id default to -1 when they are absent or unparsable.
        long broadCastID = -1L;
        long burnTimerMillis;
        if (hasBurnAfter) {
            try {
                burnTimerMillis = Long.parseLong(value.toString().trim());
            } catch (Exception e) {
                Timber.e(e);
                burnTimerMillis = -1L;
            }
        } else {
            burnTimerMillis = -1L;
        }
        value.reset();
        packet.getStrValueUptoSlashR("X-iTelBroadCastID: ", value, 1000);
        try {
            if (value.getLength() > 0) {
                broadCastID = Long.parseLong(value.toString().trim());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // One-to-one content is decrypted with the local key pair. Without that pair, decrypted is
        // set false and the ciphertext is kept as content. Group content needs the group keys
        // instead.
        if (e2E == 1 && !content.isEmpty()) {
            if (TextUtils.isEmpty(groupId)) {
                if (!TextUtils.isEmpty(ThreadRegistry.localUser) && !TextUtils.isEmpty(ThreadRegistry.localKey)) {
                    byte[] encrypted = content.getBytes();
                    content.reset();
                    content.append(End2EndEncryption.decrypt(encrypted, ThreadRegistry.localUser, ThreadRegistry.localKey));
                    if (!fromUser.equals(SIPProvider.getSipUserName())) {
                        ((MessageService) SIPProvider.getHolder().getHook()).getClass();
                        ExchangeParams buddyKeys = SubscriberRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForBuddy(fromUser);
                        if (buddyKeys.challenge == null || buddyKeys.nonce == null) {
                            Iterator iterator = sipProvider.listeners.iterator();
                            if (iterator.hasNext()) {
                                StringUtil.castListener(iterator.next());
                            }
                        }
                    }
                } else {
                    decrypted.set(false);
                }
            } else {
                ((MessageService) SIPProvider.getHolder().getHook()).getClass();
                ExchangeParams groupKeys = GroupRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForGroup(groupId);
                // Without group keys the packet stops here, after the keys are asked for. An
                // unknown group is created locally and a group request is sent, and group info is
                // requested when e2e support is 1. The return skips storing the message and the
                // final notifyWorker.
                if (TextUtils.isEmpty(groupKeys.challenge) || TextUtils.isEmpty(groupKeys.nonce)) {
                    decrypted.set(false);
                    ((MessageService) SIPProvider.getHolder().getHook()).getClass();
                    if (!GroupRepo.get().checkForGroup(groupId)) {
                        ((MessageService) SIPProvider.getHolder().getHook()).getClass();
                        Executor.ex(new CreateGroupTask(0, e2E, 1, callID, groupId, subject, members, "", groupType));
                        sipProvider.sendGroupRequest(e2E, groupId);
                    }
                    if (SIPProvider.getSettings().e2eSupport == 1) {
                        sipProvider.requestGroupInfo(e2E, groupId);
                        Iterator iterator = sipProvider.listeners.iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                        }
                    }
                    return;
                }
                byte[] encrypted = content.getBytes();
                content.reset();
                content.append(End2EndEncryption.decrypt(encrypted, groupKeys.challenge, groupKeys.nonce));
            }
        }
        Message existing = messageMap.get(callID);
        int alreadyPresent;
        // alreadyPresent is 1 when the Call-ID is known and the packet has no edit-count header or
        // repeats the stored count, so an edit with a new count counts as new. For example, stored
        // count 1 and packet count 2 give 0.
        if (messageMap.get(callID) != null) {
            Timber.e("Message Parsing time 3rd: " + (System.currentTimeMillis() - startTime) + " MESSAGE Type: "
                    + messageType);
            if (hasEditCount == 0 || editCount == existing.editCount) {
                alreadyPresent = 1;
            } else {
                alreadyPresent = 0;
            }
        } else {
            alreadyPresent = 0;
        }
        packet.toString();
        Message received = buildMessage(fromUser, toUser, fromTag, toTag, branch, callID, content, timeStamp, sequenceNumber, messageType, messageStatus, groupId, subject, members, groupType, editCount,
                e2E, decrypted.get(), ocid, orgMessage, msgOriginator, qcid, mimeType, burnTimerMillis, sendOriginalTimestampFlag, multicast, broadCastID, oldTimeStamp);
        Timber.e("Message Parsing time: " + (System.currentTimeMillis() - startTime) + " MESSAGE Type: " + messageType);
        // The cases use the index of the packet type passed in by the caller. received.msgType may
        // still hold the stored type after a merge.
        switch (MessageSwitchMaps.$SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[messageType.ordinal()]) {
            case 1:
                // Only the first copy of a message, or of an edit, is recorded and announced.
                // Repeats skip straight to the store steps after this block.
                if (alreadyPresent == 0) {
                    try {
                        String text = content.toString();
                        // Strips the p_file marker that splitMessage puts on the second part of a
                        // file message. The stripped text goes into the state record, while
                        // received was already built from the original text.
                        if (text.startsWith("p_file") && text.length() > 6) {
                            String fileText = text.substring(6);
                            content = new ByteArray(fileText);
                        }
                        String[] callIds = new String[]{callID};
                        MessageState state = new MessageState();
                        state.setFrom(callIds[0]);
                        state.setTimestamp(timeStamp);
                        state.setBody(content.toString());
                        if (TextUtils.isEmpty(received.getGroupId())) {
                            state.setRecipient(received.getFromUser());
                        } else {
                            state.setGroupName(received.getGroupId());
                        }
                        // A multipart header such as 2/3 gives attempts 2 and chunk count 3, and a
                        // header not of the n/m form gives 0 and 0. received then carries the text
                        // the multipart store returns for the part timestamp, and is flagged
                        // fullMessageAvailable once all totalParts are present.
                        if (packet.iTelStrstr("X-iTelMultiPartIM: ") != -1 && editCount != -1) {
                            temp.reset();
                            new ByteArray(packet).getStrValueUptoSlashR("X-iTelMultiPartIM: ", temp, 100);
                            String[] partInfo = temp.toString().split("/");
                            int partNumber;
                            int totalParts;
                            if (partInfo.length == 2) {
                                partNumber = Integer.parseInt(partInfo[0]);
                                totalParts = Integer.parseInt(partInfo[1]);
                                state.setAttempts(partNumber);
                                if (partNumber == 1) {
                                    received.setMultiPartNumber("" + partNumber);
                                }
                                state.setChunkCount(totalParts);
                            } else {
                                partNumber = 0;
                                totalParts = 0;
                            }
                            // callIds[0] is swapped for the id the multipart store returns for
                            // this timestamp before StoreMessageTask gets the array.
                            callIds[0] = multiPartMessages.getCallId(callIds[0], timeStamp);
                            long partTimeStamp = timeStamp;
                            Executor.ex(new StoreMessageTask(this, timeStamp, callIds, partNumber, content, editCount, state, decrypted));
                            received.msgContent = multiPartMessages.getMessage(partTimeStamp, editCount);
                            if (multiPartMessages.checkCompletion(partTimeStamp, totalParts)) {
                                received.fullMessageAvailable = 1;
                            } else {
                                received.fullMessageAvailable = 0;
                            }
                            received.setMultiPart(true);
                        } else if (editCount == -1) {
                            if (editCount == -1) {
                                Executor.ex(new CallIdActionTask(callID, 29));
                            }
                        } else {
                            state.setAttempts(1);
                            state.setChunkCount(1);
                            state.setCallId(callIds[0]);
                            state.markComplete();
                            state.setDecrypted(decrypted.get() ? 1 : 0);
                        }
                        // The state is queued with ServiceTaskRunner code 18 for each new message
                        // or edit, and listeners are told through notifyListenersOnEdit.
                        Executor.ex(new ServiceTaskRunner(state, 18));
                        notifyListenersOnEdit(received);
                        received.setMsgType(messageType);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                // These steps run for repeats too, so the message is reposted and stored again as
                // not yet successful, and a deletion calls deleteMessage again.
                received.isSuccessful = false;
                received.setMsgType(messageType);
                received.setMsgStatus(messageStatus);
                postMessage(received);
                enqueueIncoming(received);
                if (editCount == -1) {
                    Timber.i("Got message deleted " + received.msgContent + " caller id " + received.callID);
                    ((MessageService) SIPProvider.getHolder().getHook()).deleteMessage(callID);
                }
                Timber.i("got message" + received.msgContent + " caller id " + received.callID);
                break;
            // Runs only when alreadyPresent is 1 and the stored type is one of the four
            // text-carrying send types. Because buildMessage keeps the stored type on a merge,
            // this tests what was sent, not the packet. The entry then becomes IM_100_TRYING and
            // successful, a type for which retransmit builds nothing.
            case 2: {
                if (alreadyPresent == 0) {
                    return;
                }
                MessageType msgType = received.msgType;
                if (msgType != MessageType.IM_SEND && msgType != MessageType.IM_EDIT
                        && msgType != MessageType.IM_SEND_IN_FUTURE && msgType != MessageType.IM_FUTURE_EDIT) {
                    Timber.v("messageType: " + received.msgType + " ignoring message");
                    return;
                }
                MessageType tryingType = MessageType.IM_100_TRYING;
                if (msgType != tryingType) {
                    Timber.v("IM_100_TRYING");
                    SIPProvider provider = sipProvider;
                    TextUtils.isEmpty(received.getGroupId());
                    provider.notifyMessageSent();
                }
                received.msgType = tryingType;
                received.isSuccessful = true;
                enqueueOutgoing(received);
                Timber.i("got " + messageType + " for " + received.msgContent + " caller id " + received.callID);
                break;
            }
            // Reports the delivery and seen times from the info header, each at most once per key.
            // It then either finishes a group status reply or acknowledges the message.
            case 3: {
                if (deliveryTime > 0L) {
                    Timber.e(new StringBuilder("deliveryTime: ").append(deliveryTime).append(" callID: ").append(callID)
                            .append(" from: ").append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).toString());
                    if (!this.deliveryTimeKeys.contains(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                            .append(received.editCount).toString())) {
                        Iterator iterator = sipProvider.getMessageListeners().iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                            TextUtils.isEmpty(reportingUser);
                            throw null;
                        }
                        this.deliveryTimeKeys.add(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                                .append(received.editCount).toString());
                    }
                }
                if (seenTime > 0L) {
                    Timber.e(new StringBuilder("seenTime: ").append(seenTime).append(" callID: ").append(callID)
                            .append(" from: ").append(TextUtils.isEmpty(reportingUser) ? fromUser : reportingUser).toString());
                    if (!seenTimeKeys.contains(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                            .append(received.editCount).toString())) {
                        Iterator iterator = sipProvider.getMessageListeners().iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                            TextUtils.isEmpty(reportingUser);
                            throw null;
                        }
                        seenTimeKeys.add(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                                .append(received.editCount).toString());
                    }
                }
                // A group status reply marks the stored entry successful once. Later copies find
                // isSuccessful already true and do nothing more.
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_CREATE) {
                    if (!received.isSuccessful) {
                        received.isSuccessful = true;
                        received.getFromUser();
                        received.getCallID();
                        received.getGroupId();
                        received.getGroupName();
                        received.getGroupMembers();
                        received.getGroupType();
                        received.getE2E();
                        received.getTimeStamp();
                        Iterator iterator = sipProvider.getMessageListeners().iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                            throw null;
                        }
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE) {
                    if (!received.isSuccessful) {
                        Iterator iterator = sipProvider.listeners.iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                        }
                        received.isSuccessful = true;
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_ADD) {
                    if (!received.isSuccessful) {
                        Iterator iterator = sipProvider.listeners.iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                        }
                        received.isSuccessful = true;
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_REMOVE) {
                    if (!received.isSuccessful) {
                        Iterator iterator = sipProvider.listeners.iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                        }
                        received.isSuccessful = true;
                    }
                    break;
                }
                // For a group query reply, the member list is split on semicolons and the own
                // account name is removed before the rest is joined.
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_QUERY) {
                    value.reset();
                    if (packet.getStrUptoSlashR("X-GroupCreator: ", value, 150)) {
                        value.forward(16);
                        String creator = value.toString();
                        creator.equals(SIPProvider.getSipUserName());
                    }
                    String[] memberList = members.split(";");
                    ArrayList otherMembers = new ArrayList();
                    for (String member : memberList) {
                        if (!member.equals(((RegistrationInfoProvider) SIPProvider.getHolder().getRegistry()).buildAccountInfo().getUsername())) {
                            otherMembers.add(member);
                        }
                    }
                    received.getCallID();
                    received.getGroupId();
                    app.util6.MiscUtils.joinWithSemicolon((String[]) otherMembers.toArray(new String[otherMembers.size()]));
                    received.getE2E();
                    Iterator iterator = sipProvider.getMessageListeners().iterator();
                    if (iterator.hasNext()) {
                        StringUtil.castListener(iterator.next());
                        throw null;
                    }
                    received.isSuccessful = true;
                    break;
                }
                // A seen status is answered with an acknowledgement: the entry becomes
                // IM_ACK_SEND, is marked successful and is stored again as outgoing.
                if (received.getMsgStatus() == MessageStatus.IM_SEND_SEEN) {
                    value.reset();
                    if (packet.getStrUptoSlashR("X-GroupID: ", value, 150)) {
                        value.toString();
                    }
                    Timber.v("Call ID: " + received.getCallID());
                    String seenCallId = received.getCallID().trim();
                    if (!sentSeenKeys.contains(StringUtil.startBuilder(seenCallId).append(received.getEditCount()).append(toUser).toString())) {
                        Iterator iterator = sipProvider.getMessageListeners().iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                            throw null;
                        }
                        // For example, Call-ID abc, edit count 0 and To user bob give the key
                        // abc0bob.
                        sentSeenKeys.add(received.getCallID().trim() + received.getEditCount() + toUser);
                    }
                    received.msgType = MessageType.IM_ACK_SEND;
                    received.isSuccessful = true;
                    enqueueOutgoing(received);
                    break;
                }
                // Any other reply acknowledges the message. notifyMessageSent runs at most once
                // per ackKeys key, and the entry is reposted as IM_ACK_SEND and marked successful.
                MessageType msgType = received.msgType;
                MessageType ackType = MessageType.IM_ACK_SEND;
                if (msgType != ackType) {
                    Timber.v("IM_ACK_SEND");
                    ArrayList keys = this.ackKeys;
                    StringBuilder builder = new StringBuilder().append(received.callID)
                            .append(received.getEditCount()).append(received.getGroupId().length() != 0);
                    MessageDeliveryStatus successful = MessageDeliveryStatus.Successful;
                    if (!keys.contains(builder.append(successful).toString())) {
                        SIPProvider provider = sipProvider;
                        received.getGroupId().length();
                        provider.notifyMessageSent();
                        this.ackKeys.add(new StringBuilder().append(received.callID).append(received.getEditCount())
                                .append(received.getGroupId().length() != 0).append(successful).toString());
                    }
                }
                received.msgType = ackType;
                postMessage(received);
                received.isSuccessful = true;
                enqueueIncoming(received);
                Timber.i("got " + messageType + " for " + received.msgContent + " caller id " + received.callID);
                break;
            }
            // Handles group statuses as case 3 does but without any listener calls. For a plain
            // acknowledgement it calls notifyMessageSent on every copy, since no key is kept here.
            case 4: {
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_CREATE) {
                    if (!received.isSuccessful) {
                        received.isSuccessful = true;
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE) {
                    if (!received.isSuccessful) {
                        received.isSuccessful = true;
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_ADD) {
                    if (!received.isSuccessful) {
                        received.isSuccessful = true;
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_REMOVE) {
                    if (!received.isSuccessful) {
                        received.isSuccessful = true;
                    }
                    break;
                }
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_QUERY) {
                    if (!received.isSuccessful) {
                        received.isSuccessful = true;
                    }
                    break;
                }
                MessageType msgType = received.msgType;
                MessageType ackType = MessageType.IM_ACK_SEND;
                if (msgType != ackType) {
                    Timber.v("IM_ACK_SEND 2");
                    SIPProvider provider = sipProvider;
                    received.getGroupId().length();
                    provider.notifyMessageSent();
                }
                received.msgType = ackType;
                received.isSuccessful = true;
                postMessage(received);
                enqueueIncoming(received);
                Timber.i("got " + messageType + " for " + received.msgContent + " caller id " + received.callID);
                break;
            }
            // Marks the stored entry successful. The return for an unknown Call-ID only skips the
            // log and the final notifyWorker, and enqueueOutgoing has already woken the worker.
            case 5:
                received.isSuccessful = true;
                Timber.w(StringUtil.concatInt("Got ACK for alreadyPresent : ", alreadyPresent));
                enqueueOutgoing(received);
                if (alreadyPresent == 0) {
                    return;
                }
                Timber.i("got ack for caller id " + received.callID);
                break;
            // The entry is stored as outgoing and not yet successful. A group-leave status then
            // notifies observers instead of going on to the message listeners.
            case 6: {
                received.isSuccessful = false;
                postMessage(received);
                enqueueOutgoing(received);
                if (received.getMsgStatus() == MessageStatus.IM_GROUP_LEAVE) {
                    notifyObservers();
                    break;
                }
                if (received.getGroupName().length() != 0) {
                    received.getGroupName();
                }
                received.getFromUser();
                received.getCallID();
                received.getGroupId();
                received.getGroupMembers();
                received.getGroupType();
                received.getE2E();
                received.getTimeStamp();
                Iterator iterator = sipProvider.getMessageListeners().iterator();
                if (iterator.hasNext()) {
                    StringUtil.castListener(iterator.next());
                    throw null;
                }
                break;
            }
            // Listeners hear about subject, add and remove statuses only while the entry is not
            // yet successful. The entry is then stored as outgoing with isSuccessful false.
            case 7: {
                Timber.i("IM_GROUP_UPDATE_RECV " + received.getMsgStatus());
                if (!received.isSuccessful
                        && received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE) {
                    Iterator iterator = sipProvider.listeners.iterator();
                    if (iterator.hasNext()) {
                        StringUtil.castListener(iterator.next());
                    }
                } else if (!received.isSuccessful && received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_ADD) {
                    Iterator iterator = sipProvider.listeners.iterator();
                    if (iterator.hasNext()) {
                        StringUtil.castListener(iterator.next());
                    }
                } else if (!received.isSuccessful && received.getMsgStatus() == MessageStatus.IM_GROUP_UPDATE_REMOVE) {
                    Iterator iterator = sipProvider.listeners.iterator();
                    if (iterator.hasNext()) {
                        StringUtil.castListener(iterator.next());
                    }
                    Timber.i("was here " + received.callID);
                }
                received.isSuccessful = false;
                enqueueOutgoing(received);
                packet.toString();
                break;
            }
            // A seen receipt: the entry becomes IM_SEEN_RECV with status IM_SEND_SEEN and is
            // marked successful before the receipt times are checked against their keys.
            case 8: {
                received.isSuccessful = true;
                received.setMsgType(MessageType.IM_SEEN_RECV);
                received.setMsgStatus(MessageStatus.IM_SEND_SEEN);
                if (seenTime > 0L) {
                    Timber.e(new StringBuilder("seenTime: ").append(seenTime).append(" callID: ").append(callID)
                            .append(" from: ").append(TextUtils.isEmpty(reportingUser) ? fromUser : reportingUser).toString());
                    if (!seenTimeKeys.contains(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                            .append(received.editCount).toString())) {
                        Iterator iterator = sipProvider.getMessageListeners().iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                            TextUtils.isEmpty(reportingUser);
                            throw null;
                        }
                        seenTimeKeys.add(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                                .append(received.editCount).toString());
                    }
                }
                if (deliveryTime > 0L) {
                    Timber.e(new StringBuilder("deliveryTime: ").append(deliveryTime).append(" callID: ").append(callID)
                            .append(" from: ").append(TextUtils.isEmpty(reportingUser) ? fromUser : reportingUser).toString());
                    if (!this.deliveryTimeKeys.contains(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                            .append(received.editCount).toString())) {
                        Iterator iterator = sipProvider.getMessageListeners().iterator();
                        if (iterator.hasNext()) {
                            StringUtil.castListener(iterator.next());
                            TextUtils.isEmpty(reportingUser);
                            throw null;
                        }
                        this.deliveryTimeKeys.add(StringUtil.startBuilder(callID).append(TextUtils.isEmpty(reportingUser) ? toUser : reportingUser).append(deliveryTime)
                                .append(received.editCount).toString());
                    }
                }
                postMessage(received);
                enqueueIncoming(received);
                value.reset();
                if (packet.getStrUptoSlashR("X-GroupID: ", value, 150)) {
                    value.toString();
                }
                Iterator iterator = sipProvider.getMessageListeners().iterator();
                if (iterator.hasNext()) {
                    StringUtil.castListener(iterator.next());
                    throw null;
                }
                // Records the receipt under the sender's name, in the same key form that the
                // seen-status branch of case 3 checks with the To user.
                sentSeenKeys.add(received.getCallID().trim() + received.getEditCount() + fromUser);
                break;
            }
            default:
                break;
        }
        // Every path that reaches this line wakes the sender thread; the early returns above skip
        // it.
        notifyWorker();
    }

    /**
     * Sends an edit, or a deletion with edit count -1, of an earlier message. The test groups as
     * (not long and at most 200 bytes) or file path or deletion. Those cases go out as SIP parts,
     * and anything else is saved to a file and uploaded. For example, a 300-byte edit with no file
     * and count 2 is uploaded, while a 150-byte edit of a short message is split.
     */
    public final void sendEditedMessage(String receiver, String content, String callID, long timeStamp, int editCount, boolean isGroup, int e2E, ByteArray orgmessage, String msgOriginator, String qcid, String mimeType, String filePath, long burnTimerMillis, short multicast) {
        String receiverId = receiver;
        String partCallId = callID;
        Timber.d("Got message to edit: receiver: %s \nContent: %s, \nfile: %s", receiver, content, filePath);
        ((MessageService) SIPProvider.holder.hook).getClass();
        if (!MessageRepo.get().isLongMessage(callID) && content.getBytes().length <= 200 || !TextUtils.isEmpty(filePath) || editCount == -1) {
            ByteArray byteArray = new ByteArray(content);
            Timber.w(byteArray.toString());
            ArrayList splitMessage = splitMessage(byteArray, e2E);
            ArrayList messages = new ArrayList();
            ViewHelper multipartDao = SDKDatabase.getInstance().getMessageHistoryTimelineDao();
            // Looks up the parts stored for this Call-ID in the multipart table.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MULTIPARTMESSAGES WHERE calleridlocal=?", 1);
            if (callID == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, callID);
            }
            Cursor cursor = ((RoomDatabase) multipartDao.database).query(query);
            if (cursor.moveToFirst()) {
                if (cursor.getCount() > splitMessage.size()) {
                    // the edited text has fewer parts than the stored one: resend the leftover parts
                    ArrayList storedParts = new ArrayList();
                    while (!cursor.isAfterLast()) {
                        storedParts.add(new ByteArray(cursor.getString(cursor.getColumnIndex("messagecontent")).getBytes()));
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    int size = splitMessage.size();
                    // The callID of a stored multipart message ends in a two-digit part suffix. It
                    // is dropped here and added back for each part.
                    if (storedParts.size() > 1) {
                        partCallId = callID.substring(0, callID.length() - 2);
                    }
                    // Part numbers continue from the new part count. With 4 stored parts and 2 new
                    // ones, the loop runs for indexes 1 and 2 and produces suffixes 02 and 03,
                    // numbered 3/4 and 4/4.
                    for (int index = size - 1; index < storedParts.size() - 1; index++) {
                        ByteArray storedPart = (ByteArray) storedParts.get(index);
                        Message message = new Message();
                        if (storedParts.size() > 1) {
                            if (size <= 9) {
                                message.setCallID(partCallId + "0" + size);
                            } else {
                                message.setCallID(partCallId + size);
                            }
                        } else {
                            message.setCallID(partCallId);
                        }
                        message.setFromUser(SIPProvider.getSipUserName());
                        String fromTagByCallerId = MultipartMessageHelper.getFromTagByCallerId(message.getCallID());
                        if (TextUtils.isEmpty(fromTagByCallerId)) {
                            message.setFromTag(("" + message.getCallID().hashCode()).substring(1));
                        } else {
                            message.setFromTag(fromTagByCallerId);
                        }
                        message.setMsgContent(storedPart);
                        message.setMsgStatus(MessageStatus.IM_SEND_TRYING);
                        message.setMsgType(MessageType.IM_EDIT);
                        message.setSequenceNumber(++this.sequenceCounter);
                        message.setTimeStamp(timeStamp);
                        // parseIncoming treats edit count -1 as a deletion, so these leftover
                        // parts delete their Call-IDs at the receiver.
                        message.setEditCount(-1);
                        message.setE2E(e2E);
                        message.setIsConfideChat(0);
                        message.setToTag(this.sipProvider.localTag.toString());
                        message.setUser(receiver);
                        message.setFilePath(filePath);
                        message.setBurnTimerMillis(burnTimerMillis);
                        if (storedPart.toString().contains("{{text/plain}},zipped{{true}}")) {
                            message.setMultipartLong(true);
                        }
                        message.setOcid(message.getCallID());
                        if (isGroup) {
                            message.setGroupId(receiver);
                        }
                        if (!TextUtils.isEmpty(msgOriginator)) {
                            message.setMsgOriginator(msgOriginator);
                        } else {
                            message.setMsgOriginator(message.getFromUser());
                        }
                        if (orgmessage != null && orgmessage.length > 0) {
                            message.setOrgmessage(orgmessage);
                        }
                        if (!TextUtils.isEmpty(qcid)) {
                            message.setQcid(qcid);
                        }
                        if (!TextUtils.isEmpty(mimeType)) {
                            message.setqMIMEType(mimeType);
                        }
                        message.setMulticast(multicast);
                        ByteArray branch = new ByteArray();
                        branch.append("z-andrd-21584");
                        SIPProvider.appendBranchId(branch);
                        message.setBranch(branch.toString());
                        if (storedParts.size() > 1) {
                            message.multiPart = true;
                            size++;
                            message.multiPartNumber = size + "/" + storedParts.size();
                        }
                        messages.add(message);
                    }
                    // The leftover messages are stored and the worker is woken before the new
                    // parts are built.
                    for (Message message : (ArrayList<Message>) messages) {
                        enqueueOutgoing(message);
                    }
                    notifyWorker();
                    // Binds callID and the new part count plus one to the DAO's shared update
                    // statement, then runs it in its own transaction.
                    int partCount = splitMessage.size() + 1;
                    ViewHelper updateDao = SDKDatabase.getInstance().getMessageHistoryTimelineDao();
                    ((RoomDatabase) updateDao.database).assertNotSuspendingTransaction();
                    SupportSQLiteStatement statement = ((SharedSQLiteStatement) updateDao.component).acquire();
                    if (callID == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, callID);
                    }
                    statement.bindLong(2, partCount);
                    ((RoomDatabase) updateDao.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) updateDao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) updateDao.database).endTransaction();
                        ((SharedSQLiteStatement) updateDao.component).release(statement);
                    }
                    // buildPartMessages clears messages before filling it, so the leftover parts
                    // above are not enqueued a second time by the loop below.
                    buildPartMessages(editCount, e2E, timeStamp, burnTimerMillis, orgmessage, receiver, callID, msgOriginator, qcid, mimeType, filePath, splitMessage, messages, multicast, isGroup);
                } else {
                    // When the edited text needs as many parts as are stored, or more, a deletion
                    // first removes the stored parts for this Call-ID.
                    if (editCount == -1) {
                        MultipartMessageHelper.deleteByCallerId(callID);
                    }
                    buildPartMessages(editCount, e2E, timeStamp, burnTimerMillis, orgmessage, receiver, callID, msgOriginator, qcid, mimeType, filePath, splitMessage, messages, multicast, isGroup);
                }
            } else {
                buildPartMessages(editCount, e2E, timeStamp, burnTimerMillis, orgmessage, receiver, callID, msgOriginator, qcid, mimeType, filePath, splitMessage, messages, multicast, isGroup);
            }
            // splitMessage never returns an empty list, so buildPartMessages leaves at least one
            // message and get(0) below has an element.
            cursor.close();
            query.release();
            StringBuilder builder = new StringBuilder();
            for (Message message : (ArrayList<Message>) messages) {
                enqueueOutgoing(message);
                builder.append(message.msgContent.toString());
                // Deletions skip SendCallIdTask; the other parts run it with code 2.
                if (editCount != -1) {
                    Executor.ex(new SendCallIdTask(this, message, messages, 2));
                }
            }
            notifyWorker();
            // Listeners get a clone of the first part, holding the whole joined text and the first
            // part's Call-ID.
            Message combined = (Message) ((Message) messages.get(0)).clone();
            combined.msgContent = new ByteArray(builder.toString());
            combined.callID = ((Message) messages.get(0)).getCallID();
            notifyListenersOnSend(combined);
            return;
        }
        // On this path the text is saved to a file and uploaded under the given Call-ID and edit
        // count, with burnAfterSeconds set to -1.
        IMInfo iMInfo = new IMInfo();
        String savedPath = FileStorage.saveContentToFile(this.context, String.valueOf(System.currentTimeMillis()), content);
        iMInfo.receiver = receiver;
        iMInfo.msg = content;
        iMInfo.timestamp = timeStamp;
        iMInfo.isGroup = isGroup;
        iMInfo.filePath = savedPath;
        iMInfo.burnAfterSeconds = -1L;
        iMInfo.e2e = e2E;
        iMInfo.confideChat = 0;
        iMInfo.orgMsg = orgmessage;
        iMInfo.multicast = multicast;
        iMInfo.msgOriginator = msgOriginator;
        iMInfo.qcid = qcid;
        iMInfo.qMimeType = mimeType;
        iMInfo.callID = callID;
        iMInfo.editCount = editCount;
        iMInfo.confideFileName = null;
        iMInfo.isResend = false;
        String buddyId = isGroup ? "" : receiverId;
        String groupId = isGroup ? receiverId : "";
        FileTransferHelper.startUpload(buddyId, groupId, savedPath, callID, e2E, iMInfo, (DialerService) ((RegistrationInfoProvider) SIPProvider.holder.registry).context,
                (DialerService) ((RegistrationInfoProvider) SIPProvider.holder.registry).context);
        String savedBuddyId = isGroup ? "" : receiverId;
        String savedGroupId = isGroup ? receiverId : "";
        SIPProvider.getSipUserName();
        MessageUtils.saveMessage(callID, savedPath, savedBuddyId, savedGroupId, e2E, content, timeStamp, 0L, orgmessage, msgOriginator, qcid, false, editCount);
    }

    /**
     * Sends a new message. Text over 200 bytes without a file path is saved to a file and uploaded
     * instead. Otherwise the text is split, and each part becomes an IM_SEND message that is
     * stored, handed to SendCallIdTask and picked up by the sender thread. A timestamp of 0 or
     * less becomes the current time plus the stored time adjustment.
     */
    public final void sendMessage(String receiver, String content, String callID, long timeStamp, boolean isGroup, String filePath, int e2E, ByteArray orgmessage, String msgOriginator, String qcid, String mimeType, long burnTimerMillis, short multicast) {
        String receiverId = receiver;
        ByteArray orgContent = orgmessage;
        Timber.d("Got message to send: receiver: %s \nContent: %s, \nfile: %s , \ncallID %s", receiver, content, filePath, callID);
        if (timeStamp <= 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            timeStamp = PreferenceDataManager.getTimeAdjustment() + currentTimeMillis;
        }
        // TextUtils.isEmpty(null) is true, so the test depends only on the byte count and the file
        // path. The burn timer reaches the upload in seconds: 90000 ms gives 90.
        if (content.getBytes().length > 200 && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(null)) {
            IMInfo iMInfo = new IMInfo();
            String messageCallId;
            if (TextUtils.isEmpty(callID)) {
                // A missing Call-ID is generated from the own SIP user name; the message is then
                // saved with edit count 0.
                messageCallId = generateCallId(SIPProvider.getSipUserName());
            } else {
                messageCallId = callID;
            }
            String savedPath = FileStorage.saveContentToFile(this.context, String.valueOf(System.currentTimeMillis()), content);
            iMInfo.receiver = receiver;
            iMInfo.msg = content;
            iMInfo.timestamp = timeStamp;
            iMInfo.isGroup = isGroup;
            iMInfo.filePath = savedPath;
            iMInfo.burnAfterSeconds = burnTimerMillis / 1000;
            iMInfo.e2e = e2E;
            iMInfo.confideChat = 0;
            iMInfo.orgMsg = orgmessage;
            iMInfo.multicast = multicast;
            iMInfo.msgOriginator = msgOriginator;
            iMInfo.qcid = qcid;
            iMInfo.qMimeType = mimeType;
            iMInfo.callID = messageCallId;
            iMInfo.confideFileName = null;
            iMInfo.isResend = false;
            String buddyId = isGroup ? "" : receiverId;
            String groupId = isGroup ? receiverId : "";
            FileTransferHelper.startUpload(buddyId, groupId, savedPath, messageCallId, e2E, iMInfo, (DialerService) ((RegistrationInfoProvider) SIPProvider.holder.registry).context,
                    (DialerService) ((RegistrationInfoProvider) SIPProvider.holder.registry).context);
            String savedBuddyId = isGroup ? "" : receiverId;
            String savedGroupId = isGroup ? receiverId : "";
            SIPProvider.getSipUserName();
            MessageUtils.saveMessage(messageCallId, savedPath, savedBuddyId, savedGroupId, e2E, content, timeStamp, 0L, orgmessage, msgOriginator, qcid, false, 0);
            return;
        }
        if (orgmessage != null && orgmessage.length != 0) {
            // Line breaks in the original message become spaces because the text travels inside
            // one SIP header line, where CR LF would end the header.
            orgContent = new ByteArray(orgmessage.toString().replace("\r\n", " ").replace("\n", " "));
        }
        ByteArray contentBytes = new ByteArray(content);
        // A MTSIMI marker carries its own timestamp: hiMTSIMI12345 sends hi with timestamp 12345.
        // Only the first two pieces are used, and a non-numeric value after the marker makes
        // Long.valueOf throw.
        if (contentBytes.toString().contains("MTSIMI")) {
            String[] split = contentBytes.toString().split("MTSIMI");
            timeStamp = Long.valueOf(split[1]).longValue();
            contentBytes = new ByteArray(split[0]);
        } else if (timeStamp == 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            timeStamp = PreferenceDataManager.getTimeAdjustment() + currentTimeMillis;
        }
        String text = contentBytes.toString();
        // A file message is rebuilt in the sendFILE form with a caption, the file size in bytes
        // and an empty remote Call-ID. For example, sendFILE:{{{pic.jpg:::::hello}}} becomes
        // sendFILE:{{{pic.jpg:::::caption{{hello}},fileSize{{N}},remoteCallID{{}}}}}, where N is
        // the length of filePath's file. Zipped text payloads keep their text as it is.
        if (!TextUtils.isEmpty(filePath) && TextUtils.isEmpty(null) && !text.contains("{{text/plain}},zipped{{true}}")) {
            String fileText = text.replace("sendFILE:{{{", "").replace("}}}", "");
            File file = new File(filePath);
            if (fileText.contains(":::::")) {
                String[] split = fileText.split(":::::");
                if (split.length > 1) {
                    text = "sendFILE:{{{" + split[0] + ":::::caption{{" + split[1] + "}},fileSize{{" + file.length() + "}},remoteCallID{{}}}}}";
                } else {
                    text = "sendFILE:{{{" + fileText + ":::::caption{{}},fileSize{{" + file.length() + "}},remoteCallID{{}}}}}";
                }
            } else {
                text = "sendFILE:{{{" + fileText + ":::::caption{{}},fileSize{{" + file.length() + "}},remoteCallID{{}}}}}";
            }
        }
        ArrayList splitMessage = splitMessage(new ByteArray(text), e2E);
        ArrayList messages = new ArrayList();
        String messageCallId;
        if (TextUtils.isEmpty(callID)) {
            messageCallId = generateCallId(SIPProvider.getSipUserName());
        } else {
            messageCallId = callID;
        }
        int partIndex = 0;
        Iterator it = splitMessage.iterator();
        while (it.hasNext()) {
            ByteArray part = (ByteArray) it.next();
            Message message = new Message();
            // Unlike buildPartMessages, nothing is cut from the Call-ID first: a generated abc
            // with two parts gives abc00 and abc01.
            if (splitMessage.size() > 1) {
                message.setCallID(StringUtil.startBuilder(messageCallId).append(partIndex < 10 ? "0" : "").append(partIndex).toString());
            } else {
                message.setCallID(messageCallId);
            }
            String partText = part.toString();
            if (partText.contains("{{text/plain}},zipped{{true}}")) {
                message.setMultipartLong(true);
            }
            message.setFromUser(SIPProvider.getSipUserName());
            String fromTagByCallerId = MultipartMessageHelper.getFromTagByCallerId(message.getCallID());
            if (TextUtils.isEmpty(fromTagByCallerId)) {
                message.setFromTag(("" + message.getCallID().hashCode()).substring(1));
            } else {
                message.setFromTag(fromTagByCallerId);
            }
            message.setMsgContent(new ByteArray(partText));
            message.setMsgStatus(MessageStatus.IM_SEND_TRYING);
            message.setMsgType(MessageType.IM_SEND);
            // Parts take consecutive sequence numbers from the shared counter, and OCID starts as
            // each part's own Call-ID.
            message.setSequenceNumber(++this.sequenceCounter);
            message.setTimeStamp(timeStamp);
            if (!TextUtils.isEmpty(filePath)) {
                message.setFilePath(filePath);
            }
            if (!TextUtils.isEmpty(null)) {
                message.setConfideFileName(null);
            }
            message.setToTag(this.sipProvider.localTag.toString());
            message.setUser(receiver);
            message.setE2E(e2E);
            message.setBurnTimerMillis(burnTimerMillis);
            if (isGroup) {
                message.setGroupId(receiver);
            }
            message.setIsConfideChat(0);
            message.setOcid(message.getCallID());
            if (!TextUtils.isEmpty(msgOriginator)) {
                message.setMsgOriginator(msgOriginator);
            } else {
                message.setMsgOriginator(message.getFromUser());
            }
            if (orgContent != null && orgContent.length > 0) {
                message.setOrgmessage(orgContent);
            }
            if (!TextUtils.isEmpty(qcid)) {
                message.setQcid(qcid);
            }
            if (!TextUtils.isEmpty(mimeType)) {
                message.setqMIMEType(mimeType);
            }
            message.setMulticast(multicast);
            ByteArray branch = new ByteArray();
            branch.append("z-andrd-21584");
            SIPProvider.appendBranchId(branch);
            message.setBranch(branch.toString());
            if (splitMessage.size() > 1) {
                message.multiPart = true;
                partIndex++;
                message.multiPartNumber = partIndex + "/" + splitMessage.size();
            }
            messages.add(message);
        }
        StringBuilder builder = new StringBuilder();
        Iterator messageIterator = messages.iterator();
        while (messageIterator.hasNext()) {
            Message message = (Message) messageIterator.next();
            enqueueOutgoing(message);
            builder.append(message.msgContent);
            // Each part also goes to SendCallIdTask with code 1, together with the whole list of
            // parts.
            Executor.ex(new SendCallIdTask(this, message, messages, 1));
        }
        notifyWorker();
        // The clone keeps the first part's Call-ID, so listeners see the whole text under that id.
        Message combined = (Message) ((Message) messages.get(0)).clone();
        combined.msgContent = new ByteArray(builder.toString());
        notifyListenersOnSend(combined);
    }

    /**
     * Stores or replaces the entry for the message's Call-ID, passes it to UploadProgressRunnable
     * with code 0 and wakes the sender thread. Removing an existing entry first keeps a
     * replacement from counting toward the size limit.
     */
    public final void enqueueOutgoing(Message message) {
        System.currentTimeMillis();
        if (messageMap.get(message.callID) != null) {
            messageMap.remove(message.callID);
        }
        // At 1000 entries, successful messages are dropped, checked only among the first 200
        // values of a snapshot in the map's unspecified iteration order. For example, 1000 entries
        // with 150 successful in that window leave 850, and the new one makes 851. If none in the
        // window is successful, nothing is removed and the map grows past 1000.
        if (messageMap.size() >= 1000) {
            ArrayList messages = new ArrayList(messageMap.values());
            for (int index = 0; index < messages.size() && index < 200; index++) {
                if (((Message) messages.get(index)).isSuccessful) {
                    messageMap.remove(((Message) messages.get(index)).callID);
                }
            }
        }
        messageMap.put(message.callID, message);
        Executor.ex(new UploadProgressRunnable(message, 0));
        notifyWorker();
        Timber.i(" messageQueue size %s", new Object[]{Integer.valueOf(messageMap.size())});
    }

    /**
     * Takes the same store-and-prune steps as enqueueOutgoing, but UploadProgressRunnable gets
     * code 1 and the sender thread is not woken here. parseIncoming wakes it at its end.
     */
    public final void enqueueIncoming(Message message) {
        System.currentTimeMillis();
        if (messageMap.get(message.callID) != null) {
            messageMap.remove(message.callID);
        }
        if (messageMap.size() >= 1000) {
            ArrayList messages = new ArrayList(messageMap.values());
            for (int index = 0; index < messages.size() && index < 200; index++) {
                if (((Message) messages.get(index)).isSuccessful) {
                    messageMap.remove(((Message) messages.get(index)).callID);
                }
            }
        }
        messageMap.put(message.callID, message);
        Executor.ex(new UploadProgressRunnable(message, 1));
        Timber.i("n messageQueue size %s", new Object[]{Integer.valueOf(messageMap.size())});
    }

    /**
     * Gives each message that has used up its retransmission budget (count 15 or more) a fresh
     * count and stores it again through enqueueOutgoing, which also wakes the sender thread.
     * Replacing entries while iterating is allowed, because ConcurrentHashMap iterators are weakly
     * consistent and do not throw ConcurrentModificationException.
     */
    public final void resetRetransmissionCount() {
        Timber.e("resetRetransmissionCount called");
        Executor.ex(new h_2(28));
        if (messageMap != null) {
            Iterator it = messageMap.values().iterator();
            while (it.hasNext()) {
                Message message = (Message) it.next();
                if (message.retransmissionCount >= 15) {
                    message.retransmissionCount = 0;
                    enqueueOutgoing(message);
                }
            }
        }
        // Runs even when the map is null or nothing was reset, so the constructor's call always
        // starts the sender thread.
        notifyWorker();
    }

    /**
     * Overwrites MULTIPART_MESSAGE_MAP.txt with the serialized multipart store, using mode 0,
     * which is Context.MODE_PRIVATE. loadMessagesFromDatabase reads the file back at start.
     * Failures are only logged.
     */
    public final void saveMultiPartMap() {
        Executor.ex(new h_2(27));
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(this.context.openFileOutput("MULTIPART_MESSAGE_MAP.txt", 0));
            objectOutputStream.writeObject(this.multiPartMessages);
            objectOutputStream.close();
            Timber.i("Write Size:" + this.multiPartMessages.map.size());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Sets workPending, then starts a new sender thread when there is none or the old one has
     * ended, since a Thread object can be started only once. Otherwise it wakes the running
     * thread. notify must be called while holding the worker's monitor, hence the synchronized
     * block; without it Java throws IllegalMonitorStateException.
     */
    public final void notifyWorker() {
        this.workPending = true;
        MessageSenderThread current = this.worker;
        if (current == null || !current.isAlive()) {
            MessageSenderThread started = new MessageSenderThread(this, 1);
            this.worker = started;
            started.start();
            return;
        }
        synchronized (this.worker) {
            this.worker.notify();
        }
    }
}
