package com.elvalio.itelmobiledialer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.text.TextUtils;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallTypes;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.signalling.listener.SignalListener;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import app.dialer.task.DialerServiceTask;
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacks;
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
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSDeleteMyAccountRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSNumberChangeRequest;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.apputil.eventlistener.NumberChangeRequestEventData;
import com.solnetro.base.apputil.eventlistener.NumberChangeResponseEventData;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import app.dialer.task.ServiceTaskRunner;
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
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsUnBlockRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupNameChangeRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupNameChangeRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSAddGroupMemberRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EAddGroupMemberRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ERemoveGroupMemberRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSRemoveGroupMemberRequest;
import group.event.GroupMembersChangeEvent;
import com.solnetro.base.apputil.eventlistener.BlockUnblockEventData;
import com.solnetro.base.apputil.eventlistener.SubscriberPacketSendEventData;
import com.solnetro.base.apputil.eventlistener.UnSubscriberPacketSendEventData;
import group.event.GroupRenameEvent;
import privacy.PrivacyStatusHandler;
import com.elvalio.itelmobiledialer.imbackend.wsdto.Numbers;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import androidx.camera.camera2.internal.i_2;
import androidx.camera.camera2.internal.p2_2;
import app.dialer.task.GroupMembershipTask;
import app.dialer.task.GroupInfoUpdateTask;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import app.dialer.task.GroupUpdateTask;
import app.dialer.task.WsDeleteResponseHandler;
import app.mpesa.TaskRunner;
import org.json.JSONObject;
import com.elvalio.itelmobiledialer.imbackend.wsdto.FetchRunningGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyInfoFetchRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessageUpdateRequest;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.api.rates.RateFetchListener;
import com.solnetro.base.data.api.rates.RateFetcher;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.google.gson.Gson;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import group.event.GroupIdEvent;
import com.koushikdutta.async.v_2;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonNumberChangeMessage;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.db.typeConverter.RoomMimeTypeConverter;
import app.chat.model.MessageEntry;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BurnMessageBody;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;
import app.dialer.task.CallEventTask;
import app.dialer.task.DialerCallbackTask;
import kotlin.jvm.internal.Ref;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileExchangeInterface;
import download.FileDownloadListener;
import download.FileDownloadProgressListener;
import com.solnetro.base.util.CallthroughProcessor;

import app.audio2.AudioRecorder;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsRinger;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.imbackend.database.repo.E2EGroupRepo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.E2EGroupInfoBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupInfoMessageForSignup;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.PurchaseBackgroundTask;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import app.sms.DbActionTask;
import service.ServiceHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dialer.task.BalanceListener;
import app.dialer.task.BillingUrlUpdater;
import app.dialer.task.DialerSignalHandler;
import app.dialer.task.MessagePusher;
import app.dialer.task.SignupCallback;
import app.dialer.task.SipProviderInitTask;
import logging.CrashLogger;
import app.dialer.task.CallForwardingUpdateThread;
import app.dialer.task.CallStateListener;
import app.dialer.task.DialerBroadcastReceiver;
import app.dialer.task.DialerCallEvents;
import app.dialer.task.DialerCommandReceiver;
import app.dialer.task.DialerServiceTask2;
import app.notification2.ChatNotificationManager;
import app.notification2.MissedCallNotification;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MissedCallNotificationIntentReceiver;
import notifycompat.ChatSyncTask;
import app.dialer.task.MessageNotificationTask;
import app.dialer.task.RegistrationInfoProvider;
import app.dialer.task.SipTypingRunnable;
import signup.SignUpManager;
import timber.log.Timber;

/**
 * The background service that owns the signalling engine ({@link #sipProvider}): it starts and
 * stops it, keeps the registration going, and tells the screens what happened through broadcasts.
 */
public class DialerService extends Service implements FileDownloadListener, FileDownloadProgressListener, WebSocketCallbacks {

    /** The branded builds this dialer ships as. */
    public enum DialerVariant {
        SALAM, RCELL, RUSSIAN_CHAT, AGNI, CYBTEL, SALUTE
    }

    /** Broadcast actions the screens listen to. */
    private static final String DASHBOARD_INTENT = "com.elvalio.itelmobiledialer.dashboardintent";
    private static final String DIALPAD_INTENT = "com.elvalio.dialer.dialpad_intent_filter";
    private static final String SIGNUP_INTENT = "com.elvalio.itelmobiledialer.signupintent";
    private static final String CALL_GUI_INTENT = "com.elvalio.itelmobiledialer.dialerguiintent";
    private static final String MESSAGE_INTENT = "com.elvalio.itelmobiledialer.messageintent";

    private static final String CALL_CHANNEL = "running_call";
    private static final String MESSAGE_CHANNEL = "messages";
    private static final int RUNNING_CALL_NOTIFICATION_ID = 1001;

    public static SIPProvider sipProvider;
    public static DialerService instance;

    /** The billing server; the provisioning replaces it (see BillingUrlUpdater). */
    public static String billingUrlBase = System.getProperty("dialer.billing.url", "http://127.0.0.1:8080");
    public static String billingUrl = billingUrlBase;
    public static String baseUrl = billingUrlBase;
    public static String defaultUrl = billingUrlBase;
    /** The file API; a setting points it at this machine. */
    public static String fileApiUrl = System.getProperty("dialer.fileapi.url", "http://127.0.0.1:8080");

    public static volatile boolean autoSignUpEncryptionEnabled = true, debugEnabled, gpsWorkOffline, gsmCallActive,
            isVoipCall, loggingOut, online, registrationPaused, requiresGpsCountry, requiresGpsLocation, serviceReady,
            gpsAlertDisabled, isUiVisible, bluetoothScoActive, isNumberChangeInProgress;

    public static final ArrayList pendingTasks = new ArrayList(), pendingItems = new ArrayList(),
            sharedList = new ArrayList(), itemList = new ArrayList(), gsContacts = new ArrayList(), F1 = new ArrayList(),
            pendingCallNumbers = new ArrayList();
    public static final ArrayList<String> conferenceMembers = new ArrayList<>();
    /** The numbers on the running calls. */
    public static final ArrayList<String> activeCallNumbers = new ArrayList<>();
    private static ArrayList contactList = new ArrayList();
    private static final HashMap numberCache = new HashMap();
    /** The IM web socket; DialerServiceTask makes it once the IM server is known. */
    public static WebSocketManager webSocketManager;
    /** The IM web socket's connection state, as the service last saw it. */
    public static final MutableLiveData<WebSocketSignallingManager.WebSocketConnectionState> wssState = new MutableLiveData<>();
    /** Waiting for the result of a login; each is told once. */
    private static final ArrayList<SignalListener> signalListeners = new ArrayList<>();

