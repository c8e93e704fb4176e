/*
 * Receives every kind of server event that the WebSocket layer dispatches. These include login
 * results, group and conference call events, history, E2E group updates, presence subscriptions,
 * message delivery and typing, privacy and block lists, pending deliveries and deletions. Most
 * methods take one typed DTO from the wsdto package. A few take a raw JSONObject, a List of IDs or
 * plain strings and ints, so an implementer must parse those itself. The interface fixes no call
 * order, and whichever object implements it must handle each event kind.
 */
package com.elvalio.itelmobiledialer.imbackend.listeners;

import com.elvalio.itelmobiledialer.imbackend.wsdto.TimeAdjustmentResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyDeleteMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyFetchInfoResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSCallTerminationMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSConferenceParticipantsInfoMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationOrInfoFetchResponseForAll;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationOrInfoFetchResponseForSelf;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupListMessageForSignup;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupUpdateResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESenderKeyDistributionMessageForSignup;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSFetchRunningGroupCallResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationOrInfoFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupRequestResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupUpdateRequestRespone;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIMHistoryFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInCallSwitchOptionMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIncomingConferenceGroupCallMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSJoinConfGroupCallResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLoginResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMergeResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMessageDeliveryNotification;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMessageDeliveryStatus;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSNotificationFromConferenceGroupCall;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSNumberChangeMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSPublishResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSReceivedGroupMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleReceivedMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSubUnsubResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSwitchAudioVideo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessageE2E;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsGroupUpdateMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsNotificationResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyResponse;

import java.util.List;

import org.json.JSONObject;

public interface WebSocketCallbacks {
    void onSuccessfulLoginResponse(WSLoginResponse response);
    /**
     * Carries the same WSLoginResponse type as the success path, plus a separate int reasonCode,
     * so the failure reason does not have to be read from the response body.
     */
    void onFailedLoginResponse(WSLoginResponse response, int reasonCode);
    void onUserDeleteRequestResponse(WSBaseResponse response);



    //GROUP CALL
    void onGroupCallCreatingRequestResponse(WSGroupRequestResponse response);
    void receivedGroupCreationMessage(WSGroupCreationMessage wsGroupCreationMessage);
    void receivedGroupUpdateMessage(WsGroupUpdateMessage wsGroupUpdateMessage);
    void receivedConferenceParticipantInfo(WSConferenceParticipantsInfoMessage wsConferenceParticipantsInfoMessage);
    void receivedNotificationFromConfGroupCall(WSNotificationFromConferenceGroupCall wsNotificationFromConferenceGroupCall);
    void receivedWSGroupIncomingCall(WSIncomingConferenceGroupCallMessage wsIncomingConferenceGroupCallMessage);
    void receivedWSGroupCallTermination(WSCallTerminationMessage wsCallTerminationMessage);
    /**
     * Group creation and group info fetch share WSGroupCreationOrInfoFetchResponse, so which
     * method is invoked is what tells the two apart.
     */
    void onGroupCreationRequestResponse(WSGroupCreationOrInfoFetchResponse response);
    void onGroupUpdateRequestResponse(WSGroupUpdateRequestRespone response);
    void onChangeNumberRequestResponse(WSBaseResponse response);
    void receivedBuddyNumberChange(WSNumberChangeMessage wsNumberChangeMessage);
    void receivedBuddyAccountDeleteMessage(WSBuddyDeleteMessage wsBuddyDeleteMessage);
    void onGroupInfoFetchResponse(WSGroupCreationOrInfoFetchResponse response);
    /**
     * Overloaded with a typed DTO and a raw JSONObject version, so an implementation has to handle
     * history in both forms.
     */
    void onIMHistoryResponse(WSIMHistoryFetchResponse response);
    void onIMHistoryResponse(JSONObject response);
    void showLoggedOutDialog();
    void warnForReceiverNewSession(String contact, String restored);
    void warnUserNotAvailableForSecretChat(String userId);

    //E2E
    void updateE2EGroups(WSE2EGroupListMessageForSignup ws);
    /**
     * The shouldFinish flag comes from the caller and tells the implementation whether this update
     * ends its current flow.
     */
    void updateE2ESingleGroup(WSE2EGroupUpdateResponse groupInfoUpdateResponse, boolean shouldFinish);
    void receivedE2EGroupCreationMessageMember(WSE2EGroupCreationOrInfoFetchResponseForAll ws);
    void receivedE2EGroupUpDateMessageMember(WSE2ESenderKeyDistributionMessageForSignup ws);
    void onE2EGroupCreationRequestResponse(WSE2EGroupCreationOrInfoFetchResponseForSelf response);

    void onJoinConfGroupCallResponse(WSJoinConfGroupCallResponse response);



    void receivedWSInCallSwitchOptionMessage(WSInCallSwitchOptionMessage wsInCallSwitchOptionMessage);


    void receivedWSInterTerminalMessage(WSInterTerminalMessage wsInCallInterUserMessage);

    void onBuddyInfoFetchResponse(WSBuddyFetchInfoResponse response);

    void receivedAudioVideoSwitch(WSSwitchAudioVideo switchAudioVideo);

    void onPublishRespone(WSPublishResponse response);

    /**
     * Subscribe and unsubscribe results share WSSubUnsubResponse, and only the method name
     * distinguishes them.
     */
    void onSubscribeResponse(WSSubUnsubResponse response);

    void onUnsubscribeResponse(WSSubUnsubResponse response);

    void updateSubscibers(WsNotificationResponse response);




    void onRunningGroupCallInfoFetchResponse(WSFetchRunningGroupCallResponse response);

    void onCallMergeResponse(WSMergeResponse response);


    /**
     * Inter-user and call messages arrive as raw JSONObject rather than a DTO, so the implementer
     * does the field parsing.
     */
    void receivedInterUserMessage(JSONObject response);



    void receivedWSCallMessage(JSONObject response);



    void onSingleWsMessage(WSSingleReceivedMessage response);

    void onGroupWsMessage(WSReceivedGroupMessage response);

    /**
     * Three delivery paths exist: a bare message ID with an int status, a WSMessageDeliveryStatus
     * DTO, and a detailed WSMessageDeliveryNotification below.
     */
    void updateDeliveryStatus(String msgId, int delStatus);

    void receivedMessageDeliveryStatus(WSMessageDeliveryStatus response);

    void updateDeliveryStatusDetailed(WSMessageDeliveryNotification response);

    /**
     * Takes the typing payload as a nested type of WSReceivedGroupMessage rather than a standalone
     * DTO.
     */
    void wsHandleTyping(WSReceivedGroupMessage.WsTypingRequestReceived obj);


    void handleTimeAdjustmentResponse(TimeAdjustmentResponse response);

    /**
     * The isNotBroadcast flag lets one callback cover both direct and broadcast conversations that
     * hit a corrupted message.
     */
    void onCorruptedMessageDelivered(String conversationID, String callerId, boolean isNotBroadcast);

    void handlePrivacyResponse(WsPrivacyResponse response);



    /**
     * The full block list arrives as plain strings, while handleBlock below also gets a boolean
     * saying whether the listed IDs were blocked or unblocked.
     */
    void handleBlockList(List<String> response);


    void handleBlock(boolean isBlocked, List<String> response);



    void handlePendingDelivery(WsDeliveryPendingMessage response);


    void handleDeletedResponse(WsDeleteResponse response);

    void handleE2ELogOut();

    void handlePendingDeliveryE2E(WsDeliveryPendingMessageE2E response);

    /**
     * A single String carries the message IDs, so any splitting of several IDs is left to the
     * implementation.
     */
    void clearNotificationByMessageID(String messageIDs);
}
