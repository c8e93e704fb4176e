/*
 * Holds the state of the single running VoIP call as a process-wide object kept in the inherited
 * static callStates field. createNewCallState builds it and registers an audio-device callback,
 * and destroyCallState tears down the media, timers and audio before clearing it. While the object
 * exists, a CountDownTimer ticking every 500 ms turns the connected time into a duration text.
 * That text is broadcast locally, stored on the matching CallInfoData and sent to the call event
 * hook. A map of CallInfoData keyed by call id carries names, photo paths and status text for
 * single and conference calls, and emptying that map ends the call state. One static MediaPlayer
 * plays the connecting and end tones, and a static listener registered with SIPProvider reports
 * connection quality.
 */
package com.solnetro.base.callrtc;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.RunningCallData;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventConnectionStatusData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventDurationData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.apputil.module_contractor.callEvent.CallInfoData;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.CallUtil;
import com.elvalio.itelmobiledialer.apprtc.CallManager;
import com.elvalio.itelmobiledialer.apprtc.IceCandidateHelper;
import com.elvalio.itelmobiledialer.apprtc.LibRtcManager;
import com.elvalio.itelmobiledialer.apprtc.ManagerTask;
import com.elvalio.itelmobiledialer.apprtc.MediaConfig;
import com.elvalio.itelmobiledialer.apprtc.ProxyVideoSink;
import com.elvalio.itelmobiledialer.apprtc.CallServerConfig;
import com.elvalio.itelmobiledialer.apprtc.CallServerSettings;
import com.elvalio.itelmobiledialer.apprtc.RbtPlayer;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSVideoMessageSendRequest;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.types.AudioSource;
import com.elvalio.itelmobiledialer.util.AudioDeviceCallbackImpl;
import com.elvalio.itelmobiledialer.util.AudioHelper;

import app.call.counter.CallSession;
import app.call.counter.SessionCache;
import app.state.CallFeatureFlags;
import app.util6.StackTraceLogger;
import audio.level.LevelListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.webrtc.EglBase;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoSink;

import timber.log.Timber;

public class CallStates extends AbsCallStates {

    /**
     * Shared EGL context for the call's video, static so it outlives any one instance; disconnect
     * releases it and sets it back to null.
     */
    public static EglBase rootEglBase;

    private static final String TAG = "CallRTCClient";

    public String identity;
    /**
     * True while this side has put the call on hold; otherSideUpdatedHoldStatus and the duration
     * ticker both read it.
     */
    public boolean holdFlag =  false;
    /**
     * Hold state reported by the other side: 1 means held, 0 means resumed, as handled in
     * otherSideUpdatedHoldStatus.
     */
    public int holdStatus =  0;
    public boolean callTransferFlag = false;
    public boolean fullScreen = true;
    public boolean isIncomingCall = false;
    public boolean iceConnected;
    public boolean callAccepted = false;
    public boolean callConnected = false;
    public boolean caller = true;
    public long callStartedTimeMs = 0;
    /**
     * Set by the constructor when SIPProvider's current call state is 180 ringing or 183 progress
     * at the moment the object is built.
     */
    public boolean isCallProgressingOrConnected = false;
    public boolean isGroupCall = false;
    public boolean isReconnecting = false;
    public  boolean isKeyPadShowing  =  false;
    public  boolean isVideoInitialize  =  false;
    public boolean isInPictureInPictureMode  =  false;

    /**
     * The one MediaPlayer for every tone method; each play first calls stop and reset so that
     * setDataSource runs in the idle state the MediaPlayer state machine requires.
     */
    private final static MediaPlayer tonePlayerVOIP = new MediaPlayer();
    public BluetoothProfile mBluetoothProfile;

    /**
     * Timeout timer for the connecting tone, replaced on each playCallConnectingTone and cancelled
     * by destroyCallState.
     */
    private Timer timer;

    /**
     * Display data per call id; a conference replaces all entries with one, and removing the last
     * entry destroys the whole call state.
     */
    private final HashMap<String, CallInfoData> callInfoMap = new HashMap<>();

