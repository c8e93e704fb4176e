/*
 * Sends one file-bearing chat message over the SIP provider, either to a group or to a single
 * user, choosing among edited, quoted, scheduled and plain send calls. run() hands the message to
 * an ImBackendTask when no SIP provider exists; otherwise it nudges registration and presence,
 * then reads the burn timer, scheduled time and quoted message for the call id from MessageRepo. A
 * non-empty groupId selects the group sends, where a call id starting with
 * GROUP_PROFILE_PICTURE_INDICATOR instead rewrites the stored group name to carry the picture file
 * and broadcasts the outcome. Outside that picture case, when isFile is false nothing is sent and
 * the message's delivery status is set to 404. The static SIPProvider flags and
 * DialerService.sipProvider are shared state read on every run.
 */
package app.dialer.task;

import android.content.Intent;
import android.text.TextUtils;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.GroupProfilePictureResponseData;
import com.solnetro.base.apputil.values.ChatConstants;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import group.event.GroupRenameEvent;
import io.MediaExtensionUtil;
import timber.log.Timber;

/**
 * Runnable holding one send request; all inputs are fixed at construction, so each instance
 * describes exactly one message.
 */
public final class MessageSendTask2 implements Runnable{


    /**
     * Used as the Context for broadcasts and uploads and to restart the pause-registration timer;
     * the SIP provider itself is read from the static DialerService.sipProvider.
     */
    public final DialerService dialerService;

    /**
     * Must be non-null because run() calls length() on it; an empty string selects the one-to-one
     * path.
     */
    public final String groupId;
    /**
     * May be null; when present, its callID, timestamp, editCount and qcid decide which send call
     * is used, and when null the callId field is used for repository lookups.
     */
    public final IMInfo message;
    public final String callId;
    public final boolean isFile;
    public final String caption;
    public final String fileName;
    /**
     * Passed through to every send call; in the group picture case, a value of 1 sets the flag on
     * the GroupRenameEvent.
     */
    public final int mode;
    /**
     * Passed to every send call and, in the group picture case, substituted for fileName in the
     * group name that is stored.
     */
    public final String receiver;
    /**
     * Target address for the one-to-one sends; group sends use groupId instead.
     */
    public final String sipUser;



    /**
     * Stores every argument unchanged, with no checks, so null or empty values only surface later
     * inside run().
     */
    public MessageSendTask2(DialerService dialerService, String groupId, IMInfo message, String callId, boolean isFile, String caption, String fileName, int mode, String receiver, String sipUser) {
        this.dialerService = dialerService;
        this.groupId = groupId;
        this.message = message;
        this.callId = callId;
        this.isFile = isFile;
        this.caption = caption;
        this.fileName = fileName;
        this.mode = mode;
        this.receiver = receiver;
        this.sipUser = sipUser;
    }

