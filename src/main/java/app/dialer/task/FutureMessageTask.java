/*
 * Sends a chat message now or schedules it for a future time, chosen by the action code that the
 * constructor fixes. Action 0 simply passes its fields to MessagingManager.sendMessage. Action 1
 * takes one of two routes. Text over 200 bytes is written to a file, uploaded and saved locally.
 * Shorter text is turned into one or more SIP Message objects that are queued on the messaging
 * manager, each also given to a SendCallIdTask, and reported to listeners as one combined message.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;
import com.elvalio.itelmobiledialer.signalling.message.Message;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.newMessaging.SendCallIdTask;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.File;
import java.util.ArrayList;

import app.common.MessageUtils;
import app.filetransfer.FileTransferHelper;
import app.firebase.core.FileStorage;
import app.util.MultipartMessageHelper;
import com.solnetro.base.data.db.Executor;

import timber.log.Timber;

public final class FutureMessageTask implements Runnable {

    // action = 0 -> sendMessage(...), action = 1 -> schedule the message to be sent in the future
    public final int action;

    public final MessagePusher owner;
    public final String groupId;
    public final String messageData;
    public final String callId;
    public final long futureTimeMillis;
    public final boolean isGroup;
    public final String filePath;
    public final int e2eMode;
    public final long burnTimeMillis;
    public final short sendOriginalTimestamp;

    /* action = 0 */
    public FutureMessageTask(MessagePusher owner, String groupId, String messageData,
                             String callId, long futureTimeMillis, String filePath,
                             int e2eMode, long burnTimeMillis, short sendOriginalTimestamp) {
        this.action = 0;
        this.owner = owner;
        this.groupId = groupId;
        this.messageData = messageData;
        this.callId = callId;
        this.futureTimeMillis = futureTimeMillis;
        this.isGroup = true;
        this.filePath = filePath;
        this.e2eMode = e2eMode;
        this.burnTimeMillis = burnTimeMillis;
        this.sendOriginalTimestamp = sendOriginalTimestamp;
    }

    /* action = 1 */
    public FutureMessageTask(MessagePusher owner, String groupId, String messageData,
                             String callId, long futureTimeMillis, boolean isGroup,
                             String filePath, short sendOriginalTimestamp,
                             long burnTimeMillis, int e2eMode) {
        this.action = 1;
        this.owner = owner;
        this.groupId = groupId;
        this.messageData = messageData;
        this.callId = callId;
        this.futureTimeMillis = futureTimeMillis;
        this.isGroup = isGroup;
        this.filePath = filePath;
        this.sendOriginalTimestamp = sendOriginalTimestamp;
        this.burnTimeMillis = burnTimeMillis;
        this.e2eMode = e2eMode;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                owner.dialerService.messagingManager.sendMessage(
                        groupId, messageData, callId, futureTimeMillis,
                        isGroup, filePath, e2eMode, null, null, null, null,
                        burnTimeMillis, sendOriginalTimestamp
                );
                return;
            }
            default: {
                String receiver = groupId;
                String content = messageData;
                String msgCallId = callId;
                MessagingManager messagingManager = owner.dialerService.messagingManager;
                Timber.d("Got message to send in future: receiver: %s \nContent: %s, \nfile: %s", receiver, content, filePath);

                // getBytes uses the platform default charset, so multi-byte characters push text
                // past 200 bytes sooner than the character count would suggest.
                if (content.getBytes().length > 200) {
                    // long messages are stored in a file and sent as an upload
                    IMInfo imInfo = new IMInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    long timeStamp = PreferenceDataManager.getTimeAdjustment() + currentTimeMillis;
                    // A missing call id is generated here, so the upload and the saved local
                    // record share the same id.
                    if (TextUtils.isEmpty(msgCallId)) {
                        msgCallId = MessagingManager.generateCallId(SIPProvider.getUserName());
                    }
                    String file = FileStorage.saveContentToFile(messagingManager.context, String.valueOf(System.currentTimeMillis()), content);
                    imInfo.receiver = receiver;
                    imInfo.msg = content;
                    imInfo.timestamp = timeStamp;
                    imInfo.isGroup = isGroup;
                    imInfo.filePath = file;
                    imInfo.burnAfterSeconds = burnTimeMillis;
                    imInfo.e2e = e2eMode;
                    imInfo.multicast = 0;
                    imInfo.orgMsg = null;
                    imInfo.sendTimeStamp = futureTimeMillis;
                    imInfo.msgOriginator = null;
                    imInfo.qcid = null;
                    imInfo.qMimeType = null;
                    imInfo.callID = msgCallId;
                    // Exactly one of user and group carries the receiver, depending on isGroup;
                    // the other is an empty string.
                    String user = isGroup ? "" : receiver;
                    String group = isGroup ? receiver : "";
                    DialerService dialerService = (DialerService) ((RegistrationInfoProvider) SIPProvider.registrationHolder.info).context;
                    FileTransferHelper.startUpload(user, group, file, msgCallId, e2eMode, imInfo, dialerService, dialerService);
                    String savedUser = isGroup ? "" : receiver;
                    String savedGroup = !isGroup ? "" : receiver;
                    SIPProvider.getUserName();
                    MessageUtils.saveMessage(msgCallId, file, savedUser, savedGroup, e2eMode, content, timeStamp, futureTimeMillis, null, null, null, false, 0);
                } else {
                    ByteArray array = new ByteArray(content);
                    long longValue;
                    // Text before "MTSIMI" becomes the message, and the number after it becomes
                    // the timestamp. For example, "hiMTSIMI12345" gives content "hi" and timestamp
                    // 12345. Without the marker, the timestamp is the current time plus the stored
                    // time adjustment.
                    if (array.toString().contains("MTSIMI")) {
                        String[] parts = array.toString().split("MTSIMI");
                        longValue = Long.valueOf(parts[1]);
                        array = new ByteArray(parts[0]);
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        longValue = PreferenceDataManager.getTimeAdjustment() + currentTimeMillis;
                    }
                    String text = array.toString();
                    // Text that describes a file is rebuilt with a caption and the file's size in
                    // bytes, unless it carries the zipped plain-text marker. For example,
                    // "sendFILE:{{{doc:::::hello}}}" becomes
                    // "sendFILE:{{{doc:::::caption{{hello}},fileSize{{N}},remoteCallID{{}}}}}".
                    // File.length gives 0 for a missing file.
                    if (!TextUtils.isEmpty(filePath) && !text.contains("{{text/plain}},zipped{{true}}")) {
                        // attach the caption and size of the file to the message
                        String fileInfo = text.replace("sendFILE:{{{", "").replace("}}}", "");
                        File file = new File(filePath);
                        if (fileInfo.contains(":::::")) {
                            String[] parts = fileInfo.split(":::::");
                            if (parts.length > 1) {
                                text = "sendFILE:{{{" + parts[0] + ":::::caption{{" + parts[1] + "}},fileSize{{"
                                        + file.length() + "}},remoteCallID{{}}}}}";
                            } else {
                                text = "sendFILE:{{{" + fileInfo + ":::::caption{{}},fileSize{{"
                                        + file.length() + "}},remoteCallID{{}}}}}";
                            }
                        } else {
                            text = "sendFILE:{{{" + fileInfo + ":::::caption{{}},fileSize{{"
                                    + file.length() + "}},remoteCallID{{}}}}}";
                        }
                    }
                    // The text may be split into several parts, depending on its size and the e2e
                    // mode.
                    ArrayList<ByteArray> parts = MessagingManager.splitMessage(new ByteArray(text), e2eMode);
                    ArrayList<Message> messages = new ArrayList<>();
                    if (TextUtils.isEmpty(msgCallId)) {
                        msgCallId = MessagingManager.generateCallId(SIPProvider.getUserName());
                    }
                    int partIndex = 0;
                    for (ByteArray part : parts) {
                        Message message = new Message();
                        if (parts.size() > 1) {
                            // With more than one part, each call id gets a two-digit suffix for
                            // its part index: ids "abc00", "abc01" and so on, with "abc12" from
                            // index 12. A single part keeps the plain id.
                            message.setCallID(msgCallId + (partIndex < 10 ? "0" : "") + partIndex);
                        } else {
                            message.setCallID(msgCallId);
                        }
                        String partText = part.toString();
                        message.setFromUser(SIPProvider.getUserName());
                        String fromTag = MultipartMessageHelper.getFromTagByCallerId(message.getCallID());
                        if (TextUtils.isEmpty(fromTag)) {
                            // With no stored tag, the tag falls back to the call id's hash in
                            // decimal with its first character dropped. For example, 123456 gives
                            // "23456", and -987 gives "987".
                            message.setFromTag(("" + message.getCallID().hashCode()).substring(1));
                        } else {
                            message.setFromTag(fromTag);
                        }
                        message.setMsgContent(new ByteArray(partText));
                        message.setMsgStatus(MessageStatus.IM_SEND_TRYING);
                        message.setMsgType(MessageType.IM_SEND_IN_FUTURE);
                        // sequenceCounter is a shared field on the messaging manager.
                        // Pre-incrementing gives each part its own number in the order the parts
                        // were built.
                        message.setSequenceNumber(++messagingManager.sequenceCounter);
                        message.setTimeStamp(longValue);
                        message.setSendInFutureTimeStamp(futureTimeMillis);
                        message.setToTag(messagingManager.sipProvider.localTag.toString());
                        message.setSendOriginalTimestampFlag(sendOriginalTimestamp);
                        message.setUser(receiver);
                        message.setE2E(e2eMode);
                        if (part.toString().contains("{{text/plain}},zipped{{true}}")) {
                            message.setMultipartLong(true);
                        }
                        if (burnTimeMillis > 0L) {
                            message.setBurnTimerMillis(burnTimeMillis);
                        }
                        if (isGroup) {
                            message.setGroupId(receiver);
                        }
                        if (!TextUtils.isEmpty(filePath)) {
                            message.setFilePath(filePath);
                        }
                        ByteArray branch = new ByteArray();
                        branch.append("z-andrd-21584");
                        SIPProvider.appendBranchId(branch);
                        message.setBranch(branch.toString());
                        if (parts.size() > 1) {
                            message.multiPart = true;
                            // partIndex advances only for multipart messages, after the call id
                            // has used it. The visible part number is therefore 1-based, for
                            // example "1/3" for the first of three.
                            partIndex++;
                            message.multiPartNumber = partIndex + "/" + parts.size();
                        }
                        messages.add(message);
                    }
                    StringBuilder builder = new StringBuilder();
                    // Each part is queued and gets its own SendCallIdTask, which receives the full
                    // list. The worker is notified only once, after every part is queued.
                    for (Message message : messages) {
                        messagingManager.enqueueOutgoing(message);
                        builder.append(message.msgContent.toString());
                        Executor.ex(new SendCallIdTask(messagingManager, message, messages, 0));
                    }
                    messagingManager.notifyWorker();
                    // one copy holding the whole text for the local listeners
                    Message message = (Message) messages.get(0).clone();
                    message.msgContent = new ByteArray(builder.toString());
                    messagingManager.notifyListenersOnSend(message);
                }
                return;
            }
        }
    }
}
