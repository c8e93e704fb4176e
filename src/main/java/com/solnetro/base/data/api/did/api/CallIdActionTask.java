/*
 * Runs one small job chosen by an integer code, each job acting on a single string key. Depending
 * on the code, the key is a call id, group id, purchase id, contact or text to show. The
 * constructor stores the code and key, and run switches on the code to call a repository, file
 * exchange, toast or socket method. Codes 0 to 28 have their own cases. Any other code, negative
 * or above 28, deletes the multipart message parts stored for the key.
 */
package com.solnetro.base.data.api.did.api;

import util.StringUtil;

import android.text.TextUtils;

import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GoogleInAppPurchaseRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.db.repo.SubscriberSenderEntityRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.mime.MimeTypeUtil;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileExchangeInterface;
import com.solnetro.base.data.websocketim.fileExchange.WsFileExchangeInterface;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.database.repo.GroupMessageRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.MessageTransmissionRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SendMessageRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRepo;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import app.util.MultipartMessageHelper;

import java.io.File;
import java.util.Date;

import timber.log.Timber;

public final class CallIdActionTask implements Runnable {

    /**
     * Selects the branch taken in run; only values 0 to 28 avoid the default.
     */
    private final int actionType;
    /**
     * Passed unchanged to the chosen action, so its meaning depends on the code: shown text for
     * codes 3 and 4, a group lookup key for 8 and 9.
     */
    private final String callId;

    public CallIdActionTask(String callId, int actionType) {
        this.actionType = actionType;
        this.callId = callId;
    }

