/*
 * Runs many unrelated background jobs through one Runnable. An integer kind picks the job, and two
 * untyped slots, target and argument, are cast to whatever that job needs. Callers build a task
 * and hand it to an executor; run() switches on kind and calls a handler or runs an inline case.
 * The jobs cover websocket IM events, message delivery status, group creation, subscriber lookups,
 * provisioning probes, sign-up captcha results, a DID file upload over HTTP and NID read errors.
 * Kind 6 queues a new kind 13 task on the database executor to store its change. Much of the
 * shared state is read from static fields on DialerService, SIPProvider and AccountConstants.
 */
package com.elvalio.itelmobiledialer.imbackend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.camera.camera2.internal.h_2;

import app.state.AppGlobals;

import com.alaap.app.R;
import com.google.gson.Gson;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse;
import com.huawei.hms.support.api.safetydetect.SafetyDetectStatusCodes;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.package_utils.PackageGroupSelectionObject;
import com.solnetro.base.apputil.values.ChatConstants;
import com.solnetro.base.data.api.group.GroupDetailsResponse;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.db.repo.SubscriberSenderEntityRepo;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetcher;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.MessageNewThreadFetchListener;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyFetchInfoResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ELoginResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EReceivedMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSPublishResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSReceivedGroupMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleReceivedMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSubUnsubResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Users;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessage;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.ConnectivityChecker$NetworkType;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.ProvisioningRequestSender;
import com.elvalio.itelmobiledialer.signalling.ProvisioningServer;
import com.elvalio.itelmobiledialer.signalling.ProvisioningProbeTask;
import com.elvalio.itelmobiledialer.signalling.TcpProvisioningRequest;
import com.elvalio.itelmobiledialer.signalling.ProvisioningClient;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessageSenderThread;
import com.elvalio.itelmobiledialer.signalling.newMessaging.QueuedMessage;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidFileUploadCallback;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerViewModel;
import com.elvalio.itelmobiledialer.util.MessageStatusNotifier;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;

import app.dialer.task.DialerCommandReceiver;
import app.dialer.task.DialerCallbackTask;
import app.dialer.task.DialerTaskRunnable;
import app.dialer.task.MessagePusher;
import app.notification.NotificationHelper;
import app.webview.AccountConstants;
import app.sms.SmsProvider;
import app.task.SerialExecutor;
import app.util6.MiscUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.listeners2.PhonePermission;

import org.json.JSONObject;

import timber.log.Timber;

public final class ImBackendTask implements Runnable {
    /**
     * Kinds 0 to 28 have their own cases. Any other value, negative ones included, falls to the
     * default branch, which treats target as a Context and argument as a PrepareDialerViewModel.
     */
    public final int kind;
    /**
     * The types in these slots depend on kind. A wrong pairing is not caught when the task is
     * built; it fails with a ClassCastException only when run() casts it.
     */
    public final Object target, argument;

    /**
     * Stores the three values without any checks, so all validation happens when the task runs.
     */
    public ImBackendTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0 needs a WebSocketManager as target and a WSE2ELoginResponse as argument, and passes
     * both to the static login handler.
     */
    private void dispatchLoginResponse() {
        WebSocketEvents.processLoginResponseImpl((WebSocketManager) this.target, (WSE2ELoginResponse) this.argument);
    }
    /**
     * Kind 1 needs an E2EMessaging target and a WSSingleMessage argument, and hands the message to
     * storeAndSendMessage.
     */
    private void processSingleMessage() {
        ((E2EMessaging) this.target).storeAndSendMessage((WSSingleMessage) this.argument);
    }
    /**
     * Kind 2 needs an E2EMessaging target and a WSE2EReceivedMessage argument, and hands the
     * message to decodeMessageDelayed.
     */
    private void processE2EReceivedMessage() {
        ((E2EMessaging) this.target).decodeMessageDelayed((WSE2EReceivedMessage) this.argument);
    }
    /**
     * Kind 4 turns off a custom notification. The channel is removed from the system first, then
     * the cleared flag is written back to the database so the setting lasts after a restart.
     */
    private void disableCustomNotification() {
        NotificationHelper notificationHelper = (NotificationHelper) this.target;
        CustomNotificationParam param = (CustomNotificationParam) this.argument;

        // Notification channels exist only from Android O, so older devices skip the delete and
        // only the stored flag changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.notificationManager.deleteNotificationChannel(param.notificationChannelID);
        } else {
            // getClass() here changes nothing; it only throws a NullPointerException if the helper
            // is null.
            notificationHelper.getClass();
        }

