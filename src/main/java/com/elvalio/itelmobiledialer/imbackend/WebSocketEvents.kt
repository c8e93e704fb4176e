/*
 * Receives parsed JSON frames from the signalling socket, picks a handler from the frame's numeric
 * "type" or "rType" field, turns the frame into a DTO with the owner's Gson instance, and hands it
 * to every registered listener. onWebSocketMessage is the entry point. Frames with "type" go to
 * handleMessageWithType, other frames with "rType" go to handleMessageWithRType, and frames with
 * neither are dropped. Work that touches repositories or the E2E layer (decryption, session
 * creation, delivery status, device pruning, deleting pending messages) is queued on Executor.ex,
 * while plain fan-out to listeners runs on the calling thread. State shared between calls sits
 * mostly in WebSocketManager's companion (retryPerUserMap, listOfDevicesForUser,
 * last_sign_in_request, currentUserConfiguration) and in
 * WebSocketSignallingManager.runningGroupCalls, plus this instance's loginFailedCount.
 */
package com.elvalio.itelmobiledialer.imbackend

import android.text.TextUtils
import android.util.Log

import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager
import com.elvalio.itelmobiledialer.imbackend.database.repo.SendMessageRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EResponseHandler
import com.elvalio.itelmobiledialer.imbackend.e2e.SessionManagement
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.WebSocketHistoryEventHock
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacks
import com.elvalio.itelmobiledialer.imbackend.wsdto.DeviceDeletionResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.FetchBlockedList
import com.elvalio.itelmobiledialer.imbackend.wsdto.SessionUpdatedMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.TimeAdjustmentResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyDeleteMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyFetchInfoResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSCallMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSCallTerminationMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSConferenceParticipantsInfoMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationOrInfoFetchResponseForAll
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupCreationOrInfoFetchResponseForSelf
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupListMessageForSignup
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupUpdateResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ELogin
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ELoginResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EMessageDeliveryNotification
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EMsgStatusResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EReceivedGroupMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EReceivedMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendMsgResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESenderKeyDistributionMessageForSignup
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESessionCreationResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESignupResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSFetchRunningGroupCallResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationOrInfoFetchResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupRequestResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIMHistoryFetchResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInCallSwitchOptionMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIncomingConferenceGroupCallMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSJoinConfGroupCallResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLoginResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMergeResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMessageDeliveryNotification
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSNotificationFromConferenceGroupCall
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSNumberChangeMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSPublishResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSReceivedGroupMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSReceivedGroupMessageOld
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleReceivedMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleReceivedMessageOld
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSubUnsubResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSwitchAudioVideo
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockListResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessageE2E
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsNotificationResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsUnBlockResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager

import org.json.JSONObject

import timber.log.Timber

/**
 * Every object in owner.listeners must implement WebSocketCallbacks, because each dispatch casts
 * it with `as`. Any other object would throw ClassCastException partway through the fan-out, after
 * earlier listeners have already been called.
 */