    public Handler serviceHandler;
    public AbsRinger ringer;
    public final ExecutorService callExecutor = Executors.newSingleThreadExecutor();
    public final ArrayList profilePicRequests = new ArrayList();
    public final ArrayList pendingProfilePicDownloads = new ArrayList();
    public final HashMap messageMap = new HashMap();
    /** The message store the engine writes through (SIPProvider's hooks). */
    public final MessageService database_hook = new MessageService();
    /** Sign-up over the engine; made once the engine runs (SipProviderInitTask, SignupCallback). */
    public SignUpManager signUpManager;
    /** The IM over SIP; made when IM runs over SIP (SipProviderInitTask, MessagePusher). */
    public MessagingManager messagingManager;
    /** The account the engine and the IM web socket register with. */
    public final RegistrationInfoProvider dynamicDataHook = new RegistrationInfoProvider(this);
    /** Hears the IM web socket's history fetch. */
    public final v_2 historyFetchCallback = new v_2(this, 2);
    /** The one message-notification task the service fills and posts for each message it shows. */
    public final MessageNotificationTask messageHolder = new MessageNotificationTask(this);
    /** Run once the connectivity settles after a change: the engine reconnects. */
    public final DialerServiceTask2 networkChangeTask = new DialerServiceTask2(this, 10);
    /** Tells the screens the registration state and the engine's call events. */
    public final DialerCallEvents statusNotifier = new DialerCallEvents(this);
    /** Shows the balance the account reports and asks the API for it again. */
    public final BalanceListener balanceManager = new BalanceListener(this);
    /** The engine's listeners (SipProviderInitTask adds them): the service's callbacks and sign-up events. */
    public final DialerSignalHandler dialerEventListener = new DialerSignalHandler(this);
    public final SignupCallback registrationListener = new SignupCallback(this);
    /** New billing addresses the provisioning names. */
    public final BillingUrlUpdater signallingListener = new BillingUrlUpdater(this);
    /** The IM over SIP, added only when IM runs over SIP. */
    public final MessagePusher sipImListener = new MessagePusher(this);
    /** No listener of these kinds is in the tree; the engine skips a null one. */
    public Object presenceListener, conferenceListener, groupListener;
    public final CrashLogger exceptionLogger = CrashLogger.DEFAULT;
    public String welcomeMessage = "";
    public boolean signUpPinHandled, isPurlSent;
    /** Takes the screens' commands (the dialer GUI intent) from onCreate to onDestroy. */
    private DialerCommandReceiver commandReceiver;
    /** DialerBroadcastReceiver's modes 1 to 5 (a restricted file's download, the screen and volume keys, shutdown, connectivity, contact search). */
    private final DialerBroadcastReceiver[] eventReceivers = {new DialerBroadcastReceiver(this, 1), new DialerBroadcastReceiver(this, 2),
            new DialerBroadcastReceiver(this, 3), new DialerBroadcastReceiver(this, 4), new DialerBroadcastReceiver(this, 5)};
    private static final String[][] EVENT_ACTIONS = {{Constants.DATA_USAGE_SETTINGS_CHANGED_INTENT_FILTER}, {Intent.ACTION_SCREEN_OFF, "android.media.VOLUME_CHANGED_ACTION"},
            {Intent.ACTION_SHUTDOWN}, {"android.net.conn.CONNECTIVITY_CHANGE"}, {"GET_CONTACT_SEARCH_LIST_ACTION"}};
    /** Holds the calls while a GSM call runs; listens from onCreate to onDestroy. */
    private CallStateListener callStateListener;
    /** Where the user was when a call last started. */
    public Location lastLocation;
    private long pauseRegistrationUntil;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SIPProvider.holder.setMessageService(database_hook);
        SIPProvider.holder.setRegistry(dynamicDataHook);
        HandlerThread thread = new HandlerThread("DialerService");
        thread.start();
        serviceHandler = new ServiceHandler(thread.getLooper(), this);
        serviceHandler.post(new SipProviderInitTask(this));
        if (checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            callStateListener = new CallStateListener(this);
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        commandReceiver = new DialerCommandReceiver(this);
        IntentFilter commandFilter = new IntentFilter(CALL_GUI_INTENT);
        SimpleBroadcaster.registerReceiver(this, commandReceiver, commandFilter);
        for (int i = 0; i < eventReceivers.length; i++) {
            IntentFilter eventFilter = new IntentFilter();
            for (String action : EVENT_ACTIONS[i]) {
                eventFilter.addAction(action);
            }
            SimpleBroadcaster.registerReceiver(this, eventReceivers[i], eventFilter);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(commandReceiver, commandFilter);
        accountRequestListener.registerDialerListener();
        serviceReady = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A push start (startServiceForPush; the notification actions use it) runs the events the
        // notifications left in MessageBuffer.pending: call back, reply, send. It runs on the executor,
        // after the tasks the notification's receiver queued there (a reply is queued by one of them).
        if (intent != null && intent.getBooleanExtra("push", false)) {
            Executor.ex(new DialerServiceTask2(this, 0));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        serviceReady = false;
        if (callStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (commandReceiver != null) {
            unregisterReceiver(commandReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver);
            for (DialerBroadcastReceiver eventReceiver : eventReceivers) {
                unregisterReceiver(eventReceiver);
            }
        }
        stopSipProvider(this);
        if (serviceHandler != null) {
            serviceHandler.getLooper().quitSafely();
        }
        callExecutor.shutdown();
        instance = null;
        super.onDestroy();
    }

    // --- starting the service ---
    public static void startServiceNormal(Context context) {
        context.startService(new Intent(context, DialerService.class));
    }

    /** Started by a push: the same service, told why it was woken. */
    public static void startServiceForPush(Context context) {
        SIPProvider.gotPush = true;
        Intent intent = new Intent(context, DialerService.class);
        intent.putExtra("push", true);
        context.startService(intent);
    }

    public static Handler getServiceHandler(DialerService service) {
        return service.serviceHandler;
    }

    /** The system message of a contact's number change, in the thread of the new number. */
    public static MessageEntry messageLogFromJson(JsonNumberChangeMessage numberChangeMessage) {
        MessageEntry entry = new MessageEntry();
        entry.callerId = "_number_change_" + System.currentTimeMillis() / 1000 + "_" + numberChangeMessage.getNewNumber();
        entry.number = numberChangeMessage.getNewNumber();
        entry.groupId = "";
        entry.content = JsonMessageBuilder.getJsonNumberChangeMessage(numberChangeMessage);
        entry.mimeType = RoomMimeTypeConverter.toString(MimeType.System);
        entry.type = 1;
        entry.status = 1;
        entry.time = System.currentTimeMillis();
        return entry;
    }

    public static SIPProvider getSipProvider() {
        return sipProvider;
    }

    public static ArrayList getContactList() {
        return contactList;
    }

    public static HashMap getNumberCache() {
        return numberCache;
    }

    public static String getLoginUserName() {
        return SIPProvider.getUserName();
    }

    public static void registerSignalListener(SignalListener listener) {
        synchronized (signalListeners) {
            signalListeners.add(listener);
        }
    }

    /** Tells the listeners waiting for a login how it ended, and forgets them. */
    public static void notifySignalListeners(boolean success) {
        ArrayList<SignalListener> waiting;
        synchronized (signalListeners) {
            waiting = new ArrayList<>(signalListeners);
            signalListeners.clear();
        }
        for (SignalListener listener : waiting) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }

    // --- the signalling engine ---
    public static void stopSipProvider(DialerService service) {
        if (sipProvider != null) {
            sipProvider.stop();
        }
    }

    public static void restartSipProvider(DialerService service) {
        service.restartSipProvider();
    }

    /** Makes the engine when there is none (the callers use it right after), else restarts its socket. */
    public void restartSipProvider() {
        if (sipProvider == null) {
            new SipProviderInitTask(this).run();
        } else {
            sipProvider.restartSignalingSocket(0);
        }
    }

    public static void startRegistration(DialerService service) {
        if (sipProvider != null && !registrationPaused) {
            sipProvider.sendRegister();
        }
        // The IM web socket logs in beside it (DialerServiceTask 0): at the IM server the provisioning
        // names, else at the one the setting dialer.im.url names.
        if (!SIPProvider.getInstance().isWebSocketIMEnabled()) {
            SIPProvider.getInstance().imServerInfo.append(System.getProperty("dialer.im.url", "ws://127.0.0.1:8090"));
        }
        Executor.ex(new DialerServiceTask(service, 0));
    }

    public static void pauseRegistration(DialerService service) {
        registrationPaused = true;
        if (sipProvider != null) {
            sipProvider.pauseRegistration();
        }
    }

    public static void resetPauseRegistration(DialerService service) {
        service.stopPauseRegistration();
    }

    public void resumeOrRestartRegistration() {
        if (sipProvider == null) {
            return;
        }
        if (sipProvider.isStarted()) {
            stopPauseRegistration();
        } else {
            sipProvider.start();
        }
    }

    /** Pauses registration for {@code millis} ms; 0 pauses it until it is resumed. */
    public void startPauseRegistration(long millis) {
        pauseRegistration(this);
        pauseRegistrationUntil = millis > 0 ? System.currentTimeMillis() + millis : 0;
        if (millis > 0) {
            serviceHandler.postDelayed(() -> {
                if (pauseRegistrationUntil != 0 && System.currentTimeMillis() >= pauseRegistrationUntil) {
                    stopPauseRegistration();
                }
            }, millis);
        }
    }

    public void stopPauseRegistration() {
        pauseRegistrationUntil = 0;
        registrationPaused = false;
        if (sipProvider != null) {
            sipProvider.resumeRegistration();
        }
    }

    /** Publishes the user's availability with its note. */
    public void publishPresenceStatus(int mode, int availability, int expires, String note) {
        if (sipProvider != null) {
            sipProvider.sendPublish(PresenceState.getState(availability), note);
        }
        // The IM server's publish too: its answer sends the contacts' subscriptions (ImBackendTask 7).
        BurnNoticeSender.getInstance().publishPresence(mode, availability, expires, note);
    }

    public void exitService() {
        stopSipProvider(this);
        stopSelf();
    }

    public static void exitDialer(DialerService service) {
        service.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.exitintent").setPackage(service.getPackageName()));
        service.exitService();
    }

    public void stopRinging() {
        if (ringer != null) {
            ringer.stopRinging();
        }
    }

    public String normalizeNumber(String number) {
        if (number == null) {
            return "";
        }
        return number.replaceAll("[^0-9+*#]", "");
    }

    // --- calls ---
    /** Opens the call screen for a call that goes {@code direction} ("outgoing" or "incoming"). */
    public void launchCallActivity(String direction, String callId, String number, boolean paidCall) {
        openCallScreen(direction, callId, number, paidCall, false);
    }

    /** Opens the call screen for a video call; {@code codec} names the video codec ("264"). */
    public void startVideoCall(String direction, String callId, String number, String codec) {
        openCallScreen(direction, callId, number, false, true);
    }

    private void openCallScreen(String direction, String callId, String number, boolean paidCall, boolean video) {
        if (number != null && !activeCallNumbers.contains(number)) {
            activeCallNumbers.add(number);
        }
        Intent intent = new Intent().setClassName(this, "com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("number", number);
        intent.putExtra("callid", callId);
        intent.putExtra("is_paid_call", paidCall);
        intent.putExtra("is_video_call", video);
        intent.putExtra("is_incoming_call", "incoming".equals(direction));
        intent.putExtra("from_dialer", direction);
        startActivity(intent);
        showRunningCallNotification(number, direction, video);
    }

    /** Ends every running call. */
    public void endCall() {
        if (sipProvider != null) {
            sipProvider.endAllCalls();
        }
        activeCallNumbers.clear();
    }

    /** Leaves the running conference: ends its calls and forgets its members. */
    public void sendConferenceExit() {
        if (sipProvider != null) {
            for (SIPProvider.Dialog dialog : sipProvider.dialogs.values()) {
                if (dialog.conference) {
                    sipProvider.handleCommand(dialog.callId);
                }
            }
        }
        conferenceMembers.clear();
    }

    /** Puts the call {@code callId} on hold (flag 1) or takes it off (flag 0). */
    public static void sendHoldFlag(int flag, String callId) {
        if (sipProvider != null) {
            sipProvider.sendHold(callId, flag == 1);
        }
    }

    public static void sendHoldFlagToAllCalls(DialerService service, int flag) {
        if (sipProvider != null) {
            for (String callId : sipProvider.dialogs.keySet()) {
                sendHoldFlag(flag, callId);
            }
        }
    }

    /** Calls {@code number} under a new call id and opens the call screen. */
    public static void startCall(DialerService service, String number, CallTypes callType, CallPaymentTypes paymentType) {
        // A number dialled in its national form (the dial pad hands it on as typed) is called, shown and logged in the
        // form the contacts are keyed by, as the "startcallnew" command translates it.
        number = PhoneNumberUtil.translateNumber(number);
        String callId = UUID.randomUUID().toString();
        if (sipProvider != null) {
            sipProvider.placeCall(number, new ByteArray(callId), paymentType, callType, false);
        }
        service.openCallScreen("outgoing", callId, number, paymentType == CallPaymentTypes.PAID_CALL,
                callType == CallTypes.CALLTYPE_VIDEO);
    }

    /** Places the video call the screen already gave the id {@code callId}. */
    public static void dialVideoCall(DialerService service, String number, String callId, CallPaymentTypes paymentType) {
        if (sipProvider != null) {
            sipProvider.placeCall(number, new ByteArray(callId), paymentType, CallTypes.CALLTYPE_VIDEO, false);
        }
        service.startVideoCall("outgoing", callId, number, "264");
    }

    /** Starts the conference call of the group {@code dialString} (its id); type 1 is video. */
    public static void makeVideoConferenceCall(DialerService service, String dialString, int type) {
        conferenceMembers.clear();
        service.openGroupCallScreen(dialString, UUID.randomUUID().toString(), type == 1, false);
    }

    /** Opens the group call screen on a new call state; the screen asks the IM server to create or join the call. */
    private void openGroupCallScreen(String groupId, String callId, boolean video, boolean incoming) {
        com.solnetro.base.callrtc.CallStates callStates = com.solnetro.base.callrtc.CallStates.createNewCallState();
        callStates.number = groupId;
        callStates.callID = callId;
        callStates.isGroupCall = true;
        callStates.videoCall = video;
        callStates.isIncomingCall = incoming;
        com.elvalio.itelmobiledialer.base.BaseDialerActivity.roomid = groupId;
        com.elvalio.itelmobiledialer.base.BaseDialerActivity.conferenceRunning = true;
        startActivity(new Intent().setClassName(this, "com.solnetro.base.callrtc.ui.AVConferenceCallActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Tells the group call screen (GroupCallReceiver) {@code key}. */
    private void sendGroupCallBroadcast(String key, String value) {
        broadcast(Constants.INTENT_FROM_DIALER_FOR_VIDEO_CONFERENCE, key, value);
    }

    /** New members of the group whose call runs join the conference's member list. */
    public static void addConfGroupMembers(String groupId, List<?> members) {
        for (Object member : members) {
            if (!conferenceMembers.contains(String.valueOf(member))) {
                conferenceMembers.add(String.valueOf(member));
            }
        }
    }

    public static void acceptCall(DialerService service, String callId) {
        service.stopRinging();
        if (sipProvider != null) {
            sipProvider.acceptCall(callId);
        }
    }

    /** The call screen's hang-up: ends every call (BYE once answered, CANCEL while ringing out, 486 for a ringing incoming one). */
    public static void rejectCall(DialerService service) {
        refuseCalls(service, true);
    }

    private static void refuseCalls(DialerService service, boolean all) {
        service.stopRinging();
        if (sipProvider != null) {
            for (SIPProvider.Dialog dialog : sipProvider.dialogs.values()) {
                if (all || dialog.incoming && !dialog.answered) {
                    sipProvider.handleCommand(dialog.callId);
                }
            }
        }
        service.cancelRunningCallNotification();
    }

    /** Refuses the call that rang while another was held, and takes the held one back. */
    public static void rejectWhenHold(DialerService service) {
        refuseCalls(service, false);
        sendHoldFlagToAllCalls(service, 0);
    }

    public static void send183ForCallId(DialerService service, String callId) {
        if (sipProvider != null) {
            sipProvider.sendSessionProgress(callId);
        }
    }

    /** Holds the running call {@code callId} so that another can be added. */
    public static void addCall(DialerService service, String callId) {
        sendHoldFlag(1, callId);
    }

    /** Takes the held call back and holds the other. */
    public static void switchCall(DialerService service) {
        if (sipProvider != null) {
            for (SIPProvider.Dialog dialog : sipProvider.dialogs.values()) {
                sendHoldFlag(dialog.onHold ? 0 : 1, dialog.callId);
            }
        }
    }

    /** Joins the calls: none stays on hold. */
    public static void mergeCalls(DialerService service) {
        sendHoldFlagToAllCalls(service, 0);
    }

    public static void transferCall(DialerService service, String number, String callId) {
        if (sipProvider != null) {
            sipProvider.transferCall(callId, number);
        }
    }

    public static void upgradeToVideo(DialerService service, String number, String callId) {
        if (sipProvider != null) {
            sipProvider.setVideo(callId, true);
        }
    }

    public static void downgradeToAudio(DialerService service, String number, String callId) {
        if (sipProvider != null) {
            sipProvider.setVideo(callId, false);
        }
    }

    /** The numbers whose calls may not switch to video (while a call is handed over). */
    public static final HashSet<String> videoDisabledNumbers = new HashSet<>();

    public static void setVideoOptionDisabled(String[] numbers, Boolean disable) {
        if (numbers == null) {
            return;
        }
        for (String number : numbers) {
            if (Boolean.TRUE.equals(disable)) {
                videoDisabledNumbers.add(number);
            } else {
                videoDisabledNumbers.remove(number);
            }
        }
    }

    /** The call screen switched call {@code callId} to video (status 1) or back to audio. */
    public void updateCallSwitch(int status, String user, String callStatus, String callId) {
        if (sipProvider != null) {
            sipProvider.setVideo(callId, status == 1);
        }
    }

    /** Sends the call's peer this side's connection details. */
    public void sendP2pInfo(String user, String otherUser, String callId, String info) {
        if (sipProvider != null) {
            sipProvider.sendP2pInfo(callId, info);
        }
    }

    /** Wakes the callee (and the additional receivers, or the group) of the call. */
    public void sendWakeup(String callId, String[] additionalReceivers, boolean isGroup) {
        // Nothing in the tree shows how the wake-up went out: no request, packet or route of the
        // tree carries one, and nothing sends DialerCommandReceiver the "wakeup" command that calls this.
    }

    /** Publishes the presence again, so that contacts see when the user was last active. */
    public static void shareLastActivity() {
        if (sipProvider != null) {
            sipProvider.sendPublish(PresenceState.getState(PreferenceDataManager.getPresenceStatus()), PreferenceDataManager.getPresenceNote());
        }
    }

    /** A group chat opened: the IM engine's sender runs. */
    public static void startGroupIms(DialerService service) {
        if (service.messagingManager != null) {
            service.messagingManager.notifyWorker();
        }
    }

    /** Looks up the rate of {@code number} for the running call; the call screen shows it. */
    public void fetchRateDuration(String number) {
        RateFetcher.Companion.fetchRate(number, new RateFetchListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onRateFound(Double rate) {
                statusNotifier.storeRateDuringCall(String.valueOf(rate));
            }
        });
    }

    /** Logs in: starts the engine if it is not running and registers; the signal listeners hear how it ended. */
    public void startLoginThread() {
        new Thread(() -> {
            SIPProvider provider = sipProvider;
            if (provider == null) {
                notifySignalListeners(false);
                return;
            }
            if (!provider.isStarted()) {
                provider.start();
            }
            provider.sendRegister();
        }, "Login").start();
    }

    /** Calls {@code number} through the access number over the phone line, with the call-through digits. */
    public static void startAccessNumberCall(DialerService service, String number) {
        String dialString = CallthroughProcessor.processNumber(number, false);
        boolean canCall = service.checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(dialString)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }

    /** Sets call forwarding to the number {@code command} names. */
    public static void setCallForwarding(DialerService service, String command) {
        new CallForwardingUpdateThread(service, command, 1).start();
    }

    /** Forgets the contacts read so far, so that the next subscription reads them again. */
    public static void clearContactData(DialerService service) {
        contactList.clear();
        numberCache.clear();
    }

    /** Takes the newest last-known location of the providers the app may read. */
    public void updateMyLocation() {
        if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
    }

    /** The service has no window: the message shows as a toast. */
    public void showAlertDialog(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    // --- broadcasts to the screens ---
    private void broadcast(String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendMessageIntent(String key, String value) {
        broadcast(DASHBOARD_INTENT, key, value);
    }

    public void sendDialpadIntent(String key, String value) {
        broadcast(DIALPAD_INTENT, key, value);
    }

    public void sendSignupIntent(String key, String value) {
        broadcast(SIGNUP_INTENT, key, value);
    }

    public void sendSignupBroadcast(String key, String value) {
        broadcast(SIGNUP_INTENT, key, value);
    }

    /** To the call screen, which hears the dialer on a local broadcast. */
    public void sendCallBroadcast(String key, String value) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.INTENT_FROM_DIALER).putExtra(key, value));
    }

    public void sendBroadcastWithArray(String key, String[] values) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.INTENT_FROM_DIALER).putExtra(key, values));
    }

    /** Sends an update to this account's other terminals over the IM web socket. */
    public static void sendInterTerminalUpdate(WSInterTerminalMessageUpdateRequest request) {
        sendOverWebSocket(request);
    }

    /** Sends a request over the IM web socket, off the caller's thread; dropped while there is none. */
    private static void sendOverWebSocket(WSBaseRequest request) {
        Executor.ex(() -> {
            if (webSocketManager != null) {
                webSocketManager.sendMessage(request);
            }
        });
    }

    /** Sends the video call's own signalling message over the IM web socket. */
    public static void sendVideoMessage(DialerService service, WSBaseRequest data) {
        sendOverWebSocket(data);
    }

    /** Asks the IM server for the profile of {@code number}. */
    public static void fetchBuddyInfo(String number) {
        WSBuddyInfoFetchRequest request = new WSBuddyInfoFetchRequest();
        request.setBuddyNumber(number);
        sendOverWebSocket(request);
    }

    /** Asks the IM server for the group calls running in the user's groups. */
    public void fetchRunningGroupCalls(String user) {
        FetchRunningGroupCallRequest request = new FetchRunningGroupCallRequest();
        request.setE2e(SIPProvider.getSettings().e2eSupport);
        sendOverWebSocket(request);
    }

    /** Tells {@code to} (a user or a group) that the user is typing. */
    public void sendTyping(String user, int e2e, String to, boolean isGroup) {
        Executor.ex(new SipTypingRunnable(user, to, isGroup, e2e));
    }

    /** Where the next call recording goes: {@code path}, or a new file of the app when empty. */
    public static void initializeMediaRecorder(DialerService service, String path) {
        if (sipProvider == null) {
            return;
        }
        if (path == null || path.isEmpty()) {
            File folder = new File(service.getFilesDir(), "call_records");
            folder.mkdirs();
            path = new File(folder, "call_" + System.currentTimeMillis() + ".m4a").getPath();
        }
        sipProvider.recordingPath = path;
    }

    /** Stops capturing the microphone for the call that ended. */
    public static void stopLocalRecorder(String callId) {
        AudioRecorder recorder = AudioRecorder.instance;
        Timber.d("stop local recorder for %s", callId);
        if (recorder != null) {
            recorder.stopRecorder();
        }
    }

    /** The registration status last reported to the user (registered, registering, ...). */
    /** A received file finished downloading: a failure marks the message 404, as the e2e download does. */
    @Override
    public void onDownloadFinished(String callerId, boolean success, boolean isToGroup) {
        Message message = MessageRepo.get().getMessageByCallId(callerId);
        if (message == null) {
            return;
        }
        if (!success) {
            message.deliveryStatus = 404;
        } else if (message.deliveryStatus == 404) {
            message.deliveryStatus = -1;
        }
        MessageRepo.get().updateMessage(message);
    }

    @Override
    public void onDownloadProgress(String callerId, String progress) {
        E2EFileExchangeInterface.Companion.sendIntentMessageOfProgress(callerId, progress);
    }

    public static volatile String statusText = "";

    /** Keeps the registration status text DialerCallEvents reports and tells the dashboard. */
    public static void updateStatus(DialerService service, String text) {
        statusText = text;
        Timber.d("status: %s", text);
        service.sendMessageIntent("status", text);
    }

    /** Tells the chat screens that a contact's or group's status changed. */
    public void sendStatusChanged(String number) {
        broadcast(MESSAGE_INTENT, "status_changed", number);
        Timber.d("status changed: %s", number);
    }

    // --- notifications ---
    private Notification.Builder notificationBuilder(String channel, String channelName) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
            return new Notification.Builder(this, channel);
        }
        return new Notification.Builder(this);
    }

