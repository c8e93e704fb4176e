/*
 * Callbacks for end-to-end encrypted messaging, covering signup and session creation, per-message
 * and per-session status, and receipt of single and group messages. They also cover group
 * decryption failures, delivery and seen updates, and send errors. Some methods let the caller
 * query the implementer for stored long values by message ID.
 */
package com.elvalio.itelmobiledialer.imbackend.listeners;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EMessageDeliveryNotification;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendMsgResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLoginResponse;

public interface WebSocketCallbacksE2E {

     void onSuccessfulE2ESignup(WSLoginResponse response);


    void onE2ESessionCreation(WSLoginResponse response);


    void updateE2EMessageStatus(String MessageId,int Status);


    void updateE2EMessageSessionStatus(String pendingUserID, String messageID,int Status);


    /**
     * Decrypted content and its metadata arrive as separate primitive arguments rather than one
     * DTO, so argument order matters to implementers.
     */
    void onE2EMessageReceived(String senderID, String recipientID, String senderDeviceID, String recipientDeviceID, int status, String text, int replyType, int isFileEnc, long TimeStamp);


    /**
     * Group messages carry both a server-side and a local timestamp plus an int keyId; the failure
     * callback below takes the same fields without keyId.
     */
    void onE2EGroupMessageReceived(String groupID, String senderID, String senderDeviceID, String recipientDeviceID, int messageType, String text, int replyType, int isFileEnc, long ServerSideTimeStamp, long LocalTimeStamp,int keyId);

    void updateE2EMessageDeliveryAndSeen(WSE2EMessageDeliveryNotification response);



    void onE2EGroupMessageDecryptionFailed(String groupID, String senderID, String recipientDeviceID, String senderDeviceID, int messageType, String text, int replyType, int isFileEnc, long ServerSideTimeStamp, long LocalTimeStamp);

    /**
     * An overload of the DTO version that takes call ID, JIDs, delivery, seen and burn times as
     * separate values.
     */
    void updateE2EMessageDeliveryAndSeen(String callID, String JID, long deliveryTime, long seenTime, long burnAfterRead, String JIDa, String SenderDeviceID);


    void handleDeliveryWithMessage(String callID, String callerID);

    void handleMessageError(WSE2ESendMsgResponse response);

    /**
     * These getters return primitive long, so unlike boxed returns they cannot yield null.
     */
    long getFileSendRequestTime(String messageID);

    long getFutureSendRequestTime(String messageID);

    void resendNoSessionMessages(String JID);

    void onGroupNoSessionException(String groupID);

    void updateFileUploadDate(long time, String messageID);

    long getBurnTime(String messageID);
}