class WebSocketEvents(private val owner: WebSocketManager) :
    WebSocketSignallingManager.WebSocketChannelEvents {


    /**
     * Counts failed login replies since the last successful one. It is reset to 0 on an rType 0
     * reply with status 200 and incremented on any other status. The new value is passed to
     * onFailedLoginResponse and also decides when runningGroupCalls is cleared.
     */
    var loginFailedCount = 0

    @Synchronized
    fun checkForSessionUpdate(msg: SessionUpdatedMessage): Boolean {
        var needUpdate = false
        Timber.tag("SessionUpdate").d("Checking For session of " + msg.receiver)
        // A receiver with no stored time reads as 0, so its first check passes the throttle. With
        // an assumed wait of 5,000 ms and a stored time of 10,000, a message at 14,000 returns
        // false and one at 15,000 goes on to the device comparison.
        val time = WebSocketManager.retryPerUserMap.getLong(msg.receiver, 0)
        val currentTime = System.currentTimeMillis()
        if (currentTime - time < WebSocketManager.MIN_WAIT_TIME_FOR_SESSION_CHECK) {
            return false
        }
        // The time is stored before the comparison runs. A check that later throws or finds
        // nothing new still starts a new wait window for this receiver.
        WebSocketManager.retryPerUserMap.putLong(msg.receiver, currentTime)
        // A cached device list in listOfDevicesForUser takes precedence. When one is present, the
        // repositories are not consulted at all.
        if (WebSocketManager.listOfDevicesForUser.containsKey(msg.receiver)) {
            val allDevices = WebSocketManager.listOfDevicesForUser[msg.receiver]
            try {
                Timber.tag("SessionUpdate").d("All Devices %s", allDevices)
                Timber.tag("SessionUpdate")
                    .d("message Devices %s", msg.deviceIds)
                // needUpdate is true when at least one id in msg.deviceIds is absent from the
                // known list. With known [1, 2], message ids [1, 3] give true, [2] gives false and
                // [] gives false. A null list on either side throws, the catch below handles it,
                // and the result stays false.
                needUpdate = !allDevices!!.containsAll(msg.deviceIds!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // The comparison set starts from the devices stored for the current user's own
                // name. Below, it gains either this device's id (when the receiver is the current
                // user) or the receiver's devices. The list returned by the repo is added to
                // directly, so it must be mutable.
                var userDevices = SessionRepo.get().getDevicesOfReceiver(WebSocketManager.currentUserConfiguration!!.username)

                // Queries the repository a second time only to log the same list.
                Timber.tag("SessionUpdate")
                    .d("Own Devices %s", SessionRepo.get().getDevicesOfReceiver(WebSocketManager.currentUserConfiguration!!.username))

                if (msg.receiver == WebSocketManager.currentUserConfiguration!!.username) {
                    userDevices.add(UserDeviceRepo.get().ownDeviceId)
                    Timber.tag("SessionUpdate").d("All Devices %s", userDevices)
                } else {
                    val receiverDevices = SessionRepo.get().getDevicesOfReceiver(msg.receiver)
                    userDevices.addAll(receiverDevices)
                    Timber.tag("SessionUpdate").d("All Devices %s", userDevices)
                }

                Timber.tag("SessionUpdate")
                    .d("message Devices %s", msg.deviceIds)
                // Any exception in this branch, such as a null currentUserConfiguration or null
                // deviceIds, is printed and leaves the result false, so no new session is
                // requested.
                needUpdate = !userDevices.containsAll(msg.deviceIds!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return needUpdate
    }


    /**
     * Only logs. No counters or running-call state are reset when the socket closes.
     */
    override fun onWebSocketClose() {
        Timber.w("Connection closed")
    }

    override fun onWebSocketError(description: String?, throwable: Exception?) {
        Timber.e("Connection error%s %s", description, throwable)
    }


    /**
     * Returns at once; the repository deletion runs later on the executor, so callers cannot rely
     * on the rows being gone when this returns.
     */
    fun deleteAllPendingMessagesForThisUser(user: String) {
        Executor.ex { deleteAllPendingMessagesForThisUserNow(user) }
    }


    /**
     * "type" is checked first, so a frame carrying both keys is handled only by the type branch.
     * Type 55 looks at an embedded rType 54 itself.
     */
    override fun onWebSocketMessage(response: JSONObject?) {
        if (response == null) return
        Timber.tag("E2EIM").w("Response $response")
        if(response.has("type")){
            handleMessageWithType(response)
        } else if(response.has("rType")){
            handleMessageWithRType(response)
        }
    }

    /**
     * Each case re-serialises the JSONObject to a string and parses it into the matching DTO with
     * Gson. Listeners are called in list order on the current thread. getInt throws JSONException
     * when "type" is not numeric, and a type with no case is ignored.
     */
    fun handleMessageWithType(response: JSONObject){
        val type = response.getInt("type")
        when (type) {
            8 -> {
                val groupMsg = owner.gson.fromJson(response.toString(), WSGroupCreationMessage::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedGroupCreationMessage(groupMsg) }
            }

            9 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WSE2EGroupUpdateResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).updateE2ESingleGroup(wsMsg, false) }
            }

            6 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WsNotificationResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).updateSubscibers(wsMsg) }
            }

            // Type 45 passes the raw JSONObject to listeners, with no DTO parsing.
            45 -> {
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedInterUserMessage(response) }
            }

            47 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WSNumberChangeMessage::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedBuddyNumberChange(wsMsg) }
            }

            48 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WSBuddyDeleteMessage::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedBuddyAccountDeleteMessage(wsMsg) }
            }

            49 -> {
                val wSInterTerminalMessage = owner.gson.fromJson(response.toString(), WSInterTerminalMessage::class.java)
                // Derives boolean flags from the raw body values before dispatch. callUpdatedValue
                // 0 makes iscallUpdated true and -111 makes it false. isprofileUpdated needs
                // profileUpdatedValue to be exactly 1. isStatusUpdated is true when avInt differs
                // from -111 or availibility is non-empty. A null body leaves the flags untouched,
                // and listeners still get the message.
                wSInterTerminalMessage.body?.let {
                    it.iscallUpdated = it.callUpdatedValue != -111
                    it.isprofileUpdated = it.profileUpdatedValue == 1
                    it.isblockedContactUpdated = it.blockContactUpdatedValue != -111
                    it.isStatusUpdated = it.avInt != -111 || !TextUtils.isEmpty(it.availibility)
                    Timber.e("wSInterTerminalMessage ${it.iscallUpdated} ${it.isprofileUpdated} ${it.isblockedContactUpdated} ${it.isStatusUpdated} ")
                }

                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedWSInterTerminalMessage(wSInterTerminalMessage) }
            }

            53 -> {
                Timber.i("e2eSignal received e2e message")
                // E2E messages are decrypted on the executor by processE2EMessageImpl, which picks
                // single or group decoding by the presence of "gid".
                Executor.ex { processE2EMessageImpl(response, owner) }
            }

            54 -> {
                Timber.e(response.toString())
                val GroupMessageResponseForOthers = owner.gson.fromJson(response.toString(), WSE2EGroupCreationOrInfoFetchResponseForAll::class.java)
                owner.listeners.forEach { (it as WebSocketCallbacks).receivedE2EGroupCreationMessageMember(GroupMessageResponseForOthers) }
            }

            55 -> {
                // A type 55 frame that also carries rType 54 is first dispatched exactly like type
                // 54, as a group creation message for members. In every case it then goes on to
                // delivery-notification processing.
                if (response.has("rType") && (response.getInt("rType") == 54)) {
                    Timber.tag("E2EGroup").e(response.toString())
                    val GroupMessageResponseForOthers = owner.gson.fromJson(response.toString(), WSE2EGroupCreationOrInfoFetchResponseForAll::class.java)
                    owner.listeners.forEach { (it as WebSocketCallbacks).receivedE2EGroupCreationMessageMember(GroupMessageResponseForOthers) }
                }

                // Delivery status is written through E2EMessaging on the executor, after any group
                // creation dispatch above has finished.
                Executor.ex { processDeliveryNotificationImpl(response, owner) }
            }

            59 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WSE2EGroupListMessageForSignup::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).updateE2EGroups(wsMsg) }
            }

            60 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WSE2ESenderKeyDistributionMessageForSignup::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedE2EGroupUpDateMessageMember(wsMsg) }
            }

            61 -> {
                val wsMsg = owner.gson.fromJson(response.toString(), WSE2EGroupUpdateResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).updateE2ESingleGroup(wsMsg, true) }
            }

            62 -> {
                Executor.ex { processSeenNotificationImpl(response, owner) }
            }

            // Type 64 only triggers owner.sendNewOTPKeys. The frame content is not read.
            64 -> owner.sendNewOTPKeys()

            65 -> {
                // Handled the same way as rType 65 below: parsed as a group info fetch response
                // and passed to onGroupInfoFetchResponse.
                Timber.e("GroupFetched wss Wss %s", 1)
                val groupMsg = owner.gson.fromJson(response.toString(), WSGroupCreationOrInfoFetchResponse::class.java)
                Timber.d("GroupFetched wss %s", 2)
                owner.listeners.forEach { ws ->
                    (ws as WebSocketCallbacks).onGroupInfoFetchResponse(groupMsg)
                    Timber.d("GroupFetched wss %s", 3)
                }
            }

            100 -> {
                Timber.i("")
                // Type 100 goes to handleIncomingMessageImpl on the executor, which splits single
                // from group messages and falls back to older payload formats.
                Executor.ex { handleIncomingMessageImpl(response, owner) }
            }

            101 -> {
                val fetchedMessage = owner.gson.fromJson(response.toString(), WSReceivedGroupMessage.WsTypingRequestReceived::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).wsHandleTyping(fetchedMessage) }
            }

            102 -> {
                Timber.tag("Transmission").d("seen? $response")
                val wsMsg = owner.gson.fromJson(response.toString(), WSMessageDeliveryNotification::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).updateDeliveryStatusDetailed(wsMsg) }
            }


            //Audio Video Call related messages starts here
            201 -> {
                val confGroupCall = owner.gson.fromJson(response.toString(), WSIncomingConferenceGroupCallMessage::class.java)
                // Running group calls are tracked as groupId strings. Type 201 and type 250 add
                // the id and type 205 removes it, so both sides must produce the same toString
                // form. A groupId of -111 is never added or removed.
                if (confGroupCall.groupId != -111L) {
                    WebSocketSignallingManager.runningGroupCalls.add(confGroupCall.groupId.toString())
                }
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedWSGroupIncomingCall(confGroupCall) }
            }

            205 -> {
                val confGroupCall = owner.gson.fromJson(response.toString(), WSCallTerminationMessage::class.java)
                if (confGroupCall.groupId != -111L) {
                    WebSocketSignallingManager.runningGroupCalls.remove(confGroupCall.groupId.toString())
                }
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedWSGroupCallTermination(confGroupCall) }
            }

            250 -> {
                val msg = owner.gson.fromJson(response.toString(), WSCallMessage::class.java)
                if (msg.groupId != -111L) {
                    WebSocketSignallingManager.runningGroupCalls.add(msg.groupId.toString())
                }
                // Listeners get the raw JSONObject here. The parsed msg is used only to update
                // runningGroupCalls.
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedWSCallMessage(response) }
            }

            206 -> {
                val notification = owner.gson.fromJson(response.toString(), WSNotificationFromConferenceGroupCall::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedNotificationFromConfGroupCall(notification) }
            }

            208 -> {
                val msg = owner.gson.fromJson(response.toString(), WSSwitchAudioVideo::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedAudioVideoSwitch(msg) }
            }

            209 -> {
                val wsmsg = owner.gson.fromJson(response.toString(), WSInCallSwitchOptionMessage::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedWSInCallSwitchOptionMessage(wsmsg) }
            }

            212 -> {
                val confPartMsg = owner.gson.fromJson(response.toString(), WSConferenceParticipantsInfoMessage::class.java)
                // Flattens membersObjectList into members, skipping entries whose member is null,
                // and appends to whatever members the DTO already holds. Listeners are called even
                // when confPartMsg is null.
                if (confPartMsg != null && confPartMsg.membersObjectList != null) {
                    for (obj in confPartMsg.membersObjectList!!) {
                        val part = obj.member
                        if (part != null) {
                            confPartMsg.members.add(part)
                        }
                    }
                }
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).receivedConferenceParticipantInfo(confPartMsg) }
            }

            //Audio Video Call related messages ends here

            107 -> {
                // Type 107 and type 67 both carry pending-delivery data, parsed into different
                // DTOs and sent to separate callbacks.
                val message = owner.gson.fromJson(response.toString(), WsDeliveryPendingMessage::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handlePendingDelivery(message) }
            }

            67 -> {
                val message = owner.gson.fromJson(response.toString(), WsDeliveryPendingMessageE2E::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handlePendingDeliveryE2E(message) }
            }
            104 -> {
                val message = owner.gson.fromJson(response.toString(), WsDeleteResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handleDeletedResponse(message) }
            }
        }

    }

    /**
     * Handles replies to requests this client sent. Codes here do not mean the same as in the type
     * branch: rType 8 is a group creation request response, while type 8 is an incoming group
     * creation message. An rType with no case is ignored.
     */
    fun handleMessageWithRType(response: JSONObject){
        val rType = response.getInt("rType")
        when (rType) {
            0 -> {
                val loginResponse = owner.gson.fromJson(response.toString(), WSLoginResponse::class.java)
                // currentUserConfiguration must be set before any login reply arrives. The `!!`
                // here and below throws otherwise.
                Timber.d("Wss Log In $loginResponse & ${WebSocketManager.currentUserConfiguration!!.e2eFeature}")

                if (loginResponse.status == 200) {
                    Timber.i("DialerService Login successful")
                    loginFailedCount = 0
                    owner.listeners.forEach { ws ->
                        (ws as WebSocketCallbacks).onSuccessfulLoginResponse(loginResponse)
                    }
                    // E2E login starts only after a successful plain login and only when
                    // e2eFeature is on. handleE2ELoginStart reads repositories and queues a wait
                    // for the device id, so it runs on the executor.
                    if (WebSocketManager.currentUserConfiguration!!.e2eFeature) {
                        val login = WSE2ELogin()
                        Executor.ex { handleE2ELoginStart(login, owner) }
                    }
                } else {
                    loginFailedCount++
                    if (loginFailedCount > 10) {
                        // Runs from the 11th failure in a row onward. The 10th failure leaves the
                        // count at 10 and keeps the calls; the 11th makes it 11 and empties
                        // runningGroupCalls, as does every later failure until a success resets
                        // the counter.
                        WebSocketSignallingManager.runningGroupCalls.clear()
                    }
                    Timber.e("DialerService Login Failed %s",loginResponse)
                    owner.listeners.forEach { ws ->
                        (ws as WebSocketCallbacks).onFailedLoginResponse(loginResponse, loginFailedCount)
                    }
                    // Listeners are notified with the updated count before the connection is
                    // dropped.
                    owner.wsCallManager.disconnect(false)
                }
                // The block list is requested after every login reply, successful or not,
                // including right after the disconnect above.
                owner.sendMessage(FetchBlockedList())
            }

            1 -> {
                // The new local `response` shadows the parameter only after its declaration. The
                // `response.toString()` in its own initializer still reads the JSONObject
                // parameter, and the same holds in the later cases that reuse the name.
                val response = owner.gson.fromJson(response.toString(), WSPublishResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onPublishRespone(response) }
            }

            2 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WSSubUnsubResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onSubscribeResponse(wsMessage) }
            }

            3 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WSSubUnsubResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onUnsubscribeResponse(wsMessage) }
            }

            4 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WsBlockResponse::class.java)
                // Block (rType 4) and unblock (rType 5) share handleBlock, with the boolean
                // telling them apart.
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handleBlock(true, wsMessage.body.members) }
            }

            5 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WsUnBlockResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handleBlock(false, wsMessage.body.members) }
            }

            6 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WsNotificationResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).updateSubscibers(wsMessage) }
            }

            18 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WsBlockListResponse::class.java)
                // Block list replies with status 400 or 404 are dropped. For any other status, a
                // null body passes null members to handleBlockList.
                if (wsMessage.status != 400 && wsMessage.status != 404)
                    owner.listeners.forEach { ws: Any ->
                        (ws as WebSocketCallbacks).handleBlockList(wsMessage.body?.members)
                    }
            }

            19 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), WsPrivacyResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handlePrivacyResponse(wsMessage) }
            }

            21 -> {
                val wsMessage = owner.gson.fromJson(response.toString(), TimeAdjustmentResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handleTimeAdjustmentResponse(wsMessage) }
            }

            //Audio Video Call related messages starts here
            200 -> {
                val responseBack = owner.gson.fromJson(response.toString(), WSGroupRequestResponse::class.java)
                // Only successful group call creation replies are recorded as running. Appending
                // "" does not change the string.
                if (responseBack.status == 200) {
                    WebSocketSignallingManager.runningGroupCalls.add(responseBack.groupId.toString() + "")
                }
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onGroupCallCreatingRequestResponse(responseBack) }
            }

            202 -> {
                val respons = owner.gson.fromJson(response.toString(), WSFetchRunningGroupCallResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onRunningGroupCallInfoFetchResponse(respons) }
            }

            203 -> {
                val response = owner.gson.fromJson(response.toString(), WSJoinConfGroupCallResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onJoinConfGroupCallResponse(response) }
            }

            210 -> {
                val response = owner.gson.fromJson(response.toString(), WSMergeResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onCallMergeResponse(response) }
            }
            //Audio Video Call related messages ends here


            8 -> {
                // rType 8 and rType 10 parse into the same DTO but reach different callbacks:
                // creation response here, info fetch response for rType 10.
                val response = owner.gson.fromJson(response.toString(), WSGroupCreationOrInfoFetchResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onGroupCreationRequestResponse(response) }
            }

            9 -> {
                // Goes to the same callback as type 9, with false as the second argument, while
                // rType 61 and type 61 pass true.
                val response = owner.gson.fromJson(response.toString(), WSE2EGroupUpdateResponse::class.java)
                owner.listeners.forEach { (it as WebSocketCallbacks).updateE2ESingleGroup(response, false) }
            }

            10 -> {
                val response = owner.gson.fromJson(response.toString(), WSGroupCreationOrInfoFetchResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onGroupInfoFetchResponse(response) }
            }


            47 -> {
                // Number change (rType 47) and user delete (rType 48) replies are read only as
                // WSBaseResponse.
                val response = owner.gson.fromJson(response.toString(), WSBaseResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onChangeNumberRequestResponse(response) }
            }

            48 -> {
                val response = owner.gson.fromJson(response.toString(), WSBaseResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onUserDeleteRequestResponse(response) }
            }

            65 -> {
                Timber.e("GroupFetched wss Wss %s", 1)
                val groupMsg = owner.gson.fromJson(response.toString(), WSGroupCreationOrInfoFetchResponse::class.java)
                Timber.d("GroupFetched wss %s", 2)
                owner.listeners.forEach { ws ->
                    (ws as WebSocketCallbacks).onGroupInfoFetchResponse(groupMsg)
                    Timber.d("GroupFetched wss %s", 3)
                }
            }

            50 -> {
                val fetchInfoResponse = owner.gson.fromJson(response.toString(), WSBuddyFetchInfoResponse::class.java)
                owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onBuddyInfoFetchResponse(fetchInfoResponse) }
            }
            51 -> {
                // Signup replies are processed on the executor. processSignupResponse stores the
                // result and sends an E2E login if a device id now exists.
                val response = owner.gson.fromJson(response.toString(), WSE2ESignupResponse::class.java)
                Executor.ex { processSignupResponse(response, owner) }
            }
            52 -> {
                Timber.i("e2eSignal gotsession Response")
                val response = owner.gson.fromJson(response.toString(), WSE2ESessionCreationResponse::class.java)
                // On status 200 with an empty sessionList, queued messages for toUser are deleted
                // and listeners are warned, and processSessionCreation still runs. On status 404,
                // only the deletion and the warning happen. Other statuses are ignored.
                if (response.status == 200) {
                    if (response!!.sessionList.size < 1) {
                        deleteAllPendingMessagesForThisUser(response.toUser)
                        owner.listeners.forEach { (it as WebSocketCallbacks).warnUserNotAvailableForSecretChat(response.toUser) }
                    }
                    Executor.ex { processSessionCreation(response) }
                } else if (response.status == 404) {
                    deleteAllPendingMessagesForThisUser(response.toUser)
                    owner.listeners.forEach { (it as WebSocketCallbacks).warnUserNotAvailableForSecretChat(response.toUser) }
                }
            }
            53 -> {
                // A send-message reply first marks the message pending in E2EMessaging. The same
                // JSON is then parsed again as SessionUpdatedMessage to learn whether the server
                // reported a device list.
                val MessageResponse = owner.gson.fromJson(response.toString(), WSE2ESendMsgResponse::class.java)
                (E2EMessaging.getInstance()).setMessagePending(MessageResponse)
                val msg = owner.gson.fromJson(response.toString(), SessionUpdatedMessage::class.java)
                val deviceIds = msg.deviceIds
                if (deviceIds != null && deviceIds.size > 0) {
                    // The session check runs only for a non-empty deviceIds list. `this` is passed
                    // so checkForSessionUpdate runs under this instance's monitor and shares its
                    // per-receiver throttle.
                    Executor.ex { handleSessionUpdateImpl(this, msg, owner) }
                }
            }
            54 -> {
                Timber.tag("E2EGroup").d(response.toString())
                // Parse or listener errors for rType 54 are logged and swallowed, so they do not
                // reach the socket callback.
                try {
                    val GroupMessageResponseForSelf = owner.gson.fromJson(response.toString(), WSE2EGroupCreationOrInfoFetchResponseForSelf::class.java)
                    Timber.tag("E2EGroup").d(response.toString())
                    owner.listeners.forEach { (it as WebSocketCallbacks).onE2EGroupCreationRequestResponse(GroupMessageResponseForSelf) }
                } catch (ex: Exception) {
                    Timber.e("E2EGroup %s", Log.getStackTraceString(ex))
                }
            }
            56 -> {
                val e = owner.gson.fromJson(response.toString(), WSE2ELoginResponse::class.java)
                // Only a 404 E2E login reply is acted on, by processLoginResponseImpl on the
                // executor. The block list is requested for any status.
                if (e.status == 404) {
                    Executor.ex { processLoginResponseImpl(owner, e) }
                }
                owner.sendMessage(FetchBlockedList())

            }
            61 -> {
                owner.listeners.forEach { (it as WebSocketCallbacks).updateE2ESingleGroup((owner.gson.fromJson(response.toString(), WSE2EGroupUpdateResponse::class.java)), true) }
            }
            62 -> {
                val notifResponse = owner.gson.fromJson(response.toString(), WSE2EMsgStatusResponse::class.java)
                owner.listeners.forEach { ws ->
                    (ws as WebSocketCallbacks).apply {
                        // rType 62 clears a notification only when status is 200 and subject is
                        // "seen". rType 102 below checks only the subject.
                        if (notifResponse.status == 200 && notifResponse.subject == "seen") {
                            if (notifResponse.messageId != null) {
                                clearNotificationByMessageID(notifResponse.messageId)
                            }
                        }
                    }
                }
            }
            102 -> {
                val notifResponse = owner.gson.fromJson(response.toString(), WSE2EMsgStatusResponse::class.java)
                owner.listeners.forEach { ws ->
                    (ws as WebSocketCallbacks).apply {
                        if (notifResponse.subject == "seen") {
                            if (notifResponse.messageId != null) {
                                clearNotificationByMessageID(notifResponse.messageId)
                            }
                        }
                    }
                }
            }
            103 -> {
                Timber.d("WSS Received IM Fetch history %s", response)
                try {
                    // IM history pages go both to listeners and to WebSocketHistoryEventHock's
                    // gotHistoryFetchResponse with the raw JSON. rType 105 parses the same DTO but
                    // skips the hook.
                    val wsMessage = owner.gson.fromJson(response.toString(), WSIMHistoryFetchResponse::class.java)
                    owner.listeners.forEach { (it as WebSocketCallbacks).onIMHistoryResponse(wsMessage) }
                    // The page an IMHistoryFetcher asked for (through the hook) goes back to it too.
                    WebSocketHistoryEventHock.webSocketHistoryEventHock.gotHistoryFetchResponse(response)

                } catch (error: Exception) {
                    Timber.e("WSS Received IM Fetch history error \n%s",Log.getStackTraceString(error))
                }
            }
            104 -> {
                val message = owner.gson.fromJson(response.toString(), WsDeleteResponse::class.java)
                owner.listeners.forEach { (it as WebSocketCallbacks).handleDeletedResponse(message) }
            }
            105 -> {
                Timber.d("WSS Received IM Fetch history %s", response)
                try {
                    val wsMessage = owner.gson.fromJson(response.toString(), WSIMHistoryFetchResponse::class.java)
                    owner.listeners.forEach { (it as WebSocketCallbacks).onIMHistoryResponse(wsMessage) }

                } catch (error: Exception) {
                    Timber.e("WSS Received IM Fetch history error \n%s",Log.getStackTraceString(error))
                }
            }
            100 -> {
                // Maps the send reply to a delivery state for messageId: status 200 sets 100, and
                // any status of 400 or above sets 404. Statuses from 201 to 399 change nothing.
                // Status 404 also builds a WSBuddyDeleteMessage with only messageid set, a new one
                // for each listener, and passes it to receivedBuddyAccountDeleteMessage.
                val message = owner.gson.fromJson(response.toString(), WSE2ESendMsgResponse::class.java)
                owner.listeners.forEach { (it as WebSocketCallbacks).apply {
                    if (message.status == 200) {
                        updateDeliveryStatus(message.messageId, 100)
                    } else if (message.status >= 400) {
                        updateDeliveryStatus(message.messageId, 404)
                        try {
                            Timber.e("Message ${message.messageId} Failed Reason: ${message.description}")
                        } catch (t: java.lang.Exception) { }
                    }
                    if (message.status == 404) {
                        val buddyDeleteMessage = WSBuddyDeleteMessage()
                        buddyDeleteMessage.messageid = message.messageId
                        receivedBuddyAccountDeleteMessage(buddyDeleteMessage)
                    }
                } }
            }
            63 -> {
                // Device list replies go to handleNewDevicesScene, which prunes local device
                // records to the ones the server lists.
                handleNewDevicesScene(owner.gson.fromJson(response.toString(), DeviceDeletionResponse::class.java))

            }
        }
    }

    /**
     * Acts only on a non-null response with status 200 and a non-empty deviceList. It collects the
     * device ids and prunes on the executor. For example, ids [3, 7] with own device 5 leave
     * devices 3, 5 and 7 for the user.
     */
    private fun handleNewDevicesScene(deviceDeletionResponse: DeviceDeletionResponse?){
        val devicesList = ArrayList<Int>()
        deviceDeletionResponse?.let {
            if (it.status == 200 && it.deviceList.size > 0) {
                for (info in it.deviceList) {
                    devicesList.add(info.deviceId)
                }
                Executor.ex { keepOnlyActiveDevicesImpl(devicesList, owner) }

            }
        }
    }

    /**
     * Helpers that do not use instance state take the owner explicitly. Most are reached through
     * Executor.ex, so they run off the socket callback thread.
     */
    companion object {

        /**
         * Reads this device's id into the login DTO. When no id has been assigned yet (<= 0), it
         * sends an E2E signup and a history fetch, then stamps last_sign_in_request. In every case
         * it then queues waitForDeviceIdAndSend, which sends the login once an id exists.
         */
        fun handleE2ELoginStart(login: WSE2ELogin, owner: WebSocketManager) {
            Timber.d("OWN_DEVICE ${WebSocketManager.currentUserConfiguration!!.e2eFeature}")
            login.deviceId = UserDeviceRepo.get().getOwnDeviceId().toLong()
            Timber.d("OWN_DEVICE %s", login.deviceId)

            UserDeviceRepo.get().getIdentityKeyOfUser(WebSocketManager.currentUserConfiguration!!.username, login.deviceId.toInt())
            val now = System.currentTimeMillis()
            // The signup is throttled across callers by last_sign_in_request. With an assumed wait
            // of 60,000 ms, a login at 100,000 after a request at 50,000 sends nothing, while one
            // at 110,000 sends and stores 110,000.
            if (login.deviceId <= 0 && now - WebSocketManager.last_sign_in_request > WebSocketManager.MIN_WAIT_TIME_SIGN_UP_E2E) {
                WebSocketManager.last_sign_in_request = now
                owner.sendE2ESignup()
                owner.sendHistoryFetchRequest()
            }
            Executor.ex { waitForDeviceIdAndSend(login, owner) }
        }

        // Polls until the own device id is known, then sends the E2E login
        fun waitForDeviceIdAndSend(login: WSE2ELogin, owner: WebSocketManager) {
            // Polls the repository once a second and holds its executor thread until a positive
            // device id appears. An interrupt during sleep ends the task by exception, and the
            // login is not sent.
            while (login.deviceId <= 0) {
                Timber.w("OWN_DEVICE ${login.deviceId}")
                Thread.sleep(1000)
                login.deviceId = UserDeviceRepo.get().ownDeviceId.toLong()
            }
            owner.sendMessage(login)
        }


        /**
         * Hands the signup result to E2EResponseHandler first, which must run before the device id
         * read below for that id to be usable. The login is sent here only when the repository
         * already reports a positive id.
         */
        private fun processSignupResponse(response: WSE2ESignupResponse, owner: WebSocketManager) {
            (E2EResponseHandler.e2eSignupResponse(response))
            val login = WSE2ELogin()
            login.deviceId = UserDeviceRepo.get().ownDeviceId.toLong()
            if (login.deviceId > 0) {
                owner.sendMessage(login)
            }
        }

        /**
         * Clears the pending flag for toUser in UserDataManager.pendingCreateSessionRequest before
         * building the initiator session from the server's reply.
         */
        private fun processSessionCreation(response: WSE2ESessionCreationResponse) {
            UserDataManager.pendingCreateSessionRequest.put(response.toUser, false)
            SessionManagement.createSessionChatInitiatorWithSignal(response)
        }

        /**
         * Sends a new E2E signup only when there is no device id, no identity key pair and the
         * signup throttle has passed. Otherwise, a reply whose description is "2" makes every
         * listener run handleE2ELogOut, and any other description does nothing.
         */
        @JvmStatic
        fun processLoginResponseImpl(owner: WebSocketManager, response: WSE2ELoginResponse) {
            val ownDeviceId = UserDeviceRepo.get().getOwnDeviceId().toLong()
            val identityKeyPair = (UserDeviceRepo.get()).getIdentityKeyOfUser(WebSocketManager.currentUserConfiguration!!.username, ownDeviceId.toInt())
            val now = System.currentTimeMillis()
            if (ownDeviceId <= 0 && identityKeyPair == null && now - WebSocketManager.last_sign_in_request > WebSocketManager.MIN_WAIT_TIME_SIGN_UP_E2E) {
                WebSocketManager.last_sign_in_request = now
                owner.sendE2ESignup()
            } else {
                if (response.description == "2") {
                    owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).handleE2ELogOut() }
                }
            }
        }

        /**
         * The presence of "gid" alone decides between single and group decryption. Its value is
         * not read here, unlike in handleIncomingMessageImpl.
         */
        private fun processE2EMessageImpl(response: JSONObject, owner: WebSocketManager) {
            if (!response.has("gid")) {
                Timber.d("e2eSignal received e2e message %s", response)
                val wsMessage = owner.gson.fromJson(response.toString(), WSE2EReceivedMessage::class.java)
                (E2EMessaging.getInstance()).decodeMessage(wsMessage)
            } else {
                val GroupMessage = owner.gson.fromJson(response.toString(), WSE2EReceivedGroupMessage::class.java)
                (E2EMessaging.getInstance()).decodeGroupMessage(GroupMessage)
            }
        }

        /**
         * When the current user is the sender, listeners clear the notification for messageId if
         * seenTime is positive. Otherwise the status goes to E2EMessaging. Any exception,
         * including a null configuration or a listener throwing partway through, also falls back
         * to setMessageDeliveryStatus.
         */
        private fun processSeenNotificationImpl(response: JSONObject, owner: WebSocketManager) {
            Timber.tag("Transmission").d("seen? $response")
            val wsMsg = owner.gson.fromJson(response.toString(), WSE2EMessageDeliveryNotification::class.java)
            try {
                if (WebSocketManager.currentUserConfiguration!!.username == wsMsg.fromUser) {
                    owner.listeners.forEach { ws ->
                        (ws as WebSocketCallbacks).apply {
                            if (wsMsg.seenTime > 0) {
                                clearNotificationByMessageID(wsMsg.messageId)
                            }
                        }
                        Timber.d("GroupFetched wss %s", 3)
                    }
                } else {
                    (E2EMessaging.getInstance()).setMessageDeliveryStatus(wsMsg)
                }
            } catch (Ex: Exception) {
                (E2EMessaging.getInstance()).setMessageDeliveryStatus(wsMsg)
            }
        }

        /**
         * A frame with no "gid", or with gid 0, is a single message; any other gid is a group
         * message. Single messages try three ways in order: the current DTO, the older DTO
         * converted to the current shape, and finally a corrupted-message report.
         */
        private fun handleIncomingMessageImpl(response: JSONObject, owner: WebSocketManager) {
            val hasGroup = response.has("gid")
            if ((hasGroup && response.getInt("gid") == 0) || !hasGroup) {
                Timber.d("e2eSignal received e2e message %s single", response)
                try {
                    val wsMessage = owner.gson.fromJson(response.toString(), WSSingleReceivedMessage::class.java)
                    owner.listeners.forEach { ws ->
                        (ws as WebSocketCallbacks).onSingleWsMessage(wsMessage)
                    }
                } catch (ex: Exception) {
                    // support older version
                    try {
                        // Converts the older single format by copying its header fields. The old
                        // plain message string becomes msgData.text, with msgData.type set to 5001
                        // and message.toUser copied from toUser.
                        val wsOldMessage = owner.gson.fromJson(response.toString(), WSSingleReceivedMessageOld::class.java)
                        val wsNewMessage = WSSingleReceivedMessage()
                        wsNewMessage.editCount = wsOldMessage.editCount
                        wsNewMessage.fromUser = wsOldMessage.fromUser
                        wsNewMessage.messageType = wsOldMessage.messageType
                        wsNewMessage.messageId = wsOldMessage.messageId
                        wsNewMessage.sessionId = wsOldMessage.sessionId
                        wsNewMessage.timeStamp = wsOldMessage.timeStamp
                        wsNewMessage.toUser = wsOldMessage.toUser
                        wsNewMessage.message = WSSingleMessageData()
                        wsNewMessage.message.toUser = wsOldMessage.toUser
                        wsNewMessage.message.msgData = WSMessageBody()
                        wsNewMessage.message.msgData!!.type = 5001
                        wsNewMessage.message.msgData!!.text = wsOldMessage.message
                        owner.listeners.forEach { ws ->
                            (ws as WebSocketCallbacks).onSingleWsMessage(wsNewMessage)
                        }
                    } catch (ex1: Exception) {
                        Timber.e(ex1, "Corrupt Error: Corrupted Message $response")
                        try {
                            var alt = ""
                            if (response.has("from")) {
                                alt = response.getString("from")
                            }
                            // A corrupted message is reported only when it has "msgId". Each
                            // listener gets onCorruptedMessageDelivered with the sender taken from
                            // "from" when present, and sendMessageDeliveredStatus is called once
                            // per listener inside the loop. Errors here are swallowed.
                            if (response.has("msgId")) {
                                owner.listeners.forEach { ws ->
                                    (ws as WebSocketCallbacks).onCorruptedMessageDelivered((response.getString("msgId") + ""), alt, false)
                                    owner.sendMessageDeliveredStatus((response.getString("msgId") + ""), false, 0, -1)
                                }
                            }

                        } catch (ex2: Exception) {

                        }
                    }
                }
            } else {
                // Group messages fall back to the older group DTO in the same way as single ones,
                // also copying groupId. A failure of that fallback parse is not caught in this
                // method.
                try {
                    Timber.d("e2eSignal received e2e message %s group", response)
                    val wsMessage = owner.gson.fromJson(response.toString(), WSReceivedGroupMessage::class.java)
                    owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onGroupWsMessage(wsMessage) }
                } catch (ex: Exception) {
                    val oldMsg = owner.gson.fromJson(response.toString(), WSReceivedGroupMessageOld::class.java)
                    val newMsg = WSReceivedGroupMessage()
                    newMsg.editCount = oldMsg.editCount
                    newMsg.fromUser = oldMsg.fromUser
                    newMsg.messageType = oldMsg.messageType
                    newMsg.messageId = oldMsg.messageId
                    newMsg.sessionId = oldMsg.sessionId
                    newMsg.timeStamp = oldMsg.timeStamp
                    newMsg.toUser = oldMsg.toUser
                    newMsg.message = WSSingleMessageData()
                    newMsg.message.toUser = oldMsg.toUser
                    newMsg.message.msgData = WSMessageBody()
                    newMsg.message.msgData!!.type = 5001
                    newMsg.message.msgData!!.text = oldMsg.message
                    newMsg.groupId = oldMsg.groupId
                    owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).onGroupWsMessage(newMsg) }
                }
            }
        }

        /**
         * Used for type 55. Delivery notifications are always passed to E2EMessaging, with no
         * check of who sent them.
         */
        private fun processDeliveryNotificationImpl(response: JSONObject, owner: WebSocketManager) {
            Timber.tag("Transmission").d("seen? $response")
            val wsMsg = owner.gson.fromJson(response.toString(), WSE2EMessageDeliveryNotification::class.java)
            (E2EMessaging.getInstance()).setMessageDeliveryStatus(wsMsg)
        }


        /**
         * Acts only when checkForSessionUpdate finds a device not known locally. With a non-empty
         * receiver, listeners are warned with the messageId and a new session is requested for the
         * receiver. Otherwise a session is requested for toUser, with no warning.
         */
        private fun handleSessionUpdateImpl(evnt: WebSocketEvents, msg: SessionUpdatedMessage, owner: WebSocketManager) {
            if (evnt.checkForSessionUpdate(msg)) {
                if (!TextUtils.isEmpty(msg.receiver)) {
                    owner.listeners.forEach { ws -> (ws as WebSocketCallbacks).warnForReceiverNewSession(msg.receiver, msg.messageId) }
                    SessionManagement.makeCreateSessionRequest(msg.receiver)
                } else {
                    SessionManagement.makeCreateSessionRequest(msg.toUser)
                }
                Timber.tag("SessionUpdate..SessionManagement").e("Restarting Session for ${msg.receiver} -- ${WebSocketManager.currentUserConfiguration!!.username}")
            }
        }

        /**
         * The own device id is always added to the keep list, so this device is never removed.
         * Nothing is pruned when owner.userConfig is null.
         */
        private fun keepOnlyActiveDevicesImpl(devicesList: ArrayList<Int>, owner: WebSocketManager){
            devicesList.add(UserDeviceRepo.get().ownDeviceId)
            if (owner.userConfig != null) {
                UserDeviceRepo.get().removeAllDevicesExceptThese(owner.userConfig!!.username, devicesList)
            }
        }

        /**
         * Removes every queued outgoing message addressed to user. It is reached only through
         * deleteAllPendingMessagesForThisUser, which runs it on the executor.
         */
        private fun deleteAllPendingMessagesForThisUserNow(user: String) {
            SendMessageRepo.get().deleteAllMessagesOfThisUser(user)
        }

    }
}