        param.isCustomNotificationEnable = false;
        AppDatabase.get().customNotificationParamsDao().update(param);
    }

    /**
     * Kind 5 handles a one-to-one websocket message. Target is the received message and argument
     * is the websocket profile id.
     */
    private void handleSingleReceivedMessage() {
        WSSingleReceivedMessage message = (WSSingleReceivedMessage) this.target;
        String webSocketProfileId = (String) this.argument;

        // Multicast stays 0 when the field is absent. If reading it throws, the message is logged
        // as JSON and processing goes on with 0.
        int multicast = 0;
        try {
            if (message.getMessage().getMulticast() != null) {
                multicast = message.getMessage().getMulticast();
            }
        } catch (Exception e) {
            Timber.e(e, new Gson().toJson(message));
        }

        // -1L sits in the slot where kind 11 passes the group id, and the static websocket manager
        // is passed through for replies.
        MessageStatusNotifier.onMessageReceived(webSocketProfileId, message.getMessage().getMsgData(), message.getMessageId(), "", 0, message.getToUser(), 0, message.getEditCount(), -1L, multicast, message.getTimeStamp(), DialerService.webSocketManager);
    }
    /**
     * Kind 6 records a delivery status for the message found by call id. If no message matches,
     * nothing happens. The status is set for every outcome, but the date and burn fields change
     * only on Successful.
     */
    private void updateMessageDeliveryStatus2() {
        String callId = (String) this.target;
        MessageDeliveryStatus deliveryStatus = (MessageDeliveryStatus) this.argument;
        Message message2 = MessageRepo.get().getMessageByCallId(callId);

        if (message2 != null) {
            message2.deliveryStatus = deliveryStatus.getValue();
            if (deliveryStatus == MessageDeliveryStatus.Successful) {
                // A message scheduled for later takes its planned send time as its date once
                // delivered, and the schedule is then cleared.
                if (message2.futureSendTime > 0L) {
                    message2.date = new Date(message2.futureSendTime);
                }
                message2.futureSendTime = 0L;

                long burnTimerMillis = message2.burnTimerMillis;
                // The burn countdown starts at delivery. For example, burnTimerMillis 30000 at now
                // 1000000 gives 1030000. An existing schedule above 0 is kept, so a repeated
                // success report does not push the burn time back.
                if (burnTimerMillis > 0L && message2.burnScheduledTimeStamp <= 0L) {
                    message2.burnScheduledTimeStamp = System.currentTimeMillis() + burnTimerMillis;
                }
            }

            // The write is not done here. A kind 13 task stores the message and also copies the
            // change to broadcast copies.
            com.solnetro.base.data.db.Executor.ex(new ImBackendTask(13, message2, deliveryStatus));
        }
    }
    /**
     * Kind 7 handles a publish response. Nothing happens unless the status is 200.
     */
    private void handlePublishResponse() {
        DialerService dialerService = (DialerService) this.target;
        WSPublishResponse wsPublishResponse = (WSPublishResponse) this.argument;

        dialerService.getClass();
        Timber.d("WSS sdkTest DialerService: " + new Gson().toJson(wsPublishResponse));
        if (wsPublishResponse.getStatus() == 200) {
            // This extra job is queued only when the transport is the websocket and IM is on in
            // the SIPProvider instance.
            if (SIPProvider.config.transportType == TransportType.WEB_SOCKET && SIPProvider.getInstance().IM) {
                com.solnetro.base.data.db.Executor.ex(new h_2(23));
            }

            try {
                if (DialerService.wssState.getValue() != null) {
                    // Logs the observed state next to the manager's real state, so a mismatch
                    // shows in the logs.
                    Timber.i("ObservingWssState wss state current live %s real: %s", ((WebSocketSignallingManager.WebSocketConnectionState) DialerService.wssState.getValue()).name(), DialerService.webSocketManager.getState().name());
                }
                // The observed state is replaced by the manager's state unless it already reads
                // CONNECTED or REGISTERED. A failure here is logged and does not stop the steps
                // below.
                if (!(DialerService.wssState.getValue() == WebSocketSignallingManager.WebSocketConnectionState.CONNECTED || DialerService.wssState.getValue() == WebSocketSignallingManager.WebSocketConnectionState.REGISTERED)) {
                    DialerService.wssState.postValue(DialerService.webSocketManager.getState());
                }
            } catch (Exception e) {
                Timber.e(e, "ObservingWssState");
            }

            // The subscriber packet goes out only when the dialpad flag is set.
            if (AppGlobals.showDialpad) {
                Timber.d("SubscriberSenderEntity onPublishRespone...");
                SubscriberSenderEntityRepo.get().generateAndSendSubscriberPacket();
            }
            // The flag is set last and only on a 200 status; other statuses leave it as it was.
            dialerService.isPurlSent = true;
        }
    }
    /**
     * Kind 8 handles a subscribe or unsubscribe response. Any exception, including one from
     * building the log JSON, is printed and stops the rest of the work.
     */
    private void handleSubUnsubResponse() {
        DialerService dialerService = (DialerService) this.target;
        WSSubUnsubResponse wsSubUnsubResponse = (WSSubUnsubResponse) this.argument;

        dialerService.getClass();
        try {
            Timber.i("WSS sdkTest DialerService: " + new JSONObject(new Gson().toJson(wsSubUnsubResponse)).toString(4));
            String callId = wsSubUnsubResponse.getCallId();
            if (wsSubUnsubResponse.getStatus() == 200) {
                ArrayList users = wsSubUnsubResponse.getBody().getUsers();

                for (int index = 0; index < users.size(); index++) {
                    Users user = (Users) users.get(index);
                    // A null from or number becomes an empty string, and the display name falls
                    // back to the number. For example, from null and number "123" gives display
                    // name "123".
                    String showName = user.getFrom() != null ? user.getFrom() : "";
                    String userId = user.getNumber() != null ? user.getNumber() : "";
                    String displayName = TextUtils.isEmpty(showName) ? userId : showName;

                    SubscriberRepo.get().createSubscriber(displayName, userId);
                    // A DialerTaskRunnable is queued with the display name and hash only for users
                    // that carry a PHash.
                    if (user.getPHash() != null) {
                        String phash = user.getPHash();
                        com.solnetro.base.data.db.Executor.ex(new DialerTaskRunnable(dialerService, displayName, phash, 0));
                    }
                }
                // Both 200 and 404 mark the request for this call id as answered. Any other status
                // leaves it pending.
                SubscriberSenderEntityRepo.get().receivedSubscriberResponseForCallerId(callId);
            } else if (wsSubUnsubResponse.getStatus() == 404) {
                SubscriberSenderEntityRepo.get().receivedSubscriberResponseForCallerId(callId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Kind 10 handles a websocket group creation event. The group row is built only when it is
     * missing or has no name. Membership and the member list are refreshed from the event every
     * time. A system message is stored, and a notification is shown only when another user created
     * the group.
     */
    private void handleGroupCreation() {
        DialerService dialerService = (DialerService) this.target;
        WSGroupCreationMessage groupCreationMessage = (WSGroupCreationMessage) this.argument;

        dialerService.getClass();
        try {
            Timber.d("WSS sdkTest DialerService: " + new JSONObject(new Gson().toJson(groupCreationMessage)).toString(4));
            String fromUser = groupCreationMessage.getFromUser();
            String groupId = groupCreationMessage.getGroupId() + "";
            boolean e2eEnabled = groupCreationMessage.getBody().getE2e() == 1;
            int e2eValue = e2eEnabled ? 1 : 0;
            // The id comes only from event fields, so the same event always yields the same id.
            // For example, group 42 at timestamp 1700 gives "42web_socket_group_created1700".
            String groupCreationMessageId = groupId + "web_socket_group_created" + groupCreationMessage.getTimeStamp();
            Group group = GroupRepo.get().getGroupById(groupId);
            if (group == null || TextUtils.isEmpty(group.groupName)) {
                List<String> memberList = groupCreationMessage.getBody().getMembers();

                String members = Util.join(";", memberList);
                List<String> adminList = groupCreationMessage.getBody().getAdmins();
                String admins = Util.join(";", adminList);
                String groupImage = groupCreationMessage.getBody().getGroupImage();
                String groupName = groupCreationMessage.getBody().getGroupName();
                String groupNameImage = ChatConstants.GROUP_NAME_IMAGE_PATH_SEPARATOR;
                // A group name can carry an image path after the separator. For example, "Team" +
                // separator + "pic" gives the name "Team" and the image "pic", unless the event
                // already has an image.
                if (groupName.contains(groupNameImage)) {
                    String[] split = groupName.split(groupNameImage);

                    groupName = split[0];
                    if (TextUtils.isEmpty(groupImage)) {
                        // If the split does not give exactly two parts, or the second part is
                        // empty, the image becomes null.
                        groupImage = split.length == 2 && !TextUtils.isEmpty(split[1]) ? split[1] : null;
                    }
                }

                // e2eEnabled ^ true equals !e2eEnabled. So this slot gets 1 when E2E is off and 0
                // when it is on, the opposite of e2eValue in the last slot.
                GroupRepo.get().createOrUpdateGroup(groupId, groupName, groupImage, members, admins, groupCreationMessage.getBody().getGroupCreator(), e2eEnabled ^ true ? 1 : 0, e2eValue);
                // The group is read again so the steps below work on the stored row and not on
                // null.
                group = GroupRepo.get().getGroupById(groupId);
            }
            boolean wasMember = group.isMember;
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(groupCreationMessage.getBody().getMembers());
            // The local user counts as a member only if their user name appears in the event's
            // member list.
            if (!arrayList.contains(PreferenceDataManager.getUserName())) {
                group.isMember = false;
            } else {
                group.isMember = true;
            }
            // The stored member list is overwritten with the event's members joined by ";". For
            // example, ["a","b"] gives "a;b".
            group.number = Util.join(";", arrayList);
            GroupRepo.get().update(group);
            String jsonSystemMessageOnGroupCreate = JsonMessageBuilder.getJsonSystemMessageOnGroupCreate(fromUser);
            MessageRepo.get().createSystemMessageWithNoTimeShifting(groupCreationMessageId, groupId, jsonSystemMessageOnGroupCreate, groupCreationMessage.getTimeStamp(), (short) 1, 0);
            // No notification is shown when the local user created the group.
            if (!fromUser.equals(PreferenceDataManager.getUserName())) {
                String readableMessage = JsonMessageContentProvider.getReadableMessage(jsonSystemMessageOnGroupCreate);
                Timber.d("notificationMessage  %s", readableMessage);
                dialerService.showGroupNotification(fromUser, readableMessage, groupId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Each case casts target and argument to the types its kind expects. Kinds 9 and 11 onward
        // are handled inline.
        switch(this.kind) {
            case 0: dispatchLoginResponse(); break;
            case 1: processSingleMessage(); break;
            case 2: processE2EReceivedMessage(); break;
            // Kind 3 asks the IMHistoryFetcher target to fetch history for a new thread, reporting
            // to the listener in argument.
            case 3: ((IMHistoryFetcher) this.target).fetchHistoryForNewThread((MessageNewThreadFetchListener) this.argument); break;
            case 4: disableCustomNotification(); break;
            case 5: handleSingleReceivedMessage(); break;
            case 6: updateMessageDeliveryStatus2(); break;
            case 7: handlePublishResponse(); break;
            case 8: handleSubUnsubResponse(); break;
            // Kind 9 handles a buddy info response. On status 200, the buddy number comes from the
            // top level or, if that is empty, from the body's userId.
            case 9:
                DialerService dialerService = (DialerService) this.target;
                WSBuddyFetchInfoResponse buddyFetchInfoResponse = (WSBuddyFetchInfoResponse) this.argument;

                dialerService.getClass();
                try {
                    String json = new Gson().toJson(buddyFetchInfoResponse);

                    Timber.i("WSS sdkTest DialerService: " + new JSONObject(json).toString(4));
                    if (buddyFetchInfoResponse.getStatus() == 200) {
                        String buddyNumber = buddyFetchInfoResponse.getBuddyNumber();
                        if (TextUtils.isEmpty(buddyNumber)) {
                            if (buddyFetchInfoResponse.getBody() == null) {
                                // Inside the switch, this break leaves the whole kind 9 case. A
                                // response with no number and no body is dropped.
                                break;
                            }
                            buddyNumber = buddyFetchInfoResponse.getBody().getUserId();

                            if (TextUtils.isEmpty(buddyNumber)) {
                                break;
                            }
                        }

                        // A known subscriber gets the buddy info applied with callback flag 0. An
                        // unknown one is created first, using the number as its name, and then
                        // gets flag 1.
                        boolean isSubscriber = SubscriberRepo.get().isSubscriber(buddyNumber);
                        Timber.d(" WSS sdkTest DialerService is Subsciber %s", isSubscriber);
                        if (isSubscriber) {
                            MessageStatusCache.applyBuddyInfo(buddyFetchInfoResponse.getBody(), new DialerCallbackTask(dialerService, buddyNumber, 0));
                        } else {
                            SubscriberRepo.get().createSubscriber(buddyNumber, buddyNumber);
                            MessageStatusCache.applyBuddyInfo(buddyFetchInfoResponse.getBody(), new DialerCallbackTask(dialerService, buddyNumber, 1));
                        }

                    } else if(buddyFetchInfoResponse.getStatus()/100 == 4) {
                        // Integer division puts every 4xx status here. For example, 404/100 and
                        // 499/100 both give 4, but 500/100 gives 5, so a 500 is ignored. The
                        // top-level buddy number is used even if it is empty.
                        SubscriberRepo.get().deleteSubscriber(buddyFetchInfoResponse.getBuddyNumber());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            break;
            case 10: handleGroupCreation(); break;
            // Kind 11 is the group form of kind 5. It passes the group id, and a null multicast
            // becomes 0.
            case 11:
                String webSocketProfileId = (String) this.target;
                WSReceivedGroupMessage receivedGroupMessage = (WSReceivedGroupMessage) this.argument;
                HashMap cache = MessageStatusCache.cache;
                MessageStatusNotifier.onMessageReceived(webSocketProfileId, receivedGroupMessage.getMessage().getMsgData(), receivedGroupMessage.getMessageId(), "", 0, receivedGroupMessage.getToUser(), 0, receivedGroupMessage.getEditCount(), receivedGroupMessage.getGroupId(), receivedGroupMessage.getMessage().getMulticast() != null ? receivedGroupMessage.getMessage().getMulticast() : 0, receivedGroupMessage.getTimeStamp(), DialerService.webSocketManager);
                break;
            // Kind 12 sends a subscriber request over the websocket. The call id is marked as sent
            // only after the send returns. A failed send or a null manager leaves it unmarked.
            case 12:
                WSBaseRequest wSBaseRequest = (WSBaseRequest) this.target;
                String callId = (String) this.argument;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wSBaseRequest);

                        SubscriberSenderEntityRepo.get().sentForCallerId(callId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            // Kind 13 stores a message changed by kind 6. If its callerId is a broadcast group,
            // each broadcast copy is updated too.
            case 13:
                Message senderTimeUnit = (Message) this.target;
                MessageDeliveryStatus deliveryStatus = (MessageDeliveryStatus) this.argument;
                MessageRepo.get().updateMessage(senderTimeUnit);
                String openChatId;

                if(MessageRepo.get().isBroadCastGroupMessage(senderTimeUnit.callerId)) {
                    openChatId = senderTimeUnit.callerId;
                    // The lookup pattern is callerId + "_broadcast_im_%", for example
                    // "b1_broadcast_im_%", and the trailing % is passed to the repo as it is.
                    // Every copy takes the new date.
                    for(Message msg : MessageRepo.get().getMessageListByCallId(openChatId + "_broadcast_im_%")) {
                        msg.date = senderTimeUnit.date;
                        // Successful and Seen are not copied, so each copy keeps its own status
                        // for those. Any other status, such as a failure, is copied to every copy.
                        if(deliveryStatus != MessageDeliveryStatus.Successful && deliveryStatus != MessageDeliveryStatus.Seen)
                            msg.deliveryStatus = deliveryStatus.getValue();

                        MessageRepo.get().updateMessage(msg);
                    }
                }
                break;
            // Kind 14 starts the call intent from the service, but only when phone permission is
            // granted. Otherwise it shows a toast.
            case 14:
                DialerService dialCallService = (DialerService) this.target;
                final Intent intent = (Intent) this.argument;
                Context applicationContext = dialCallService.getApplicationContext();

                if (PhonePermission.of(applicationContext).isPermissionGranted()) {
                    dialCallService.startActivity(intent);
                } else {
                    Toaster.toast(Supplier.getString(R.string.call_permission_msg));
                }
                break;
            case 15: // store the group's E2E keys
                String groupId = (String) this.target;
                GroupDetailsResponse groupDetailsResponse = (GroupDetailsResponse) this.argument;
                // The public key, seed and private key from the response are written in one call
                // for this group id.
                GroupRepo.get().updateE2EPublicKeySeedAndPrivateKeyForGroup(groupId, groupDetailsResponse.getPublicKey(), groupDetailsResponse.getSeed(), groupDetailsResponse.getPrivateKey());
                break;
            case 16: // push a group removal update to the message listeners
                DialerCommandReceiver dialerCommandReceiver = (DialerCommandReceiver) this.target;
                String groupId1 = (String) this.argument;
                int defaultValue = DialerCommandReceiver.DEFAULT_VALUE;
                dialerCommandReceiver.getClass();
                // The group's E2E value is read once and passed to every listener.
                int groupE2EValue = GroupRepo.get().getGroupE2EValue(groupId1);
                SIPProvider sipProvider = DialerService.sipProvider;
                dialerCommandReceiver.service.getClass();
                String userName = PreferenceDataManager.getUserName();

                // Each registered listener gets the same update. The group id fills both the first
                // and the third slots, and the local user name is the sender.
                Iterator it = sipProvider.messageListeners.iterator();
                while (it.hasNext()) {
                    ((MessagePusher) it.next()).pushGroupMessage(groupId1, "", groupId1, userName, "1", groupE2EValue, MessageStatus.IM_GROUP_UPDATE_REMOVE, MessageType.IM_GROUP_UPDATE_SEND);
                }
                break;
            // Kind 17 needs a boxed Short as argument. The cast unboxes it, so an Integer would
            // throw a ClassCastException.
            case 17: MessageRepo.get().updateMessageDeliveryStatus((String)this.target, (short)this.argument); break;
            // Kind 18 sets status 404 on the IMInfo call id, or on the argument's call id when
            // IMInfo is null.
            case 18:
                IMInfo imInfo = (IMInfo) this.target;
                // This callId is the one declared in case 12, since all cases share one scope. It
                // is assigned here before use.
                callId = (String) this.argument;
                MessageRepo.get().updateMessageDeliveryStatus(imInfo != null ? imInfo.callID : callId, 404);
                break;
            // Kind 19 probes provisioning servers, and only when probing is enabled in the config.
            // Each server gets four passes, one request per port per pass. An exception outside
            // the inner try blocks is printed and ends the probe.
            case 19:
                ProvisioningProbeTask probing = (ProvisioningProbeTask) this.target;
                ArrayList probingNodes = (ArrayList) this.argument;

                probing.getClass();
                // probe each provisioning server over TLS, RTMP, TCP and the last transport in turn
                try {
                    if (SIPProvider.config.probeEnabled) {
                        // The first server is picked at random. For example, randomInt 7 with 3
                        // nodes gives index 1. An empty list makes % divide by zero, and the outer
                        // catch then ends the probe.
                        int host = MiscUtils.randomInt() % probingNodes.size();
                        int[] ports;

                        // The outer loop runs once per server and moves host forward each time.
                        // With 3 nodes starting at 1, the order is 1, 2, 0, so each server is
                        // visited once.
                        for(int i = 0; i < (probingNodes).size(); ++i) {
                            ports = ProvisioningClient.ports;
                            // return ends run() itself, not just this case, whenever the shared
                            // port list is empty.
                            if (ports.length == 0) {
                                return;
                            }

                            // On an ETI_FREE network the client's etiFreePorts are used. With no
                            // network or an unknown network, fallbackPorts are used. Otherwise the
                            // shared list is used.
                            if (SIPProvider.networkType == ConnectivityChecker$NetworkType.ETI_FREE) {
                                ports = probing.client.etiFreePorts;
                            } else if (SIPProvider.networkType == ConnectivityChecker$NetworkType.NO_NETWORK || SIPProvider.networkType == ConnectivityChecker$NetworkType.UNKNOWN) {
                                ports = probing.client.fallbackPorts;
                            }

                            // The first pass writes the port into a fresh 2000-byte request
                            // through buildRequest. The socket always targets port 443 of the
                            // server address, with 2 as the final constructor argument.
                            for (int port : ports) {
                                if (ProvisioningClient.ports.length == 0) {
                                    break;
                                }

                                // Stopping the client ends run() at once, between any two
                                // requests.
                                if (probing.client.stopped) {
                                    return;
                                }

                                ByteArray request = new ByteArray(2000);
                                probing.client.buildRequest(request, port);

                                ((ProvisioningServer) probingNodes.get(host)).getClass();
                                ProvisioningServer server = (ProvisioningServer) probingNodes.get(host);
                                System.currentTimeMillis();
                                server.getClass();
                                try {
                                    ProvisioningRequestSender s = new ProvisioningRequestSender(probing.client, new InetSocketAddress(((ProvisioningServer) probingNodes.get(host)).socketAddress.getAddress(), 443), request, 2);
                                    if (SIPProvider.config.logging.verbose) {
                                        Timber.w("Provisioning request sent to:  " + ((ProvisioningServer) probingNodes.get(host)).socketAddress + " Using tls from port: " + probing.client.connection.socket.getLocalPort());
                                    }
                                    // Sends in this pass are spaced 500 ms apart.
                                    Thread.sleep(500L);
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            }

                            int length = ports.length;

                            // The second pass builds the same requests but targets port 1935 with
                            // 0 as the final argument; the log calls this RTMP.
                            for (int port : ports) {
                                if (ProvisioningClient.ports.length == 0) {
                                    break;
                                }

                                if (probing.client.stopped) {
                                    return;
                                }

                                ByteArray request = new ByteArray(2000);
                                probing.client.buildRequest(request, port);

                                ((ProvisioningServer) probingNodes.get(host)).getClass();
                                ProvisioningServer server = (ProvisioningServer) probingNodes.get(host);
                                System.currentTimeMillis();
                                server.getClass();
                                try {
                                    ProvisioningRequestSender rtmpRequest = new ProvisioningRequestSender(probing.client, new InetSocketAddress(((ProvisioningServer) probingNodes.get(host)).socketAddress.getAddress(), 1935), request, 0);
                                    if (SIPProvider.config.logging.verbose) {
                                        Timber.w("Provisioning request sent to:  " + ((ProvisioningServer) probingNodes.get(host)).socketAddress + " Using RTMP from port: " + probing.client.connection.socket.getLocalPort());
                                    }

                                    Thread.sleep(500L);
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            }

                            try {
                                // Pauses 500 ms between passes. An interrupt only cuts the pause
                                // short.
                                Thread.sleep(500L);
                            } catch (InterruptedException interruptedException) {

                            }

                            int length2 = ports.length;

                            // The third pass sends each request with TcpProvisioningRequest to
                            // port 443, spaced only 50 ms apart.
                            for (int port : ports) {
                                if (ProvisioningClient.ports.length == 0) {
                                    break;
                                }

                                if (probing.client.stopped) {
                                    return;
                                }

                                ByteArray request = new ByteArray(2000);

                                probing.client.buildRequest(request, port);

                                ((ProvisioningServer) probingNodes.get(host)).getClass();
                                ProvisioningServer server = (ProvisioningServer) probingNodes.get(host);
                                System.currentTimeMillis();
                                server.getClass();

                                try {
                                    ProvisioningClient client = probing.client;
                                    InetAddress address;
                                    address = ((ProvisioningServer) probingNodes.get(host)).socketAddress.getAddress();
                                    new TcpProvisioningRequest(client, new InetSocketAddress(address, 443), request);
                                    if (SIPProvider.config.logging.verbose) {
                                        Timber.w("Provisioning request sent to:  " + ((ProvisioningServer) probingNodes.get(host)).socketAddress + " Using TCP from port: " + probing.client.connection.socket.getLocalPort());
                                    }

                                    Thread.sleep(50L);
                                } catch (Exception e) {
                                    Exception ex = e;
                                    Timber.e(ex);
                                }
                            }

                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException interruptedException2) {

                            }

                            int length3 = ports.length;

                            // The fourth pass runs a network check before each request. It checks
                            // the stop flag before the empty-list check, the reverse of the
                            // earlier passes.
                            for (int port : ports) {
                                MiscUtils.runNetworkCheck();
                                if (probing.client.stopped) {
                                    return;
                                }

                                if (ProvisioningClient.ports.length == 0) {
                                    break;
                                }

                                ByteArray request = new ByteArray(2000);
                                probing.client.buildRequest(request, port);
                                ((ProvisioningServer) probingNodes.get(host)).getClass();

                                ProvisioningServer server = (ProvisioningServer) probingNodes.get(host);
                                System.currentTimeMillis();
                                server.getClass();

                                try {
                                    // This overload takes the server's host address as a string
                                    // and no port.
                                    ProvisioningRequestSender s2 = new ProvisioningRequestSender(probing.client, request, ((ProvisioningServer) probingNodes.get(host)).socketAddress.getAddress().getHostAddress());
                                    Thread.sleep(500L);
                                } catch (Exception e) {
                                    Exception ex2 = e;
                                    Timber.e(ex2);
                                }
                            }

                            // Moves to the next server and wraps at the end. Without counting send
                            // time, two ports take about 5100 ms per server: 1000 + 1000 + 500 +
                            // 100 + 500 + 1000 for the passes and pauses, plus the 1000 ms below.
                            host = (++host) % probingNodes.size();

                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException interruptedException3) {

                            }
                        }
                    }
                } catch (Exception e) {
                    Exception ex3 = e;
                    ex3.printStackTrace();
                }
                break;
            // Kind 20 sends 15 UDP packets to the target address through the argument socket, 100
            // ms apart, for about 1.5 seconds in total.
            case 20:
                InetSocketAddress inetSocketAddress = (InetSocketAddress) this.target;
                DatagramSocket datagramSocket = (DatagramSocket) this.argument;

                for (int i3 = 0; i3 < 15; i3++) {
                    byte[] bytes = ("DUMMY-VIDEO-" + i3 + "-54686520636f6e74726f6c73206174747269627574652061645342354234234324234235346457568523412412312312342342364656f3e2848683450656c656d656e742e").getBytes();
                    // The packet uses only the first `random` bytes of the array. For a
                    // non-negative randomInt and payload length L, that gives between 30 and L -
                    // 11 bytes.
                    int random = (MiscUtils.randomInt() % (bytes.length - 40)) + 30;
                    DatagramPacket datagramPacket = new DatagramPacket(bytes, random);
                    datagramPacket.setSocketAddress(inetSocketAddress);
                    try {
                        // A null or closed socket skips the send, but the 100 ms sleep still runs,
                        // so the loop always takes about the same time.
                        if (datagramSocket != null && !datagramSocket.isClosed()) {
                            datagramSocket.send(datagramPacket);
                            Timber.w("Sending dummy video data to create video channel. dataLength: " + random + " to: " + inetSocketAddress + " from: " + datagramSocket.getLocalPort());
                        }
                        Thread.sleep(100L);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                break;
            // Kind 21 asks the MessagingManager target to retransmit the message in argument.
            case 21:
                ((MessagingManager) this.target).retransmit((com.elvalio.itelmobiledialer.signalling.message.Message) this.argument);
                break;
            // Kind 22 parses a queued incoming payload through the sender thread's manager. It
            // logs the send queue size and how long parsing took. Parse errors are logged and the
            // message is dropped.
            case 22:
                MessageSenderThread messageSenderThread = (MessageSenderThread) this.target;
                QueuedMessage queuedMessage = (QueuedMessage) this.argument;

                messageSenderThread.getClass();
                int mode = MessageSenderThread.MODE_SEND;
                long currentTimeMillis = System.currentTimeMillis();

                try {
                    messageSenderThread.manager.parseIncoming(queuedMessage.payload, queuedMessage.sequence, queuedMessage.type, queuedMessage.status);
                    Timber.e("RECEIVED QUEUE SIZE: " + messageSenderThread.manager.sendQueue.size() + " Processing time: " + (System.currentTimeMillis() - currentTimeMillis) + " type: " + queuedMessage.type);
                } catch (Exception e) {
                    Timber.w(e, "exception");
                }
                break;
            // Kind 23 sets status 1 for the request id and sends queued SMS, but only if the group
            // message is not already successful. This avoids sending it twice.
            case 23:
                SmsProvider smsProvider = (SmsProvider) this.target;
                String requestID = (String) this.argument;
                smsProvider.getClass();

                if (!SMSRepo.get().isGroupMessageSuccessful(requestID)) {
                    SMSRepo.get().updateSMSDeliveryStatusByRequestId(requestID, 1);
                    smsProvider.sipProvider.sendQueuedSms();
                } else {
                    Timber.e("Already added. No need to send");
                }
                break;

            // Kind 24 runs one job of a serial executor. scheduleNext runs in finally, so the
            // queue keeps moving even if the job throws; the exception still leaves run()
            // afterwards.
            case 24:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;

                serialExecutor.getClass();
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }

                break;
            // Kind 25 handles a successful user check. The OTP is sent only when the returned
            // response token is not empty.
            case 25:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                UserDetectResponse userDetectResponse = (UserDetectResponse) this.argument;
                boolean otpPageShown = SignUpActivity.isOtpPageShown;
                signUpActivity.getClass();

                if (!userDetectResponse.getResponseToken().isEmpty()) {
                    signUpActivity.sendOtpToNumber();
                }
            break;
            // Kind 26 handles a failed user check. For an ApiException, the message is the status
            // code text followed by the exception message; any other error uses only its message.
            // The error is logged and a short toast is shown.
            case 26:
                SignUpActivity signUpActivity2 = (SignUpActivity) this.target;
                String errorMessage;
                Exception error = (Exception) this.argument;
                boolean wasOtpPageShown = SignUpActivity.isOtpPageShown;
                signUpActivity2.getClass();
                if (error instanceof ApiException) {
                    ApiException apiException = (ApiException) error;
                    errorMessage = SafetyDetectStatusCodes.getStatusCodeString(((ApiException) error).getStatusCode()) + ": " + apiException.getMessage();
                } else {
                    errorMessage = error.getMessage();
                }
                Timber.e(error, "You have Failed Humanity, %s", new Object[]{errorMessage});
                signUpActivity2.toastShort(R.string.verifying_captcha_failed);
                break;
            // Kind 27 uploads DID data over HTTP GET. The result goes to a DidFileUploadCallback
            // built from the DID and the view model.
            case 27:
                DIDV3 didv3 = (DIDV3) this.target;
                DIDNumbersViewModel viewModel = (DIDNumbersViewModel) this.argument;

                final String didNumber = didv3.getDidNumber();

                final DidFileUploadCallback callback = new DidFileUploadCallback(didv3, viewModel);

                // The nonce is cleared before hashing, so the password hash is computed with an
                // empty nonce and the query sends an empty nonce too.
                AccountConstants.nonce = "";
                StringBuilder builder = new StringBuilder().append(AccountConstants.dialerKey).append("api/v2/didFileUpload.jsp?username=");
                String apiUserName = AccountConstants.userName;
                // The URL has the form dialerKey +
                // "api/v2/didFileUpload.jsp?username=U&password=H&nonce=&didNumber=D", with each
                // value appended as it is.
                String url = builder.append(apiUserName).append("&password=")
                        .append(PackageGroupSelectionObject.createMD5Password(AccountConstants.nonce, apiUserName, AccountConstants.userPassword)).append("&nonce=")
                        .append(AccountConstants.nonce).append("&didNumber=").append(didNumber).toString();

                // the full url carries the password hash, so only the endpoint is logged
                Object[] attrs = { AccountConstants.dialerKey + "api/v2/didFileUpload.jsp" };
                Timber.i("ApiUrl: %s", attrs);

                HttpURLConnection con = null;
                try {
                    URL obj = new URL(url);
                    con = (HttpURLConnection) obj.openConnection();
                    // Connecting and reading can each take up to 20 seconds. A timeout ends in the
                    // catch below.
                    con.setConnectTimeout(20000);
                    con.setReadTimeout(20000);
                    int responseCode = con.getResponseCode();
                    Timber.d("HTTP status code %s", responseCode);
                    // Only status 200 reads the body. Any other code calls onFailed with "Error
                    // Connection", and any exception, a timeout included, calls onFailed with
                    // "Null response from Api".
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = con.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder r = new StringBuilder();
                        String line;
                        try {
                            while ((line = bufferedReader.readLine()) != null) {
                                // Each line gets a newline, and the trim below removes the last
                                // one. For example, "a" and "b" give "a\nb".
                                r.append(line).append("\n");
                            }
                        } finally {
                            // The reader is closed even if readLine throws partway through.
                            bufferedReader.close();
                        }
                        String response = r.toString().trim();
                        Timber.e("Response : %s", response);

                        callback.onSuccess(response);
                    } else {
                        Timber.e("HTTP status code is not http ok!!!. status code : %s", responseCode);
                        callback.onFailed("Error Connection");
                    }

                } catch (Exception e) {
                    Timber.w(e, "exception: ");

                    callback.onFailed("Null response from Api");
                } finally {
                    // con stays null if the URL or connection fails to open, so disconnect runs
                    // only for a connection that was opened.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            break;
            // Kind 28 handles a failed NID read. It posts the error text, hides the NID layout and
            // the submit button, and then asks the listener to show the read error alert.
            case 28:
                final NidCaptureXActivity activity = (NidCaptureXActivity) this.target;
                final NidCaptureListenerImpl listener = (NidCaptureListenerImpl) this.argument;

                NidCaptureXViewModel vm = activity.getViewModel();
                vm.getTvNidText().postValue(activity.getString(R.string.failed_to_read_data_from_nid));
                vm.getNidLayoutVisibility().postValue(Boolean.FALSE);
                vm.getSubmitBtnVisibility().postValue(Boolean.FALSE);

                listener.showReadErrorAlert();
            break;

            // The default branch calls prepareDialer with target as the Context, so it is reached
            // for any kind without its own case.
            default: ((PrepareDialerViewModel) this.argument).prepareDialer((Context) this.target); break;
        }
    }
}