    @Override
    public final void run() {
        int actionType = this.actionType;

        String callId = this.callId;
        // Every case returns right after its action, so a new case needs its own return or it
        // falls into the next one.
        switch (actionType) {
            case 0:
                DIDApiV3.Companion.getAccess().updateDID(callId);
                return;
            case 1:
                E2EFileExchangeInterface.Companion.receiveFile(callId);
                return;
            case 2:
                WsFileExchangeInterface.Companion.runReceiveFile(callId);
                return;
            case 3:
                Toaster.showError(callId);
                return;
            case 4:
                Toaster.showInfo(callId);
                return;
            // Cases 5 to 7 are the background steps of WebSocketManager.updateMessageTransmissionPending,
            // WebSocketEvents.deleteAllPendingMessagesForThisUser and E2EMessaging's session reset.
            case 5:
                MessageTransmissionRepo.get().updatePendingMessage(callId);
                // Group messages are marked not pending only while no newly created group is
                // listed; a non-empty list leaves their pending state alone.
                if (WebSocketManager.Companion.getNewGroupCreatedList().size() == 0) GroupMessageRepo.get().setMessageNotPending(callId);
                return;
            case 6:
                SendMessageRepo.get().deleteAllMessagesOfThisUser(callId);
                return;
            case 7:
                SessionRepo.get().setSessionReset(callId);
                return;
            case 8:
                // Codes 8 and 9 fetch the group and hand it straight back to updateGroup without
                // changing it here.
                Group groupById = GroupRepo.get().getGroupById(callId);
                GroupRepo.get().updateGroup(groupById);
                return;
            case 9:
                Group groupByGroupID = GroupRepo.get().getGroupById(callId);
                GroupRepo.get().updateGroup(groupByGroupID);
                return;
            case 10:
                // Codes 10, 11 and 12 all delete the stored purchase record for this key.
                GoogleInAppPurchaseRepo.get().deleteGoogleInAppPurchase(callId);
                return;
            case 11:
                GoogleInAppPurchaseRepo.get().deleteGoogleInAppPurchase(callId);
                return;
            case 12:
                GoogleInAppPurchaseRepo.get().deleteGoogleInAppPurchase(callId);
                return;
            case 13:
                // Codes 13, 26 and 28 set delivery status 404, while code 27 sets -1.
                MessageRepo.get().updateMessageDeliveryStatus(callId, 404);
                return;
            case 14:
                SubscriberSenderEntityRepo.get().receivedUnSubscriberResponseForCallerId(callId);
                return;
            case 15:
                Message messageByCallId = MessageRepo.get().getMessageByCallId(callId);
                // Only a found message still flagged notification 1 is changed and saved;
                // otherwise nothing is written.
                if (messageByCallId != null && messageByCallId.notification == 1) {
                    messageByCallId.notification = 0;
                    // A burn deadline needs both the feature flag and a positive timer; it is the
                    // adjusted clock plus the timer, e.g. 1,000,000 ms plus a 30,000 ms timer
                    // gives 1,030,000.
                    if (FeatureFlags2.isBurnEnabled && messageByCallId.burnTimerMillis > 0) {
                        long adjustedTime = PreferenceDataManager.getAdjustedTime();
                        boolean fileMimeType = MimeTypeUtil.isFileMimeType(messageByCallId.mimeType);
                        // A file message gets a deadline only if its path names an existing
                        // non-directory file; otherwise its notification flag is still cleared
                        // with no deadline.
                        if (fileMimeType) {
                            try {
                                if (!TextUtils.isEmpty(messageByCallId.filePath)) {
                                    File file = new File(messageByCallId.filePath);
                                    if (file.exists() && !file.isDirectory()) {
                                        messageByCallId.burnScheduledTimeStamp =
                                                adjustedTime + messageByCallId.burnTimerMillis;
                                    }
                                }
                            } catch (Exception e) {
                                // A file error is only logged, so the message is still saved below
                                // with notification cleared.
                                Timber.e(e, "File related issue");
                            }
                        } else {
                            messageByCallId.burnScheduledTimeStamp =
                                    adjustedTime + messageByCallId.burnTimerMillis;
                        }
                    }

                    // Saves the cleared flag together with any deadline set above.
                    MessageRepo.get().updateMessage(messageByCallId);
                    return;
                }
                return;
            case 16:
                // The system message is added only while this chat is active, but the bulk status
                // update below runs either way.
                if (ChatProperties.isActive(callId, "", 1)) {
                    // Built from the key alone, so the same key always gives the same system
                    // message id.
                    String systemMessageId = StringUtil.concat(callId, "__e2e__failed_s");
                    String name = NameResolver.getContactNameFromNumberOrEmail(callId);
                    String appName = Supplier.getString(R.string.app_name);
                    // The contact name fills the first two format arguments and the app name the
                    // third.
                    String errorMessage = String.format(Supplier.getString(R.string.not_available_e2e), name, name, appName);
                    MessageRepo.get().createSystemMessageForSessionUpdate(systemMessageId, callId, errorMessage);
                }

                MessageRepo.get().bulkStatusUpdate(callId, 1, (short) -1, (short) 405);
                return;
            case 17:
                Message mms = MessageRepo.get().getMessageByCallId(callId);
                if (mms != null) {
                    // A type 1 message with status 3210 is kept and only retyped as Deleted; any
                    // other found message is removed, and a missing one is ignored.
                    if (mms.messageType == 1 && mms.deliveryStatus == 3210) {
                        MessageRepo.get().updateMessageMimeType(callId, MimeType.Deleted);
                        return;
                    }

                    MessageRepo.get().deleteMessageByCallID(callId);
                    return;
                }
                return;
            case 18:
                SubscriberRepo.get().createSubscriber(callId, callId);
                return;
            case 19:
                SubscriberRepo.get().deleteSubscriberHash(callId);
                return;
            case 20:
                // The outer catch makes a missing message or a send failure end the task quietly
                // with nothing sent.
                try {
                    Message msgIns = MessageRepo.get().getMessageByCallId(callId);
                    // Stays -1 when the group id is null or not numeric.
                    long L = -1;

                    try {
                        L = Long.parseLong(msgIns.groupId);
                    } catch (Exception e) {
                    }

                    BurnNoticeSender sender = BurnNoticeSender.getInstance();
                    boolean isEncrypted = msgIns.isEncrypted;
                    int editCount = msgIns.editCount;
                    // Nothing is sent when the burn-notice sender has no socket manager.
                    if (sender.webSocketManager != null) {
                        sender.webSocketManager.sendMessageSeenStatus(callId, isEncrypted, editCount, L); //send Message seen status
                    }
                } catch (Exception e) {
                }
                return;
            case 21:
                Message message = MessageRepo.get().getMessageByCallId(callId);

                // Only a type 1 message not yet Seen is changed; any other message is not
                // rewritten.
                if (message != null && message.messageType == 1) {
                    if (message.deliveryStatus != MessageDeliveryStatus.Seen.getValue()) {
                        message.deliveryStatus = MessageDeliveryStatus.Seen.getValue();
                        // A scheduled send time becomes the message date before being cleared to
                        // 0, e.g. futureSendTime 5,000 sets the date to 5,000 ms after the epoch.
                        if (message.futureSendTime > 0) {
                            message.date = new Date(message.futureSendTime);
                        }

                        message.futureSendTime = 0;

                        // An existing deadline is kept; a new one uses the device clock rather
                        // than the adjusted time used by code 15.
                        if (message.burnTimerMillis > 0) {
                            if (message.burnScheduledTimeStamp <= 0) {
                                message.burnScheduledTimeStamp =
                                        System.currentTimeMillis() + message.burnTimerMillis;
                            }
                        }

                        MessageRepo.get().updateMessage(message);
                        return;
                    }
                    return;
                }
                return;

            case 22:
                ContactRepo.get().addBlockContact(callId);
                return;
            case 23:
                ContactRepo.get().deleteBlockContact(callId);
                return;
            case 24:
                SubscriberRepo.get().deleteSubscriber(callId);
                return;
            case 25:
                MessageRepo.get().markAsDeleted(callId);
                return;
            case 26:
                MessageRepo.get().updateMessageDeliveryStatus(callId, 404);
                return;
            case 27:
                MessageRepo.get().updateMessageDeliveryStatus(callId, -1);
                return;
            case 28:
                MessageRepo.get().updateMessageDeliveryStatus(callId, 404);
                return;
            default:
                MultipartMessageHelper.deleteByCallerId(callId);
                return;
        }
    }

}