    /**
     * Outgoing video signalling messages waiting to be sent;
     * processBroadCastMessageSendCandidateCallerId sends them, copies each one to
     * localWSMessageListBack, then empties this list.
     */
    public List<WSVideoMessageSendRequest> localWSMessageList = new ArrayList<>();
    public List<WSVideoMessageSendRequest> localWSMessageListBack = new ArrayList<>();
    public List<WSVideoMessageSendRequest> localWSMessageListResend = new ArrayList<>();

    //Device headSet
    //1 for headSet plugged-in; 0 for no headSet; -1 for not detected yet.
    public int headPhonePluggedInState = -1;
    public boolean canMakeConference = true;

    public LibRtcManager peerConnectionManager = null;
    public MediaConfig peerConnectionParameters;
    /**
     * RTC call managers keyed by id; disconnect closes every one of them and then clears the map.
     */
    public ConcurrentHashMap<String, CallManager> rtcCallManager= new ConcurrentHashMap<>();
    public VideoCapturer videoCapturer = null;
    public boolean isAppRtcCallManagerInit = false;

    public VideoFileRenderer videoFileRenderer;
    public final ProxyVideoSink remoteProxyRenderer =  new ProxyVideoSink();
    public final ProxyVideoSink localProxyRenderer  =  new ProxyVideoSink();
    public final List<VideoSink> remoteSinks =  new ArrayList<>();
    public boolean recordFlag;
    /**
     * Runs getTurnInfo while each instance is constructed, so the TURN values are those
     * SIPProvider held at creation time.
     */
    public CallServerSettings turnInfo  =  getTurnInfo();
    public boolean paidCall;

    // What the dialer's call screen (dialer.CallFrameGUIActivityAppRTC) keeps of the running call.
    /** The contact name found for number, null until looked up. */
    public String callerName;
    /** "connected" once the far end answered. */
    public String connectionState;
    public boolean videoRequested, pendingVideo, answerEnabled, speaker, cameraOpened, cameraAvailable = true,
            needsCameraPermission, callInitiated, ok200Received, initialized, pending, mediaReady, viewsReady,
            activityRunning, callScreenActive;
    /** The keypad sends DTMF tones into the call. */
    public boolean dtmfAllowed = true;
    /** Signalling messages (SDP, ICE candidates) kept until the call is connected, then sent. */
    public final List<String> pendingIceCandidates = new ArrayList<>();
    public final List<String> queuedIceCandidates = new ArrayList<>();
    /** Candidates already sent when the call was answered. */
    public final List<String> sentIceCandidates = new ArrayList<>();

    /**
     * Static method reference, so the same listener object is handed to SIPProvider by both the
     * constructor and destroyCallState.
     */
    private static final LevelListener mediaListener = CallStates::dispatchConnectionStatus;