    @Override
    public final void run() {
        // Without a SIP provider, the message is queued on the Executor as an ImBackendTask, and
        // the return ensures none of the SIP steps below run.
        if (DialerService.sipProvider == null) {
            try {
                Executor.ex(new ImBackendTask(18, message, callId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Each missing step gets one nudge: a 60 s registration, and a presence
        // publish for presence. Sending then goes on after a fixed 500 ms pause, whether or not
        // either step has finished.
        if (!SIPProvider.registrationDone || !SIPProvider.presencePublished) {
            if (!SIPProvider.registrationDone) {
                DialerService.sipProvider.sendRegistration(60);
            }

            if (!SIPProvider.presencePublished) {

                // Publishes the stored presence status while the dialer runs; otherwise it
                // publishes Invisible, keeping the stored note in both cases.
                if (PreferenceDataManager.isDialerRunning()) {
                    DialerService.sipProvider.sendPublish(PresenceState.getState(PreferenceDataManager.getPresenceStatus()), PreferenceDataManager.getPresenceNote());
                } else {
                    DialerService.sipProvider.sendPublish(PresenceState.Invisible, PreferenceDataManager.getPresenceNote());
                }
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the dialer is not running, the pause-registration timer is restarted at 30 000
            // ms (1000 * 30); the stop call's failure is caught so the start still happens.
            if (!PreferenceDataManager.isDialerRunning()) {
                try {
                    dialerService.stopPauseRegistration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialerService.startPauseRegistration(1000 * 30);
            }
        }


        // Each lookup is keyed by callId, even when message carries a different callID; a
        // futureSendTime above zero later selects the scheduled send.
        long burnTimer = MessageRepo.get().getBurnTimer(callId);

        long futureSendTime = MessageRepo.get().getFutureSendTime(callId);
        // Casting to short keeps only the low 16 bits, so for example 70000 becomes 4464 (70000 -
        // 65536).
        short futureReplyIDInFuture = (short) MessageRepo.get().getSendingOriginalTimeStamp(callId);

        Message quotedMessageSent = MessageRepo.get().getMessageByCallId(message == null ? callId : message.callID);
        // Counts as a reply only when a stored message exists for the id and its qcid is
        // non-empty; this flag ranks below the two edit cases.
        boolean isReplyMessage = (quotedMessageSent != null && !TextUtils.isEmpty(quotedMessageSent.qcid));

        String quotedMessageCaptionGroupFile = "";

        // Builds the payload used when message is null; for fileName a.jpg and caption hi it is
        // sendFILE:{{{a.jpg:::::hi}}}, while with no caption every ::::: in the name is removed so
        // the separator cannot appear. fileName must be non-null here.
        if (isFile) {
            if (!TextUtils.isEmpty(caption)) {
                quotedMessageCaptionGroupFile = "sendFILE:{{{" + fileName + ":::::" + caption + "}}}";

            } else {
                quotedMessageCaptionGroupFile = "sendFILE:{{{" + fileName.replace(":::::", "") + "}}}";
            }
        }

        if (groupId.length() != 0) {
            // Assumes the group is stored; a null result would throw on the next line and end
            // run() with an exception.
            Group group = GroupRepo.get().getGroupById(groupId);
            // Passed as 1 when the group name ends with GROUP_MULTICAST_INDICATOR and 0 otherwise;
            // only sendEditedGroupMessage and sendGroupMessage take it.
            short isMulticast = (short) (group.groupName
                    .endsWith(ChatConstants.GROUP_MULTICAST_INDICATOR) ? 1
                    : 0);

            if (!TextUtils.isEmpty(callId)
                    && callId
                    .startsWith("GROUP_PROFILE_PICTURE_INDICATOR")) {

                // Keeps the name before the first GROUP_NAME_IMAGE_PATH_SEPARATOR and appends the
                // separator plus fileName, so with <sep> as the separator, Team<sep>old.jpg
                // becomes Team<sep>new.jpg; a name without the separator simply gains
                // <sep>new.jpg.
                if (group.groupName
                        .contains(ChatConstants.GROUP_NAME_IMAGE_PATH_SEPARATOR)) {
                    Timber.i(
                            "wss Group Starter %s",
                            group.groupName
                                    .substring(
                                            0,
                                            group.groupName
                                                    .indexOf(ChatConstants.GROUP_NAME_IMAGE_PATH_SEPARATOR)));
                    group.groupName = group.groupName
                            .substring(
                                    0,
                                    group.groupName
                                            .indexOf(ChatConstants.GROUP_NAME_IMAGE_PATH_SEPARATOR))
                            + ChatConstants.GROUP_NAME_IMAGE_PATH_SEPARATOR
                            + fileName;
                } else {
                    Timber.d("wss Group Does Not contain %s", group.groupName);
                    group.groupName += ChatConstants.GROUP_NAME_IMAGE_PATH_SEPARATOR
                            + fileName;
                }

                Timber.d("wss group Name %s", group.groupName);
                // The rename event carries the name containing fileName, while the copy saved next
                // has every occurrence of fileName replaced by receiver, so the dispatched name
                // and the stored name differ.
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupNameChangeRequest, new GroupRenameEvent(groupId, group.groupName, mode == 1));

                group.groupName = group.groupName.replace(fileName, receiver);
                GroupRepo.get().update(group);
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupProfilePictureResponse, new GroupProfilePictureResponseData(isFile, fileName));
                // The broadcast reports fileName as the new image path when isFile is true and the
                // literal FAILED otherwise; either way run() ends without sending any chat
                // message.
                if (isFile) {
                    Timber.i("FileName " + fileName);
                    Intent imIntent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                    imIntent.putExtra("GROUP_CHAT_GROUP_IMAGE_PATH", fileName);
                    MediaExtensionUtil.sendBroadcast(dialerService, imIntent,
                            imIntent);
                } else {
                    Intent imIntent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                    imIntent.putExtra("GROUP_CHAT_GROUP_IMAGE_PATH", "FAILED");
                    MediaExtensionUtil.sendBroadcast(dialerService, imIntent,
                            imIntent);
                }

                return;
            }


            if (isFile) {

                long sendingTime;

                short futureReplyID;

                //Recover Local Message
                long originalSendingTime = MessageRepo.get().getMessageDate(message == null ? callId : message.callID);
                // Priority order: quoted edit (qcid set and editCount non-zero), then plain edit,
                // then reply, then scheduled, then plain send. Each payload uses fixed metadata
                // (empty caption, text/plain, zipped true) followed by MTSIMI and the message
                // timestamp, rather than the caption-based payload.
                if (message != null) {
                    if (!TextUtils.isEmpty(message.qcid) && message.editCount != 0)
                        DialerService.sipProvider.sendEditedQuotedMessage(groupId, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, message.callID, message.timestamp, message.editCount, true, mode, new ByteArray(message.orgMsg.length >= 110 && !message.orgMsg.toString().startsWith("sendFILE:{{{"
                        ) ? message.orgMsg.toString().substring(100) : message.orgMsg.toString()), message.msgOriginator, message.qcid, receiver, burnTimer);
                    else if (message.editCount != 0)
                        DialerService.sipProvider.sendEditedGroupMessage(groupId, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, message.callID, message.timestamp, message.editCount, mode, receiver, burnTimer, isMulticast);
                    else if (isReplyMessage)
                        DialerService.sipProvider.sendQuotedMessage(groupId, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, callId, true, receiver, mode, new ByteArray(quotedMessageSent.quotePreviewContent.length() >= 110 && !quotedMessageSent.quotePreviewContent.startsWith("sendFILE:{{{") ? quotedMessageSent.quotePreviewContent.substring(100) : quotedMessageSent.quotePreviewContent), quotedMessageSent.quoteFromUser, quotedMessageSent.qcid, burnTimer);
                    else if (futureSendTime > 0)
                        DialerService.sipProvider.sendFutureMessage(groupId, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, callId, futureSendTime, true, futureReplyIDInFuture, receiver, mode);
                    else
                        DialerService.sipProvider.sendGroupMessage(mode, -1, burnTimer, groupId, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, callId, receiver, isMulticast);
                } else {
                    // With no message object, only reply, scheduled or plain sends are possible,
                    // and each uses the caption-based payload built above.
                    if (isReplyMessage)
                        DialerService.sipProvider.sendQuotedMessage(groupId, quotedMessageCaptionGroupFile, callId, true, receiver, mode, new ByteArray(quotedMessageSent.quotePreviewContent.length() >= 110 && !quotedMessageSent.quotePreviewContent.startsWith("sendFILE:{{{")
                        ? quotedMessageSent.quotePreviewContent.substring(100) : quotedMessageSent.quotePreviewContent), quotedMessageSent.quoteFromUser, quotedMessageSent.qcid, burnTimer);
                    else if (futureSendTime > 0) {
                        sendingTime = futureSendTime;
                        futureReplyID = futureReplyIDInFuture;

                        DialerService.sipProvider.sendFutureMessage(groupId, quotedMessageCaptionGroupFile, callId, sendingTime, true, futureReplyID, receiver, mode);
                    } else {
                        DialerService.sipProvider.sendGroupMessage(mode, originalSendingTime, burnTimer, groupId, quotedMessageCaptionGroupFile, callId, receiver, isMulticast);
                    }
                }


            } else {
                // Outside the picture case, a request without a file only records status 404
                // against the message's id.
                MessageRepo.get().updateMessageDeliveryStatus(message == null
                        ? callId
                        : message.callID, 404);

                // The retry upload below can never run: the condition is always false
                if (message == null && message != null) {
                    message.retryCount++;

                    if (message.retryCount <= 2) {
                        FileTransferHelper.startUpload(
                                message.isGroup ? ""
                                        : message.receiver,
                                message.isGroup ? message.receiver
                                        : "", message.filePath, callId, mode, message, dialerService, dialerService);
                    }
                    return;
                }

            }


        } else {
            if (isFile) {
                // Unlike the group branch, failures in one-to-one file sends are caught and
                // logged, so run() returns normally.
                try {
                    long sendingTime;

                    short futureReplyID;

                    //Recover Local Message

                    long originalSendingTime = MessageRepo.get().getMessageDate(message == null ? callId : message.callID);
                    if (message != null) {
                        if (!TextUtils.isEmpty(message.qcid) && message.editCount != 0)
                            DialerService.sipProvider.sendEditedQuotedMessage(sipUser, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, message.callID, message.timestamp, message.editCount, false, mode, new ByteArray(message.orgMsg.length >= 110 && !message.orgMsg.toString().startsWith("sendFILE:{{{"
                            ) ? message.orgMsg.toString().substring(100) : message.orgMsg.toString()), message.msgOriginator, message.qcid, receiver, burnTimer);
                        else if (message.editCount != 0)
                            DialerService.sipProvider.sendEditedMessage(sipUser, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}", message.callID, message.timestamp, message.editCount, false, mode, receiver, burnTimer);
                        else if (isReplyMessage)
                            DialerService.sipProvider.sendQuotedMessage(sipUser, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, callId, false, receiver, mode, new ByteArray(quotedMessageSent.quotePreviewContent.length() >= 110 && !quotedMessageSent.quotePreviewContent.startsWith("sendFILE:{{{")
                                    ? quotedMessageSent.quotePreviewContent.substring(100) : quotedMessageSent.quotePreviewContent), quotedMessageSent.quoteFromUser, quotedMessageSent.qcid, burnTimer);
                        else if (futureSendTime > 0)
                            DialerService.sipProvider.sendFutureMessage(sipUser, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, callId, futureSendTime, false, futureReplyIDInFuture, receiver, mode);
                        else
                            DialerService.sipProvider.sendMessage(mode, -1, burnTimer, sipUser, "sendFILE:{{{" + fileName + ":::::caption{{}},fileType{{text/plain}},zipped{{true}}" + "}}}" + "MTSIMI" + message.timestamp, callId, receiver);
                    } else {
                        if (isReplyMessage) {
                            DialerService.sipProvider.sendQuotedMessage(sipUser, quotedMessageCaptionGroupFile, callId, false, receiver, mode, new ByteArray(quotedMessageSent.quotePreviewContent.length() >= 110 && !quotedMessageSent.quotePreviewContent.startsWith("sendFILE:{{{")
                                    ? quotedMessageSent.quotePreviewContent.substring(100) : quotedMessageSent.quotePreviewContent), quotedMessageSent.quoteFromUser, quotedMessageSent.qcid, burnTimer);

                        } else if (futureSendTime > 0) {
                            sendingTime = futureSendTime;
                            futureReplyID = futureReplyIDInFuture;
                            DialerService.sipProvider.sendFutureMessage(sipUser, quotedMessageCaptionGroupFile, callId, sendingTime, false, futureReplyID, receiver, mode);
                        } else {

                            // Sends with the stored original date of the message, so a resend
                            // keeps its first timestamp instead of the -1 passed when message is
                            // present.
                            DialerService.sipProvider.sendMessage(mode, originalSendingTime, burnTimer, sipUser, quotedMessageCaptionGroupFile, callId, receiver);
                        }
                    }
                } catch (Exception e) {
                    Timber.w(e);
                }
            } else {
                MessageRepo.get().updateMessageDeliveryStatus(message == null
                        ? callId
                        : message.callID, 404);

                // The retry upload below can never run: the condition is always false
                if (message == null && message != null && ++message.retryCount <= 2) {
                    FileTransferHelper.startUpload(
                            message.isGroup ? ""
                                    : message.receiver,
                            message.isGroup ? message.receiver
                                    : "", message.filePath, callId, mode, message, dialerService, dialerService);
                }
            }

        }
    }

}