    private PendingIntent openAppIntent() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch == null) {
            launch = new Intent();
        }
        return PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
    }

    /** The ongoing-call notification: who is on the call and which way it goes. */
    public void showRunningCallNotification(String number, String direction, boolean video) {
        Notification notification = notificationBuilder(CALL_CHANNEL, "Call")
                .setSmallIcon(video ? android.R.drawable.presence_video_online : android.R.drawable.sym_call_outgoing)
                .setContentTitle(number)
                .setContentText(direction)
                .setOngoing(true)
                .setContentIntent(openAppIntent())
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(RUNNING_CALL_NOTIFICATION_ID, notification);
    }

    public void showRunningCallNotification(String number, String direction, Boolean video) {
        showRunningCallNotification(number, direction, video != null && video);
    }

    public void cancelRunningCallNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(RUNNING_CALL_NOTIFICATION_ID);
    }

    /**
     * A message notification, as the chat notifications show it (ChatNotificationManager): one per
     * conversation {@code id}, replaced by the next one, with its reply and mark-as-read actions.
     */
    public void showMessageNotification(String from, String text, String id, String groupName) {
        ChatSyncTask task = ChatNotificationManager.createSyncTask();
        task.service = this;
        task.number = groupName == null ? id : null;
        task.groupId = groupName == null ? null : id;
        task.title = groupName == null ? from : groupName;
        task.rawSMSText = groupName == null ? text : from + ": " + text;
        task.build().show();
    }

    /** A missed call's notification (MissedCallNotification): a tap opens the app, "Call back" calls the number once. */
    public void showMissedCallNotification(String number) {
        MissedCallNotification notification = new MissedCallNotification();
        notification.context = this;
        notification.notificationId = number.hashCode() & 0xffffff;
        String name = ContactRepo.get().getNameByNumber(number);
        notification.callerName = TextUtils.isEmpty(name) ? number : name;
        notification.contentIntent = missedCallAction("content_intent", number, notification.notificationId);
        notification.callBackIntent = missedCallAction("call_back", number, notification.notificationId);
        MissedCallNotification.notificationIds.put(number, notification.notificationId);
        notification.show();
    }

    /** MissedCallNotificationIntentReceiver reads the action from the intent's type. */
    private PendingIntent missedCallAction(String type, String number, int id) {
        Intent intent = new Intent(this, MissedCallNotificationIntentReceiver.class).setType(type)
                .putExtra("missed_call_notification_number", number)
                .putExtra("notification_id", id);
        return PendingIntent.getBroadcast(this, id * 2 + (type.equals("call_back") ? 1 : 0), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void showMessageNotification(String from, String text, String id) {
        showMessageNotification(from, text, id, null);
    }

    public void showGroupNotification(String sender, String text, String groupId) {
        showMessageNotification(sender, text, groupId, groupId);
    }

    // The IM web socket's events (WebSocketManager hands every listener each parsed event). The
    // service's handler for an event is the task the tree keeps for it; an event whose handler is
    // not in the tree is only logged.

    @Override
    public void onSuccessfulLoginResponse(WSLoginResponse response) {
        wssState.postValue(webSocketManager.getState());
        BurnNoticeSender.getInstance().flush();
    }

    @Override
    public void onFailedLoginResponse(WSLoginResponse response, int reasonCode) {
        wssState.postValue(webSocketManager.getState());
    }

    @Override
    public void onUserDeleteRequestResponse(WSBaseResponse response) {
        // DeleteMyAccountActivity logs out on "success" and shows the failure on "failed".
        Timber.d("WSS user delete response %s", response.getStatus());
        Intent result = new Intent("com.elvalio.itelmobiledialer.deleteaccount");
        result.putExtra(response.getStatus() == 200 ? "success" : "failed", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    @Override
    public void onGroupCallCreatingRequestResponse(WSGroupRequestResponse response) {
        onGroupCallAnswer(String.valueOf(response.getGroupId()), response.getStatus(), null);
    }

    /** The IM server's answer to the group call's creation or join: the screen shows the group and who is in the call, or closes on a refusal. */
    private void onGroupCallAnswer(String groupId, int status, List<String> members) {
        boolean running = status < 300;
        new Handler(getMainLooper()).post(new com.solnetro.base.callrtc.ui.GroupCallMultiRunnable(groupId,
                getString(com.alaap.app.R.string.connected), running));
        if (running) {
            sendGroupCallBroadcast("KEY_GROUP_ID", groupId);
            if (members != null) {
                com.solnetro.base.callrtc.ui.GroupCallActivity.showParticipants(members);
            }
        }
    }

    @Override
    public void receivedGroupCreationMessage(WSGroupCreationMessage wsGroupCreationMessage) {
        Executor.ex(new ImBackendTask(10, this, wsGroupCreationMessage));
    }

    /**
     * Admin changes, member removal and member addition; other changes of a group come in
     * through onGroupUpdateRequestResponse.
     */
    @Override
    public void receivedGroupUpdateMessage(WsGroupUpdateMessage update) {
        String subType = update.getSubType();
        int mode;
        ArrayList<Numbers> numbers;
        if ("groupAddAdmin".equals(subType) || "groupRemoveAdmin".equals(subType)) {
            mode = 0;
            numbers = update.getBody().getAdminsList();
        } else if ("groupRemoveMember".equals(subType)) {
            mode = 1;
            numbers = update.getBody().getMemberList();
        } else if ("groupAddMember".equals(subType)) {
            mode = 2;
            numbers = update.getBody().getMemberList();
        } else {
            // Nothing in the tree shows other kinds of this update (nothing calls this handler; a
            // group's name and image changes come through onGroupUpdateRequestResponse).
            Timber.d("WSS group update %s", subType);
            return;
        }
        ArrayList<String> members = new ArrayList<>();
        if (numbers != null) {
            for (Numbers number : numbers) {
                members.add(number.getNumber());
            }
        }
        String groupId = update.getGroupId() + "";
        Executor.ex(new GroupMembershipTask(this, groupId, update.getFromUser(), members,
                groupId + update.getTimeStamp() + subType, update, mode));
    }

    @Override
    public void receivedConferenceParticipantInfo(WSConferenceParticipantsInfoMessage wsConferenceParticipantsInfoMessage) {
        com.solnetro.base.callrtc.ui.GroupCallActivity.showParticipants(wsConferenceParticipantsInfoMessage.getMembers());
    }

    /** A member of the group's call tells of itself: it is in the call. */
    @Override
    public void receivedNotificationFromConfGroupCall(WSNotificationFromConferenceGroupCall wsNotificationFromConferenceGroupCall) {
        com.solnetro.base.callrtc.ui.GroupCallActivity.showParticipants(
                java.util.Collections.singletonList(wsNotificationFromConferenceGroupCall.getFromUser()));
    }

    @Override
    public void receivedWSGroupIncomingCall(WSIncomingConferenceGroupCallMessage wsIncomingConferenceGroupCallMessage) {
        // The socket's thread has no looper; the call state's timer needs the main one.
        new Handler(getMainLooper()).post(() -> openGroupCallScreen(String.valueOf(wsIncomingConferenceGroupCallMessage.getGroupId()),
                wsIncomingConferenceGroupCallMessage.getCallID(), wsIncomingConferenceGroupCallMessage.getVideoStatus() == 1, true));
    }

    @Override
    public void receivedWSGroupCallTermination(WSCallTerminationMessage wsCallTerminationMessage) {
        sendGroupCallBroadcast("call_finish_conf", String.valueOf(wsCallTerminationMessage.getGroupId()));
    }

    @Override
    public void onGroupCreationRequestResponse(WSGroupCreationOrInfoFetchResponse response) {
        storeCreatedGroup(response, 0);
    }

    /**
     * The server's answer to this user's group creation: the group is stored as a creation message
     * of this user (ImBackendTask 10), then the creation screen hears the group's id.
     */
    private void storeCreatedGroup(WSGroupRequestResponse response, int e2e) {
        Timber.d("WSS group creation response %s", response.getStatus());
        if (response.getStatus() != 200 || response.getGroupId() == null) {
            return;
        }
        Gson gson = new Gson();
        WSGroupCreationMessage created = gson.fromJson(gson.toJson(response), WSGroupCreationMessage.class);
        created.setFromUser(PreferenceDataManager.getUserName());
        created.getBody().setE2e(e2e);
        Executor.ex(() -> {
            new ImBackendTask(10, this, created).run();
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupCreationResponse, new GroupIdEvent(String.valueOf(response.getGroupId())));
        });
    }

    /**
     * A member's removal is type 0 of GroupUpdateTask; the group's info, name or image any other. Added
     * members are merged from the group's info the update carries (GroupInfoUpdateTask).
     */
    @Override
    public void onGroupUpdateRequestResponse(WSGroupUpdateRequestRespone response) {
        if ("groupAddMember".equals(response.getSubType())) {
            Executor.ex(new GroupInfoUpdateTask(this, String.valueOf(response.getGroupId()), response.getUid(), response.getBody(), response));
            return;
        }
        Executor.ex(new GroupUpdateTask(this, response, "groupRemoveMember".equals(response.getSubType()) ? 0 : 1));
    }

    @Override
    public void onChangeNumberRequestResponse(WSBaseResponse response) {
        Timber.d("WSS change number response %s", response.getStatus());
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.WsResponseOfChangeNumberRequest,
                new NumberChangeResponseEventData(response.getStatus() == 200));
    }

    /**
     * Sends the account requests that the screens dispatch: deletion, the change of number, a block or
     * unblock of a number, a group's new name and its members added or removed (their end-to-end forms
     * for an encrypted group) and the contacts' subscriptions (ImBackendTask 12 sends one and marks its
     * caller id sent).
     */
    public final DialerListener accountRequestListener = new DialerListener() {
        @Override
        public void registerDialerListener() {
            DialerEventHook.getInstance().addListener(this);
        }

        @Override
        public boolean performOnEvent(DialerEvent event, EventData data) {
            if (event == DialerEvent.SendDeleteMyAccountWsMessage) {
                Executor.ex(new ServiceTaskRunner(new WSDeleteMyAccountRequest(), 1));
            } else if (event == DialerEvent.WsRequestToChangeNumber) {
                WSNumberChangeRequest request = new WSNumberChangeRequest();
                request.setOldPin(((NumberChangeRequestEventData) data).getOldNumber());
                Executor.ex(new ServiceTaskRunner(request, 4));
            } else if (event == DialerEvent.BlockUnblockContact) {
                BlockUnblockEventData block = (BlockUnblockEventData) data;
                ArrayList<String> members = new ArrayList<>();
                members.add(block.getNumber());
                if (block.getBlock()) {
                    WsBlockRequest request = new WsBlockRequest();
                    request.getBody().setMembers(members);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                } else {
                    WsUnBlockRequest request = new WsUnBlockRequest();
                    request.getBody().setMembers(members);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                }
            } else if (event == DialerEvent.SubscriberMessageSendEvent) {
                SubscriberPacketSendEventData packet = (SubscriberPacketSendEventData) data;
                Executor.ex(new ImBackendTask(12, packet.getJsonObject(), packet.getCallerId()));
            } else if (event == DialerEvent.UnSubscriberMessageSendEvent) {
                UnSubscriberPacketSendEventData packet = (UnSubscriberPacketSendEventData) data;
                Executor.ex(new ImBackendTask(12, packet.getJsonObject(), packet.getCallerId()));
            } else if (event == DialerEvent.GroupNameChangeRequest) {
                GroupRenameEvent rename = (GroupRenameEvent) data;
                if (rename.isNotify) {
                    WSE2EGroupNameChangeRequest request = new WSE2EGroupNameChangeRequest();
                    request.setGroupId(Long.parseLong(rename.groupId));
                    request.getBody().setGroupName(rename.newName);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                } else {
                    WSGroupNameChangeRequest request = new WSGroupNameChangeRequest();
                    request.setGroupId(Long.parseLong(rename.groupId));
                    request.getBody().setGroupName(rename.newName);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                }
            } else if (event == DialerEvent.GroupMemberUpdateRequest) {
                GroupMembersChangeEvent change = (GroupMembersChangeEvent) data;
                ArrayList<String> members = new ArrayList<String>(change.members);
                if (change.isNotify && change.isAdd) {
                    WSE2EAddGroupMemberRequest request = new WSE2EAddGroupMemberRequest();
                    request.setGroupId(Long.parseLong(change.groupId));
                    request.getBody().setMember(members);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                } else if (change.isNotify) {
                    WSE2ERemoveGroupMemberRequest request = new WSE2ERemoveGroupMemberRequest();
                    request.setGroupId(Long.parseLong(change.groupId));
                    request.getBody().setMember(members);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                } else if (change.isAdd) {
                    WSAddGroupMemberRequest request = new WSAddGroupMemberRequest();
                    request.setGroupId(Long.parseLong(change.groupId));
                    request.getBody().setMember(members);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                } else {
                    WSRemoveGroupMemberRequest request = new WSRemoveGroupMemberRequest();
                    request.setGroupId(Long.parseLong(change.groupId));
                    request.getBody().setMember(members);
                    Executor.ex(new ServiceTaskRunner(request, 1));
                }
            }
            return false;
        }
    };

    @Override
    public void receivedBuddyNumberChange(WSNumberChangeMessage wsNumberChangeMessage) {
        String oldNumber = wsNumberChangeMessage.getOldNumber();
        String newNumber = wsNumberChangeMessage.getNewNumber();
        Executor.ex(new androidx.camera.camera2.internal.t_2(this, oldNumber, newNumber, new JsonNumberChangeMessage(newNumber, oldNumber), 15));
    }

    @Override
    public void receivedBuddyAccountDeleteMessage(WSBuddyDeleteMessage wsBuddyDeleteMessage) {
        // A message the server refused (rType 100, 404) names only its id: the account is the
        // number the message went to.
        Executor.ex(() -> {
            String number = wsBuddyDeleteMessage.getDeletedUser();
            if (TextUtils.isEmpty(number)) {
                Message message = MessageRepo.get().getMessageByCallId(wsBuddyDeleteMessage.getMessageid());
                number = message == null ? null : message.number;
            }
            if (!TextUtils.isEmpty(number)) {
                new CallEventTask(this, number, 4).run();
            }
        });
    }

    @Override
    public void onGroupInfoFetchResponse(WSGroupCreationOrInfoFetchResponse response) {
        // The group asked for is stored as a group heard of from its creator (ImBackendTask 10); one
        // whose thread was deleted for this user stays hidden (ActionTask 15).
        if (response.getStatus() == 200 && response.getGroupId() != null) {
            Gson gson = new Gson();
            WSGroupCreationMessage group = gson.fromJson(gson.toJson(response), WSGroupCreationMessage.class);
            group.setFromUser(response.getBody().getCreator());
            Executor.ex(new ImBackendTask(10, this, group));
        }
        Executor.ex(new ActionTask(response, 15));
    }

    @Override
    public void onIMHistoryResponse(WSIMHistoryFetchResponse response) {
        Executor.ex(new i_2(response, 24, this, webSocketManager));
    }

    @Override
    public void onIMHistoryResponse(JSONObject response) {
        // Nothing in the tree shows what this form did: WebSocketEvents hands each history answer
        // (rType 103, 105) to the parsed form above, and nothing calls this one.
        Timber.d("WSS history response %s", response);
    }

    @Override
    public void showLoggedOutDialog() {
        // Nothing in the tree shows this dialog: nothing calls it (no answer of the socket leads
        // here), and no code of the tree builds a dialog of a log-out by the server.
        Timber.w("WSS logged out");
    }

    @Override
    public void warnForReceiverNewSession(String contact, String restored) {
        // Nothing in the tree shows the warning: the caller (a rType 53 answer naming a device of
        // the receiver without a session) asks for the new session itself, and no chat message
        // kind the tree reads tells of one ("secure-session-created" has a builder but no reader).
        Timber.w("WSS new session of %s", contact);
    }

    @Override
    public void warnUserNotAvailableForSecretChat(String userId) {
        Timber.w("WSS %s not available for secret chat", userId);
        // A not_available_e2e system message in the open chat; the user's messages fail (405).
        Executor.ex(new CallIdActionTask(userId, 16));
    }

    @Override
    public void updateE2EGroups(WSE2EGroupListMessageForSignup ws) {
        // The signed-up device's end-to-end groups: each is stored (PurchaseBackgroundTask 2), then joined.
        for (WSE2EGroupInfoMessageForSignup group : ws.getGroupList()) {
            E2EGroupInfoBody body = group.getBody();
            String groupId = String.valueOf(group.getGroupId());
            Executor.ex(new PurchaseBackgroundTask(groupId, body.getGroupName(), TextUtils.join(";", body.getMembers()),
                    body.getAdminList() == null ? "" : TextUtils.join(";", body.getAdminList()), body.getGroupCreator(),
                    body.getGroupImage(), group, groupId + "web_socket_group_created" + body.getCreationTime(), (ServiceHandler) serviceHandler));
            joinE2EGroup(groupId);
        }
    }

    /** This device takes part in the end-to-end group: its sender key gets a distribution id and goes to the members (DbActionTask 11). */
    private static void joinE2EGroup(String groupId) {
        Executor.ex(() -> {
            E2EGroupRepo.get().createDistribution(groupId);
            new DbActionTask(groupId, 11).run();
        });
    }

    @Override
    public void updateE2ESingleGroup(WSE2EGroupUpdateResponse groupInfoUpdateResponse, boolean shouldFinish) {
        // Applied as a group update (GroupUpdateTask); an added member gets our sender key too.
        Gson gson = new Gson();
        onGroupUpdateRequestResponse(gson.fromJson(gson.toJson(groupInfoUpdateResponse), WSGroupUpdateRequestRespone.class));
        if ("groupAddMember".equals(groupInfoUpdateResponse.getSubType())) {
            joinE2EGroup(groupInfoUpdateResponse.getGroupID());
        }
    }

    @Override
    public void receivedE2EGroupCreationMessageMember(WSE2EGroupCreationOrInfoFetchResponseForAll ws) {
        // Stored as a group creation (ImBackendTask 10) of the end-to-end kind, then joined.
        Gson gson = new Gson();
        WSGroupCreationMessage created = gson.fromJson(gson.toJson(ws), WSGroupCreationMessage.class);
        created.getBody().setE2e(1);
        Executor.ex(new ImBackendTask(10, this, created));
        joinE2EGroup(String.valueOf(ws.getGroupId()));
    }

    @Override
    public void receivedE2EGroupUpDateMessageMember(WSE2ESenderKeyDistributionMessageForSignup ws) {
        // A member signed up a device: it gets our sender key of the group.
        DeviceIdentity.sendGroupKeyToMember(ws.getFrom(), String.valueOf(ws.getGroupId()));
    }

    @Override
    public void onE2EGroupCreationRequestResponse(WSE2EGroupCreationOrInfoFetchResponseForSelf response) {
        storeCreatedGroup(response, 1);
        if (response.getStatus() == 200 && response.getGroupId() != null) {
            joinE2EGroup(String.valueOf(response.getGroupId()));
        }
    }

    @Override
    public void onJoinConfGroupCallResponse(WSJoinConfGroupCallResponse response) {
        ArrayList<String> members = new ArrayList<>();
        for (com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSConfGroupCallMember member : response.getBody()) {
            members.add(member.getMember());
        }
        onGroupCallAnswer(String.valueOf(response.getGroupId()), response.getStatus(), members);
    }

    @Override
    public void receivedWSInCallSwitchOptionMessage(WSInCallSwitchOptionMessage wsInCallSwitchOptionMessage) {
        // Nothing in the tree shows what a call did with it: no call screen reads a
        // WSInCallSwitchOptionMessage, and nothing sends its request (WSCallSwitchOptionRequest, 209).
        Timber.d("WSS in-call switch option");
    }

    @Override
    public void receivedWSInterTerminalMessage(WSInterTerminalMessage wsInCallInterUserMessage) {
        // Nothing in the tree shows what another device's update did here: no code reads the
        // flags WebSocketEvents sets on its body (call, profile, blocked contacts, status) or its values.
        Timber.d("WSS inter-terminal message");
    }

    @Override
    public void onBuddyInfoFetchResponse(WSBuddyFetchInfoResponse response) {
        Executor.ex(new ImBackendTask(9, this, response));
    }

    @Override
    public void receivedAudioVideoSwitch(WSSwitchAudioVideo switchAudioVideo) {
        // Nothing in the tree shows what a call did with it: no call screen reads a
        // WSSwitchAudioVideo (the group call's own switch, GroupCallSwitchRunnable, is built by nothing).
        Timber.d("WSS audio/video switch");
    }

    @Override
    public void onPublishRespone(WSPublishResponse response) {
        Executor.ex(new ImBackendTask(7, this, response));
    }

    @Override
    public void onSubscribeResponse(WSSubUnsubResponse response) {
        Executor.ex(new ImBackendTask(8, this, response));
    }

    @Override
    public void onUnsubscribeResponse(WSSubUnsubResponse response) {
        Executor.ex(new ImBackendTask(8, this, response));
    }

    @Override
    public void updateSubscibers(WsNotificationResponse response) {
        // Each contact's presence and picture hash, as a buddy info fetch gives them (TaskRunner 13).
        for (BuddyInfoBody body : response.getUpdatedData()) {
            MessageStatusCache.applyBuddyInfo(body, new DialerCallbackTask(this, body, 2));
        }
    }

    @Override
    public void onRunningGroupCallInfoFetchResponse(WSFetchRunningGroupCallResponse response) {
        HashSet<String> running = WebSocketManager.Companion.getRunningGroupCalls();
        running.clear();
        if (response.getBody() != null) {
            for (com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSGroupID group : response.getBody()) {
                running.add(group.getGroupId());
            }
        }
    }

    /** The merged calls run on as one conference: the call screen shows its members. */
    @Override
    public void onCallMergeResponse(WSMergeResponse response) {
        Executor.ex(new app.dialer.task.CallEventTask(this, response.getCallId(), 0));
    }

    @Override
    public void receivedInterUserMessage(JSONObject response) {
        // The inter-user body the app sends is a burn timer change (BurnNoticeSender.sendBurnTimerUpdate).
        Timber.d("WSS inter-user message %s", response);
        JSONObject body = response.optJSONObject("body");
        if (body != null) {
            Executor.ex(new TaskRunner(12, new Gson().fromJson(body.toString(), BurnMessageBody.class), new Ref.ObjectRef<String>()));
        }
    }

    @Override
    public void receivedWSCallMessage(JSONObject response) {
        // The peer's call set-up (rType 250): to the running call screen, or kept for the screen's start.
        if (com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC.callInitialized) {
            sendCallBroadcast("apprtc.WS_MESSAGE", response.toString());
        } else {
            com.solnetro.base.callrtc.CallStates.wsMessage.add(response.toString());
        }
    }

    /** The sender is the profile the message is filed under. */
    @Override
    public void onSingleWsMessage(WSSingleReceivedMessage response) {
        Executor.ex(new ImBackendTask(5, response, response.getFromUser()));
    }

    @Override
    public void onGroupWsMessage(WSReceivedGroupMessage response) {
        Executor.ex(new ImBackendTask(11, response.getFromUser(), response));
    }

    @Override
    public void updateDeliveryStatus(String msgId, int delStatus) {
        Executor.ex(new ImBackendTask(17, msgId, (short) delStatus));
    }

    @Override
    public void receivedMessageDeliveryStatus(WSMessageDeliveryStatus response) {
        // Nothing in the tree shows what this did: nothing calls it; receipts come through
        // updateDeliveryStatus and updateDeliveryStatusDetailed.
        Timber.d("WSS delivery status");
    }

    @Override
    public void updateDeliveryStatusDetailed(WSMessageDeliveryNotification response) {
        Timber.d("WSS delivery notification");
        BurnNoticeSender.getInstance().e2eCallBacks.updateE2EMessageDeliveryAndSeen(response.getMessageId(), response.getFromUser(), response.getDeliveryTime(), response.getSeenTime(), 0, null, null);
    }

    @Override
    public void wsHandleTyping(WSReceivedGroupMessage.WsTypingRequestReceived obj) {
        // Nothing in the tree shows a peer's typing: the chat window has no typing event or view,
        // and the app sends its own typing by SIP (SipTypingRunnable), never as WsTypingRequest.
        Timber.d("WSS typing");
    }

    @Override
    public void handleTimeAdjustmentResponse(TimeAdjustmentResponse response) {
        Timber.d("WSS time adjustment");
        // The request's own time, the time its answer came and the server's time.
        PreferenceDataManager.updateTimeAdjustment(response.getTimestamp(), System.currentTimeMillis(), response.getServerTimestamp());
    }

    @Override
    public void onCorruptedMessageDelivered(String conversationID, String callerId, boolean isNotBroadcast) {
        // Nothing in the tree shows what a message that neither form parses became: the caller
        // sends its delivered receipt itself, and no kind of stored message stands for it.
        Timber.w("WSS corrupted message %s in %s", callerId, conversationID);
    }

    @Override
    public void handlePrivacyResponse(WsPrivacyResponse response) {
        Timber.d("WSS privacy response");
        // As the switch's SET_PRIVACY_STATUS answer (SignUpManager), to the privacy handler.
        PrivacyStatusHandler.handleResponse(response);
    }

    @Override
    public void handleBlockList(List<String> response) {
        // The server's list: numbers not on it leave the block table, those on it are blocked.
        Timber.d("WSS block list %s", response);
        List<String> numbers = response == null ? new ArrayList<>() : response;
        Executor.ex(new ServiceTaskRunner(new HashSet<>(numbers), 13));
        handleBlock(true, numbers);
    }

    @Override
    public void handleBlock(boolean isBlocked, List<String> response) {
        Timber.d("WSS block %s %s", isBlocked, response);
        for (String number : response) {
            Executor.ex(new CallIdActionTask(number, isBlocked ? 22 : 23));
        }
    }

    /** Marks the listed sessions delivered (subject "delivered") or seen, and echoes them back. */
    @Override
    public void handlePendingDelivery(WsDeliveryPendingMessage response) {
        Executor.ex(new p2_2(response, 1, response, "delivered".equals(response.getSubject())));
    }

    @Override
    public void handleDeletedResponse(WsDeleteResponse response) {
        Executor.ex(new WsDeleteResponseHandler(response, 1));
    }

    @Override
    public void handleE2ELogOut() {
        // Nothing in the tree shows what the E2E log-out (an E2E login refused with description
        // "2") did: its caller names no effect, and the tree's one log-out (LogoutHelper) ends the
        // whole account, not its E2E part alone.
        Timber.w("WSS e2e log out");
    }

    @Override
    public void handlePendingDeliveryE2E(WsDeliveryPendingMessageE2E response) {
        Executor.ex(new TaskRunner(11, response, response));
    }

    @Override
    public void clearNotificationByMessageID(String messageIDs) {
        Timber.d("WSS clear notification %s", messageIDs);
        // The seen message's chat (its group, else its number) loses its notification.
        Executor.ex(() -> {
            Message message = MessageRepo.get().getMessageByCallId(messageIDs);
            if (message != null) {
                ChatNotificationManager.clearNotification(message.isEncrypted ? 1 : 0,
                        TextUtils.isEmpty(message.groupId) ? message.number : message.groupId);
            }
        });
    }
}