    /**
     * Puts the shared player back to idle so the next play can set a new data source; errors such
     * as a stop in a disallowed state are only printed.
     */
    public static void stopPlayingTone() {
        try {
            if (tonePlayerVOIP != null) {
                tonePlayerVOIP.stop();
                tonePlayerVOIP.reset();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 10 × 60 × 60 × 1000 = 36,000,000 ms, or 10 hours. The countdown is used as a clock: time
     * since start equals this value minus millisUntilFinished.
     */
    private static final long MAX_CALL_TIME = 10 * 60 * 60 * 1000;
    /**
     * Latched once true, so the duration keeps running even if video later stops.
     */
    boolean isDurationTimerStarted = false;
    /**
     * Last duration broadcast, in ms; starting at -1 lets the first value of 0 or more pass the
     * check in onTick.
     */
    volatile long callDuration = -1;

    /**
     * Started in the constructor and cancelled in destroyCallState; each 500 ms tick may broadcast
     * the duration.
     */
    CountDownTimer countDownTime = new CountDownTimer(MAX_CALL_TIME, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            Timber.d("%s ++> onTick called with %s", callID, millisUntilFinished);
            try {
                // Counting begins only when the call is connected, either side is sending video
                // and the feature flag is on.
                if (!isDurationTimerStarted) {
                    isDurationTimerStarted = callConnected && (isMeSendingVideo || isOtherSendingVideo) && CallFeatureFlags.durationTimerEnabled;
                }

                if (isDurationTimerStarted) {
                    // initDuration is the delay between construction and connection, so this
                    // yields time since connection. Example: connected 4,000 ms after construction
                    // and 64,000 ms of ticking (millisUntilFinished 35,936,000) gives 36,000,000 −
                    // 35,936,000 − 4,000 = 60,000 ms. Before startTimer runs, initDuration still
                    // holds an epoch time, the result is far below -1, and nothing is broadcast.
                    long startedTimeMs = MAX_CALL_TIME - millisUntilFinished - initDuration;
                    Timber.i("Call Event Hock Duration " + startedTimeMs + " " + millisUntilFinished + " " + initDuration);
                    // Under one hour the text is mm:ss, otherwise hh:mm:ss; minutes and seconds
                    // are the remainders after whole hours and minutes. Example: 60,000 ms gives
                    // "01:00" and 3,725,000 ms gives "01:02:05".
                    String hms = startedTimeMs < 3600000 ?
                            String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(startedTimeMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startedTimeMs)), TimeUnit.MILLISECONDS.toSeconds(startedTimeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startedTimeMs))) :
                            String.format(Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(startedTimeMs), TimeUnit.MILLISECONDS.toMinutes(startedTimeMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startedTimeMs)), TimeUnit.MILLISECONDS.toSeconds(startedTimeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startedTimeMs)));
                    Timber.d("Call Event Hook Duration hms: %s", hms);

                    // Only larger values are published, and none while this side holds. After a
                    // hold ends, the next tick jumps straight to the full elapsed time, because
                    // hold time is not subtracted.
                    if (startedTimeMs > callDuration && !holdFlag) {
                        callDuration = startedTimeMs;
                        sendIntent("display_duration", hms);
                        sendIntent("display_duration_callid", new String[]{callID, hms});

                        CallInfoData callInfoData = callInfoMap.get(callID);
                        if (callInfoData != null)
                            callInfoData.setCallerStatus(hms);

                        if (BaseApplication.callEventHook != null && callID != null) {
                            BaseApplication.callEventHook.dispatchEvent(CallEventType.BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID, new CallEventDurationData(callID, hms));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * False when no call state exists, so callers need no null check.
     */
    public static boolean isCallConnected() {
        return callStates != null && ((CallStates) callStates).callConnected;
    }

    boolean startTimerCalled = false;
    /**
     * Holds the construction time until startTimer replaces it with the offset from construction
     * to connection.
     */
    long initDuration = System.currentTimeMillis();

    /**
     * Starts the duration countdown at once and registers the connection-quality listener with the
     * SIP provider, if one exists.
     */
    public CallStates() {
        countDownTime.start();
        SIPProvider sipProvider = SIPProvider.provider;
        if (sipProvider != null) {
            sipProvider.setMediaListener(mediaListener);
            isCallProgressingOrConnected = SIPProvider.currentCallState == CallState._180_RING
                    || SIPProvider.currentCallState == CallState._183_PROGRESS;
        }
    }

    /**
     * Runs only once, because a second subtraction would corrupt the offset. Example: built at
     * 1,000,000 and connected at 1,004,000 gives initDuration 4,000.
     */
    private void startTimer() {
        if (!startTimerCalled) {
            startTimerCalled = true;
            initDuration = System.currentTimeMillis() - initDuration;
            Timber.d("initDuration:  %s", initDuration);
        }
    }

    /**
     * Copies the TURN host, port, user name and password from SIPProvider into a CallServerConfig,
     * then field by field into the CallServerSettings it returns.
     */
    private CallServerSettings getTurnInfo() {
        CallServerConfig serverConfig = new CallServerConfig();
        serverConfig.host = SIPProvider.getInstance().turnServerIP.toString();
        serverConfig.port = SIPProvider.getInstance().turnServerPort;
        serverConfig.username = SIPProvider.getInstance().turnServerUserName.toString();
        serverConfig.credential = SIPProvider.getInstance().turnServerPassword.toString();
        PreferenceDataManager.getUserName();
        CallServerSettings serverSettings = new CallServerSettings();
        serverSettings.host = serverConfig.host;
        serverSettings.port = serverConfig.port;
        serverSettings.username = serverConfig.username;
        serverSettings.credential = serverConfig.credential;
        return serverSettings;
    }

    /**
     * Overwrites the static singleton with a fresh instance, then registers an
     * AudioDeviceCallbackImpl bound to it with the audio manager when AudioHelper has one.
     */
    public static CallStates createNewCallState() {
        Timber.d("createNewCallState called");

        callStates = new CallStates();

        AbsCallStates callStates = AbsCallStates.callStates;
        Timber.Forest.d("callStates: " + callStates);

        AudioDeviceCallbackImpl audioDeviceCallback = new AudioDeviceCallbackImpl(callStates);
        AudioHelper.audioDeviceCallback = audioDeviceCallback;

        AudioManager audioManager = AudioHelper.audioManager;
        if (audioManager != null) {
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
        }
        return (CallStates) AbsCallStates.callStates;
    }

    public static CallStates getCallStates() {
        return (CallStates) AbsCallStates.callStates;
    }

    /**
     * Sends a local broadcast on the dialer action, limited to this app's package, carrying one
     * string extra under the given key.
     */
    private void sendIntent(String key, String value) {
        Intent intent = new Intent("com.elvalio.dialer.broadcastfromdialer");
        intent.putExtra(key,  value);
        intent.setPackage(AppContext.getAccess().getContext().getPackageName());
        LocalBroadcastManager.getInstance(AppContext.getAccess().getContext()).sendBroadcast(intent);
    }

    /**
     * Same as the single-value version, but the extra is a string array, for example the call id
     * and duration text together.
     */
    private void sendIntent(String key, String[] values) {
        Timber.d("send intent %s == %s", key, Arrays.toString(values));
        Intent intent = new Intent("com.elvalio.dialer.broadcastfromdialer");
        intent.putExtra(key,  values);
        intent.setPackage(AppContext.getAccess().getContext().getPackageName());
        LocalBroadcastManager.getInstance(AppContext.getAccess().getContext()).sendBroadcast(intent);
    }

    /**
     * Synchronized so that concurrent teardowns, such as the connecting-tone timeout and
     * removeCallInfoData, run one at a time.
     */
    public static synchronized void destroyCallState() {
        Timber.d("destroyCallState ++");
        SIPProvider sipProvider = SIPProvider.provider;
        if (sipProvider != null)
            sipProvider.setMediaListener(mediaListener);
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.endCall, null);
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.CancelRunningCallNotification, null);
        stopPlayingTone();

        // The end-call events and the tone stop above happen even when no call state exists; only
        // the per-call cleanup needs an instance.
        if (callStates == null) {
            return;
        }

        // Group calls also publish a RunningCallData "endCall" event for the call's number.
        if (callStates.isGroupCall())
        {
            DialerEventHook.getInstance().dispatchEvent
                    (DialerEvent.CallEventData, new RunningCallData(callStates.number, "endCall", callStates.isGroupCall()));
        }

        // disconnect reads the static callStates, so it must run before the reference is set to
        // null below.
        if (((CallStates)callStates).timer != null)
            ((CallStates)callStates).timer.cancel();
        ((CallStates)callStates).disconnect();

        ((CallStates)callStates).countDownTime.cancel();

        ((CallStates)callStates).isVideoInitialize = false;
        ((CallStates)callStates).callConnected = false;
        ((CallStates)callStates).callAccepted = false;
        callStates.type = "";
        ((CallStates)callStates).currentAudioSource = AudioSource.NONE;
        AudioHelper.release();
        // After this line, hasActiveCall and isCallConnected report false, and getCallStates
        // returns null until createNewCallState runs again.
        callStates = null;
        Timber.d("destroyCallState --");
    }

    /**
     * Plays the raw call_end resource once, without looping, on the shared player; I/O errors are
     * only printed.
     */
    public static void playEndCallTone() {
        try {
            if (tonePlayerVOIP != null) {
                tonePlayerVOIP.stop();
                tonePlayerVOIP.reset();
                tonePlayerVOIP.setDataSource(AppContext.getAccess().getContext(), Uri.parse("android.resource://" + AppContext.getAccess().getContext().getPackageName() + "/raw/call_end"));
                tonePlayerVOIP.setLooping(false);
                tonePlayerVOIP.prepare();
                tonePlayerVOIP.start();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    public void playNoInternetTone() {
    }

    public void playCallConnectedTone() {
    }

    /**
     * Loops the raw call_connecting resource and arms a timeout that ends the call if the tone is
     * still playing.
     */
    public void playCallConnectingTone() {
        Timber.w( "playCallConnectingTone");
        StackTraceLogger.logStackTrace();
        try {
            if (tonePlayerVOIP != null) {
                tonePlayerVOIP.stop();
                tonePlayerVOIP.reset();
                tonePlayerVOIP.setDataSource(AppContext.getAccess().getContext(), Uri.parse("android.resource://" + AppContext.getAccess().getContext().getPackageName() + "/raw/call_connecting"));
                tonePlayerVOIP.setLooping(true);
                tonePlayerVOIP.prepare();
                tonePlayerVOIP.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cancels any earlier timeout first, so only one timeout is ever pending.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // The timeout fires after (long)2 × 5 × 3000 = 30,000 ms. onCallConnected
                        // stops the player, so a connected call fails the isPlaying check and
                        // survives.
                        if (tonePlayerVOIP != null && tonePlayerVOIP.isPlaying()) {
                            Timber.w("playCallConnectingTone timeout");
                            destroyCallState();
                        }
                    }
                }, (long)2 * 5 * 3000);
    }

    /**
     * Stops any connecting tone, which disarms the 30-second timeout, and fixes the start offset
     * for the duration ticker.
     */
    public void onCallConnected() {
        playCallConnectedTone();
        if (tonePlayerVOIP != null) {
            tonePlayerVOIP.stop();
            tonePlayerVOIP.reset();
        }
        startTimer();
    }

    /**
     * SIPProvider calls this with a data rate and the session. A rate above 10 is reported as a
     * bad connection for the current call id.
     */
    static void dispatchConnectionStatus(float dataRate, CallSession callSession) {
        if (AbsCallStates.callStates != null) {
            Timber.v("Data rate: %s", dataRate);
            boolean isBadConnection;
            // Skips reporting for an outgoing free call that has no pending request and is not yet
            // ringing.
            if (callSession.pendingRequest == null || callSession.pendingRequest.isEmpty()) {
                if (callSession.paymentType == CallConstants.CallPaymentTypes.FREE_CALL && !callSession.ringing) {
                    Timber.v("Receiving Data rate: %s but didNotReceived183ForOutgoingFreeCall(): %s", dataRate, (callSession.pendingRequest == null || callSession.pendingRequest.isEmpty()) && callSession.paymentType == CallConstants.CallPaymentTypes.FREE_CALL && !callSession.ringing);
                    return;
                }
            }

            if (dataRate > 10) {
                isBadConnection = true;
            } else {
                isBadConnection = false;
            }

            if (BaseApplication.callEventHook != null && AbsCallStates.callStates.callID != null) {
                BaseApplication.callEventHook.dispatchEvent(CallEventType.CONNECTION_STATUS, new CallEventConnectionStatusData(AbsCallStates.callStates.callID, isBadConnection));
            }
        }
    }

    /**
     * Returns the cached entry for callId when one exists. Otherwise it builds one with the "+"
     * stripped from the number for the contact name lookup, falling back to NameResolver when the
     * repository gives an empty name.
     */
    public CallInfoData getOrCreateCallInfoDataWithNumber(String callId, String numbers) {
        Timber.d("currentNumbers: %s", Collections.singletonList(numbers));
        Timber.d(callId + " callInfoMap.containsKey: " + callInfoMap.containsKey(callId));
        if (callInfoMap.containsKey(callId)) return callInfoMap.get(callId);

        CallInfoData callInfoData = new CallInfoData(callId, numbers);

        String phone = numbers.replace("+", "");
        String nameByPhoneNumberOrProcessNumber = ContactRepo.get().getNameByPhoneNumberOrProcessNumber(phone);
        callInfoData.setName(TextUtils.isEmpty(nameByPhoneNumberOrProcessNumber) ? NameResolver.getContactNameFromNumberOrEmail(phone) :
                nameByPhoneNumberOrProcessNumber);

        AbsCallStates callStates = AbsCallStates.callStates;
        String number = callStates != null ? callStates.number : null;
        // The photo is looked up by the current call state's number, not by the numbers argument,
        // with the contact's photoUri as a fallback; it is stored under the stripped phone.
        String imageFilePath = NameResolver.getProfilePhoto(number);
        Timber.d("Profile picture call: %s", imageFilePath);
        if (imageFilePath == null && callStates != null && !callStates.number.isEmpty()) {
            Contact contact = ContactRepo.get().getByProcessedNumber(callStates.number);
            if (contact != null)
                imageFilePath = contact.photoUri;

        }
        callInfoData.getProfilePictureMap().put(phone, imageFilePath);
        // The initial status is "incoming call" for an incoming audio call, "incoming video call"
        // for an incoming video call, and "calling" for an outgoing call.
        if (isIncomingCall && !videoCall) {
            callInfoData.setCallerStatus(Supplier.getString(R.string.incoming_call));
        } else if (isIncomingCall) {
            callInfoData.setCallerStatus(Supplier.getString(R.string.incoming_video_call));
        } else {
            callInfoData.setCallerStatus(Supplier.getString(R.string.calling));
        }
        Timber.d("tvCallStatus: %s", callInfoData.getCallerStatus());
        callInfoMap.put(callId, callInfoData);
        return callInfoData;
    }

    /**
     * Uses the SIP session's resetBuffer text as the number. Returns null when there is no session
     * cache, the cache is empty, or no session matches callId.
     */
    private CallInfoData createCallInfoData(String callId) {
        SessionCache sessionCache = SessionCache.instance;
        if (sessionCache == null || sessionCache.sessions.keySet().size() == 0) {
            return null;
        }

        CallSession session = sessionCache.getSession(callId);
        if (session == null) return null;

        String numbers = session.resetBuffer.toString();

        return getOrCreateCallInfoDataWithNumber(callId, numbers);
    }

    @Override
    public void removeCallInfoData(String callId) {
        callInfoMap.remove(callId);

        Timber.i("removeCallInfoData: callInfoMap size %s", callInfoMap.size());
        if (callInfoMap.size() == 0) destroyCallState();
    }

    /**
     * Joins the numbers with ","; if the entry stored for callId already has exactly that joined
     * number, it is reused instead of rebuilt.
     */
    public CallInfoData destroyOldCallInfoDataAndGetNewForConference(String callId, String[] currentNumbers) {
        String numbers = Util.join(",", currentNumbers);
        Timber.d(callId + " currentNumbers: " + numbers);

        if (callInfoMap.containsKey(callId) && numbers.equals(callInfoMap.get(callId).getNumber())) {
            return callInfoMap.get(callId);
        }

        return destroyOldCallInfoDataAndCreateNewForConference(callId, currentNumbers);
    }

    @Override
    public CallInfoData destroyOldCallInfoDataAndCreateNewForConference(String callId, String[] currentNumbers) {
        Timber.d("currentNumbers: %s", Collections.singletonList(currentNumbers));

        callInfoMap.clear(); // destroy call info data map
        String currentUserNumbers = Util.join(",", currentNumbers);
        CallInfoData callInfoData = new CallInfoData(callId, currentUserNumbers);

        StringBuilder name = new StringBuilder();
        for (String number : currentNumbers) {

            number = number.replace("+", "");
            String nameByPhoneNumberOrProcessNumber = ContactRepo.get().getNameByPhoneNumberOrProcessNumber(number);
            if (TextUtils.isEmpty(nameByPhoneNumberOrProcessNumber))
                nameByPhoneNumberOrProcessNumber = NameResolver.getContactNameFromNumberOrEmail(number);

            name.append(nameByPhoneNumberOrProcessNumber).append(" & ");

            String imageFilePath = ProfilePictureDataProvider.getProfilePicturePath(number);
            if (imageFilePath == null) {
                Contact contact = ContactRepo.get().getByProcessedNumber(number);
                if (contact != null)
                    imageFilePath = contact.photoUri;
            }

            callInfoData.getProfilePictureMap().put(number, imageFilePath);
        }
        // Removes the trailing " & " (3 characters). Example: names A and B build "A & B & ",
        // which becomes "A & B"; an empty list leaves the name empty.
        StringBuilder nameForGroup = name.length() > 3 ? new StringBuilder(name.substring(0, name.length() - 3)) : name;
        callInfoData.setName(nameForGroup.toString());
        callInfoMap.put(callId, callInfoData);

        Timber.d(callId + " currentNumbers: " + callInfoData.getNumber());
        return callInfoData;
    }

    public CallInfoData getCallInfoData(String callId) {
        return getCallInfoDataByCallIdOrCreateWithCallId(callId);
    }

    /**
     * Prefers the cached entry and otherwise builds one from the SIP session, so the result can be
     * null.
     */
    private CallInfoData getCallInfoDataByCallIdOrCreateWithCallId(String callId) {
        return callInfoMap.containsKey(callId) ? callInfoMap.get(callId) : createCallInfoData(callId);
    }

    @Override
    public boolean getIsCallConnected() {
        return isCallConnected();
    }

    /**
     * A conference is allowed only with fewer than 3 participants and no video from either side.
     */
    public boolean isAllowedToMakeConference() {
        return participantCount < 3 && !isMeSendingVideo && !isOtherSendingVideo;
    }

    public boolean hasPreviouslyCreatedCallInfoDataCreated() {
        return callInfoMap.keySet().size() != 0;
    }

    public void updateCallStateDuration(String callDuration) {
        Timber.d("updateCallStateDuration: %s", callDuration);
        if (callDuration.contains(":")) {
            String[] split = callDuration.split(":");
            try {
                Integer.parseInt(split[0]);
                Integer.parseInt(split[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateCallInfoName(String callId, String name) {
        if (callInfoMap.containsKey(callId)) callInfoMap.get(callId).setName(name);
    }

    /**
     * Has no effect unless callId already has an entry. The entry is replaced by a new one that
     * keeps the old status; the photo is looked up and stored under the whole numbers string.
     */
    public void updateCallInfoMap(String callId, String name, String numbers) {
        if (callInfoMap.containsKey(callId)) {
            CallInfoData oldCallInfoData = callInfoMap.get(callId);
            CallInfoData newCallInfoData = new CallInfoData(callId, numbers);
            newCallInfoData.setName(name);
            newCallInfoData.setCallerStatus(oldCallInfoData.getCallerStatus());

            String imageFilePath = ProfilePictureDataProvider.getProfilePicturePath(numbers);
            if (imageFilePath == null) {
                Contact contact = ContactRepo.get().getByProcessedNumber(numbers);
                if (contact != null)
                    imageFilePath = contact.photoUri;
            }

            newCallInfoData.getProfilePictureMap().put(numbers, imageFilePath);

            callInfoMap.put(callId, newCallInfoData);
        }
    }

    /**
     * Returns a new list, so callers can change it without touching the map; the order follows
     * HashMap iteration.
     */
    public List<CallInfoData> getAllCallInfoData() {
        List<CallInfoData> callInfoData = new ArrayList<>();
        for (String key : callInfoMap.keySet()) {
            callInfoData.add(callInfoMap.get(key));
        }
        Timber.i("getAllCallInfoData: callInfoData size %s", callInfoData.size());
        return callInfoData;
    }

    /**
     * Joins every entry's status with ",". The separator is added only once the builder has
     * content, so leading empty statuses produce no leading comma.
     */
    public String getCallStatusAndDurationText() {
        StringBuilder callDurationText = new StringBuilder();
        for (CallInfoData callInfoData : getAllCallInfoData()) {
            if (callDurationText.toString().equals("")) {
                callDurationText.append(callInfoData.getCallerStatus());
            } else {
                callDurationText.append(",").append(callInfoData.getCallerStatus());
            }
        }
        return callDurationText.toString();
    }

    @Override
    public String getGetCallStatusAndDurationText() {
        return getCallStatusAndDurationText();
    }

    public static boolean hasActiveCall() {
        return AbsCallStates.callStates != null;
    }

    public boolean isHeadPhoneConnected() {
        return headPhonePluggedInState == 1;
    }

    @Override
    public boolean isGroupCall() {
        return isGroupCall;
    }

    @Override
    public boolean isInPictureInPictureModeNow() {
        return isInPictureInPictureMode;
    }

    public void setMuteFlag(boolean muteFlag) {
        this.muteFlag = muteFlag;
    }

    public boolean getMuteFlag()
    {
        return muteFlag;
    }

    public void setRecordFlag(boolean recordFlag) {
        this.recordFlag = recordFlag;
    }

    public boolean getRecordFlag() {
        return recordFlag;
    }

    @Override
    public void otherSideUpdatedHoldStatus(String callId, int holdStatus) {
        this.holdStatus = holdStatus;
        LibRtcManager peerConnectionManager = this.peerConnectionManager;
        if (peerConnectionManager != null) {
            if (holdStatus == 1 && !holdFlag) {
                peerConnectionManager.releaseRemoteSdpObserver();
                (peerConnectionManager.remoteSdpObserver = new RbtPlayer(peerConnectionManager.context, "rtc_hold.raw")).start();
                this.peerConnectionManager.setAudioEnabled(false);
            } else if (holdStatus == 1) {
                peerConnectionManager.setAudioEnabled(false);
            } else if (holdStatus == 0 && holdFlag) {
                peerConnectionManager.releaseRemoteSdpObserver();
                this.peerConnectionManager.setAudioEnabled(false);
            } else if (holdStatus == 0) {
                peerConnectionManager.releaseRemoteSdpObserver();
                this.peerConnectionManager.setAudioEnabled(!getMuteFlag());
            }
        }
    }

    @Override
    public void updateCallStatus(String callId, String callStatus) {
        if (callStatus != null && callStatus.equals(Supplier.getString(R.string.connected))) {
            callConnected = true;
        }

        CallInfoData callInfoData = getCallInfoDataByCallIdOrCreateWithCallId(callId);
        if (callInfoData == null) return;
        callInfoData.setCallerStatus(callStatus);
    }

    @Override
    public void processBroadCastMessageSendCandidateCallerId(String[] args) {
        if(args == null)
            return;

        if (callStates != null) {
            for (WSVideoMessageSendRequest wsVideoMessageSendRequest : ((CallStates) callStates).localWSMessageList) {
                if (wsVideoMessageSendRequest != null) {
                    try {
                        CallUtil.sendVideoWSMessage(AppContext.getAccess().getContext(), wsVideoMessageSendRequest);
                        Timber.i("Sending ice candidate from SIP: %s", "");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
                localWSMessageListBack.add(wsVideoMessageSendRequest);
            }
        }
        localWSMessageList.clear();
    }

    @Override
    public void destroyCallStateNow() {
        destroyCallState();
    }

    @Override
    public void destroyStaticCallState() {
        destroyCallState();
    }

    @Override
    public boolean getHasActiveCall() {
        return hasActiveCall();
    }

    /**
     * Detaches both video sinks, releases the shared EGL context, closes and clears every RTC call
     * manager, and releases the file renderer. It works on the static callStates instance, which
     * destroyCallState guarantees is non-null.
     */
    private void disconnect() {
        remoteProxyRenderer.setTarget(null);
        localProxyRenderer.setTarget(null);

        try {
            if (rootEglBase != null) {
                rootEglBase.release();
                rootEglBase  = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callStates != null) {
            for (CallManager callManager : ((CallStates) callStates).rtcCallManager.values()) {
                if (callManager != null) {
                    callManager.close();
                }
            }
        }
        ((CallStates)callStates).rtcCallManager.clear();

        LibRtcManager peerConnectionManager = ((CallStates) callStates).peerConnectionManager;
        if (peerConnectionManager != null) {
            // The peer connection manager is handed to IceCandidateHelper as a ManagerTask rather
            // than handled inline, and the reference is dropped at once so it cannot be used
            // again.
            IceCandidateHelper.execute(new ManagerTask(peerConnectionManager, 1));
            ((CallStates)callStates).peerConnectionManager = null;
        }

        VideoFileRenderer videoFileRenderer = ((CallStates) callStates).videoFileRenderer;
        if (videoFileRenderer != null) {
            videoFileRenderer.release();
            ((CallStates) callStates).videoFileRenderer = null;
        }
    }
}
