/*
 * Sends an edit of a message scheduled to go out in the future, using values captured at
 * construction. Content treated as long is uploaded through LongMessageUploader and recorded in
 * FutureMessageStore. Other content is split by MessagingManager into SIP message parts; each part
 * is queued on the manager and handed to a background MessagingTask, and then the manager's worker
 * is woken once. Each part advances the manager's shared sequence counter, and one combined copy
 * of all parts is saved at the end.
 */
package app.dialer.task;

import android.text.TextUtils;

import androidx.camera.core.impl.p_2;

import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.message.Message;
import com.elvalio.itelmobiledialer.signalling.message.MessageInfo;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingTask;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.ArrayList;

import executors.BackgroundExecutor;
import futuremessages.FutureMessageStore;
import longmessage.LongMessageHelper;
import messageupload.LongMessageUploader;
import siptags.FromTagStore;
import timber.log.Timber;

public final class FutureMessageEditTask implements Runnable {
    public final MessagePusher owner;
    public final String callIdBase;
    public final int e2eFlag;
    public final boolean isGroup;
    public final int editCount;
    public final String receiver;
    public final String messageBody;
    /**
     * The constructor always sets this to null, so the empty-file test in run always passes.
     */
    public final String filePath;
    public final long timestamp;
    public final long sendInFutureTimestamp;
    public final long expirationTime;
    public final short messageTimestampFlag;

    public FutureMessageEditTask(MessagePusher owner, String receiver, String messageBody, String callIdBase,
                          long sendInFutureTimestamp, long timestamp,
                          int editCount, boolean isGroup, short timeFlag,
                          long expirationTime, int e2eFlag) {
        this.owner = owner;
        this.callIdBase = callIdBase;
        this.e2eFlag = e2eFlag;
        this.isGroup = isGroup;
        this.editCount = editCount;
        this.messageTimestampFlag = timeFlag;
        this.receiver = receiver;
        this.messageBody = messageBody;
        this.filePath = null;
        this.timestamp = timestamp;
        this.sendInFutureTimestamp = sendInFutureTimestamp;
        this.expirationTime = expirationTime;
    }

