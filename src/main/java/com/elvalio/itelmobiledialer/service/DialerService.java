package com.elvalio.itelmobiledialer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsRinger;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * The background service that owns the signalling engine ({@link #sipProvider}): it starts and
 * stops it, keeps the registration going, and tells the screens what happened through broadcasts.
 */
public class DialerService extends Service {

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

    public static volatile boolean autoSignUpEncryptionEnabled = true, debugEnabled, gpsWorkOffline, gsmCallActive,
            isVoipCall, loggingOut, online, registrationPaused, requiresGpsCountry, requiresGpsLocation, serviceReady;

    public static final ArrayList pendingTasks = new ArrayList(), pendingItems = new ArrayList(),
            sharedList = new ArrayList(), itemList = new ArrayList(), gsContacts = new ArrayList(), F1 = new ArrayList(),
            pendingCallNumbers = new ArrayList();
    public static final ArrayList<String> conferenceMembers = new ArrayList<>();
    private static ArrayList contactList = new ArrayList();
    private static final HashMap numberCache = new HashMap();

    public Handler serviceHandler;
    public AbsRinger ringer;
    public final ExecutorService callExecutor = Executors.newSingleThreadExecutor();
    public final ArrayList profilePicRequests = new ArrayList();
    public final ArrayList pendingProfilePicDownloads = new ArrayList();
    public final HashMap messageMap = new HashMap();
    public String welcomeMessage = "";
    public boolean signUpPinHandled, isPurlSent;
    private long pauseRegistrationUntil;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HandlerThread thread = new HandlerThread("DialerService");
        thread.start();
        serviceHandler = new Handler(thread.getLooper());
        serviceReady = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        serviceReady = false;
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

    // --- the signalling engine ---
    public static void stopSipProvider(DialerService service) {
        if (sipProvider != null) {
            sipProvider.stop();
        }
    }

    public static void restartSipProvider(DialerService service) {
        service.restartSipProvider();
    }

    public void restartSipProvider() {
        if (sipProvider != null) {
            sipProvider.restartSignalingSocket(0);
        }
    }

    public static void startRegistration(DialerService service) {
        if (sipProvider != null && !registrationPaused) {
            sipProvider.sendRegister();
        }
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

    public void sendCallBroadcast(String key, String value) {
        broadcast(CALL_GUI_INTENT, key, value);
    }

    public void sendBroadcastWithArray(String key, String[] values) {
        Intent intent = new Intent(CALL_GUI_INTENT);
        intent.putExtra(key, values);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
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

    /** A message notification; one per conversation {@code id}, replaced by the next one. */
    public void showMessageNotification(String from, String text, String id, String groupName) {
        Notification notification = notificationBuilder(MESSAGE_CHANNEL, "Messages")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(groupName == null ? from : groupName)
                .setContentText(groupName == null ? text : from + ": " + text)
                .setAutoCancel(true)
                .setContentIntent(openAppIntent())
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(String.valueOf(id), 0, notification);
    }

    public void showMessageNotification(String from, String text, String id) {
        showMessageNotification(from, text, id, null);
    }

    public void showGroupNotification(String sender, String text, String groupId) {
        showMessageNotification(sender, text, groupId, groupId);
    }
}