    @Override
    public void run() {
        MessagingManager manager = owner.dialerService.messagingManager;
        Timber.d("Got message to edit future message: receiver: %s \nContent: %s, \nfile: %s", receiver, messageBody, filePath);
        String callId = callIdBase;
        // && binds tighter than ||, so the long path needs editCount other than -1 plus one of two
        // things: the repository marks the call ID as a long message, or the body is over 200
        // bytes in the platform default charset. Example: a 250-byte body with editCount 2 goes
        // long, while the same body with editCount -1 is split into parts.
        if ((MessageRepo.get().isLongMessage(callId) && TextUtils.isEmpty(filePath) || messageBody.getBytes().length > 200) && editCount != -1) {
            // Long content is sent separately instead of as SIP message parts
            MessageInfo info = new MessageInfo();
            String longMessageId = LongMessageHelper.createLongMessageId(manager.context, String.valueOf(System.currentTimeMillis()), messageBody);
            info.user = receiver;
            info.content = messageBody;
            info.oldTimestamp = timestamp;
            info.isGroup = isGroup;
            info.longMessageId = longMessageId;
            info.expiryMillis = -1L;
            info.e2e = e2eFlag;
            info.state = 0;
            info.attachmentPath = null;
            info.sendInFutureTimestamp = sendInFutureTimestamp;
            info.attachmentName = null;
            info.attachmentType = null;
            info.attachmentInfo = null;
            info.callId = callId;
            info.editCount = editCount;
            // For a group, the receiver is the group ID and the user ID is empty; for a single
            // chat it is the other way round. The upload and the store get the same pair.
            String userId = isGroup ? "" : receiver;
            String groupId = isGroup ? receiver : "";
            LongMessageUploader.upload(userId, groupId, longMessageId, callId, e2eFlag, info,
                    (DialerService) ((ServiceHandler) SIPProvider.handlers.serviceHandler).dialerService,
                    (DialerService) ((ServiceHandler) SIPProvider.handlers.serviceHandler).dialerService);
            SIPProvider.getUserName();
            FutureMessageStore.save(callId, longMessageId, userId, groupId, e2eFlag, messageBody, timestamp,
                    sendInFutureTimestamp, null, null, null, false, editCount);
        } else {
            ByteArray content = new ByteArray(messageBody);
            long messageTime;
            // Content may carry its own timestamp after the "MTSIMI" marker
            if (content.toString().contains("MTSIMI")) {
                String[] parts = content.toString().split("MTSIMI");
                // parts[1] is the text between the first marker and any second one, and it must
                // parse as a long, or Long.valueOf throws NumberFormatException.
                messageTime = Long.valueOf(parts[1]);
                content = new ByteArray(parts[0]);
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Without a marker, the send time is the local clock plus the stored adjustment.
                // Example: a clock of 1000 ms and an adjustment of -200 give 800.
                messageTime = currentTimeMillis + PreferenceDataManager.getTimeAdjustment();
            }
            ArrayList<ByteArray> chunks = MessagingManager.splitMessage(content, e2eFlag);
            ArrayList<Message> messages = new ArrayList<>();
            if (chunks.size() > 1) {
                // With more than one part, the call ID is rewritten once before the per-part
                // suffixes are added.
                callId = p_2.m(callId, 2, 0);
            }
            int partIndex = 0;
            for (ByteArray chunk : chunks) {
                Message message = new Message();
                if (chunks.size() > 1) {
                    // Suffixes are two digits for indexes 0 to 9 (00 to 09); from 10 on the index
                    // is appended as is. A three-part message uses IDs ending 00, 01 and 02.
                    if (partIndex <= 9) {
                        message.setCallID(callId + "0" + partIndex);
                    } else {
                        message.setCallID(callId + partIndex);
                    }
                } else {
                    message.setCallID(callId);
                }
                message.setFromUser(SIPProvider.getUserName());
                String fromTag = FromTagStore.getFromTag(message.getCallID());
                if (TextUtils.isEmpty(fromTag)) {
                    // Without a stored tag, the from-tag is the call ID's hash code as text minus
                    // its first character. Example: a hash of -12345 gives 12345, and 67890 gives
                    // 7890.
                    message.setFromTag(("" + message.getCallID().hashCode()).substring(1));
                } else {
                    message.setFromTag(fromTag);
                }
                message.setMsgContent(chunk);
                message.setMsgStatus(MessageStatus.IM_SEND_TRYING);
                message.setMsgType(MessageType.IM_FUTURE_EDIT);
                // The pre-increment advances the manager's shared counter, so each part gets its
                // own number and later sends continue from it.
                message.setSequenceNumber(++manager.sequenceNumber);
                message.setTimeStamp(messageTime);
                message.setSendInFutureTimeStamp(sendInFutureTimestamp);
                message.setOldTimeStamp(timestamp);
                message.setToTag(manager.sipProvider.toTag.toString());
                message.setEditCount(editCount);
                message.setUser(receiver);
                message.setE2E(e2eFlag);
                message.setFilePath(filePath);
                if (chunk.toString().contains("{{text/plain}},zipped{{true}}")) {
                    message.setMultipartLong(true);
                }
                // A zero or negative expiration leaves the burn timer unset.
                if (expirationTime > 0L) {
                    message.setBurnTimerMillis(expirationTime);
                }
                message.setSendOriginalTimestampFlag(messageTimestampFlag);
                if (isGroup) {
                    message.setGroupId(receiver);
                }
                ByteArray branch = new ByteArray();
                branch.append("z-andrd-21584");
                SIPProvider.appendBranch(branch);
                message.setBranch(branch.toString());
                // partIndex advances only for multi-part sends, and it is bumped before the label
                // is built. So the label is 1-based while the ID suffix was 0-based: the first of
                // three parts has suffix 00 and label 1/3.
                if (chunks.size() > 1) {
                    message.multiPart = true;
                    partIndex++;
                    message.multiPartNumber = partIndex + "/" + chunks.size();
                }
                messages.add(message);
            }
            StringBuilder builder = new StringBuilder();
            // Each part is queued before its MessagingTask is submitted. The builder joins the
            // part contents in order, so the combined copy holds the full text.
            for (Message message : messages) {
                manager.queueMessage(message);
                builder.append(message.msgContent.toString());
                BackgroundExecutor.execute(new MessagingTask(manager, message, messages, 3));
            }
            // The worker is woken once, after every part has been queued.
            manager.notifyWorker();
            // Store one combined copy holding the full content of all parts
            Message combined = (Message) messages.get(0).clone();
            combined.msgContent = new ByteArray(builder.toString());
            manager.saveMessage(combined);
        }
    }
}
