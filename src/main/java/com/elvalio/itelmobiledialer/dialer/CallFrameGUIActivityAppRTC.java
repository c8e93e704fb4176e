package com.elvalio.itelmobiledialer.dialer;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.apprtc.CallEventListener2;
import com.elvalio.itelmobiledialer.apprtc.LibRtcManager;
import com.elvalio.itelmobiledialer.apprtc.ManagerTask;
import com.elvalio.itelmobiledialer.apprtc.MediaConfig;
import com.elvalio.itelmobiledialer.apprtc.SessionDescriptionHolder;
import com.elvalio.itelmobiledialer.apprtc.CallServerSettings;
import com.elvalio.itelmobiledialer.apprtc.CallManager;
import com.elvalio.itelmobiledialer.apprtc.ProxyVideoSink;
import com.solnetro.base.callrtc.TouchListenerAudio;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import android.Manifest;
import android.animation.Animator;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alaap.app.R;
import app.ui.binding.PermissionDialogBinding;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.types.AudioSource;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.solnetro.base.callrtc.CallStates;
import com.elvalio.itelmobiledialer.Config.LayoutConfig;
import com.elvalio.itelmobiledialer.util.AudioHelper;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.entities.Contact;
import com.elvalio.itelmobiledialer.apprtc.IceCandidateHelper;
import com.elvalio.itelmobiledialer.apprtc.json.SessionDescriptionJson;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.elvalio.itelmobiledialer.data.NumberNameLookup;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventConnectionStatusData;
import com.solnetro.base.apputil.eventlistener.RunningCallNotificationData;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.ShowIncomingCallNotificationLowPriority;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;
import com.solnetro.base.apputil.module_contractor.callEvent.CallInfoData;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.util.AppLogger;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.solnetro.base.callrtc.DTMFTones;
import com.elvalio.itelmobiledialer.util.IntentUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.solnetro.base.util.CallUtil;
import com.solnetro.base.callrtc.RtcTask;
import app.helper.AppUtils;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager.AudioPermissionHelper;
import com.iftalab.runtimepermission.PermissionManager.CameraPermissionHelper;
import com.iftalab.runtimepermission.PermissionManager.PhonePermissionHelper;
import com.iftalab.runtimepermission.PermissionManager;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.FileVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener, CallEventListener2, CallEventListener,AudioSourceDialog.AudioSourceListener {

    // Views and values shown for one call
    final class CallInfoHolder {
        /**
         * Inflated row for this call; addCallInfoView attaches it to callInfoContainer and
         * removeCallInfoHolder detaches it again.
         */
        View rootView;
        TextView nameTextView;
        TextView numberTextView;
        TextView statusTextView;
        String name;
        String number;
        String status;
        TextView durationTextView;
        TextView callTypeTextView;
        TextView infoTextView;
        TextView designationView;
        TextView countryLabel;
        TextView dateView;
        /**
         * The call id this row belongs to, which is also its key in callInfoHolders.
         */
        String callId;

        private CallInfoHolder() {}
    }

    public static int activeCallNo;
    public static boolean activeScreen;
    public static double videoScaleX = 1.0;
    public static double videoScaleY = 1.0;
    public static boolean showButtons;
    private static Intent savedIntent;
    private static int pendingCallType;
    public static boolean isBluetoothScoOn;
    /**
     * Emptied by startCall each time media is set up for a call.
     */
    public static String roomUrl = "";
    /**
     * Room id handed to every CallManager that startCall creates; this class only reads it.
     */
    public static String roomId = "";
    private static final String[] requiredPermissionArray = {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET"};
    CallManager callFrameHelper;
    Thread pullingThread;
    LinearLayout callerInfoLayout;
    NumberView numberView;
    ImageView expandRemoteView;
    Animation.AnimationListener hideAnimationListener;
    Animation.AnimationListener showAnimationListener;
    long callStartedTime;
    Timer timer;
    TimerTask timerTask;
    GestureDetectorCompat gestureDetector;
    Animation animation;
    private ImageView calleePictureImageView;
    private TextView calleeNameTextView;
    private TextView calleePhoneNumberTextView;
    private TextView callTypeTextView;
    private TextView callDurationTextView;
    private ImageView recordImageView;
    private BluetoothProfile.ServiceListener profileListener;
    private BluetoothHeadset bluetoothHeadset;
    LinearLayout linearLayoutForHideAnim;
    private TextView incomingCallTextView;
    Handler hideButtonHandler;
    private SensorManager sensorManager;
    private Sensor proximity;
    Animation hideButtonAnimation;
    Animation showButtonAnimation;
    Animation fadeAnimation;
    boolean callIsActive;
    private ImageView dialPadImageView;
    private ImageView speakerImageView;
    private ImageView muteImageView;
    private ImageView callEndImageView;
    private ImageView callReceiveImageView;
    private ImageView micImageView;
    private TextView audioSourceTextView;
    private TextView speakerTextView;
    private View dialPadView;
    private View speakerView;
    private View muteView;
    private View cameraView;
    ImageView backImageView;
    boolean callActive;
    private EglBase rootEglBase;
    private SurfaceViewRenderer localRendererFront;
    SurfaceViewRenderer remoteRenderer;
    private VideoFileRenderer videoFileRenderer;
    /**
     * Media settings for the peer connection, created by startCall with video on for video calls
     * and a 640x480 size. sendLocalDescription reads its maxVideoBitrate, so it has to exist
     * before the first local SDP comes back from the CallManager.
     */
    private MediaConfig roomConnectionClient;
    private boolean hasVideo;
    private SessionDescriptionHolder callConfig;
    View contentView;
    PowerManager.WakeLock wakeLock;
    View controlView;
    // touch positions used while dragging views
    float downX;
    float downY;
    float lastRawX;
    float lastRawY;
    DTMFTones phoneStateTracker;
    ImageView cameraSwitch;
    LinearLayout buttonLayout;
    TouchListenerAudio customControlView;
    BroadcastReceiver callUpdateReceiver;
    private final String endCallTag;
    private final String localPeerId;
    boolean callEndPending;
    float initialX;
    float initialY;
    float initialTouchX;
    float initialTouchY;
    private final boolean startCallFlag;
    BluetoothAdapter bluetoothAdapter;
    private boolean isBluetoothAvailable;
    private int bluetoothRetryCount;
    private BluetoothDevice bluetoothDevice;
    private boolean speakerOn;
    int audioMode;
    private int clickPadCount;
    private boolean callDisconnected;
    private boolean videoCallAnswered;
    public String callId;
    boolean audioRouteChanged;
    /**
     * Assigned in the constructor to callInfoHolders, so both names refer to the same map.
     */
    private final HashMap<String, CallFrameGUIActivityAppRTC.CallInfoHolder> callInfoHolderList;
    /**
     * Assigned in the constructor to addedViewFlags, so both names refer to the same map.
     */
    private final HashMap<String, Boolean> localviewAddedList;
    /**
     * Assigned in the constructor to bluetoothReceiver; registration and unregistration use
     * bluetoothReceiver directly.
     */
    private final BroadcastReceiver bluetoothStateReceiver;
    Runnable delayedSwitchBluetoothAudio;
    private int videoWidth;
    private int videoHeight;
    private int fps;
    RendererCommon.RendererEvents rendererEvents;
    private BroadcastReceiver headsetReceiver;
    private boolean isProcessingDisconnection;
    boolean callConnected;
    private boolean connectInitiated;
    boolean connectionGood;
    boolean dialogueShuting;
    boolean buttonsVisible;
    boolean localViewVisible;
    int counter;
    boolean cameraOn;
    boolean turnRight;
    boolean needHangup;
    private Dialog dialog;
    View rootView;
    RelativeLayout mainLayout;
    /**
     * Assigned in the constructor to remoteSinks; startCall adds localProxySink to it.
     */
    private final List<VideoSink> videoSinks;
    LibRtcManager peerConnectionFactoryWrapper;
    /**
     * Peer connections keyed by call id. initCallFlow creates the map in onCreate, startCall puts
     * the current call in it, the applyRemote methods look connections up by the cid of incoming
     * messages, and onDestroy closes and clears them. onCallConnected treats a null map as a
     * closed screen.
     */
    private ConcurrentHashMap<String, CallManager> callConnections;
    private VideoCapturer videoCapturer;
    private boolean capturingVideo;
    /**
     * TURN server host, port and credentials read from SIPProvider in the constructor and given to
     * each CallManager.
     */
    CallServerSettings appRtcClient;
    /**
     * Set on the first startCall so renderers, capturer and peer connection are built only once
     * per activity, however many paths call it.
     */
    private boolean connectionReady;
    /**
     * Sink for the local camera frames handed to the CallManager; setSwappedFeeds points it at
     * either renderer, and onDestroy detaches it before the renderers are released.
     */
    private final ProxyVideoSink localProxySink;
    /**
     * Sink passed to the LibRtcManager built in startCall; onDestroy detaches it.
     */
    private final ProxyVideoSink fullScreenSink;
    /**
     * Assigned in the constructor to pendingMessages, so both names refer to the same list.
     */
    final ArrayList<String> pendingMessageList;
    /**
     * Set by onPause and cleared by onResume and onDestroy.
     */
    public static boolean inBackground = false;
    public static boolean isActive;
    /**
     * Written by setCallUrl and emptied in onDestroy.
     */
    public static String lastCallId = "";
    /**
     * The shared state of the running call: either the one already active or a new one onCreate
     * fills from the intent extras. Almost every method reads it, so onCreate sets it right after
     * the layout and before any view setup.
     */
    CallStates callStates;
    /**
     * Interrupted when the call ends or is accepted, if one is set.
     */
    Thread pollingThread;
    LinearLayout participantsLayout;
    private TextView callStatusText;
    /**
     * Created in onCreate before initCallFlow, which posts the signalling resend on it; it also
     * carries the inactivity check from onResume, scheduleExit and DelayedFinishTask.
     */
    Handler uiHandler;
    private ImageView answerButton;
    private View allButtonHolder;
    ImageView backgroundImage;
    /**
     * Offsets between a button's position and the finger's raw position, so a dragged button keeps
     * the point where it was grabbed.
     */
    float touchStartX, declineOffsetX;
    ImageView cameraSwitchIcon;
    LinearLayout audioControlsLayout;
    private final String endCallAction = "intent_from_end_call_from_pip";
    /**
     * The same action string that pipEndCallReceiver listens for and the picture-in-picture
     * end-call action broadcasts.
     */
    private final String peerId = "pip_endcall_broadcast_filter";
    /**
     * Set when a stop_dialogue broadcast arrives after the permission prompt has been shown;
     * onDestroy then runs its full teardown even while fullscreen is set.
     */
    boolean dialogueStopped = false;
    /**
     * Start positions of the accept button (lastX, lastY) and the decline button, restored when
     * the finger lifts.
     */
    float lastX = 0, lastY = 0, declineDownX = 0, declineDownY = 0;
    private boolean bluetoothConnected = false;
    private boolean bluetoothConnected2 = false;
    int retryCount = 0;
    private int audioMode3 = 123;
    private boolean appRtcInitialized = false;
    /**
     * Call id to on-screen row. Its size decides in updateCallControls whether merge and switch
     * are offered (two or more rows) or add-member, transfer and video controls (one row or none).
     */
    private final HashMap<String, CallInfoHolder> callInfoHolders = new HashMap<>();
    /**
     * Call ids whose row is already attached to callInfoContainer, so showCallInfoFor and
     * prepareCallInfoHolder don't attach the same view twice.
     */
    private final HashMap<String, Boolean> addedViewFlags = new HashMap<>();
    /**
     * Maps Bluetooth and wired-headset events onto callStates.currentAudioSource and applies the route
     * with routeAudio. Events it does not list are ignored.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A found device and a new ACL link both move the route to Bluetooth right away,
            // without checking which profile the device offers.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.d("BluetoothTest", "BluetoothDevice.ACTION_FOUND: ");
                callStates.currentAudioSource = AudioSource.BLUETOOTH;
                onAudioSourceSelected(callStates.currentAudioSource);

            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.d("BluetoothTest", "BluetoothDevice.ACTION_ACL_CONNECTED: ");
                callStates.currentAudioSource = AudioSource.BLUETOOTH;
                onAudioSourceSelected(callStates.currentAudioSource);

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action) || BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                // nothing to do for these actions
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.d("BluetoothTest", "ACTION_ACL_DISCONNECTED: ");

                // If SCO was on, disableBluetoothSco turns it off and leaves the mode at
                // in-communication; otherwise only the audio mode is put back to normal.
                if (AudioHelper.audioManager.isBluetoothScoOn()) {
                    disableBluetoothSco();

                    Log.e("BluetoothTest", "CallFrameGUIActivity Stopping BlueToothSCO: Broadcast: BluetoothDevice.ACTION_ACL_DISCONNECTED: LAST STATUS: SCO : AUDIO set mode: MODE_IN_COMMUNICATION");

                } else {
                    AudioHelper.audioManager.setMode(AudioManager.MODE_NORMAL);
                }

                // Losing the Bluetooth link ends the call only while audio was routed to Bluetooth
                // and no Bluetooth headset remains connected.
                if (callStates.currentAudioSource == AudioSource.BLUETOOTH && !isBluetoothAudioConnected()) {
                    endCall();
                }
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
                // Reacts only when the headset's audio link is reported disconnected while SCO is
                // still on; disableBluetoothButton then falls back to headset, earpiece or
                // speaker.
                if (state != BluetoothHeadset.STATE_CONNECTED && state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                        && AudioHelper.audioManager.isBluetoothScoOn()) {
                    disableBluetoothButton(CallFrameGUIActivityAppRTC.this);
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {

                // The wired headset broadcast carries state 1 for plugged in and 0 for unplugged;
                // -1 is used here when the extra is missing, which matches neither case.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    // Unplug. Whatever the first block sets is overwritten by the choice after it,
                    // so the result is Bluetooth when AudioHelper reports a device, else the
                    // speaker when callStates.speaker is set, else the earpiece.
                    // headPhonePluggedInState is recorded as 0 either way.
                    case 0:
                        if (callStates.headPhonePluggedInState != -1) {
                            callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;
                            if (AudioHelper.isBluetoothConnected()) {
                                callStates.currentAudioSource = AudioSource.BLUETOOTH;
                            }
                        }

                        callStates.headPhonePluggedInState = 0;

                        if (AudioHelper.isBluetoothConnected()) {
                            callStates.currentAudioSource = AudioSource.BLUETOOTH;
                        } else {
                            if (callStates.speaker) {
                                callStates.currentAudioSource = AudioSource.SPEAKER;
                            } else {
                                callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;
                            }
                        }
                        onAudioSourceSelected(callStates.currentAudioSource);

                        break;
                    // Plug in. The route becomes the wired headset, except when no plug state had
                    // been recorded yet (-1) and a Bluetooth device is connected, in which case
                    // Bluetooth stays. The state is then recorded as 1.
                    case 1:
                        callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;

                        if (callStates.headPhonePluggedInState == -1) {
                            if (AudioHelper.isBluetoothConnected()) {
                                callStates.currentAudioSource = AudioSource.BLUETOOTH;
                            }
                        }
                        callStates.headPhonePluggedInState = 1;
                        onAudioSourceSelected(callStates.currentAudioSource);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    // Resends the pending signalling messages every 15 seconds until the 200 OK arrives.
    Runnable delayedSwitchTask = new Runnable() {
        @Override
        public void run() {
            Log.e("CallRTCClient", "Not Connected.. resending data");
            // The resend keeps rescheduling itself only for an initiated outgoing call without a
            // 200 OK; afterIceCandidatesSent sets ok200Received and removes the pending run.
            if (callStates.ok200Received == false && callStates.callInitiated == true) {
                // Every stored message is sent again in order; a failure on one is logged and the
                // loop carries on with the rest.
                for (String msg : callStates.wsMessage) {
                    if (msg != null) {
                        try {
                            CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, msg);
                            Log.i("CallRTCClient", "resending data after 200OK: " + msg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Removing first keeps a single pending copy, so the resend fires at 15 s, 30 s,
                // 45 s and so on after the first post, never twice at once.
                uiHandler.removeCallbacks(delayedSwitchTask);
                long delay = 15 * 1000L;
                uiHandler.postDelayed(delayedSwitchTask, delay);

            }
        }
    };
    private int cameraWidth = 0, cameraHeight = 0, cameraFps = 0;

    /**
     * Handles the dialer's local broadcasts for this screen. The extras are tested in a fixed
     * order and only the first match is handled: conference_started, display_duration_callid,
     * display_status_callid, update_number, video_status_number, call_finish,
     * call_finish_remove_view, stop_dialogue, and last a WebSocket signalling message.
     * showCallState also calls onReceive directly to replay the current status.
     */
    private BroadcastReceiver callBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // A status or duration that comes before setupCallView (a permission prompt is up) is taken by showCallState after it.
            if (!viewsInitialized && (intent.hasExtra("display_status_callid") || intent.hasExtra("display_duration_callid"))) return;
            // A non-empty member list rebuilds the rows for the conference's call id; an empty one
            // is ignored.
            String[] conferenceInfo = intent.getStringArrayExtra("conference_started");
            if (conferenceInfo != null) {
                if (conferenceInfo.length > 0) {
                    String callId = intent.getStringExtra("callid");
                    refreshConferenceMembers(CallFrameGUIActivityAppRTC.this, callId, conferenceInfo);
                }
            } else {
                // Duration arrays are [callId, text]. The text goes to that call's row when it
                // differs and always to the shared status line, and the top bar and controls are
                // shown again unless remote video fills the screen.
                String[] durations = intent.getStringArrayExtra("display_duration_callid");
                if (durations != null) {

                    String callId = durations[0];
                    CallInfoHolder h = callInfoHolders.get(callId);
                    if (h != null) {
                        if (!durations[1].equals(h.statusTextView.getText().toString())) {
                            h.statusTextView.setText(durations[1]);
                        }
                    }
                    callStatusText.setText(durations[1]);
                    allButtonHolder.setVisibility(View.VISIBLE);
                    if (!isRemoteVideoVisible()) {
                        topBarLayout.setVisibility(View.VISIBLE);
                        controlsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Status arrays are [callId, statusText]. For an unknown call id the row is
                    // built first; prepareCallInfoHolder may build it on the Executor, so the
                    // second lookup can still return null and the status then reaches the row only
                    // through the call state.
                    String[] status = intent.getStringArrayExtra("display_status_callid");
                    if (status != null) {

                        String callId = status[0];

                        CallInfoHolder h = callInfoHolders.get(callId);

                        if (h != null) {
                            if (!status[1].equals(h.statusTextView.getText().toString())) {
                                h.statusTextView.setText(status[1]);
                            }
                        } else {
                            prepareCallInfoHolder(CallFrameGUIActivityAppRTC.this, callId);
                            h = callInfoHolders.get(callId);
                            if (h != null) {
                                if (!status[1].equals(h.statusTextView.getText().toString())) {
                                    h.statusTextView.setText(status[1]);
                                }
                            }
                        }
                        if (callEndPending) {
                            if (status[1].equalsIgnoreCase(getString(R.string.call_end))) {
                                scheduleExit();
                            }
                        }
                        // The connected status is matched by its displayed text against the string
                        // resource. It marks the call connected in callStates, runs
                        // onCallConnected, lays out the in-call controls, subscribes to the far
                        // end's presence, enables the video switch and, for an incoming call, the
                        // answer button.
                        if (status[1].equalsIgnoreCase(getString(R.string.connected))) {
                            callStates.callConnected = true;
                            callStates.connectionState = "connected";
                            callStates.callAccepted = true;
                            onCallConnected(CallFrameGUIActivityAppRTC.this);
                            applyConnectedLayout();
                            sendPresence(callStates.number);
                            callStates.onCallConnected();
                            cameraSwitchIcon.setEnabled(true);
                            audioControlsLayout.setEnabled(true);
                            if (callStates.isIncomingCall) {
                                callStates.answerEnabled = true;
                                answerButton.setAlpha((float) 1);
                                answerButton.setEnabled(true);
                                Log.d("CallRTCClient", "CallFrameGUIActivityAppRTC callStates.isIncomingCall");
                            }

                            callStates.isCallProgressingOrConnected = true;
                            callStates.callAccepted = true;
                            allButtonHolder.setVisibility(View.GONE);
                            callStates.callConnected = true;
                            callStates.connectionState = "connected";

                            // Flushes the SDP and candidates that were held back while the call
                            // was being set up: first the pending list, then the queued one, each
                            // cleared after sending, and afterIceCandidatesSent stops the
                            // 15-second resend. A failed send is logged and skipped.
                            try {
                                for (String msg : callStates.pendingIceCandidates) {
                                    if (msg != null) {
                                        try {
                                            CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, msg);
                                            Log.i("CallRTCClient", "Sending ice candidate from 200OK: " + msg);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                callStates.pendingIceCandidates.clear();

                                // Send the ice candidates that were queued before the call connected
                                for (String msg : callStates.queuedIceCandidates) {
                                    if (msg != null) {
                                        try {
                                            CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, msg);
                                            Log.i("CallRTCClient", "Sending ice candidate from 200OK: " + msg);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                callStates.queuedIceCandidates.clear();
                                afterIceCandidatesSent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        // A progressing status sets the flag that showCallingState and
                        // setupCallView read to show the call as ringing.
                        if (status[1].equalsIgnoreCase(getString(R.string.call_progressing))) {
                            callStates.isCallProgressingOrConnected = true;
                        }
                    } else {
                        String number = intent.getStringExtra("update_number");
                        if (number != null) {
                            try {
                                callStates.number = number;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // video_status 1 means the far end sends video. A change from sending
                            // to not sending shows the camera-off notice with the caller's name;
                            // turning it on hides that notice.
                            number = intent.getStringExtra("video_status_number");
                            if (number != null) {
                                try {

                                    int videoStatus = intent.getIntExtra("video_status", 0);
                                    intent.getStringExtra("callid");
                                    boolean oldRemoteVideo = callStates.isOtherSendingVideo;
                                    callStates.isOtherSendingVideo = (1 == videoStatus);

                                    if (callStates.isOtherSendingVideo) {
                                        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);
                                    }

                                    if (oldRemoteVideo && !callStates.isOtherSendingVideo) {
                                        ((TextView) findViewById(R.id.videoOffText)).setText(callStates.callerName + " turned off camera.");
                                        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.VISIBLE);
                                    }

                                    // When the far end turns video on, the call permissions are
                                    // checked first; on a grant startCall sets up media if the
                                    // camera was not opened yet, the remote renderer is shown with
                                    // the own camera resumed, and the layout is redrawn.
                                    if (1 == videoStatus) {
                                        PermissionCallback2 permissionCallback = new PermissionCallback2() {
                                            @Override
                                            public void onGranted() {
                                                if (!callStates.cameraOpened) {
                                                    startCall();
                                                }

                                                showAfterVideoOn(false);
                                                updateVideoLayout();
                                            }

                                            @Override
                                            public void onDenied() {
                                                Toast.makeText(CallFrameGUIActivityAppRTC.this, getString(R.string.call_permission_denied), Toast.LENGTH_LONG).show();
                                            }
                                        };

                                        requestCallPermission(permissionCallback);
                                    } else {
                                        updateVideoLayout();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // call_finish destroys the call state and closes the screen;
                                // call_finish_remove_view removes only the row whose id it
                                // carries.
                                String isFinished = intent.getStringExtra("call_finish");
                                if (isFinished != null) {
                                    finishCall(CallFrameGUIActivityAppRTC.this);
                                } else {
                                    isFinished = intent.getStringExtra("call_finish_remove_view");
                                    if (isFinished != null) {
                                        removeCallInfoHolder(CallFrameGUIActivityAppRTC.this, isFinished);
                                    } else if (intent.getStringExtra("stop_dialogue") != null) {
                                        // stop_dialogue closes the screen at once unless the
                                        // permission prompt has been shown or a stop was already
                                        // seen; in that case the prompt's status text reads Call
                                        // terminated and dialogueStopped is kept for onDestroy.
                                        if (!audioRouteChanged && !dialogueStopped) {
                                            finishCall(CallFrameGUIActivityAppRTC.this);
                                        } else {
                                            dialogueStopped = true;
                                            TextView tv = findViewById(R.id.call_permission_status);
                                            if (tv != null) {
                                                tv.setText("Call terminated");
                                            }
                                        }
                                    } else {
                                        Bundle extra = intent.getExtras();
                                        if (extra != null) {
                                            // Anything else may carry a signalling message from
                                            // the WebSocket, which processWsMessage parses and
                                            // applies.
                                            if (extra.containsKey("apprtc.WS_MESSAGE")) {
                                                String message = intent.getStringExtra("apprtc.WS_MESSAGE");
                                                Log.e("CallRTCClient", "EXTRA_WS_MESSAGE: " + message);
                                                processWsMessage(message);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    };
    private boolean initialFlag = false;
    boolean ringing = false;
    boolean held = false;
    /**
     * When set, routeAudioToBluetooth and updateAudioRoute leave the route unchanged.
     */
    boolean audioRouteLocked = false;
    int tapCount = 0;
    boolean bluetoothRequested = false;
    boolean minimized = false;
    private Dialog activeDialog = null;
    View topBarLayout = null;
    RelativeLayout controlsLayout = null;
    private final List<VideoSink> remoteSinks = new ArrayList<>();
    LibRtcManager cameraCapturer = null;
    private ConcurrentHashMap<String, CallManager> notConnectedPeers = new ConcurrentHashMap<>();
    private boolean bound;
    /**
     * The same list as pendingMessageList; updateCallControls hides the video switch when it holds
     * more than one entry.
     */
    final ArrayList<String> pendingMessages;

    /**
     * Receives every touch through dispatchTouchEvent, before the views do.
     */
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        /**
         * Any touch-down on a connected call with remote video on screen counts as a tap that
         * shows the controls or restarts their hide timer. Returning true lets the detector go on
         * to recognise double taps.
         */
        @Override
        public final boolean onDown(MotionEvent event) {
            Log.w("VideoCallFrameActivity", "onDown");
            if (callStates.callConnected && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }
            return true;
        }

        /**
         * Toggles callStates.fullScreen; resizeFullScreenView then either fills the window or fits
         * the remote video to its aspect ratio.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Jordan", "callStates.fullScreen  is now " + callStates.fullScreen);
            return true;
        }
    }

    /**
     * Runs before onCreate, so the TURN address, port and credentials are read from the
     * SIPProvider singleton when the activity object is made. The remaining assignments point the
     * alternative field names at the same sinks, lists, maps and receiver.
     */
    public CallFrameGUIActivityAppRTC() {
        CallServerSettings builder = new CallServerSettings();
        builder.host = SIPProvider.getInstance().turnServerIP.toString();
        builder.port = SIPProvider.getInstance().turnServerPort;
        builder.username = SIPProvider.getInstance().turnServerUserName.toString();
        builder.credential = SIPProvider.getInstance().turnServerPassword.toString();
        // The user's id goes to each peer connection when the call starts (startCall).
        appRtcClient = builder;
        bound = false;
        localProxySink = new ProxyVideoSink();
        fullScreenSink = new ProxyVideoSink();
        pendingMessages = new ArrayList<>();
        endCallTag = endCallAction;
        localPeerId = peerId;
        startCallFlag = false;
        callInfoHolderList = callInfoHolders;
        localviewAddedList = addedViewFlags;
        bluetoothStateReceiver = bluetoothReceiver;
        videoSinks = remoteSinks;
        pendingMessageList = pendingMessages;
    }
    LinearLayout bottomButtonsLayout;
    LinearLayout callInfoContainer;
    ImageView calleePictureView;
    TimerTask hideTask;
    Timer hideTimer;
    private View controlsView;
    private View incomingPanel;
    private View callerNameHolder;
    private ImageView muteButton;
    private ImageView dtmfButton;
    private ImageView audioIcon;
    private ImageView recordIcon;
    private SurfaceViewRenderer localRenderer;
    private TextView durationText;
    View bottomViewGroup;
    private ImageView bluetoothIcon;
    private TextView countryLabel;
    private ImageView contactImage;
    private TextView callInfoText;
    private TextView micLabel;
    private TextView recordLabel;
    private TextView callerNameText;
    RelativeLayout topViewGroup;
    View bottomGroupView;
    private final static String LOG_TAG = "VideoCallFrameActivity";
    private ImageView recordButtonVideo;
    float declineOffsetY;

    /**
     * Starts Bluetooth SCO only when it is off, setting the audio mode to normal first and
     * recording the change in DialerService.bluetoothScoActive; a second call while SCO is on does
     * nothing.
     */
    private void enableBluetoothSco() {
        if (!AudioHelper.audioManager.isBluetoothScoOn()) {
            AudioHelper.audioManager.setMode(AudioManager.MODE_NORMAL);
            AudioHelper.audioManager.setBluetoothScoOn(true);
            AudioHelper.audioManager.startBluetoothSco();
            DialerService.bluetoothScoActive = true;
        }
    }

    /**
     * Undoes enableBluetoothSco only when SCO is on, clears DialerService.bluetoothScoActive and
     * leaves the audio mode at MODE_IN_COMMUNICATION.
     */
    private void disableBluetoothSco() {
        if (AudioHelper.audioManager.isBluetoothScoOn()) {
            AudioHelper.audioManager.setBluetoothScoOn(false);
            AudioHelper.audioManager.stopBluetoothSco();
            DialerService.bluetoothScoActive = false;
            AudioHelper.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    // Drag handling of the accept button: any move accepts the call, release snaps it back.
    private boolean handleAcceptTouch(View v, View view, MotionEvent motionEvent) {

        int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.clearAnimation();
                // Remembers where the button started and its offset from the finger, so a move can
                // place it under the finger and a release can put it back.
                lastX = view.getX();
                lastY = view.getY();
                touchStartX = view.getX() - motionEvent.getRawX();
                downY = view.getY() - motionEvent.getRawY();
                return true;

            case MotionEvent.ACTION_MOVE:
                float distanceSquare = (lastX - view.getX()) * (lastX - view.getX()) + (lastY - view.getY()) * (lastY - view.getY());

                findViewById(R.id.accept_button_guide).setVisibility(View.VISIBLE);

                // Follows the finger with the stored offset: a button at x=100 grabbed at rawX=130
                // has offset -30, so a finger at rawX=200 puts it at x=170. The duration of 0
                // makes the move immediate.
                view.animate().x(motionEvent.getRawX() + touchStartX).y(motionEvent.getRawY() + downY).setDuration(0).start();

                vibrateDevice();
                findViewById(R.id.accept_decline_button_space).setVisibility(View.GONE);
                // Removing the listener means later move events of the same gesture don't accept
                // the call again.
                view.setOnTouchListener(null);
                acceptIncomingCall();

                return true;

            case MotionEvent.ACTION_UP:

                findViewById(R.id.accept_button_guide).setVisibility(View.GONE);
                view.animate().x(lastX).y(lastY).alpha(1f).setDuration(0).start();
                // A release without a move accepts as well, after the button snaps back to its
                // start.
                acceptIncomingCall();
        }
        return false;
    }

    // Drag handling of the decline button: any move ends the call, release snaps it back.
    private boolean handleDeclineTouch(View v, View view, MotionEvent motionEvent) {

        int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.clearAnimation();
                declineDownX = view.getX();
                declineDownY = view.getY();
                declineOffsetX = view.getX() - motionEvent.getRawX();
                declineOffsetY = view.getY() - motionEvent.getRawY();
                return true;

            case MotionEvent.ACTION_MOVE:
                float distanceSquare = (declineDownX - view.getX()) * (declineDownX - view.getX()) + (declineDownY - view.getY()) * (declineDownY - view.getY());

                findViewById(R.id.decline_button_guide).setVisibility(View.VISIBLE);

                // Same offset arithmetic as the accept button, using the decline button's own
                // start and offsets.
                view.animate().x(motionEvent.getRawX() + declineOffsetX).y(motionEvent.getRawY() + declineOffsetY).setDuration(0).start();

                vibrateDevice();
                findViewById(R.id.accept_decline_button_space).setVisibility(View.GONE);
                // The listener is removed so the rest of the gesture doesn't end the call a second
                // time.
                view.setOnTouchListener(null);
                endCall();

                return true;

            case MotionEvent.ACTION_UP:

                findViewById(R.id.decline_button_guide).setVisibility(View.GONE);
                view.animate().x(declineDownX).y(declineDownY).setDuration(0).start();
                // A plain tap-and-release also ends the call after the button snaps back.
                endCall();
        }
        return false;
    }

    /**
     * Vibrates for 500 ms; API 26 and later use a one-shot VibrationEffect at default strength,
     * older devices the duration-only call.
     */
    private void vibrateDevice() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //deprecated in API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }

    /**
     * Calls onAllGranted at once when the needed permissions are held: audio and phone, plus
     * camera for a video call. Otherwise it swaps the main view for the permission view and shows
     * a non-cancelable dialog whose first button starts the system requests and whose second ends
     * the call. audioRouteChanged marks that the prompt has been shown.
     */
    private void requestCallPermission(PermissionCallback2 callback) {

        if (!callStates.videoCall
                && AudioPermissionHelper.with(CallFrameGUIActivityAppRTC.this).isGranted()
                && PhonePermissionHelper.with(CallFrameGUIActivityAppRTC.this).isGranted()) {
            callback.onAllGranted();
            return;
        }
        if (callStates.videoCall
                && AudioPermissionHelper.with(CallFrameGUIActivityAppRTC.this).isGranted()
                && PhonePermissionHelper.with(CallFrameGUIActivityAppRTC.this).isGranted()
                && CameraPermissionHelper.with(CallFrameGUIActivityAppRTC.this).isGranted()) {
            callback.onAllGranted();
            return;
        }

        // The prompt is shown at most once per activity. Later calls that still lack a permission
        // return without invoking the callback.
        if (audioRouteChanged) return;

        audioRouteChanged = true;

        findViewById(R.id.main_view).setVisibility(View.GONE);
        findViewById(R.id.permission_view).setVisibility(View.VISIBLE);


        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        PermissionDialogBinding callMakerPermissionDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.call_maker_permission_dialog, null, false);
        builder.setView(callMakerPermissionDialogBinding.getRoot());
        Dialog callMakerPermissionDialog = builder.create();

        // A video call puts the video icon beside the dialog's label text.
        if (callStates.videoCall) {
            callMakerPermissionDialogBinding.labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_call, 0, 0, 0);
        }

        callMakerPermissionDialogBinding.firstButton.setOnClickListener(view -> onPermissionDialogAccept(callMakerPermissionDialog, callback, view));
        callMakerPermissionDialogBinding.secondButton.setOnClickListener(view -> onPermissionDialogCancel(callMakerPermissionDialog, view));

        callMakerPermissionDialog.setCancelable(false);
        callMakerPermissionDialog.show();
    }

    /**
     * Dismisses the dialog and asks for phone permission; once that is fully granted, audio
     * permission is asked next. The caller's onGranted or onAllGranted is forwarded, while either
     * denial shows a toast and ends the call. The camera is not requested on this path.
     */
    private void onPermissionDialogAccept(Dialog dialog, PermissionCallback2 callback, View v) {
        dialog.dismiss();
        PhonePermissionHelper.with(this).request(this, new PermissionCallback2() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onAllGranted() {
                audioRouteChanged = true;

                AudioPermissionHelper.with(CallFrameGUIActivityAppRTC.this).request(CallFrameGUIActivityAppRTC.this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onAllGranted() {
                        callback.onAllGranted();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(CallFrameGUIActivityAppRTC.this, CallFrameGUIActivityAppRTC.this.getString(R.string.call_permission_denied), Toast.LENGTH_LONG).show();
                        endCall();
                    }
                });
            }

            @Override
            public void onDenied() {
                Toast.makeText(CallFrameGUIActivityAppRTC.this, CallFrameGUIActivityAppRTC.this.getString(R.string.call_permission_denied), Toast.LENGTH_LONG).show();
                endCall();
            }
        });
    }

    /**
     * Declining the prompt ends the call, then closes the dialog.
     */
    private void onPermissionDialogCancel(Dialog dialog, View v) {
        endCall();
        dialog.dismiss();
    }

    /**
     * Chooses the layout for the app type, takes the running call's state or creates one from the
     * intent, binds views, arms the call flow and loads the caller's name in the background. It
     * takes the wake lock and window flags so the screen shows over the lock screen. setupCallView
     * runs later, once permission handling in onResume grants it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("AppRTC", "CallFrameGUIActivityAppRTC onCreate");

        // The name cache used for contact lookups is filled on first use.
        if (NameResolver.savedNumberSet.isEmpty()) {
            NameResolver.initialize(this);
        }

        ((BaseApplication) getApplication()).getCallEventHook().addListener(this);

        Bundle extras = getIntent().getExtras();

        int assetId;
        // Each app type has its own layout, and every view id bound below has to exist in
        // whichever layout is chosen, or findViewById returns null.
        switch (AppConfig3.getAppType()) {
            case Alaap:
                assetId = R.layout.activity_call_frame_guiapp_rtc_alaap;
                break;
            case TCell:
                assetId = R.layout.activity_call_frame_guiapp_rtc_tcell;
                break;
            case STV:
                assetId = R.layout.activity_call_frame_guiapp_rtc_stv;
                break;
            case TelePort:
                assetId = R.layout.activity_call_frame_guiapp_rtc_teleport;
                break;
            case ExpressCloudTalk:
                assetId = R.layout.activity_call_frame_guiapp_rtc_cloud_express_talk;
                break;
            case Vertex:
                assetId = R.layout.activity_call_frame_guiapp_rtc_vertex;
                break;
            case Amber:
                assetId = R.layout.activity_call_frame_guiapp_rtc_amber;
                break;
            default:
                assetId = R.layout.activity_call_frame_guiapp_rtc_original;
                break;
        }
        setContentView(assetId);

        // With a call already running, its state is reused and the intent's call extras are not
        // read; callActive takes hasPreviouslyCreatedCallInfoDataCreated, which makes
        // setupCallView add every stored call's row. A new call reads is_video_call, number,
        // is_paid_call, from_dialer and callid from the intent.
        if (CallStates.hasActiveCall()) {
            callStates = CallStates.getCallStates();
            callActive = callStates.hasPreviouslyCreatedCallInfoDataCreated();
        } else {
            callStates = CallStates.createNewCallState();

            callStates.videoCall = getIntent().getBooleanExtra("is_video_call", false);
            callStates.number = getIntent().getStringExtra("number");
            callStates.paidCall = getIntent().getBooleanExtra("is_paid_call", false);
            callStates.type = getIntent().getStringExtra("from_dialer");
            callStates.callID = getIntent().getStringExtra("callid");
        }

        durationText = (TextView) findViewById(R.id.pip_call_duration);

        audioIcon = findViewById(R.id.speaker_button);

        calleePictureView = findViewById(R.id.ivCalleePictureInDTMF);
        bottomButtonsLayout = findViewById(R.id.keyPad);
        numberView = findViewById(R.id.nvDigits);
        bottomViewGroup = findViewById(R.id.bottomViewGroup);
        controlsView = findViewById(R.id.secondLineButtons);
        callInfoContainer = findViewById(R.id.call_info_container);
        allButtonHolder = findViewById(R.id.all_button_holder);
        allButtonHolder = findViewById(R.id.all_button_holder);
        countryLabel = (TextView) findViewById(R.id.tvCountryName);
        contactImage = findViewById(R.id.contact_image);
        callInfoText = findViewById(R.id.call_info_text);
        muteButton = findViewById(R.id.mute_button);
        dtmfButton = findViewById(R.id.dtmf_button);
        audioIcon = findViewById(R.id.speaker_button);
        recordIcon = findViewById(R.id.record_button);
        recordButtonVideo = findViewById(R.id.record_button_video);
        answerButton = findViewById(R.id.btn_call_transfer);
        cameraSwitchIcon = findViewById(R.id.video_switch_button);
        audioControlsLayout = findViewById(R.id.video_switch_button_container);
        backgroundImage = findViewById(R.id.video_camera_switch_container);
        contentView = findViewById(R.id.video_call_control_buttons);
        incomingPanel = findViewById(R.id.major_buttons);
        callerNameHolder = findViewById(R.id.caller_name_holder);
        bluetoothIcon = findViewById(R.id.chat_icon);
        micLabel = findViewById(R.id.tvMicOnOff);
        recordLabel = findViewById(R.id.tvRecord);
        callerNameText = findViewById(R.id.tvRecordVideo);
        bottomGroupView = findViewById(R.id.bottomViewGroup);
        topViewGroup = (RelativeLayout) findViewById(R.id.topViewGroupCard);

        localRenderer = findViewById(R.id.pip_video_view);
        remoteRenderer = findViewById(R.id.fullscreen_video_view);

        // Has to exist before initCallFlow, which posts the signalling resend on it.
        uiHandler = new Handler();

        initViewState();

        // Creates the connection map and, for an outgoing call, arms the first resend 15 seconds
        // out.
        initCallFlow();

        ((TextView) findViewById(R.id.call_permission_number)).setText(callStates.number);

        {
            // The contact lookup runs on the database executor; showCallerName then registers the
            // status receiver on the UI thread, so the dialer's broadcasts are heard only once
            // this lookup has finished.
            Executor.ex(() -> loadCallerInfo());
        }

        final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

        // Where supported, a proximity wake lock turns the display off while something is near the
        // sensor; otherwise a dim wake lock that also wakes the screen is used. Any failure leaves
        // wakeLock null and is ignored, and the null checks below skip acquiring it.
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "com.acme.base:CallFrameGUIACtivityAppRTC");
            } else {
                wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "call.acme.base:CallFrameGUIACtivityAppRTC");
            }
        } catch (Exception ex) {

        }
        if (wakeLock != null) {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }

        // Lets the call screen appear over the keyguard, turn the display on and keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        long time2 = SystemClock.uptimeMillis();
    }

    /**
     * Posted by endActivity on uiHandler, so it pauses that thread for 200 ms and then redraws the
     * in-call layout with refreshCallLayout.
     */
    final class DelayedFinishTask implements Runnable {
        private DelayedFinishTask() {

        }

        @Override
        public void run() {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            refreshCallLayout();
        }
    }

    /**
     * Runs on the Executor: resolves the caller's name from the contact repository, then hands
     * over to the UI thread.
     */
    private void loadCallerInfo() {
        ContactRepo.get();
        callStates.callerName = ContactRepo.get().getNameByPhoneNumberOrProcessNumber(callStates.number);
        runOnUiThread(CallFrameGUIActivityAppRTC.this::showCallerName);
    }

    /**
     * Shows the contact name, or the number when none was found, on the permission view and the
     * picture-in-picture view. It then registers callBroadcastReceiver for the dialer action and
     * the WebSocket video action and sets listening, which showCallState needs.
     */
    private void showCallerName() {
        String name = callStates.callerName != null ? callStates.callerName : callStates.number;
        ((TextView) findViewById(R.id.call_permission_name)).setText(name);
        ((TextView) findViewById(R.id.pip_audio_caller_name)).setText(name);

        IntentFilter filter = new IntentFilter("com.elvalio.dialer.broadcastfromdialer");
        filter.addAction("INTENT_FROM_WS_VIDEO");
        LocalBroadcastManager.getInstance(this).registerReceiver(callBroadcastReceiver, filter);
        listening = true;
        // Catches up on a status the dialer set before the receiver was registered.
        showCallState();
    }

    /**
     * The call may have rung, connected or ended before the screen listened: once it listens and its views and timers
     * are set up (setupCallView, which may come after a permission prompt), the screen takes the state it is in.
     */
    private void showCallState() {
        // All four must hold: the receiver is registered, the views are set up, a SIP provider
        // exists and the call has an id. Otherwise nothing is replayed here, and the later of
        // showCallerName and setupCallView tries again.
        String status = listening && viewsInitialized && SIPProvider.provider != null && callStates.callID != null ? SIPProvider.provider.callStatus.get(callStates.callID) : null;
        if (status == null) {
            return;
        }
        // The call's row, made now or later, reads the status from the call state.
        callStates.getOrCreateCallInfoDataWithNumber(callStates.callID, callStates.number).setCallerStatus(status);
        Intent state = new Intent("com.elvalio.dialer.broadcastfromdialer");
        // An ended call is replayed as call_finish, which closes the screen; any other status goes
        // through the normal status path of the receiver.
        if (status.equals(getString(R.string.call_end))) {
            state.putExtra("call_finish", callStates.callID);
        } else {
            state.putExtra("display_status_callid", new String[]{callStates.callID, status});
        }
        callBroadcastReceiver.onReceive(this, state);
    }
    public static boolean isRunning;
    public static boolean callWindowShown;
    Animation.AnimationListener animationListener;
    Animation slideUpAnimation;
    private TextView callTypeText;
    private Sensor proximitySensor;
    private ImageView videoRecordIcon;
    private ImageView keypadButton;
    DTMFTones callStateTracker;
    /**
     * Set by setupCallView once its one-time part has run; until then status and duration
     * broadcasts are dropped by the receiver.
     */
    boolean viewsInitialized;
    /** Set once showCallerName has registered the call receiver. */
    private boolean listening;
    /**
     * Keeps bluetoothReceiver from being registered twice, and lets onDestroy unregister it only
     * when it was registered.
     */
    private boolean bluetoothReceiverRegistered;

    /**
     * Builds the call screen from callStates and the launching intent. It can run more than once.
     * The touch listeners and the main/permission view swap repeat on every call, the receiver is
     * registered once, and everything after the viewsInitialized check runs only the first time.
     */
    public final void setupCallView()
    {
        View acceptView = findViewById(R.id.accept_button);
        Animation pulseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        View acceptGuide = findViewById(R.id.accept_button_guide);
        View declineGuide = findViewById(R.id.decline_button_guide);

        // Both guides share one shake animation loaded from resources.
        acceptGuide.setAnimation(pulseAnim);
        declineGuide.setAnimation(pulseAnim);

        acceptView.setOnTouchListener((v, event) -> handleAcceptTouch(acceptView, v, event));

        View declineView = findViewById(R.id.decline_button);
        declineView.setOnTouchListener((v, event) -> handleDeclineTouch(declineView, v, event));

        // Bluetooth and wired headset events
        IntentFilter filter = new IntentFilter();
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        if (!bluetoothReceiverRegistered) {
            registerReceiver(bluetoothReceiver, filter);
            bluetoothReceiverRegistered = true;
        }

        // Swaps back from the permission view that requestCallPermission showed.
        findViewById(R.id.main_view).setVisibility(View.VISIBLE);
        findViewById(R.id.permission_view).setVisibility(View.GONE);

        // The rest of the setup runs only once
        if (viewsInitialized) {
            return;
        }
        viewsInitialized = true;
        callWindowShown = true;
        initViews();

        LinearLayout endCallLayout = (LinearLayout) findViewById(R.id.endcall_button_space);
        endCallLayout.setOnClickListener(v -> onEndCallClicked(v));
        allButtonHolder.setVisibility(View.GONE);
        // The video switch starts hidden and disabled; the connected status in the receiver and
        // refreshCallLayout enable it later.
        cameraSwitchIcon.setEnabled(false);
        cameraSwitchIcon.setVisibility(View.GONE);
        audioControlsLayout.setEnabled(false);
        cameraSwitchIcon.setOnClickListener(v -> onVideoButtonClicked(v));

        ImageView switchToAudioFromVideo = (ImageView) findViewById(R.id.switch_to_audio_from_video);
        if (FeatureFlags.isAudioSwitchEnabled()) {
            switchToAudioFromVideo.setVisibility(View.VISIBLE);
            switchToAudioFromVideo.setOnClickListener(v -> onVideoSwitchClicked(v));
        } else {
            switchToAudioFromVideo.setVisibility(View.GONE);
        }

        backgroundImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (backgroundImage.getVisibility() != View.VISIBLE) {
                    backgroundImage.setVisibility(View.VISIBLE);
                } else {
                    backgroundImage.setVisibility(View.GONE);
                }
            }

        });

        callerNameHolder.setAlpha(0.8f);
        allButtonHolder.setAlpha(0.8f);

        // Creates the shared AudioManager if no one has yet; the routing methods called below use
        // it.
        if (AudioHelper.audioManager == null) {
            AudioHelper.audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        endCallLayout.setVisibility(View.VISIBLE);
        Log.d("CallRTCClient", "IsVideoCall: " + callStates.videoCall);
        if (callStates.videoCall) {
            callTypeText.setText(R.string.salamVideoCall);
        } else {
            callTypeText.setText(R.string.voice_call_salam);
        }

        if (callStates.dtmfAllowed) {
            findViewById(R.id.ll_dtmf).setEnabled(true);
            dtmfButton.setAlpha(1.00f);
        } else {
            findViewById(R.id.ll_dtmf).setEnabled(false);
            dtmfButton.setAlpha(0.40f);
        }

        // Requests the current call's row first; for a call that already had rows,
        // populateActiveCalls adds all of them, and addCallInfoView skips ids already present.
        showCallInfoFor(callStates.callID, callStates.number);
        if (callActive) {
            populateActiveCalls();
        } else {
            showCallInfoFor(callStates.callID, callStates.number);
        }

        // Can be null here, because showCallInfoFor usually builds the row on the Executor; the
        // delayed status texts below are then skipped.
        final CallInfoHolder holder = callInfoHolders.get(callStates.callID);
        if (callStates.type != null) {
            // Incoming call: the accept and decline buttons replace end call, a low-priority
            // incoming notification is posted with an intent that reopens this screen for the same
            // call, the ring stream takes the volume keys, and merge, conference, and the third
            // button row are turned off.
            if (callStates.type.compareTo("incoming") == 0) {
                callStates.isIncomingCall = true;
                callStates.callAccepted = false;

                // When the SIP dialog for this call already marks it as video, the row reads
                // connected after 50 ms instead of the incoming text.
                if (SIPProvider.provider != null && SIPProvider.provider.dialogs.containsKey(callStates.callID) && SIPProvider.provider.dialogs.get(callStates.callID).video) {
                    if (holder != null && holder.statusTextView != null) {
                        holder.statusTextView.postDelayed(() -> {
                            holder.statusTextView.setText(R.string.connected);
                        }, 50L);
                    }
                } else if (holder != null && holder.statusTextView != null) {
                    holder.statusTextView.postDelayed(() -> showIncomingState(holder), 50L);
                }

                // A call that was already ringing, connected or on hold when the screen opened
                // gets the in-call layout at once.
                if (callStates.isCallProgressingOrConnected || (callStates.holdStatus != 0)) {
                    refreshCallLayout();
                }

                DialerEventHook.getInstance().dispatchEvent(DialerEvent.CancelRunningCallNotification, null);
                Intent intent = new Intent(this, CallFrameGUIActivityAppRTC.class);
                intent.putExtra("apprtc.CALLERID", true);
                intent.putExtra("is_video_call", callStates.videoCall);
                intent.putExtra("call_type", "incoming");
                intent.putExtra("from_dialer", "incoming");
                intent.putExtra("number", callStates.number);
                intent.putExtra("callid", callStates.callID);
                intent.putExtra("codec_type", "");
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PreferenceStore.save("homekeyexit", false);
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.ShowIncomingCallNotificationWithLowPriority,
                        new ShowIncomingCallNotificationLowPriority(callStates.number, false, callStates.videoCall, false, intent));
                setVolumeControlStream(AudioManager.STREAM_RING);
                findViewById(R.id.endcall_button_space).setVisibility(View.INVISIBLE);
                findViewById(R.id.accept_button).setVisibility(View.VISIBLE);
                findViewById(R.id.decline_button).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_call_merge).setEnabled(false);
                findViewById(R.id.ll_add_conference_member).setVisibility(View.INVISIBLE);
                if (callStates.videoCall) {
                    audioControlsLayout.setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.lnlThirdButtonRow).setVisibility(View.GONE);
                contactImage.setVisibility(View.VISIBLE);
                findViewById(R.id.caller_name_holder).setVisibility(View.VISIBLE);
                bluetoothIcon.setVisibility(View.GONE);
                if (callStates.videoCall) {
                    callStates.isMeSendingVideo = true;
                    callStates.isOtherSendingVideo = true;
                }
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                backgroundImage.setVisibility(View.GONE);

                if (!callStates.videoCall) {
                    findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
                }

                findViewById(R.id.enterPip).setVisibility(View.GONE);

                ImageView rejectReplyBtn = (ImageView) findViewById(R.id.rejectWithCall);
                if (FeatureFlags.isRejectWithCallEnabled()) {
                    rejectReplyBtn.setVisibility(View.VISIBLE);
                    rejectReplyBtn.setOnClickListener(v -> showRejectReplyDialog(v));
                } else {
                    if (rejectReplyBtn != null)
                        rejectReplyBtn.setVisibility(View.GONE);
                }
                Log.d("CallRTCClient", "callStates.isIncomingCall: " + callStates.isIncomingCall);

            } else if (callStates.type.compareTo("outgoing") == 0) {
                // Outgoing call: after 500 ms the row shows connected, progressing or calling from
                // the call state, the in-call layout is applied, and record, keypad and mute are
                // disabled here.
                if (holder != null && holder.statusTextView != null) {
                    holder.statusTextView.postDelayed(() -> showCallingState(holder), 500L);
                }
                applyConnectedLayout();
                if ((callStates.holdStatus != 0) || callStates.isCallProgressingOrConnected) {
                    refreshCallLayout();
                }
                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                findViewById(R.id.accept_button).setVisibility(View.GONE);
                findViewById(R.id.decline_button).setVisibility(View.GONE);
                findViewById(R.id.endcall_button_space).setVisibility(View.VISIBLE);
                cameraSwitchIcon.setEnabled(false);
                allButtonHolder.setVisibility(View.VISIBLE);
                recordIcon.setEnabled(false);
                keypadButton.setEnabled(false);
                muteButton.setEnabled(false);
            } else if (callStates.type.compareTo("connected") == 0) {
                // Used when a running call's screen is reopened; whether it was incoming comes
                // from the is_incoming_call extra.
                callStates.isIncomingCall = getIntent().getBooleanExtra("is_incoming_call", false);
                refreshCallLayout();
            }
        }

        // The contact photo is loaded through the database Executor instead of inline.
        Executor.ex(() -> loadContactPhoto());
        String countryISO_Code = StringUtils.getCountryIsoCode(callStates.number);
        Country country = CountryData.countryByIso.get(countryISO_Code);
        if (country != null) {
            countryLabel.setVisibility(View.VISIBLE);
            countryLabel.setText(country.name.toUpperCase());
        } else {
            countryLabel.setVisibility(View.GONE);
        }
        countryLabel.setVisibility(View.GONE);

        findViewById(R.id.closeVideoOffAtOtherEndMessage).setOnClickListener(v -> hideVideoOffLayout(v));

        // Applies the remembered route, so a reopened screen keeps earpiece, speaker or Bluetooth.
        onAudioSourceSelected(callStates.currentAudioSource);

        // Mute, record and hold icons and labels are redrawn from callStates, so a reopened screen
        // matches the running call.
        if (!callStates.muteFlag) {
            muteButton.setImageResource(R.drawable.ic_mute_off);
            ((ImageView) findViewById(R.id.video_call_mute_button)).setImageResource(R.drawable.ic_mute_off);
            micLabel.setText(getString(R.string.mikeOn));
        } else {
            muteButton.setImageResource(R.drawable.ic_mute);
            ((ImageView) findViewById(R.id.video_call_mute_button)).setImageResource(R.drawable.ic_mute);
            micLabel.setText(getString(R.string.mikeOff));
        }

        if (!callStates.recordFlag) {
            recordLabel.setText(getString(R.string.record));
            recordIcon.setImageResource(R.drawable.ic_call_window_record);
            if (videoRecordIcon != null) {
                videoRecordIcon.setImageResource(R.drawable.ic_call_window_record);
            }
        } else {
            recordLabel.setText(getString(R.string.recording));
            recordIcon.setImageResource(R.drawable.ic_call_window_recording);
            if (videoRecordIcon != null) {
                videoRecordIcon.setImageResource(R.drawable.ic_call_window_recording);
            }
        }

        TextView hold = (TextView) findViewById(R.id.ic_call_window_hold_status);
        ImageView holdImage = (ImageView) findViewById(R.id.ic_call_window_hold_button);
        TextView hold_video = (TextView) findViewById(R.id.ic_call_window_hold_status_video);
        ImageView holdImage_video = (ImageView) findViewById(R.id.ic_call_window_hold_button_video);

        if (!callStates.holdFlag) {
            hold.setText(R.string.hold);
            hold_video.setText(R.string.hold);
            holdImage.setImageResource(R.drawable.ic_hold_on);
            holdImage_video.setImageResource(R.drawable.ic_hold_on);
        } else {
            hold.setText(getString(R.string.unhold));
            hold_video.setText(getString(R.string.unhold));
            holdImage.setImageResource(R.drawable.ic_hold_off);
            holdImage_video.setImageResource(R.drawable.ic_hold_off);
        }

        // The proximity sensor is only looked up here; onCallConnected registers it for voice
        // calls.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        callStateTracker = new DTMFTones();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Answered from an outside dialog: the call is accepted without waiting for the buttons.
        if (getIntent().getBooleanExtra("fromDialogue", false)) {
            acceptIncomingCall();
        }

        callEndPending = false;

        // An outgoing call switches to Bluetooth right away when a Bluetooth headset is connected.
        if ("outgoing".equals(callStates.type)) {
            routeAudioToBluetooth();
        }

        try {
            localRenderer.setZOrderMediaOverlay(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_parent);

        // Touches on the local preview go to TouchListenerAudio, not to the gesture detector.
        customControlView = new TouchListenerAudio(this, this, localRenderer, mainLayout);
        localRenderer.setOnTouchListener(customControlView);

        gestureDetector = new GestureDetectorCompat(this, new GestureListener());

        localRenderer.setVisibility(View.VISIBLE);
        remoteRenderer.setVisibility(View.VISIBLE);

        // A video call sets up media now and defaults to the speaker when no wired or Bluetooth
        // headset is in use; a voice call holds the camera and defaults to the earpiece. A route
        // other than NONE is kept as it was.
        if (callStates.videoCall) {
            startCall();
            findViewById(R.id.contact_image_holder).setVisibility(View.INVISIBLE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
            contactImage.setVisibility(View.GONE);
            localRenderer.setVisibility(View.VISIBLE);
            remoteRenderer.setVisibility(View.VISIBLE);
            initAnimations();
            backgroundImage.setVisibility(View.VISIBLE);
            allButtonHolder.setVisibility(View.GONE);
            incomingPanel.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            audioControlsLayout.setEnabled(true);
            callStates.isVideoEnabled = true;

            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);

            // Video calls default to the speaker unless a headset is in use
            if (!callStates.isHeadPhoneConnected() && !isBluetoothAudioConnected()) {
                if (callStates.currentAudioSource == AudioSource.NONE) {
                    callStates.currentAudioSource = AudioSource.SPEAKER;
                }
                onAudioSourceSelected(callStates.currentAudioSource);
            }

        } else {
            localRenderer.setVisibility(View.GONE);
            remoteRenderer.setVisibility(View.GONE);
            contactImage.setVisibility(View.VISIBLE);
            setVideoHold(true);
            audioControlsLayout.setEnabled(false);
            callStates.isVideoEnabled = false;
            backgroundImage.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);

            // Clears the prompt-shown mark for voice calls, so a later requestCallPermission, for
            // example when video is turned on, may show the dialog again.
            audioRouteChanged = false;
            // Voice calls default to the earpiece unless a headset is in use
            if (!AudioHelper.audioManager.isWiredHeadsetOn() && !isBluetoothAudioConnected()) {
                if (callStates.currentAudioSource == AudioSource.NONE) {
                    callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;
                }
                onAudioSourceSelected(callStates.currentAudioSource);
            }
        }
        localRenderer.setZOrderMediaOverlay(true);
        remoteRenderer.setZOrderMediaOverlay(false);

        if (!callStates.isIncomingCall && callStates.videoCall) {
            updateViewVisibility();
        }

        if (callStates.isIncomingCall) {
            incomingPanel.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }

        // Final video flags: an incoming video call waits with the own camera off while the far
        // end sends, an outgoing one sends first, and a voice call sends nothing. This overrides
        // the values set in the incoming branch above.
        if (callStates.videoCall && callStates.isIncomingCall) {
            callStates.isMeSendingVideo = false;
            callStates.isOtherSendingVideo = true;
        } else if (callStates.videoCall) {
            callStates.isMeSendingVideo = true;
            callStates.isOtherSendingVideo = false;
        } else {
            callStates.isMeSendingVideo = false;
            callStates.isOtherSendingVideo = false;
        }

        // The launching intent may already carry an accept or reject from a notification action.
        handleIncomingCallExtras(getIntent().getExtras());

        updateAudioSourceIcons(callStates.currentAudioSource);

        // Paid calls get their own background and button tint
        if (callStates.dtmfAllowed) {
            if (AppConfig3.getGuiType() == GuiType.Alaap) {
                ImageView imageView = (ImageView) findViewById(R.id.callWindowBackground);

                if (imageView != null) {
                    imageView.setImageResource(R.drawable.call_background_paid_call);
                }

                if (AppConfig3.getGuiType() == GuiType.Alaap) {
                    audioControlsLayout.setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.btn_add_conference_member)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.btn_call_transfer)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.btn_call_merge)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.record_button)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.ic_call_window_hold_button)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.button_call_switch)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.speaker_button)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.ivDilaerPad)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));
                    ((ImageView) findViewById(R.id.mute_button)).setColorFilter(getResources().getColor(R.color.paid_call_button_tint));

                    ((TextView) findViewById(R.id.tvRecord)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvTransferCall)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvCallMerge)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvAddCall)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.ic_call_window_hold_status)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvCallSwitch)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvSpeaker)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvDailPad)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                    ((TextView) findViewById(R.id.tvMicOnOff)).setTextColor(getResources().getColor(R.color.paid_call_button_tint));
                }
            }
        }
        // Now that the views exist, replays a status that may have arrived while the permission
        // prompt was up.
        showCallState();
    }
	public static boolean isInForeground;
	LinearLayout keypadLayout;
	Animation.AnimationListener fadeOutListener;
	long callStartTime;
	private BluetoothProfile.ServiceListener mProfileListener;
	private BluetoothHeadset mBluetoothHeadset;
	private ImageView secondaryRecordIcon;
	private ImageView transferIcon;
	private TextView dtmfText;
	DTMFTones tonePlayer;
	BluetoothAdapter mBluetoothAdapter;
	/**
	 * When set, the next onResume queries the Bluetooth headset profile; onResume clears it
	 * afterwards.
	 */
	private boolean checkBluetoothOnResume;
	private int connectedHeadsetCount;
	int audioSource;
	boolean permissionRequestPending;
	boolean keypadShown;
	private boolean addingConferenceMember;
	boolean keypadVisible;
	boolean audioSourceDialogOpen;
	boolean contactPickerOpen;
	View rootLayout;
	LibRtcManager videoCallClient;
	private boolean videoPaused;

	/**
	 * Shows a work-in-progress toast for any view except the video switch container.
	 */
	public void wip(View view) {
		if (view.getId() != R.id.video_switch_button_container) {
			Logger.showToast("Work in progress");
		}
	}

	public void handleDTMF(View view) {
		showOrHideKeyPad(view);
	}

	/**
	 * Toggles the keypad; opening makes it visible and scales it from zero to full size over 200
	 * ms.
	 */
	public void showOrHideKeyPad(View view) {
		if (keypadShown) {
			keypadShown = false;
			hideKeyPad();
			return;
		}
		keypadShown = true;
		keypadVisible = true;
		keypadLayout.setVisibility(View.VISIBLE);
		keypadLayout.animate().scaleY(1.0f).scaleX(1.0f).setDuration(200);
	}

	/**
	 * Shrinks the keypad to zero over 200 ms and hides it only when that animation ends.
	 */
	private void hideKeyPad() {
		keypadVisible = false;
		keypadLayout.animate().scaleY(0.0f).scaleX(0.0f).setDuration(200).setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The keypad may have been reopened while it was shrinking
				if (!keypadVisible)
					keypadLayout.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}
		});
	}

	/**
	 * Numbers the table's cells row by row from 1, so a four-row, three-column table gives 1 to 9
	 * and then 10, 11 and 12. Each cell sends its digit to the dialer as DTMF, appends it to the
	 * digit display and plays its tone.
	 */
	private void setUpDialButtons() {
		TableLayout table = (TableLayout) findViewById(R.id.tableLayout);
		int key = 1;
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				View cell = row.getChildAt(j);
				Log.d("setDialButtonView", "index: " + key);

				// Copied into a final local for the listener, since key keeps counting up.
				final int index = key;
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Buttons 10, 11 and 12 are *, 0 and #
						String digit;
						int tone;
						// The tone number follows the digit rather than the position: position 10
						// plays tone 10, position 11 plays tone 0 and position 12 plays tone 11.
						if (index == 10) {
							digit = "*";
							tone = 10;
						} else if (index == 11) {
							digit = "0";
							tone = 0;
						} else if (index == 12) {
							digit = "#";
							tone = 11;
						} else {
							digit = String.valueOf(index);
							tone = index;
						}
						broadcastDtmf(callStates.callID, digit);
						dtmfText.setText(dtmfText.getText().toString() + digit);
						tonePlayer.playTone(tone);
					}
				});

				TextView textNumberTextView = (TextView) cell.findViewById(R.id.textNumber);
				TextView textLetterTextView = (TextView) cell.findViewById(R.id.textLetter);

				// The number and letter labels use the same position numbering, so position 11 is
				// labelled 0.
				switch (key) {
					case 1:
						textNumberTextView.setText("1");
						textLetterTextView.setText(getString(R.string.sixSpace));
						break;
					case 2:
						textNumberTextView.setText("2");
						textLetterTextView.setText("ABC");
						break;
					case 3:
						textNumberTextView.setText("3");
						textLetterTextView.setText("DEF ");
						break;
					case 4:
						textNumberTextView.setText("4");
						textLetterTextView.setText("GHI ");
						break;
					case 5:
						textNumberTextView.setText("5");
						textLetterTextView.setText("JKL");
						break;
					case 6:
						textNumberTextView.setText("6");
						textLetterTextView.setText("MNO ");
						break;
					case 7:
						textNumberTextView.setText("7");
						textLetterTextView.setText("PQRS");
						break;
					case 8:
						textNumberTextView.setText("8");
						textLetterTextView.setText("TUV");
						break;
					case 9:
						textNumberTextView.setText("9");
						textLetterTextView.setText("WXYZ");
						break;
					case 10:
						textNumberTextView.setText("*");
						textLetterTextView.setText(getString(R.string.sixSpace));
						break;
					case 11:
						textNumberTextView.setText("0");
						textLetterTextView.setText(" +");
						textLetterTextView.setTextColor(Color.WHITE);
						break;
					case 12:
						textNumberTextView.setText("#");
						textLetterTextView.setText(getString(R.string.sixSpace));
						break;
					default:
						break;
				}
				key++;
			}
		}
	}

	/**
	 * Opens the audio source picker; the choice comes back through onAudioSourceSelected.
	 */
	public void handleSpeaker(View v) {
		audioSourceDialogOpen = true;
		new AudioSourceDialog().show(getSupportFragmentManager(), "audio_sources");
	}

	/**
	 * The dialer does the muting; this only shows a toast and broadcasts from_call with start_mute
	 * or stop_mute.
	 */
	private void setMuted(boolean isChecked) {
		if (isChecked) {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.mute_on, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "start_mute");
		} else {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.mute_off, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "stop_mute");
		}
	}

	/**
	 * Broadcasts the hold change to the dialer and, when a video client exists, runs a ManagerTask
	 * on it with code 0 for hold and 2 for resume, the same codes setVideoHold uses.
	 */
	private void setHold(boolean hold) {
		if (hold) {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_paused, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "start_hold");
			if (videoCallClient != null)
				IceCandidateHelper.execute(new ManagerTask(videoCallClient, 0));
		} else {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_resumed, Toast.LENGTH_SHORT).show();
			broadcastExtra("from_call", "stop_hold");
			if (videoCallClient != null)
				IceCandidateHelper.execute(new ManagerTask(videoCallClient, 2));
		}
	}

	/**
	 * Does nothing unless the call allows transfer; otherwise it opens the contact picker and
	 * sends the result to onTransferContactsPicked.
	 */
	public void handleCallTransfer(View view) {
		Log.d("CallRTCClient", "callStates.callTransferFlag is " + callStates.callTransferFlag);
		if (callStates.callTransferFlag) {
			transferIcon.setAlpha(1.0F);
			Log.d("CallRTCClient", "CallFrameGUIActivityAppRTC callStates.callTransferFlag");
			contactPickerOpen = true;
			ContactPickerActivity.startPicker(CallFrameGUIActivityAppRTC.this, ContactType.ALL, null, 1, false, false,
					(selectedContacts, selectedContactLabels) -> onTransferContactsPicked(selectedContacts, selectedContactLabels));
		}
	}

	/**
	 * Exactly one picked contact is transferred to through DialerService; any other count turns
	 * transfer off for this call and dims its icon.
	 */
	private void onTransferContactsPicked(List contacts, List contactDescription) {
		contactPickerOpen = false;
		if (contacts.size() == 1) {
			Log.d("CallRTCClient", "handleCallTransfer contacts.get(0) " + (String) contacts.get(0));
			transferIcon.setAlpha(1.0F);
			DialerService.transferCall(DialerService.instance, (String) contacts.get(0), callStates.callID);
		} else {
			Log.i("CallRTCClient", "handleCallTransfer no contacts found");
			callStates.callTransferFlag = false;
			transferIcon.setAlpha(0.4F);
		}
	}

	/**
	 * Opens the contact picker without the numbers already in calls
	 * (DialerService.activeCallNumbers).
	 */
	public void handleAddConferenceMember(View view) {
		contactPickerOpen = true;
		ContactPickerActivity.startPickerWithExceptList(CallFrameGUIActivityAppRTC.this, ContactType.ALL, DialerService.activeCallNumbers, false,
				(contacts, contactDescription) -> onConferenceContactsPicked(contacts, contactDescription));
	}

	/**
	 * Exactly one picked contact is added to the call through an addcall broadcast; any other
	 * count shows a no-contacts toast.
	 */
	private void onConferenceContactsPicked(List contacts, List contactDescriptions) {
		contactPickerOpen = false;
		if (contacts.size() == 1) {
			addingConferenceMember = true;
			if (callInfoHolders.containsKey(callStates.callID))
				callInfoHolders.get(callStates.callID);
			broadcastAddCall((String) contacts.get(0));
		} else {
			Logger.showToast(getString(R.string.no_contacts_selected));
		}
	}

	/**
	 * Stopping a recording is immediate. Starting asks the permission manager first, and only a
	 * grant turns recording on, updates both record icons and sends the
	 * process_un_downlad_file_lack_of_storage_permission broadcast.
	 */
	public void handleCallRecord(View view) {
		if (callStates.recordFlag) {
			callStates.recordFlag = false;
			setRecording(false);
			recordLabel.setText(getString(R.string.record));
			recordIcon.setImageResource(R.drawable.ic_call_window_record);

			if (secondaryRecordIcon != null) {
				secondaryRecordIcon.setImageResource(R.drawable.ic_call_window_record);
			}
		} else {
			// Keeps onResume from starting the call permission prompt while this request is open.
			permissionRequestPending = true;

			PermissionManager.PermissionManagerProvider.with(this).request(this, new PermissionCallback2() {
				@Override
				public void onGranted() {
					permissionRequestPending = false;
					callStates.recordFlag = true;
					setRecording(true);
					recordLabel.setText(getString(R.string.recording));
					recordIcon.setImageResource(R.drawable.ic_call_window_recording);

					if (secondaryRecordIcon != null) {
						secondaryRecordIcon.setImageResource(R.drawable.ic_call_window_recording);
					}
					Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
					intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
					LocalBroadcastManager.getInstance(CallFrameGUIActivityAppRTC.this).sendBroadcast(intent);
				}

				@Override
				public void onDenied() {
					Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_record_off, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Tints the digit field white, makes it swallow touches, wires the dial buttons and starts the
	 * keypad collapsed to zero size and hidden. The callee photo loads once the view has been laid
	 * out.
	 */
	private void setUpKeyPad() {
		NumberView view = numberView;
		if (view != null) {
			if (view.getBackground() != null) {
				numberView.getBackground().mutate().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
			}
			numberView.requestFocus();
			// consumeTouchEvent returns true, so touches on the digit field are consumed and go no
			// further.
			numberView.setOnTouchListener((v, event) -> consumeTouchEvent(v, event));
		}

		setUpDialButtons();

		keypadLayout.setScaleY(0.0f);
		keypadLayout.setScaleX(0.0f);

		((LinearLayout) findViewById(R.id.llCloseKeyPad)).setOnClickListener(v -> onCloseKeyPadClick(v));
		keypadLayout.setVisibility(View.GONE);

		calleePictureView.post(() -> loadCalleePicture());
	}

	private void onCloseKeyPadClick(View view) {
		hideKeyPad();
	}

	/**
	 * Uses the profile picture path when there is one, else the path NumberNameLookup holds for
	 * the number; the default person image is shown if loading fails.
	 */
	private void loadCalleePicture() {
		String contactPhoto = ProfilePictureDataProvider.getProfilePicturePath(callStates.number);
		ImageUtil.setImageButDefaultOnException(CallFrameGUIActivityAppRTC.this,
				contactPhoto == null ? NumberNameLookup.photoPathByNumber.get(callStates.number) : contactPhoto,
				calleePictureView, R.drawable.person);
	}

	/**
	 * Notification actions reach an open screen here: incoming_call accept or reject is handled as
	 * at launch, running_call accept runs onResume again, and any other running_call value ends
	 * the call. The video controls are enabled afterwards in every case.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("CallRTCClient", "CallFrameGUIACtivityAppRTCAppRTC onNewIntent");
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (bundle.containsKey("app.intent.incoming_call")) {
				handleIncomingCallExtras(bundle);
			} else if (bundle.containsKey("app.intent.running_call")) {
				String intentValue = bundle.getString("app.intent.running_call");
				if (intentValue != null && intentValue.equals("accept")) {
					onResume();
				} else {
					endCall();
				}
			}
		}
		if (audioControlsLayout != null)
			audioControlsLayout.setEnabled(true);
		if (cameraSwitchIcon != null)
			cameraSwitchIcon.setEnabled(true);
	}

	/**
	 * The dialer does the recording; this shows a toast and sends the immediate start or stop
	 * action with an empty value.
	 */
	private void setRecording(boolean enable) {
		if (enable) {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_record_on, Toast.LENGTH_SHORT).show();
			broadcastExtra("CALL_RECORDING_IMMEDIATE_START_ACTION", "");
		} else {
			Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.call_record_off, Toast.LENGTH_SHORT).show();
			broadcastExtra("CALL_RECORDING_IMMEDIATE_STOP_ACTION", "");
		}
	}

	/**
	 * Layout click handler for the end-call buttons and the twelve keypad buttons. Each digit key
	 * sends DTMF, appends the digit and plays its tone, with * as tone 10 and # as tone 11 as in
	 * setUpDialButtons; other ids do nothing.
	 */
	public void onClick(final View v) {
		Log.w("DTMF", "KEY PRESSED: id: " + v.getId());
		int id = v.getId();
		if (id != R.id.call_window_video_end_call) {
			if (id == R.id.endcall_button) {
				endCall();
				return;
			}
			switch (id) {
				case R.id.cp_eight:
					broadcastDtmf(callStates.callID, "8");
					dtmfText.setText(dtmfText.getText().toString() + "8");
					tonePlayer.playTone(8);
					return;
				case R.id.cp_five:
					broadcastDtmf(callStates.callID, "5");
					dtmfText.setText(dtmfText.getText().toString() + "5");
					tonePlayer.playTone(5);
					return;
				case R.id.cp_four:
					broadcastDtmf(callStates.callID, "4");
					dtmfText.setText(dtmfText.getText().toString() + "4");
					tonePlayer.playTone(4);
					return;
				case R.id.cp_hash:
					broadcastDtmf(callStates.callID, "#");
					dtmfText.setText(dtmfText.getText().toString() + "#");
					tonePlayer.playTone(11);
					return;
				case R.id.cp_nine:
					broadcastDtmf(callStates.callID, "9");
					dtmfText.setText(dtmfText.getText().toString() + "9");
					tonePlayer.playTone(9);
					return;
				case R.id.cp_one:
					broadcastDtmf(callStates.callID, "1");
					dtmfText.setText(dtmfText.getText().toString() + "1");
					tonePlayer.playTone(1);
					return;
				case R.id.cp_seven:
					broadcastDtmf(callStates.callID, "7");
					dtmfText.setText(dtmfText.getText().toString() + "7");
					tonePlayer.playTone(7);
					return;
				case R.id.cp_six:
					broadcastDtmf(callStates.callID, "6");
					dtmfText.setText(dtmfText.getText().toString() + "6");
					tonePlayer.playTone(6);
					return;
				case R.id.cp_star:
					broadcastDtmf(callStates.callID, "*");
					dtmfText.setText(dtmfText.getText().toString() + "*");
					tonePlayer.playTone(10);
					return;
				case R.id.cp_three:
					broadcastDtmf(callStates.callID, "3");
					dtmfText.setText(dtmfText.getText().toString() + "3");
					tonePlayer.playTone(3);
					return;
				case R.id.cp_two:
					broadcastDtmf(callStates.callID, "2");
					dtmfText.setText(dtmfText.getText().toString() + "2");
					tonePlayer.playTone(2);
					return;
				case R.id.cp_zero:
					broadcastDtmf(callStates.callID, "0");
					dtmfText.setText(dtmfText.getText().toString() + "0");
					tonePlayer.playTone(0);
					return;
				default:
					break;
			}
		} else {
			endCall();
		}
	}

	/**
	 * Each resume schedules a check 1.5 seconds later that closes the screen if the call has
	 * ended. With all needed permissions held, the granted path runs at once; otherwise, unless a
	 * request is already pending, the prompt is shown, a grant runs setupCallView, and a denial
	 * ends the call and the activity.
	 */
	@Override
	public void onResume() {
		super.onResume();
		uiHandler.postDelayed(() -> finishIfCallInactive(), 1500L);
		if (!callStates.videoCall && AudioPermissionHelper.with(this).isGranted() && PhonePermissionHelper.with(this).isGranted()) {
			permissionRequestPending = false;
			new CallFrameGUIActivityAppRTC$24(this, null).onGranted();
		} else if (callStates.videoCall && AudioPermissionHelper.with(this).isGranted()
				&& PhonePermissionHelper.with(this).isGranted() && CameraPermissionHelper.with(this).isGranted()) {
			permissionRequestPending = false;
			new CallFrameGUIActivityAppRTC$24(this, null).onGranted();
		} else if (!permissionRequestPending) {
			requestCallPermission(new CallFrameGUIActivityAppRTC$24(this, new PermissionCallback2() {
				@Override
				public void onRequested() {
					View settingsOpener = findViewById(R.id.allowPermissionInPhoneSettings);
					if (settingsOpener != null) {
						settingsOpener.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onGranted() {
					permissionRequestPending = false;
					setupCallView();
				}

				@Override
				public void onDenied() {
					endCall();
					permissionRequestPending = false;
					endActivity();
				}
			}));
		}

		// Resumes the video client with code 2 unless video was paused.
		if (videoCallClient != null && !videoPaused) {
			IceCandidateHelper.execute(new ManagerTask(videoCallClient, 2));
		}

		Log.i("AppRTC", "CallFrameGUIACtivityAppRTC onResume");

		isInForeground = true;
		inBackground = false;
		// Voice calls keep the screen awake again, since onPause released the wake lock.
		boolean isBusy = callStates.isMeSendingVideo || callStates.videoRequested || callStates.isOtherSendingVideo;
		if (!isBusy)
			this.keepScreenAwake();
		// Sends a SIP register on every resume when a provider exists.
		if (SIPProvider.provider != null) SIPProvider.provider.sendRegister();
		// One-shot headset check: exactly one connected headset turns Bluetooth on through the
		// dialer with a toast, any other count turns it off.
		if (checkBluetoothOnResume && Build.VERSION.SDK_INT >= 11) {
			mProfileListener = new BluetoothProfile.ServiceListener() {
				@Override
				public void onServiceConnected(int profile, BluetoothProfile proxy) {
					if (profile == BluetoothProfile.HEADSET) {
						mBluetoothHeadset = (BluetoothHeadset) proxy;
						Log.d("Tlee", "Enters");
						List mDevices = mBluetoothHeadset.getConnectedDevices();
						// The profile proxy is closed as soon as its device list has been read.
						mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
						Log.d("Tlee", "Connected headset count : " + mDevices.size());
						connectedHeadsetCount = mDevices.size();
						if (connectedHeadsetCount == 1) {
							Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.bluetooth_on, Toast.LENGTH_LONG).show();
							broadcastExtra("from_call", "start_bluetooth");
						} else {
							Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.no_device_connected, Toast.LENGTH_LONG).show();
							broadcastExtra("from_call", "stop_bluetooth");
						}
					}
				}

				@Override
				public void onServiceDisconnected(int profile) {
					if (profile == BluetoothProfile.HEADSET) {
						mBluetoothHeadset = null;
					}
				}
			};
			mBluetoothAdapter.getProfileProxy(CallFrameGUIActivityAppRTC.this, mProfileListener, BluetoothProfile.HEADSET);
		}
		checkBluetoothOnResume = false;
	}

	/**
	 * Closes the screen when no call is active any more, for example after the call ended while
	 * the screen was away.
	 */
	private void finishIfCallInactive() {
		if (!CallStates.hasActiveCall()) {
			Log.e("CallRTCClient", "CALL NOT ACTIVE!! finishing the activity!!");
			finish();
		}
	}

	/**
	 * An accept value accepts the call; any other value of the extra, including null, ends it. A
	 * bundle without the key is ignored.
	 */
	private void handleIncomingCallExtras(Bundle bundle) {
		if (bundle == null)
			return;
		if (bundle.containsKey("app.intent.incoming_call")) {
			String intentValue = bundle.getString("app.intent.incoming_call");
			if (intentValue != null && intentValue.equals("accept")) {
				acceptIncomingCall();
			} else {
				endCall();
			}
		}
	}

	/**
	 * Posts DelayedFinishTask on the UI handler.
	 */
	private void endActivity() {
		Log.i("AppRTC", "CallFrameGUIACtivityAppRTC endActivity");
		uiHandler.post(new DelayedFinishTask());
	}
    public static boolean callInitialized;
    public static boolean bluetoothScoActive;
    public static String s_roomUrl = "";
    boolean busy, fullscreen, exitScheduled;
    View transitionView;
    Animation buttonsSlideDownAnim;
    Animation controlsAnimation;
    private VideoFileRenderer fileRenderer;

    private int audioMode2;
    private EglBase eglBase;
    BroadcastReceiver pipEndCallReceiver;

    /**
     * Removes the event listener and the resend task and unregisters bluetoothReceiver. The full
     * teardown runs only when fullscreen is false or dialogueStopped is set: it closes every peer
     * connection, stops the capturer, releases renderers and EGL, unregisters the sensor, status
     * receiver and picture-in-picture receiver, resets call flags and releases the wake lock.
     */
    @Override
    public void onDestroy() {
        ((BaseApplication) getApplication()).getCallEventHook().removeListener(this);

        uiHandler.removeCallbacks(delayedSwitchTask);

        callStates.activityRunning = false;
        try {
            if (callUpdateReceiver != null)
                unregisterReceiver(callUpdateReceiver);

            if (bluetoothReceiverRegistered) {
                bluetoothReceiverRegistered = false;
                unregisterReceiver(bluetoothReceiver);
            }

            if (!fullscreen || dialogueStopped) {
                Log.i("AppRTC", "CallFrameGUIACtivityAppRTC onDestroy");

                s_roomUrl = "";
                lastCallId = "";
                callStates.callScreenActive = false;
                inBackground = false;

                localProxySink.setTarget(null);
                fullScreenSink.setTarget(null);

                // Close and release everything.
                for (CallManager conn : callConnections.values())
                    if (conn != null) conn.close();

                // The map is emptied after each connection is closed, so a later onCallConnected
                // lookup finds nothing.
                callConnections.clear();

                // The capturer is stopped through a ManagerTask with code 1 on the helper, then
                // the reference is dropped.
                if (cameraCapturer != null) {
                    IceCandidateHelper.execute(new ManagerTask(cameraCapturer, 1));
                    cameraCapturer = null;
                }

                // The renderers are released only after the peer connections are closed.
                if (localRenderer != null) {
                    localRenderer.release();
                    localRenderer = null;
                }
                if (fileRenderer != null) {
                    fileRenderer.release();
                    fileRenderer = null;
                }
                if (remoteRenderer != null) {
                    remoteRenderer.release();
                    remoteRenderer = null;
                }

                Thread.setDefaultUncaughtExceptionHandler(null);

                if (eglBase != null) eglBase.release();
                if (sensorManager != null) sensorManager.unregisterListener(this);

                inBackground = false;

                // With bluetoothConnected2 set, the teardown stops here, leaving the rows, the
                // status receiver and the wake lock as they are.
                if (bluetoothConnected2) {
                    super.onDestroy();
                    return;
                }

                callInfoHolders.clear();

                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                // Removes the receiver registered in showCallerName; the stop_mute broadcast
                // leaves the dialer unmuted.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(callBroadcastReceiver);
                broadcastExtra("from_call", "stop_mute");
                callInitialized = false;

                releaseWakeLock();

                try {
                    if (connectionGood && dialog != null)
                        dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pipEndCallReceiver != null)
                    unregisterReceiver(pipEndCallReceiver);

                callStates.callConnected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Leaving the screen drops the wake lock and marks the screen as in the background; onResume
     * takes the lock again for voice calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        bluetoothScoActive = false;
        inBackground = true;
        releaseWakeLock();

        Log.i("AppRTC", "CallFrameGUIACtivityAppRTC onPause");
    }


    /**
     * Opens a chat with the caller; the flag tells the chat whether the number is missing from
     * NumberNameLookup.
     */
    public void startMessaging(View view) {
        boolean missing = !NumberNameLookup.lookupMap.containsKey(callStates.number);
        ChatWindowActivity.start(view.getContext(),
                callStates.number,
                null,
                missing, false, false, null);
    }

    /**
     * Picture-in-picture params and actions need API 26.
     */
    private static boolean supportsPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private void onEndCallClicked(View view) {
        endCall();
    }


    /**
     * Works only on a connected call while busy is clear. Turning video on needs the call
     * permissions and then the camera; it broadcasts video status 1, adds any missing rows,
     * resumes the camera and redraws. Turning it off broadcasts 0, holds the camera, puts the
     * feeds back unswapped and redraws.
     */
    private void onVideoButtonClicked(View view) {
        if (busy) return;
        if (!callStates.callConnected) return;

        if (!callStates.isMeSendingVideo) {
            requestCallPermission(new PermissionCallback2() {
                @Override
                public void onGranted() {
                    // A voice call's permission step has no camera step: the camera is asked for here, and this runs again once it is allowed.
                    if (!CameraPermissionHelper.with(CallFrameGUIActivityAppRTC.this).isGranted()) {
                        CameraPermissionHelper.with(CallFrameGUIActivityAppRTC.this).request(CallFrameGUIActivityAppRTC.this, this);
                        return;
                    }
                    callStates.videoRequested = true;
                    callStates.isMeSendingVideo = true;
                    broadcastCallUpdate(callStates.number, 1, callStates.callID);
                    populateActiveCalls();
                    setVideoHold(false);
                    updateVideoLayout();
                }

                @Override
                public void onDenied() {
                    Toast.makeText(CallFrameGUIActivityAppRTC.this, R.string.cannotOpenCameraWithoutPermission, Toast.LENGTH_LONG).show();
                }
            });

        } else {
            callStates.videoRequested = false;
            callStates.isMeSendingVideo = false;
            broadcastCallUpdate(callStates.number, 0, callStates.callID);
            setVideoHold(true);
            setSwappedFeeds(false);
            updateVideoLayout();
        }
    }

    /**
     * The same toggle as the video button, but without permission checks, row refresh or feed
     * swap.
     */
    private void onVideoSwitchClicked(View view) {
        if (busy) return;
        if (!callStates.callConnected) return;

        if (!callStates.isMeSendingVideo) {
            callStates.videoRequested = true;
            callStates.isMeSendingVideo = true;
            broadcastCallUpdate(callStates.number, 1, callStates.callID);
            setVideoHold(false);
        } else {
            callStates.videoRequested = false;
            callStates.isMeSendingVideo = false;
            broadcastCallUpdate(callStates.number, 0, callStates.callID);
            setVideoHold(true);
        }
        updateVideoLayout();
    }

    private void showIncomingState(CallInfoHolder callInfo) {
        callInfo.statusTextView.setText(getString(R.string.incoming_call));
    }

    private void showCallingState(CallInfoHolder callInfo) {
        // A call that rings or is answered already shows that instead.
        callInfo.statusTextView.setText(getString(callStates.callConnected ? R.string.connected
                : callStates.isCallProgressingOrConnected ? R.string.call_progressing : R.string.calling));
    }

    /**
     * Runs on the Executor: takes the resolver's profile photo first and otherwise the photo of
     * the contact found by processed number, then shows it on the UI thread.
     */
    private void loadContactPhoto() {
        String photoUri = NameResolver.getProfilePhoto(callStates.number);
        if (photoUri == null && callStates.number != null) {
            Contact contact;
            if (callStates.number.startsWith("8809")) {
                ContactRepo.get();
                contact = ContactRepo.get().getByProcessedNumber(callStates.number);
            } else {
                ContactRepo.get();
                contact = ContactRepo.get().getByProcessedNumber(callStates.number);
            }
            if (contact != null) {
                photoUri = contact.photoUri;
            }
        }
        String resolvedPhoto = photoUri;
        runOnUiThread(() -> showContactPhoto(resolvedPhoto));
    }

    /**
     * Hides the image background for one GUI type; a missing photo shows the default person image,
     * and a failed load falls back to a text image of the caller's name.
     */
    private void showContactPhoto(String photoUri) {
        if (AppConfig3.getGuiType() == GuiType.Alaap)
            findViewById(R.id.call_image_bg).setVisibility(View.GONE);

        contactImage.setVisibility(View.VISIBLE);
        if (photoUri != null) {
            ImageUtil.setImageButTextImageOnException(this, photoUri, contactImage, callStates.callerName);
        } else {
            contactImage.setImageResource(R.drawable.person);
        }
    }

    private void hideVideoOffLayout(View view) {
        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);
    }

    /**
     * Arms one exit 500 ms later; further calls are ignored while exitScheduled is set, so several
     * end taps finish the screen once.
     */
    private void scheduleExit() {
        if (exitScheduled) return;
        exitScheduled = true;
        uiHandler.postDelayed(this::exitIfNotConnected, 500);
    }

    /**
     * Destroys the call state and closes the screen only while connectionGood is false.
     */
    private void exitIfNotConnected() {
        try {
            if (!connectionGood) {
                finishCall(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Flips muteFlag, tells the dialer, and updates both the voice and the video mute icons and
     * the microphone label.
     */
    public void handleMute(View view) {

        if (callStates.muteFlag) {
            callStates.muteFlag = false;

            setMuted(callStates.muteFlag);
            muteButton.setImageResource(R.drawable.ic_mute_off);
            ImageView videoMuteButton = findViewById(R.id.video_call_mute_button);
            videoMuteButton.setImageResource(R.drawable.ic_mute_off);
            micLabel.setText(getString(R.string.mikeOn));
        } else {
            callStates.muteFlag = true;

            setMuted(callStates.muteFlag);
            muteButton.setImageResource(R.drawable.ic_mute);
            ImageView videoMuteButton = findViewById(R.id.video_call_mute_button);
            videoMuteButton.setImageResource(R.drawable.ic_mute);
            micLabel.setText(getString(R.string.mikeOff));
        }

        muteButton.invalidate();

    }

    /**
     * Flips holdFlag, tells the dialer, and keeps the voice and video hold buttons and labels in
     * step.
     */
    public void handleHold(View view) {
        TextView holdStatusText = findViewById(R.id.ic_call_window_hold_status);
        ImageView holdButton = findViewById(R.id.ic_call_window_hold_button);
        TextView holdStatusVideoText = findViewById(R.id.ic_call_window_hold_status_video);
        ImageView holdButtonVideo = findViewById(R.id.ic_call_window_hold_button_video);


        if (callStates.holdFlag) {
            callStates.holdFlag = false;
            setHold(callStates.holdFlag);
            holdStatusText.setText(R.string.hold);
            holdStatusVideoText.setText(R.string.hold);
            holdButton.setImageResource(R.drawable.ic_hold_on);
            holdButtonVideo.setImageResource(R.drawable.ic_hold_on);
        } else {
            callStates.holdFlag = true;
            setHold(callStates.holdFlag);
            holdStatusText.setText(getString(R.string.unhold));
            holdStatusVideoText.setText(getString(R.string.unhold));
            holdButton.setImageResource(R.drawable.ic_hold_off);
            holdButtonVideo.setImageResource(R.drawable.ic_hold_off);
        }


    }

    /**
     * Ends the call from this side, whether it is still ringing or connected: interrupts the
     * polling thread, cancels the incoming notification, broadcasts from_call reject to the dialer
     * and closes the screen 500 ms later through scheduleExit.
     */
    void endCall() {
        if (pollingThread != null)
            pollingThread.interrupt();

        cancelIncomingNotification();


        broadcastExtra("from_call", "reject");

        getString(R.string.you_have_disconnected_the_call);
        scheduleExit();
    }


    /**
     * Digit, # and * keys are consumed. Media play or pause ends a connected call, accepts when
     * callStates.caller is set and ends otherwise; the call key accepts, the end-call key ends,
     * and back goes to picture-in-picture or finishes the screen. Other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(event.getDeviceId());
        char unicode = keyCharacterMap.getNumber(keyCode);
        // Dial-pad keys are consumed without further action
        if ((unicode >= '0' && unicode <= '9') || unicode == '#' || unicode == '*')
            return true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (callStates.callConnected) {
                    endCall();
                } else if (callStates.caller) {
                    acceptIncomingCall();
                } else {
                    endCall();
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                break;
            case KeyEvent.KEYCODE_CALL:
                acceptIncomingCall();
                break;
            case KeyEvent.KEYCODE_ENDCALL:
                endCall();
                break;
            case KeyEvent.KEYCODE_BACK:
                enterPictureInPicture();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Pressing home tries picture-in-picture unless the permission prompt has been shown or
     * speakerOn is set.
     */
    @Override
    protected void onUserLeaveHint() {
        if (!audioRouteChanged && !speakerOn)
            enterPictureInPicture();
    }

    /**
     * Stopping while in picture-in-picture ends the call, which is what happens when the floating
     * window is dismissed.
     */
    @Override
    public void onStop() {
        if (callStates.isInPictureInPictureMode) {
            endCall();
        }

        super.onStop();
    }

    /**
     * Entering with video hides every video button, the local preview and the call info and stops
     * the hide timer; in all cases it registers pipEndCallReceiver and sets the end-call icon as
     * the window's only remote action. Leaving unregisters that receiver, restores the main view
     * and the buttons from the video flags, and shrinks the local preview.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (!supportsPip())
            return;

        System.out.println("onPictureInPictureModeChanged " + isInPictureInPictureMode + " " + callStates.isInPictureInPictureMode);

        if (isInPictureInPictureMode) {
            callStates.isInPictureInPictureMode = true;

            System.out.println("onPictureInPictureModeChanged : switching to pip");
            callStates.isInPictureInPictureMode = true;
            if (callStates.isMeSendingVideo || callStates.isOtherSendingVideo) {

                if (transitionView != null)
                    buttonsSlideDownAnim.setAnimationListener(null);
                if (hideTimer != null)
                    hideTimer.cancel();



                View switchToAudioBtn = findViewById(R.id.switch_to_audio_from_video);
                View videoCallMuteButton = findViewById(R.id.video_call_mute_button);
                View videoCallSpeakerButton = findViewById(R.id.video_call_sepaker_button);
                View videoCameraFlipBtn = findViewById(R.id.video_camera_switch_container);
                View videoEndCallBtn = findViewById(R.id.call_window_video_end_call);
                View videoEnterPipBtn = findViewById(R.id.enterPip);
                View videoControlBtn = findViewById(R.id.video_call_control_buttons);
                View holdButtonVideo = findViewById(R.id.call_window_hold_video);
                View videoRecBtn = findViewById(R.id.videoCallRecordButton);


                switchToAudioBtn.setVisibility(View.GONE);
                videoCallMuteButton.setVisibility(View.GONE);
                videoCallSpeakerButton.setVisibility(View.GONE);
                videoCameraFlipBtn.setVisibility(View.GONE);
                videoEndCallBtn.setVisibility(View.GONE);
                videoEnterPipBtn.setVisibility(View.GONE);
                videoControlBtn.setVisibility(View.GONE);
                holdButtonVideo.setVisibility(View.GONE);
                videoRecBtn.setVisibility(View.GONE);

                localRenderer.setVisibility(View.GONE);
                controlsAnimation.setAnimationListener(null);
                callInfoContainer.setVisibility(View.GONE);
            }
            setMuted(callStates.muteFlag);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("pip_endcall_broadcast_filter");
            pipEndCallReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "pip_endcall_broadcast_filter".equals(intent.getAction())) {
                        endCall();
                    }
                }
            };
            registerReceiver(pipEndCallReceiver, intentFilter);

            if (supportsPip()) {
                final PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("pip_endcall_broadcast_filter"), 0);
                final Icon icon = Icon.createWithResource(this, R.drawable.ic_pip_end_call);
                RemoteAction action = new RemoteAction(icon, "", "", pendingIntent);

                List<RemoteAction> actions = new ArrayList<>();
                actions.add(action);

                pipBuilder.setActions(actions);
                setPictureInPictureParams(pipBuilder.build());

            }


        } else {
            System.out.println("onPictureInPictureModeChanged : switching to normal");

            callStates.isInPictureInPictureMode = false;

            if (pipEndCallReceiver != null)
                unregisterReceiver(pipEndCallReceiver);
            pipEndCallReceiver = null;

            View pipView = findViewById(R.id.pip_audio_view);
            pipView.setVisibility(View.GONE);

            View mainView = findViewById(R.id.main_view);
            mainView.setVisibility(View.VISIBLE);

            if (callStates.isMeSendingVideo)
                localRenderer.setVisibility(View.VISIBLE);
            else
                localRenderer.setVisibility(View.GONE);

            if (callStates.isMeSendingVideo || callStates.isOtherSendingVideo) {

                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
                findViewById(R.id.video_call_mute_button).setVisibility(View.VISIBLE);
                findViewById(R.id.video_call_sepaker_button).setVisibility(View.VISIBLE);
                findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
                findViewById(R.id.call_window_video_end_call).setVisibility(View.VISIBLE);
                findViewById(R.id.video_call_control_buttons).setVisibility(View.VISIBLE);
                findViewById(R.id.call_window_hold_video).setVisibility(View.VISIBLE);
                findViewById(R.id.videoCallRecordButton).setVisibility(View.VISIBLE);

                callInfoContainer.setVisibility(View.VISIBLE);

            }

            initAnimations();

            setMuted(callStates.muteFlag);


            // The video switch buttons follow the same participant and video rules as
            // applyConnectedLayout.
            if (callStates.participantCount > 1) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
                findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);

            } else {
                if (callStates.isMeSendingVideo) {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
                    audioControlsLayout.setVisibility(View.GONE);
                    findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
                } else {
                    if (callStates.participantCount > 1) {
                        findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                        audioControlsLayout.setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                        if (callStates != null && !callStates.disableVideoSwitchForCallTransferOrConference) {
                            audioControlsLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
                }
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findViewById(R.id.enterPip).setVisibility(View.VISIBLE);
            }
            float scale = getResources().getDisplayMetrics().density;

            // Shrink the local preview to a quarter of the screen in the top-left corner
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) localRenderer.getLayoutParams();
            // A quarter of each screen side: a 360x640 dp screen at density 3 gives a 270x480 px
            // preview with 48 px margins.
            layoutParams.height = (int) (newConfig.screenHeightDp * .25 * scale);
            layoutParams.width = (int) (newConfig.screenWidthDp * .25 * scale);
            int margin = (int) (16f * scale);
            layoutParams.topMargin = margin;
            layoutParams.leftMargin = margin;
            layoutParams.setMarginStart(margin);
            localRenderer.setLayoutParams(layoutParams);
            localRenderer.invalidate();

        }
    }

    /**
     * Request 1050 returns contacts picked for a conference, each of which gets an addcall
     * broadcast. A request matching audioMode2 dims the answer button on success and restores it
     * otherwise; anything else goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1050) {
            if (resultCode == RESULT_OK && data.hasExtra("KEY_RESULT")) {
                List<com.elvalio.itelmobiledialer.model.Contact> selectedContacts =
                        (List<com.elvalio.itelmobiledialer.model.Contact>) data.getSerializableExtra("KEY_RESULT");
                if (selectedContacts != null && selectedContacts.size() > 0) {
                    String st = "";
                    for (com.elvalio.itelmobiledialer.model.Contact c : selectedContacts) {
                        st += c.processedNumber + " ";
                        broadcastAddCall(c.processedNumber);
                    }
                } else {
                    Logger.log("no contacts selected");
                }
            } else {
                Logger.log("Cancelled or no data");
            }
        } else if (requestCode == audioMode2) {
            if (resultCode == RESULT_OK) {
                callStates.answerEnabled = false;
                answerButton.setAlpha(0.4f);
            } else {
                answerButton.setAlpha(1f);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    Animation buttonsSlideUpAnim;
    Animation controlsSlideAnimation;
    View overlayView;
    long lastTapTime;

    float touchDownX;
    float touchDownY;
    float dragDistance;
    int callMode;
    TextView callStatusView;

    // Waits briefly before running the delayed update on the activity.
    final class DelayedUpdateTask implements Runnable {

        @Override
        public void run() {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CallFrameGUIActivityAppRTC.applyDelayedUpdate(CallFrameGUIActivityAppRTC.this);
        }
    }

    /**
     * Asks for audio permission, whose grant also runs startCall, then tells the dialer to accept,
     * cancels the notification, stops ringing, sends the ICE candidates held back so far and marks
     * the call connected locally before any status broadcast. For an incoming call the incoming
     * panel gives way to the in-call controls.
     */
    private void acceptIncomingCall() {
        requestAcceptPermission(new PermissionCallback2() {
            @Override
            public void onGranted() {
                broadcastExtra("acceptcall", callStates.callID);
                cancelIncomingNotification();

                Executor.ex(() -> loadContactPhoto());
                if (DialerService.instance != null) DialerService.instance.stopRinging();
                audioRouteChanged = false;
                for (String iceCandidate : callStates.pendingIceCandidates) {
                    if (iceCandidate != null) {
                        try {
                            CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, iceCandidate);
                            Log.i("CallRTCClient", "Sending ice candidate from progress: " + iceCandidate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Each message is recorded in sentIceCandidates whether or not it was sent;
                    // the pending list is cleared after the loop.
                    callStates.sentIceCandidates.add(iceCandidate);
                }
                callStates.pendingIceCandidates.clear();
                callStates.callAccepted = true;
                callStates.callConnected = true;
                callStates.connectionState = "connected";

                if (!callStates.isMeSendingVideo && !callStates.isOtherSendingVideo)
                    keepScreenAwake();
                if (pollingThread != null) {
                    pollingThread.interrupt();
                }
                callEndPending = false;
                if (callStates.isIncomingCall) {
                    contentView.setVisibility(View.VISIBLE);
                    allButtonHolder.setVisibility(View.GONE);
                    incomingPanel.setVisibility(View.GONE);
                    findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
                }
                if(AppConfig3.getGuiType() == GuiType.Alaap) {
                    findViewById(R.id.call_image_bg).setVisibility(View.GONE);
                }
                refreshCallLayout();
                updateCallControls();
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onDismissed() {

            }
        });

    }

    /**
     * Lists the canned reject replies from resources; a choice goes to onRejectReplySelected.
     */
    private void showRejectReplyDialog(View v) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

        final String[] items = getResources().getStringArray(R.array.callRejectReply);
        builder.setItems(items, (dialog, which) -> CallFrameGUIActivityAppRTC.this.onRejectReplySelected(items, dialog, which));

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Rejects the call first, then either opens the chat window or points ChatRefresher's callback
     * at the caller's number and sends the chosen reply text there.
     */
    private void onRejectReplySelected(String[] items, DialogInterface dialog, int which) {
        endCall();

        // The last item opens the chat window; the others are sent as a reply message
        if (which == items.length - 1) {
            ChatWindowActivity.start(this, callStates.number, null, false, false, false, null);
        }
        else
        {
            ForwardCallback target = ChatRefresher.getInstance().obtainCallback();
            target.target = callStates.number;
            target.isGroup = false;
            target.group = null;
            target.isBroadcast = false;
            target.encrypted = false;
            target.apply();

            ChatRefresher.getInstance().sendText(items[which]);

        }
    }

    /**
     * In-call layout: hides accept and decline, shows end call and the third button row, shows
     * add-member when conferencing is enabled, and picks the video switch buttons. For an incoming
     * call it also hides the button panels and sets both video flags to true.
     */
    private void applyConnectedLayout() {
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        findViewById(R.id.accept_button).setVisibility(View.GONE);
        findViewById(R.id.decline_button).setVisibility(View.GONE);


        if(FeatureFlags.isConferenceEnabled()) {
            findViewById(R.id.ll_add_conference_member).setVisibility(View.VISIBLE);
        }
        else
            findViewById(R.id.ll_add_conference_member).setVisibility(View.GONE);


        findViewById(R.id.accept_decline_button_space).setVisibility(View.GONE);

        findViewById(R.id.lnlThirdButtonRow).setVisibility(View.VISIBLE);
        findViewById(R.id.endcall_button_space).setVisibility(View.VISIBLE);
        bluetoothIcon.setVisibility(View.GONE);
        cameraSwitchIcon.setEnabled(false);

        if(AppConfig3.getGuiType() == GuiType.Alaap) {
            findViewById(R.id.call_image_bg).setVisibility(View.GONE);
            if (callStates.callConnected) {
                findViewById(R.id.firstLineButtons).setVisibility(View.VISIBLE);
                findViewById(R.id.lnlThirdButtonRow).setVisibility(View.VISIBLE);
                if (!callStates.disableVideoSwitchForCallTransferOrConference)
                    findViewById(R.id.video_switch_button).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
                findViewById(R.id.lnlThirdButtonRow).setVisibility(View.GONE);
                findViewById(R.id.video_switch_button).setVisibility(View.GONE);
            }
        }


        if(callStates.isIncomingCall) {
            allButtonHolder.setVisibility(View.GONE);
            findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
            controlsView.setVisibility(View.GONE);
            incomingPanel.setVisibility(View.GONE);
            callStates.isMeSendingVideo = true;
            callStates.isOtherSendingVideo = true;
        }

        // With more than one participant every video switch is hidden; otherwise sending video
        // shows the back-to-audio and camera flip buttons, and not sending shows the to-video
        // switch unless the call was transferred or conferenced.
        if (callStates.participantCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }
        else if (callStates.isMeSendingVideo) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
        }
        else {
            if (callStates.participantCount > 1) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                if (callStates != null && !callStates.disableVideoSwitchForCallTransferOrConference) {
                    audioControlsLayout.setVisibility(View.VISIBLE);
                }
            }
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }


        if(supportsPip())
        {
            findViewById(R.id.enterPip).setVisibility(View.VISIBLE);
        }

    }


    /**
     * Runs applyConnectedLayout, repeats its video button choice, enables the audio and camera
     * controls, marks media and views ready and the call connected, and shows the button holder
     * only for outgoing calls.
     */
    private void refreshCallLayout() {
        if(!FeatureFlags.isConferenceEnabled())
            findViewById(R.id.ll_add_conference_member).setVisibility(View.INVISIBLE);
        else
            findViewById(R.id.ll_add_conference_member).setVisibility(View.VISIBLE);

        if(AppConfig3.getGuiType() == GuiType.Alaap)
            findViewById(R.id.call_image_bg).setVisibility(View.GONE);
        applyConnectedLayout();


        if (callStates.participantCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }
        else if (callStates.isMeSendingVideo) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
        }
        else {
            if (callStates.participantCount > 1) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                if (callStates != null && !callStates.disableVideoSwitchForCallTransferOrConference) {
                    audioControlsLayout.setVisibility(View.VISIBLE);
                }
            }
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }

        bluetoothIcon.setVisibility(View.GONE);


        if(callStates.pendingVideo) {
            callStates.answerEnabled = true;
            answerButton.setAlpha(1.0f);
        }

        callStates.mediaReady = true;
        callStates.viewsReady = true;

        audioControlsLayout.setEnabled(true);
        cameraSwitchIcon.setEnabled(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            findViewById(R.id.enterPip).setVisibility(View.VISIBLE);

        if(callStates.isIncomingCall)
            allButtonHolder.setVisibility(View.GONE);
        else
            allButtonHolder.setVisibility(View.VISIBLE);

        callStates.callConnected = true;
    }

    static void cancelIncomingNotification() {
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.CancelIncomingCallNotification, null);
    }

    public void enterPipMode(View view)
    {
        enterPictureInPicture();
    }


    /**
     * True when A2DP is on, or when the adapter is enabled and its headset profile reports
     * connected.
     */
    private boolean isBluetoothAudioConnected() {
        if (AudioHelper.audioManager != null && AudioHelper.audioManager.isBluetoothA2dpOn()) {
            return true;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isBluetoothOn = false;
        if (Build.VERSION.SDK_INT >= 14 && bluetoothAdapter != null) {
            isBluetoothOn |= bluetoothAdapter.isEnabled() && (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED);
        }
        return isBluetoothOn;
    }


    /**
     * A connected video call opens a 2:3 picture-in-picture window when supported and either side
     * sends video; otherwise, or when the system refuses, the screen finishes. A video call that
     * has not connected yet stays as it is.
     */
    private void enterPictureInPicture() {
        if (callStates.pendingVideo && !callStates.callConnected) return;
        if (supportsPip() && (callStates.isMeSendingVideo || callStates.isOtherSendingVideo))
        {
            PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();


            Rational aspectRatio = new Rational(2, 3);
            pipBuilder.setAspectRatio(aspectRatio);
            if(!enterPictureInPictureMode(pipBuilder.build()))
                finish();
        }
        else
        {
            finish();
        }
    }


    /**
     * Marks the prompt as shown while asking for audio permission; a grant clears the mark, sets
     * up media with startCall and then continues with the accept, a denial is passed on.
     */
    private void requestAcceptPermission(final PermissionCallback2 permissionCallback) {
        audioRouteChanged = true;
        PermissionManager.AudioPermissionHelper.with(this).request(this, new PermissionCallback2() {
            @Override
            public void onGranted() {
                audioRouteChanged = false;
                startCall();
                permissionCallback.onGranted();
            }

            @Override
            public void onDenied() {
                Log.i("CallRTCClient", "Permission not granted");
                permissionCallback.onDenied();
            }
        });
    }


    /**
     * For audio-only calls the proximity value hides the layout and goes fullscreen when it reads
     * 0 and restores it when it reads above 0; whenever video is sent, or a video call is still
     * connecting, the layout stays visible.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        Window mainWindow = this.getWindow();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();

        View layout = ((ViewGroup) mainWindow.getDecorView().findViewById(android.R.id.content)).getChildAt(0);

        if (!callStates.isMeSendingVideo && !callStates.isOtherSendingVideo && (!callStates.pendingVideo || callStates.callConnected)) {
            if(event.values[0] > 0) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                layout.setVisibility(View.VISIBLE);
            } else {
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                layout.setVisibility(View.GONE);
            }
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            layout.setVisibility(View.VISIBLE);
        };
        mainWindow.setAttributes(params);
    }

    /**
     * Tells the dialer of a video change (1 on, 0 off) with the number and call id, and sends a
     * type 209 video state message over the WebSocket when the call has a SIP dialog.
     */
    private void broadcastCallUpdate(String callStatus, int videoStatus, String callId) {
        Intent intent_AddCall = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent_AddCall.putExtra("callswitchupdate", callStatus);
        intent_AddCall.putExtra("videostatus", videoStatus);
        intent_AddCall.putExtra("callID", callId);

        LocalBroadcastManager.getInstance(CallFrameGUIActivityAppRTC.this).sendBroadcast(intent_AddCall);


        try {
            JSONObject videoJson = buildVideoStateMessage(callId, videoStatus);
            if (videoJson != null) {
                CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, videoJson.toString(4));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Callers pass the number to add; the dialer receives it under addcall.
     */
    private void broadcastAddCall(String callId) {
        Intent intent_makeCall = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent_makeCall.putExtra("addcall" , callId);
        LocalBroadcastManager.getInstance(CallFrameGUIActivityAppRTC.this).sendBroadcast(intent_makeCall);

    }

    final void broadcastDtmf(String callId, String key) {
        Intent dtmfIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        dtmfIntent.putExtra("send_dtmf", key);
        dtmfIntent.putExtra("callid", callId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(dtmfIntent);
    }

    /**
     * Every command to the dialer uses this one local action with a single key and value extra.
     */
    final void broadcastExtra(String key, String value) {
        Intent broadcastIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        broadcastIntent.putExtra(key, value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    /**
     * Only marks Bluetooth as the current route and updates the icons when a Bluetooth headset is
     * connected; SCO is not started here.
     */
    private void routeAudioToBluetooth() {
        if (audioRouteLocked) {
            return;
        }
        if (isBluetoothAudioConnected()) {
            Log.d("BluetoothTest", "CallFrameGuiActivity Outgoing Call changing Audio Mode to MODE_NORMAL");
            callStates.currentAudioSource = AudioSource.BLUETOOTH;
            updateAudioSourceIcons(callStates.currentAudioSource);
        }
    }

    /**
     * Rebuilds the screen from isMeSendingVideo and isOtherSendingVideo. With no video the camera
     * is held, the contact picture and full button set show, the hide timer stops and the screen
     * is kept awake. With video each sending side's renderer shows, auto-hiding controls are set
     * up and the wake lock is released. Both end by choosing the route and the video switch
     * buttons.
     */
    public final void updateVideoLayout() {
        callInfoContainer.setVisibility(View.VISIBLE);
        setVideoHold((!callStates.isMeSendingVideo));
        if (!callStates.isMeSendingVideo && !callStates.isOtherSendingVideo) {
            keepScreenAwake();
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
            contactImage.setVisibility(View.VISIBLE);
            // hideTimer, hideTask and the animations come from initAnimations, which has to have
            // run before this branch.
            hideTimer.cancel();
            hideTask.cancel();
            buttonsSlideDownAnim.cancel();
            controlsAnimation.cancel();
            controlsSlideAnimation.startNow();
            findViewById(R.id.contact_image_holder).setVisibility(View.VISIBLE);
            localRenderer.setVisibility(View.GONE);
            remoteRenderer.setVisibility(View.GONE);
            allButtonHolder.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            overlayView.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);

            updateViewVisibility();
            findViewById(R.id.firstLineButtons).setVisibility(View.VISIBLE);
            controlsView.setVisibility(View.VISIBLE);
            incomingPanel.setVisibility(View.VISIBLE);
            allButtonHolder.setVisibility(View.VISIBLE);
            if(supportsPip())
                findViewById(R.id.enterPip).setVisibility(View.VISIBLE);

            updateAudioRoute();

            findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);


        }
        else {
            // Sending video without camera permission clears the flag and runs this method once
            // more, taking the no-video branch; this call then continues below with the flag
            // cleared.
            if (callStates.isMeSendingVideo && !PermissionManager.CameraPermissionHelper.with(this).isGranted()) {
                callStates.isMeSendingVideo = false;
                updateVideoLayout();
            }

            if(supportsPip())
                findViewById(R.id.enterPip).setVisibility(View.VISIBLE);
            releaseWakeLock();

            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);

            if (callStates.isMeSendingVideo) {
                localRenderer.setVisibility(View.VISIBLE);
            }
            else
                localRenderer.setVisibility(View.GONE);
            if (callStates.isOtherSendingVideo) {
                remoteRenderer.setVisibility(View.VISIBLE);
            }
            else
                remoteRenderer.setVisibility(View.GONE);

            contentView.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            initAnimations();

            localRenderer.setZOrderMediaOverlay(true);

            if (callStates.callConnected)
            {
                incomingPanel.setVisibility(View.GONE);
            }

            updateViewVisibility();
            findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
            allButtonHolder.setVisibility(View.GONE);
            updateAudioRoute();


        }

        // The same participant and video choice as applyConnectedLayout; the sending-video case
        // returns early so the camera flip stays visible.
        if (callStates.participantCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
        }
        else if (callStates.isMeSendingVideo) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
            return;
        }
        else {
            if (callStates.participantCount > 1) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                if (callStates != null && !callStates.disableVideoSwitchForCallTransferOrConference) {
                    audioControlsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
    }

    /**
     * Automatic route only: a lock, a Bluetooth headset or a forced source keep the current route;
     * otherwise a visible renderer means speaker and none means earpiece. It updates callStates
     * and icons, not the AudioManager.
     */
    private void updateAudioRoute() {
        if (audioRouteLocked) {
            return;
        }
        if(isBluetoothAudioConnected())
        {
            return;
        }

        if ((callStates.forcedAudioSource != AudioSource.NONE))
            return;
        if (remoteRenderer.getVisibility() == View.VISIBLE || localRenderer.getVisibility() == View.VISIBLE)
            callStates.currentAudioSource = AudioSource.SPEAKER;
        else
            callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;
        updateAudioSourceIcons(callStates.currentAudioSource);
    }

    public final boolean isRemoteVideoVisible() {
        if (remoteRenderer == null) {
            return false;
        }
        else {
            return remoteRenderer.getVisibility() == View.VISIBLE;
        }
    }


    /**
     * Controls that are hidden slide back in and call info shows except in picture-in-picture;
     * controls already shown restart the 5-second hide timer.
     */
    public final void onSingleTap(){
        lastTapTime = System.currentTimeMillis();

        Log.w("SingleTap","visilibility : "+overlayView.getVisibility());
        if (buttonsSlideUpAnim == null) initAnimations();

        // Either hidden state slides the controls back in.
        if(contentView.getVisibility() == View.INVISIBLE || contentView.getVisibility() == View.GONE ) {
            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(buttonsSlideUpAnim);

            if(supportsPip() && isInPictureInPictureMode() ) {
                callInfoContainer.setVisibility(View.GONE);
            } else {
                callInfoContainer.setVisibility(View.VISIBLE);
            }

            callInfoContainer.startAnimation(controlsSlideAnimation);

        } else if(contentView.getVisibility() == View.VISIBLE) {
            restartHideTimer(hideTimer, hideTask);
        }
    }
    private final static String TAG = "CallRTCClient";
    private static Intent callIntent;
    private static int pendingCallState;
    /**
     * Checked in startCall; any one missing destroys the call state and closes the screen.
     */
    private final static String[] requiredPermissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET};
    /**
     * Toggled by each tap on the local preview and passed to switchCamera.
     */
    boolean cameraSwitched;
    private SessionDescriptionHolder activeCall;
    private boolean capturing;

    final class _CallInfoViewHolder {
        View itemView;
        TextView nameView;
        TextView numberView;
        TextView statusView;
        String name;
        String number;
        String status;
        TextView durationView;
        TextView timeView;
        TextView infoView;

        private _CallInfoViewHolder() {
        }
    }

    /**
     * Loads the slide animations and a new daemon hide timer. The slide-down ends by hiding the
     * controls while remote video is visible, and the slide-up ends by restarting the hide timer,
     * so the controls hide again 5 seconds after each reveal.
     */
    private void initAnimations() {
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The controls are hidden after the slide-down only if remote video is still
                // showing.
                if (remoteRenderer.getVisibility() == View.VISIBLE) {
                    contentView.setVisibility(View.GONE);
                    callInfoContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        };

        fadeOutListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (remoteRenderer.getVisibility() == View.VISIBLE) {

                    restartHideTimer(hideTimer, hideTask);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        };
        buttonsSlideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttons_slide_down);
        buttonsSlideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttons_slide_up);
        buttonsSlideDownAnim.setAnimationListener(animationListener);
        buttonsSlideUpAnim.setAnimationListener(fadeOutListener);
        controlsAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.duration_slide_up);
        controlsSlideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.duration_slide_down);
        controlsAnimation.setAnimationListener(animationListener);
        controlsSlideAnimation.setAnimationListener(fadeOutListener);
        callStartTime = 0;
        hideTimer = new Timer(true);
        hideTask = new TimerTask() {

            @Override

            public void run() {

                runOnUiThread(() -> {

                    contentView.startAnimation(buttonsSlideDownAnim);
                    callInfoContainer.startAnimation(controlsAnimation);

                });

            }


        };
        // The first hide is scheduled only for video calls with remote video on screen.
        if (callStates.isVideoEnabled && remoteRenderer.getVisibility() == View.VISIBLE) {
            try {
                hideTimer.schedule(hideTask, 5 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    // Cancels the given timer and task, then schedules a new task that hides the controls after 5 seconds.
    public final void restartHideTimer(Timer timer, TimerTask task) {

        if (timer != null) {

            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        // A cancelled Timer can't schedule again, so a new daemon timer replaces hideTimer each
        // time.
        timer = new Timer(true);
        hideTimer = timer;
        TimerTask hideControlsTask = new TimerTask() {

            @Override

            public void run() {

                runOnUiThread(() -> {
                    contentView.startAnimation(buttonsSlideDownAnim);
                    callInfoContainer.startAnimation(controlsAnimation);
                });

            }

        };

        hideTask = hideControlsTask;
        // Scheduled only while remote video is visible; otherwise the new timer stays idle.
        if (isRemoteVideoVisible()) {
            timer.schedule(hideControlsTask, 5 * 1000);
        }
    }

    /**
     * Every touch goes to the gesture detector first and then through normal dispatch, so taps
     * anywhere on the screen can bring back the video controls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The audio control row shows only when neither renderer is visible; the video switch buttons
     * follow the participant and video rules, and the sending-video case returns early.
     */
    private void updateViewVisibility() {
        if (remoteRenderer.getVisibility() != View.VISIBLE && localRenderer.getVisibility() != View.VISIBLE) {
            controlsView.setVisibility(View.VISIBLE);
        } else {
            controlsView.setVisibility(View.INVISIBLE);
        }
        if (callStates.participantCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
        } else {
            if (callStates.isMeSendingVideo) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
                audioControlsLayout.setVisibility(View.GONE);
                findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
                return;

            } else {
                if (callStates.participantCount > 1) {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                    audioControlsLayout.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                    if (callStates != null && !callStates.disableVideoSwitchForCallTransferOrConference) {
                        audioControlsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
    }

    /**
     * Replays the signalling messages kept in CallStates.wsMessage; startCall calls it last, once
     * the connection is in callConnections, and the list is cleared afterwards.
     */
    private void processPendingMessages() {
        for (String message : CallStates.wsMessage) {
            processWsMessage(message);
        }
        CallStates.wsMessage.clear();
    }

    /**
     * Parses one WebSocket message. Only type 250 with a wbRtcMsgType in its body is used: sdp,
     * candidate or removedCandidates, routed by the packet's cid to that call's CallManager.
     * Nothing is processed without camera permission, and parse errors are only logged.
     */
    private void processWsMessage(String message) {
        if (!CameraPermissionHelper.with(this).isGranted()) return;
        Log.i(TAG, "processWSMessage: " + message);
        try {
            JSONObject packet = new JSONObject(message);

            if (packet.has("type")) {

                int type = packet.getInt("type");

                switch (type) {
                    case 250:
                        JSONObject data = packet.getJSONObject("body");
                        if (data.has("wbRtcMsgType")) {
                            String callId = packet.getString("cid");
                            final String type_ = data.getString("wbRtcMsgType");
                            switch (type_) {


                                case "sdp":
                                    final String sessionDescription = data.getString("wbRtcMsg");
                                    dispatchRemoteDescription(SessionDescriptionJson.fromJson(sessionDescription), callId);
                                    break;
                                case "candidate":
                                    final String iceCandidate = data.getString("wbRtcMsg");
                                    dispatchRemoteIceCandidate(IceCandidateHelper.parseIceCandidate(iceCandidate), callId);
                                    break;
                                case "removedCandidates":
                                    final String iceCandidates = data.getString("wbRtcMsg");
                                    dispatchIceCandidateRemovals(IceCandidateHelper.parseIceCandidates(iceCandidates), callId);
                                    break;
                            }
                        }

                        break;

                }
            }


        } catch (Exception e) {
            Log.e(TAG, "Error processing message: ", e);
        }
    }

    // Sets up the renderers and the WebRTC peer connection for the current call.
    private void startCall() {
        // Several paths call this (video call setup, accept, far-end video on); only the first one
        // does the work.
        if (connectionReady) return;
        connectionReady = true;
        callStates.initialized = true;
        // Defaults to caller when the extra is missing; only the caller prepares its connection
        // below, and only the callee's preview taps switch the camera.
        callStates.caller = getIntent().getBooleanExtra("apprtc.CALLERID", true);
        callStates.identity = getIntent().getStringExtra("identity");
        Log.e(TAG, "onCreate: " + callStates.caller);
        roomUrl = "";
        callStates.pending = false;
        activeCall = null;
        localRenderer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callee's preview taps switch the camera.
                if (!callStates.caller)
                    switchCamera(!cameraSwitched);
            }
        });
        videoSinks.add(localProxySink);
        eglBase = EglBase.create();
        // Both renderers share one EGL context; only the remote one reports renderer events.
        localRenderer.init(eglBase.getEglBaseContext(), null);
        localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remoteRenderer.init(eglBase.getEglBaseContext(), rendererEvents);
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localRenderer.setZOrderMediaOverlay(true);
        localRenderer.setEnableHardwareScaler(true);
        remoteRenderer.setEnableHardwareScaler(true);
        // Starts with the local feed on the large renderer; onCallConnected unswaps the feeds.
        setSwappedFeeds(true);
        // Checked after the renderers are initialized; a missing permission cancels the result,
        // destroys the call state and finishes.
        for (String permission : requiredPermissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission " + permission + " is not granted");
                setResult(RESULT_CANCELED);
                CallStates.destroyCallState();
                finish();
                return;
            }
        }

        roomConnectionClient = new MediaConfig();
        roomConnectionClient.videoCallEnabled = callStates.videoCall;
        // Capture size is 640x480; a capturer is created only for video calls.
        roomConnectionClient.videoWidth = 640;
        roomConnectionClient.videoHeight = 480;
        if (roomConnectionClient.videoCallEnabled) {
            videoCapturer = createVideoCapturer();
        }

        cameraCapturer = new LibRtcManager(getApplicationContext(), eglBase, roomConnectionClient, fullScreenSink, videoCapturer);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        IceCandidateHelper.execute(new RtcTask(11, cameraCapturer, options));

        // One CallManager per call id, built from the room id, the user's id, the local sink, the
        // factory wrapper and the TURN settings; its events come back to this activity through
        // listener2.
        CallManager peerConnectionHandler = new CallManager(callStates.callID, roomId, UserSession.getUserId(), localProxySink, cameraCapturer, appRtcClient);
        peerConnectionHandler.listener2 = this;
        // Only the caller side prepares its connection here.
        if (callStates.caller) {
            peerConnectionHandler.prepareConnection(null, true);
        }
        callConnections.put(callStates.callID, peerConnectionHandler);
        callInitialized = true;
        // Messages that arrived before media existed are applied now that the connection is
        // registered.
        processPendingMessages();
    }

    public static void setCallUrl(String url) {
        lastCallId = url;
    }

    /**
     * Records the delay since callStartedTimeMs and applies the SDP on the UI thread.
     */
    private void dispatchRemoteDescription(final SessionDescription sdp, final String callId) {
        final long delta = System.currentTimeMillis() - callStates.callStartedTimeMs;

        runOnUiThread(() -> applyRemoteDescription(callId, sdp, delta));
    }

    /**
     * A description for a call id without a connection is logged and dropped.
     */
    private void applyRemoteDescription(String callId, SessionDescription sdp, long delta) {
        CallManager peerConnection = callConnections.get(callId);

        if (peerConnection == null) {
            Log.e(TAG, "Received remote SDP for non-initilized peer connection.");

            return;
        }

        Log.d(TAG, "Received remote " + sdp.type + ", delay=" + delta + "ms");
        peerConnection.setRemoteSdp(sdp, callStates.caller);
    }

    private void dispatchRemoteIceCandidate(final IceCandidate candidate, final String callId) {
        runOnUiThread(() -> applyRemoteIceCandidate(callId, candidate));
    }

    private void applyRemoteIceCandidate(String callId, IceCandidate candidate) {
        CallManager peerConnection = callConnections.get(callId);

        if (peerConnection == null) {
            Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");

            return;
        }

        peerConnection.addRemoteIceCandidate(candidate);
    }

    private void dispatchIceCandidateRemovals(final IceCandidate[] candidates, final String callId) {
        runOnUiThread(() -> applyIceCandidateRemovals(callId, candidates));
    }

    private void applyIceCandidateRemovals(String callId, IceCandidate[] candidates) {
        CallManager peerConnection = callConnections.get(callId);

        if (peerConnection == null) {
            Log.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");

            return;
        }

        Log.w(TAG, "onRemoteIceCandidatesRemoved removed candidates: " + Arrays.toString(candidates));

        peerConnection.removeRemoteIceCandidates(candidates);
    }

    // Create video capturer (using camera or file specified using passed parameters).
    // Use Camera1 if Camera2 isn't available.
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        // A file named in the intent extra replaces the camera; if it can't be opened, reportError
        // rejects the call.
        String videoFileAsCamera = getIntent().getStringExtra("apprtc.VIDEO_FILE_AS_CAMERA");
        if (videoFileAsCamera != null) {
            try {
                videoCapturer = new FileVideoCapturer(videoFileAsCamera);
            } catch (IOException e) {
                reportError("Failed to open video file for emulated camera");
                return null;
            }
        } else if (capturing) {
            if (pendingCallState != -1) {
                reportError("User didn't give permission to capture the screen.");
                return null;
            }
            return new ScreenCapturerAndroid(callIntent, new MediaProjection.Callback() {
            });
        } else if (Camera2Enumerator.isSupported(this)) {
            Logging.d(TAG, "Creating capturer using camera2 API.");
            videoCapturer = createCameraCapturer(new Camera2Enumerator(this));

        } else {
            Logging.d(TAG, "Creating capturer using camera1 API.");
            videoCapturer = createCameraCapturer(new Camera1Enumerator(true));

        }
        // No usable camera reports an error, which rejects the call.
        if (videoCapturer == null) {
            reportError("Failed to open camera");
            return null;
        }
        return videoCapturer;
    }


    /**
     * Called by the CallManager; the work is moved to the UI thread.
     */
    @Override
    public final void onLocalDescription(String roomId, String userID, String callId, final SessionDescription sdp) {
        runOnUiThread(() -> sendLocalDescription(sdp));
    }

    // Sends the local SDP now, or queues it while the call is still being set up.
    private void sendLocalDescription(SessionDescription sdp) {
        Log.i(TAG, "onLocalDescription : " + sdp.description);


        // A configured bitrate cap is applied before the SDP is sent.
        if (roomConnectionClient.maxVideoBitrate > 0) {
            Log.d(TAG, "Set video maximum bitrate: " + roomConnectionClient.maxVideoBitrate);
            IceCandidateHelper.execute(new RtcTask(9, cameraCapturer, roomConnectionClient.maxVideoBitrate));
        }
        try {
            JSONObject sdpMessage = buildSignalingMessage(callStates.callID, "sdp", SessionDescriptionJson.toJson(sdp));
            // A null message means no SIP dialog exists for the call id, so nothing is sent or
            // stored.
            if (sdpMessage != null) {
                // The caller holds its SDP back while the SIP state is INVITE, READY or 180
                // ringing, adding it to both queues, which the receiver flushes when the call
                // reads connected. The callee sends at once.
                if (callStates.caller) {
                    if (SIPProvider.callState != CallState.INVITE && SIPProvider.callState != CallState.READY && SIPProvider.callState != CallState._180_RING) {
                        CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, sdpMessage.toString(4));
                        Log.i(TAG, "Sending SDP in local list: " + sdpMessage.toString(4));
                    } else {
                        callStates.pendingIceCandidates.add(sdpMessage.toString(4));
                        callStates.queuedIceCandidates.add(sdpMessage.toString(4));
                        Log.d(TAG, "Saving SDP in local list: " + sdpMessage.toString(4));
                    }
                } else if (!callStates.caller) {
                    CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, sdpMessage.toString(4));
                    Log.i(TAG, "Sending SDP in local list: " + sdpMessage.toString(4));
                } else {
                    callStates.pendingIceCandidates.add(sdpMessage.toString(4));
                    Log.d(TAG, "Saving SDP in local list: " + sdpMessage.toString(4));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildSignalingMessage(String callId, String messageType, Object message) {
        // Returns null when SIPProvider has no dialog for the call id; callers skip sending in
        // that case.
        SIPProvider.Dialog callInfo = SIPProvider.provider == null ? null : SIPProvider.provider.dialogs.get(callId);
        if (callInfo == null) return null;
        // Envelope: type 250, the user's id, the peer and local tag from the SIP dialog, the call
        // id, the device id and a body with the message type and content. processWsMessage reads
        // the same layout on the way in.
        Map<String, Object> dataPacket = new HashMap<>();
        Map<String, Object> msg = new HashMap<>();
        msg.put("wbRtcMsgType", messageType);
        msg.put("wbRtcMsg", message);
        dataPacket.put("type", 250);
        dataPacket.put("uid", UserSession.getUserId());
        dataPacket.put("to", callInfo.peer);
        dataPacket.put("ftag", callInfo.localTag);
        dataPacket.put("cid", callId);
        dataPacket.put("imei", SIPProvider.getImei(this));
        dataPacket.put("body", msg);
        return new JSONObject(dataPacket);
    }

    /**
     * The same envelope as buildSignalingMessage with type 209 and no body, carrying the new video
     * state with mic and hold set to -1. Null when the call has no SIP dialog.
     */
    private JSONObject buildVideoStateMessage(String callId, int videoState) {
        SIPProvider.Dialog callInfo = SIPProvider.provider == null ? null : SIPProvider.provider.dialogs.get(callId);
        if (callInfo == null) return null;
        Map<String, Object> dataPacket = new HashMap<>();
        dataPacket.put("type", 209);
        dataPacket.put("uid", UserSession.getUserId());
        dataPacket.put("to", callInfo.peer);
        dataPacket.put("ftag", callInfo.localTag);
        dataPacket.put("cid", callId);
        dataPacket.put("imei", SIPProvider.getImei(this));
        JSONObject data = new JSONObject(dataPacket);
        try {
            data.put("video", videoState);
            data.put("mic", -1);
            data.put("hold", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    @Override
    public final void onIceCandidate(String roomId, String userID, String callId, final IceCandidate candidate) {
        runOnUiThread(() -> sendLocalIceCandidate(candidate));
    }

    // Sends the local ICE candidate now, or queues it while the call is still being set up.
    private void sendLocalIceCandidate(IceCandidate candidate) {
        try {
            // Same hold-back rule as sendLocalDescription, keyed on SIPProvider.callState.
            JSONObject iceMessage = buildSignalingMessage(callStates.callID, "candidate", IceCandidateHelper.candidateToMap(candidate));
            if (iceMessage != null) {
                if (callStates.caller) {

                    if (SIPProvider.callState != CallState.INVITE && SIPProvider.callState != CallState.READY && SIPProvider.callState != CallState._180_RING) {
                        CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, iceMessage.toString(4));
                        Log.i(TAG, "Sending candidate in local list: " + iceMessage.toString(4));
                    } else {
                        callStates.pendingIceCandidates.add(iceMessage.toString(4));
                        callStates.queuedIceCandidates.add(iceMessage.toString(4));
                        Log.d(TAG, "Saving candidate in local list: " + iceMessage.toString(4));
                    }
                } else if (!callStates.caller) {
                    CallUtil.sendVideoWSMessage(CallFrameGUIActivityAppRTC.this, iceMessage.toString(4));
                    Log.i(TAG, "Sending candidate in local list: " + iceMessage.toString(4));

                } else {
                    callStates.pendingIceCandidates.add(iceMessage.toString(4));
                    Log.d(TAG, "Saving candidate in local list: " + iceMessage.toString(4));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIceCandidatesRemoved(String roomId, String peerId, String ssid, final IceCandidate[] candidates) {
        runOnUiThread(() -> sendRemovedIceCandidates(candidates));
    }

    private void sendRemovedIceCandidates(final IceCandidate[] candidates) {

        Log.w("CallRTCClient", "onIceCandidatesRemoved removed candidates: " + Arrays.toString(candidates));

        // While the call is still being set up, the removals are queued instead of sent
        if (!callStates.caller && (SIPProvider.currentCallState == CallState.INVITE || SIPProvider.currentCallState == CallState.READY)
        ) {
            // Here the callee queues removals while currentCallState is INVITE or READY, and the
            // queued entry is the bare JSON array.
            String candidateStr = IceCandidateHelper.toJsonArray(candidates).toString();
            callStates.pendingIceCandidates.add(candidateStr);
            callStates.queuedIceCandidates.add(candidateStr);
        } else {
            try {
                JSONObject res = buildSignalingMessage(callStates.callID, "removedCandidates", IceCandidateHelper.toJsonArray(candidates));
                if (res != null) {
                    CallUtil.sendVideoWSMessage(this, res.toString(4));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.w("CallRTCClient",
                    "Sending ice candidate for removing: size: " + (IceCandidateHelper.toJsonArray(candidates).length() + 8)
                            + " Data: " + IceCandidateHelper.toJsonArray(candidates));
        }
    }

    @Override
    public void onIceConnected(String roomId, String peerId, String ssid) {
        final long delta = System.currentTimeMillis() - callStates.callStartedTimeMs;
        runOnUiThread(() -> handleIceConnected(delta));
    }

    /**
     * The camera follows isMeSendingVideo; until the SIP state reaches 200 OK the local preview is
     * hidden.
     */
    private void handleIceConnected(long delta) {
        Log.w("CallRTCClient", "ICE Call connected, delay=" + delta + "ms");
        setVideoHold(!callStates.isMeSendingVideo);
        if (SIPProvider.currentCallState != CallState._200_OK) {
            localRenderer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIceDisconnected(String roomId, String peerId, String ssid) {
        Log.w("CallRTCClient", "ICE disconnected");
        runOnUiThread(() -> handleIceDisconnected());
    }

    /**
     * Only records the lost ICE link and logs; the call is not ended here.
     */
    private void handleIceDisconnected() {
        callStates.iceConnected = false;
        if (!connectionGood) {
            Log.e("CallRTCClient", "message : " + "Poor internet connection");
        }
    }

    @Override
    public void onPeerConnectionClosed(String roomId, String peerId, String ssid) {
        Log.w("CallRTCClient", "onPeerConnectionClosed");
    }

    /**
     * Any peer connection error rejects the call through reportError.
     */
    @Override
    public void onPeerConnectionError(final String description, String roomId, String peerId, String ssid) {
        Log.w("CallRTCClient", "onPeerConnectionError: " + description);
        reportError(description);
    }

    public void rejectCall(View v) {
        endCall();
    }

    /**
     * Opens this app's system settings page so permissions can be granted there.
     */
    public void requestPermission(View v) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);

    }

    /**
     * Only connection status events are handled; the banner is updated on the UI thread.
     */
    @Override
    public void performOnEvent(CallEventType type, CallEventData event) {
        if (type == CallEventType.CONNECTION_STATUS) {
            runOnUiThread(() -> updateConnectionStatus(event));
        }
    }

    private void updateConnectionStatus(CallEventData event) {
        View connectionStatusView = findViewById(R.id.connectionStatus);
        // For CONNECTION_STATUS the event must be a CallEventConnectionStatusData, or this cast throws. If
        // the view is missing, nothing changes.
        CallEventConnectionStatusData connectionStatusEvent = (CallEventConnectionStatusData) event;
        if (connectionStatusView != null && connectionStatusEvent.isConnected()) {
            connectionStatusView.setVisibility(View.GONE);
        } else if (connectionStatusView != null && !connectionStatusEvent.isConnected()) {
            connectionStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a row once per call id; a second holder for the same id is dropped and the first view
     * stays.
     */
    private synchronized void addCallInfoView(String callID, CallInfoHolder holder) {
        if (!callInfoHolders.containsKey(callID)) {
            callInfoContainer.addView(holder.rootView);
            callInfoHolders.put(callID, holder);
            addedViewFlags.put(callID, true);
        }
    }

    /**
     * Builds a row for every call in callStates, using the paid-call layout for paid calls under
     * one GUI type, and fills in only the name; the status comes later through broadcasts.
     */
    private void populateActiveCalls() {
        if (callInfoContainer == null) return;

        for (CallInfoData call : callStates.getAllCallInfoData()) {
            final CallInfoHolder holder = new CallInfoHolder();
            View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
            if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
                contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
            }
            holder.rootView = contentView;
            holder.nameTextView = contentView.findViewById(R.id.nametview);
            holder.statusTextView = contentView.findViewById(R.id.statustview);
            holder.durationTextView = contentView.findViewById(R.id.connectionStatus);
            holder.designationView = contentView.findViewById(R.id.tvDesignation);
            holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
            holder.dateView = contentView.findViewById(R.id.tvLocation);
            holder.callId = call.getCallerId();
            holder.number = call.getNumber();
            holder.name = call.getName();
            holder.nameTextView.setText(holder.name);
            addCallInfoView(call.getCallerId(), holder);
            updateCallControls();
        }
    }

    /**
     * Reattaches an existing row that is not yet on screen, or builds one from callStates on the
     * Executor. An empty id or name does nothing.
     */
    private void showCallInfoFor(String callId, String displayName) {
        if (callInfoContainer == null) return;
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(displayName)) return;
        if (callInfoHolders.containsKey(callId) && !(addedViewFlags.containsKey(callId)) && callInfoHolders.get(callId) != null) {
            callInfoContainer.addView(Objects.requireNonNull(callInfoHolders.get(callId)).rootView);
            addedViewFlags.put(callId, true);
        } else {
            Executor.ex(() -> loadCallInfoFromDb(callId, displayName));
        }
    }

    /**
     * Runs on the Executor: creates the call's record if needed, then builds the row on the UI
     * thread.
     */
    private void loadCallInfoFromDb(String callId, String displayName) {
        final CallInfoData infoFromDb = callStates.getOrCreateCallInfoDataWithNumber(callId, displayName);
        runOnUiThread(() -> addCallInfo(infoFromDb));
    }

    /**
     * A null record means the call can't be shown, so the call state is destroyed and the screen
     * closes. Otherwise the row gets the name and stored status, with support numbers named
     * Support.
     */
    private void addCallInfo(CallInfoData infoFromDatabase) {
        if (infoFromDatabase == null) {
            CallStates.destroyCallState();
            finish();
            return;
        }
        final CallInfoHolder holder = new CallInfoHolder();
        View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
        if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
            contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
        }
        holder.rootView = contentView;
        holder.nameTextView = contentView.findViewById(R.id.nametview);
        holder.statusTextView = contentView.findViewById(R.id.statustview);
        holder.durationTextView = contentView.findViewById(R.id.connectionStatus);
        holder.designationView = contentView.findViewById(R.id.tvDesignation);
        holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
        holder.dateView = contentView.findViewById(R.id.tvLocation);
        holder.callId = infoFromDatabase.getCallerId();
        holder.number = infoFromDatabase.getNumber();

        if (AppUtils.isSupportNumber(holder.number)) {
            holder.name = "Support";
        } else {
            holder.name = infoFromDatabase.getName();
        }

        holder.nameTextView.setText(holder.name);
        holder.statusTextView.setText(infoFromDatabase.getCallerStatus());

        addCallInfoView(infoFromDatabase.getCallerId(), holder);
        updateCallControls();
    }

    /**
     * Runs on the Executor for a conference refresh; a missing record destroys the call state and
     * closes the screen.
     */
    private void loadCallInfoById(String callId) {
        final CallInfoData infoFromDatabase = callStates.getCallInfoData(callId);
        if (infoFromDatabase == null) {
            CallStates.destroyCallState();
            finish();
            return;
        }
        runOnUiThread(() -> addLoadedCallInfo(callId, infoFromDatabase));
    }

    private void addLoadedCallInfo(String callId, CallInfoData infoFromDatabase) {
        final CallInfoHolder holder = new CallInfoHolder();
        View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
        if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
            contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
        }
        holder.rootView = contentView;
        holder.nameTextView = contentView.findViewById(R.id.nametview);
        holder.statusTextView = contentView.findViewById(R.id.statustview);
        holder.durationTextView = contentView.findViewById(R.id.connectionStatus);
        holder.designationView = contentView.findViewById(R.id.tvDesignation);
        holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
        holder.dateView = contentView.findViewById(R.id.tvLocation);
        holder.callId = callId;
        holder.number = infoFromDatabase.getNumber();

        holder.name = NameResolver.getContactNameFromNumberOrEmail(holder.number);
        // The record's name is the one that ends up on screen.
        holder.name = infoFromDatabase.getName();

        holder.nameTextView.setText(holder.name);
        holder.statusTextView.setText(infoFromDatabase.getCallerStatus());

        addCallInfoView(infoFromDatabase.getCallerId(), holder);
        updateCallControls();
    }

    private void loadCallInfoFromCalls(String callId) {
        final CallInfoData info = callStates.getCallInfoData(callId);
        runOnUiThread(() -> addCallInfoEntry(callId, info));
    }

    /**
     * Without a saved record no row is added; only the controls are recomputed.
     */
    private void addCallInfoEntry(String callId, CallInfoData savedInfo) {
        final CallInfoHolder holder = new CallInfoHolder();
        View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
        if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
            contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
        }
        holder.rootView = contentView;
        holder.nameTextView = contentView.findViewById(R.id.nametview);
        holder.statusTextView = contentView.findViewById(R.id.statustview);
        holder.durationTextView = contentView.findViewById(R.id.connectionStatus);
        holder.designationView = contentView.findViewById(R.id.tvDesignation);
        holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
        holder.dateView = contentView.findViewById(R.id.tvLocation);
        holder.callId = callId;

        if (savedInfo == null) {
            updateCallControls();
            return;
        }

        holder.name = savedInfo.getName();
        holder.number = savedInfo.getNumber();

        holder.nameTextView.setText(holder.name);
        holder.statusTextView.setText(savedInfo.getCallerStatus());

        addCallInfoView(savedInfo.getCallerId(), holder);
        updateCallControls();
    }

    /**
     * Two or more rows set busy, enable merge and switch, and dim add-member, the audio controls
     * and transfer. One row or none picks the video buttons from the feature flags and video
     * state, enables add-member per isAllowedToMakeConference, dims merge and switch, and enables
     * the video switch and transfer (if allowed) only while busy is clear.
     */
    private void updateCallControls() {
        if (callInfoHolders.size() > 1) {
            busy = true;

            findViewById(R.id.ll_add_conference_member).setEnabled(false);
            findViewById(R.id.btn_add_conference_member).setAlpha(0.4f);
            findViewById(R.id.ll_call_merge).setEnabled(true);
            findViewById(R.id.btn_call_merge).setAlpha(1);

            if (FeatureFlags.isCallSwitchEnabled()) {
                findViewById(R.id.call_switch_button_container).setEnabled(true);
                findViewById(R.id.call_switch_button_container).setAlpha(1);
                findViewById(R.id.ll_call_merge).setEnabled(true);
            } else {
                findViewById(R.id.call_switch_button_container).setEnabled(true);
                findViewById(R.id.ll_call_merge).setEnabled(true);
            }

            audioControlsLayout.setAlpha(0.4f);
            audioControlsLayout.setEnabled(false);
            findViewById(R.id.btn_call_transfer).setEnabled(false);
            findViewById(R.id.btn_call_transfer).setAlpha(0.4f);

        } else {
            if (FeatureFlags.isVideoCallEnabled() && FeatureFlags.isAudioVideoSwitchEnabled() && callStates.participantCount <= 1) {
                if (callStates.isMeSendingVideo) {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
                    audioControlsLayout.setVisibility(View.GONE);
                    findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);


                } else {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                    if (callStates != null && !callStates.paidCall) {
                        audioControlsLayout.setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
                findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
            }


            if (callStates.isAllowedToMakeConference()) {
                findViewById(R.id.ll_add_conference_member).setEnabled(true);
                findViewById(R.id.ll_add_conference_member).setAlpha(1);
            } else {
                findViewById(R.id.ll_add_conference_member).setEnabled(false);
                findViewById(R.id.ll_add_conference_member).setAlpha(0.4f);
            }
            findViewById(R.id.ll_call_merge).setEnabled(false);
            findViewById(R.id.btn_call_merge).setAlpha(0.4f);
            findViewById(R.id.call_switch_button_container).setEnabled(false);
            findViewById(R.id.call_switch_button_container).setAlpha(0.4f);
            findViewById(R.id.ll_call_merge).setEnabled(false);


            if (callStates.isMeSendingVideo) {
                findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
            }

            if (!busy) {
                audioControlsLayout.setEnabled(true);
                findViewById(R.id.video_switch_button).setAlpha(1);
                findViewById(R.id.video_switch_button).setEnabled(true);
                if (callStates.callTransferFlag) {
                    findViewById(R.id.btn_call_transfer).setEnabled(true);
                    findViewById(R.id.btn_call_transfer).setAlpha(1);
                } else {
                    findViewById(R.id.btn_call_transfer).setEnabled(false);
                    findViewById(R.id.btn_call_transfer).setAlpha(0.4f);
                }
            } else {
                audioControlsLayout.setEnabled(false);
                findViewById(R.id.video_switch_button).setAlpha(0.4f);
                findViewById(R.id.video_switch_button).setEnabled(false);
                findViewById(R.id.btn_call_transfer).setEnabled(false);
                findViewById(R.id.btn_call_transfer).setAlpha(0.4f);
            }
        }


        if (pendingMessages.size() > 1) {
            findViewById(R.id.video_switch_button).setVisibility(View.GONE);

        }
    }

    /**
     * Tries front-facing cameras first and then the others; the first one that yields a capturer
     * is used, and null is returned when none does.
     */
    private static VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        Logging.d("CallRTCClient", "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d("CallRTCClient", "Creating front facing camera capturer.");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        Logging.d("CallRTCClient", "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d("CallRTCClient", "Creating other camera capturer.");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /**
     * Holds (code 0) or resumes (code 2) the local camera through the capturer wrapper; before
     * startCall creates the wrapper nothing happens.
     */
    private void setVideoHold(boolean holdVideo) {
        Log.e("CallRTCClient", "holdVideoAction: " + holdVideo);
        if (holdVideo) {
            if (cameraCapturer != null) {
                IceCandidateHelper.execute(new ManagerTask(cameraCapturer, 0));
            }

        } else {
            if (cameraCapturer != null) {
                IceCandidateHelper.execute(new ManagerTask(cameraCapturer, 2));
            }
        }
    }

    public static int activeCallCount;
    boolean isSwappedFeeds;
    private boolean isError;
    Runnable hideControlsRunnable;
    private int remoteVideoWidth;
    private int remoteVideoHeight;
    private int remoteVideoRotation;
    boolean callRejected;
    private final ProxyVideoSink remoteProxySink = new ProxyVideoSink();
    final ArrayList<String> conferenceMembers = new ArrayList<String>();

    /**
     * Swap the feeds (local and remote)
     *
     * @param swap Whether to swap feeds
     */
    void setSwappedFeeds(boolean swap) {
        try {
            // Without camera permission the feeds are left alone and the camera is marked
            // unavailable.
            if (!PermissionManager.CameraPermissionHelper.with(this).isGranted()) {
                callStates.cameraAvailable = false;
                return;
            }
            boolean isFrontCamera;
            if (cameraCapturer != null) {
                try {
                    isFrontCamera = callStates.isCameraFacingFront;
                } catch (Exception e) {
                    Log.e(LOG_TAG, "isCurrentCameraFacingFront:", e);
                    isFrontCamera = true;
                }
            } else isFrontCamera = true;
            Logging.d(LOG_TAG, "setSwappedFeeds: " + swap);
            this.isSwappedFeeds = swap;

            // Swapped puts the local video on the large renderer and the remote one on the small
            // renderer; mirroring is applied only to the view that shows a front camera.
            localProxySink.setTarget(swap ? remoteRenderer : localRenderer);
            remoteProxySink.setTarget(swap ? localRenderer : remoteRenderer);

            remoteRenderer.setMirror(swap && isFrontCamera);
            localRenderer.setMirror(!swap && isFrontCamera);
            localRenderer.clearImage();
            remoteRenderer.clearImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first error acts: it stops the tone, broadcasts reject, destroys the call state and
     * finishes. Later errors are ignored without logging.
     */
    void reportError(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!CallFrameGUIActivityAppRTC.this.isError) {
                    CallFrameGUIActivityAppRTC.this.isError = true;
                    CallFrameGUIActivityAppRTC.rejectCall(CallFrameGUIActivityAppRTC.this);
                    Log.e(LOG_TAG, errorMessage);
                }
            }
        });
    }

    /**
     * Any configuration change sets fullscreen and resizes the preview and remote view 200 ms
     * later on the UI handler.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.callStates.fullScreen = true;
        uiHandler.postDelayed(() -> updateLocalVideoSize(), 200);

    }

    /**
     * The preview is 96x144 dp in portrait and 144x96 dp in landscape, for example 288x432 px at
     * density 3; the remote view is then resized for the fullscreen flag.
     */
    private void updateLocalVideoSize() {
        if (localRenderer != null) {
            int orientation = getResources().getConfiguration().orientation;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPxOfVideoFrame =0 , heightPxOfVideoFrame = 0;
            float dpi = dm.density;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                widthPxOfVideoFrame = (int) (96 * dpi);
                heightPxOfVideoFrame = (int) (144 * dpi);
            } else {
                widthPxOfVideoFrame = (int) (144 * dpi);
                heightPxOfVideoFrame = (int) (96 * dpi);

            }

            RelativeLayout.LayoutParams localRendererParams = new RelativeLayout.LayoutParams(
                    widthPxOfVideoFrame,
                    heightPxOfVideoFrame);
            localRenderer.setLayoutParams(localRendererParams);
        }

        resizeFullScreenView(callStates.fullScreen);
    }

    /**
     * Takes the wake lock if it is not held and keeps the window showing over the lock screen with
     * the display on.
     */
    public final void keepScreenAwake() {
        if(wakeLock != null && !wakeLock.isHeld()){
            wakeLock.acquire();
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Flag 0 releases at once instead of waiting for the proximity sensor to clear.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release(0);
        }
    }

    /**
     * Sizes the remote renderer and centers it. Nothing happens until the remote frame size is
     * known. Fullscreen fills the window; otherwise the video is fitted by comparing the window's
     * aspect ratio with the frame's, taking orientation and frame rotation into account.
     */
    private void resizeFullScreenView(boolean fullscreen) {
        if (remoteVideoWidth == 0 || remoteVideoHeight == 0) {
            return;
        }

        if (remoteRenderer == null) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int visibleWidth;
        int visibleHeight;
        try {
            visibleWidth = getWindow().getDecorView().getWidth();
            visibleHeight = getWindow().getDecorView().getHeight();
        } catch (Exception e) {
            visibleWidth = dm.widthPixels;
            visibleHeight = dm.heightPixels;
        }
        double visibleAspectRatio = visibleWidth * 1.0 / visibleHeight;
        double videoAspectRatio = remoteVideoWidth * 1.0 / remoteVideoHeight;

        Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() visibleWidth: " + visibleWidth + " visibleHeight: " + visibleHeight);
        Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() remoteVideoWidth: " + remoteVideoWidth + " remoteVideoHeight: " + remoteVideoHeight + " remoteVideoRotation: " + remoteVideoRotation);
        Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() visibleAspectRatio: " + visibleAspectRatio + " videoAspectRatio: " + videoAspectRatio);

        if (fullscreen) {
            Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() calculated dimension: width: " + visibleWidth + " height: " + visibleHeight);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    visibleWidth, visibleHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            remoteRenderer.setLayoutParams(layoutParams);
            return;
        } else {

            int width, height;

            int orientation = this.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() orientation: Configuration.ORIENTATION_PORTRAIT remoteVideoRotation: " + remoteVideoRotation);
                if (remoteVideoRotation == 0 || remoteVideoRotation == 180) {
                    // portrait
                    if (visibleAspectRatio < videoAspectRatio) {
                        // A 1080x1920 window (ratio 0.5625) with a 640x480 frame (ratio 1.333) is
                        // narrower than the video, so the width is 1080 and the height 1080 /
                        // 1.333 = 810.
                        width = visibleWidth;
                        height = (int) (width / videoAspectRatio);
                    } else {
                        height = visibleHeight;
                        width = (int) (height * videoAspectRatio);
                    }
                } else {
                    // landscape
                    if (visibleAspectRatio < videoAspectRatio) {
                        height = visibleHeight;
                        width = (int) (height / videoAspectRatio);
                    } else {
                        width = visibleWidth;
                        height = (int) (width * videoAspectRatio);
                    }
                }
            } else {
                Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() orientation: Configuration.ORIENTATION_LANDSCAPE");
                if (remoteVideoRotation == 0 || remoteVideoRotation == 180) {
                    // landscape
                    if (visibleAspectRatio < videoAspectRatio) {
                        height = visibleHeight;
                        width = (int) (height * videoAspectRatio);
                    } else {
                        width = visibleWidth;
                        height = (int) (width / videoAspectRatio);
                    }
                } else {
                    // portrait
                    if (visibleAspectRatio < videoAspectRatio) {
                        width = visibleWidth;
                        height = (int) (width * videoAspectRatio);
                    } else {
                        height = visibleHeight;
                        width = (int) (height / videoAspectRatio);
                    }
                }
            }

            Log.w(LOG_TAG, "rendererEvents: reSizeFullScreenView() calculated dimension: width: " + width + " height: " + height);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            remoteRenderer.setLayoutParams(layoutParams);
        }


    }

    /**
     * Applies a chosen route: speaker, earpiece and Bluetooth each update the icons, callStates
     * and the AudioManager; any other value does nothing.
     */
    @Override
    public final void onAudioSourceSelected(AudioSource audioSource) {
        AppLogger.log("Audio Source Selection:" + audioSource.name());
        switch (audioSource) {
            case SPEAKER:
                switchToSpeaker();
                break;
            case HEADSET_EARPIECE:
                switchToEarpiece();
                break;
            case BLUETOOTH:
                switchToBluetooth();
                break;
        }
    }


    /**
     * Icons only; the earpiece choice shows headphones when a wired headset is connected.
     */
    private void updateAudioSourceIcons(final AudioSource source) {
        switch (source) {

            case SPEAKER:
                audioIcon.setImageResource(R.drawable.ic_speaker_ar);
                ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
                speakerButton.setImageResource(R.drawable.ic_speaker_ar);
                break;
            case HEADSET_EARPIECE:
                if (callStates.isHeadPhoneConnected()) {
                    audioIcon.setImageResource(R.drawable.ic_headphones_ar);
                    ImageView speakerButtonH = findViewById(R.id.video_call_sepaker_button);
                    speakerButtonH.setImageResource(R.drawable.ic_headphones_ar);
                } else {
                    audioIcon.setImageResource(R.drawable.ic_handset_earpices_ar);
                    ImageView speakerButtonH = findViewById(R.id.video_call_sepaker_button);
                    speakerButtonH.setImageResource(R.drawable.ic_handset_earpices_ar);
                }
                break;
            case BLUETOOTH:
                audioIcon.setImageResource(R.drawable.ic_bluetooth_ar);
                ImageView bluetoothIcon = findViewById(R.id.video_call_sepaker_button);
                bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_ar);
                break;
        }
    }

    /**
     * Turns the speakerphone off and turns SCO off when a Bluetooth device is connected, showing
     * headphones or handset depending on the wired headset.
     */
    private void switchToEarpiece() {

        if (this.callStates.isHeadPhoneConnected()) {
            audioIcon.setImageResource(R.drawable.ic_headphones_ar);
            ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
            speakerButton.setImageResource(R.drawable.ic_headphones_ar);
        } else {
            audioIcon.setImageResource(R.drawable.ic_handset_earpices_ar);
            ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
            speakerButton.setImageResource(R.drawable.ic_handset_earpices_ar);
        }
        Log.d("Speaker", "speaker off request sent");

        this.callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;

        if (AudioHelper.isBluetoothConnected())
            disableBluetoothSco();

        AudioHelper.audioManager.setSpeakerphoneOn(false);

    }

    /**
     * Turns SCO off when a Bluetooth device is connected, then turns the speakerphone on.
     */
    private void switchToSpeaker() {
        audioIcon.setImageResource(R.drawable.ic_speaker_ar);
        ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
        speakerButton.setImageResource(R.drawable.ic_speaker_ar);

        Log.d("Speaker", "speaker on request sent");

        this.callStates.currentAudioSource = AudioSource.SPEAKER;

        if (AudioHelper.isBluetoothConnected())
            disableBluetoothSco();

        AudioHelper.audioManager.setSpeakerphoneOn(true);

    }

    /**
     * SCO is started only when AudioHelper reports a Bluetooth device; otherwise only the icons
     * and callStates change.
     */
    private void switchToBluetooth() {
        audioIcon.setImageResource(R.drawable.ic_bluetooth_ar);
        ImageView bluetoothIcon = findViewById(R.id.video_call_sepaker_button);
        bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_ar);
        Log.d("Speaker", "bluetooth on request sent");
        this.callStates.currentAudioSource = AudioSource.BLUETOOTH;

        if (AudioHelper.isBluetoothConnected())
            enableBluetoothSco();
    }

    /**
     * Merge and switch are carried out by the dialer; these only send the request with an empty
     * value.
     */
    public void handleCallMerge(View view) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("callmerge", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void handleCallSwitch(View view) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("callswitch", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Fallback when Bluetooth audio stops: the wired headset when one is connected, otherwise the
     * earpiece or speaker depending on whether a renderer is visible.
     */
    static void disableBluetoothButton(CallFrameGUIActivityAppRTC activity) {
        Log.e("BluetoothTest", "disableBluetoothButton()");
        if (activity.callStates.isHeadPhoneConnected()) {
            activity.callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;
        } else if (activity.remoteRenderer.getVisibility() != View.VISIBLE
                && activity.localRenderer.getVisibility() != View.VISIBLE) {
            // audio-only call falls back to the earpiece, a video call to the speaker
            activity.callStates.currentAudioSource = AudioSource.HEADSET_EARPIECE;
        } else {
            activity.callStates.currentAudioSource = AudioSource.SPEAKER;
        }
        activity.onAudioSourceSelected(activity.callStates.currentAudioSource);
    }

    /**
     * Replaces the member list, removes every row and its view, then rebuilds the row for the
     * conference's call id on the Executor.
     */
    static void refreshConferenceMembers(CallFrameGUIActivityAppRTC activity, String conferenceId, String[] members) {
        if (activity.callInfoContainer != null) {
            activity.conferenceMembers.clear();
            activity.conferenceMembers.addAll(Arrays.asList(members));
            activity.callInfoContainer.removeAllViews();
            activity.callInfoHolders.clear();
            Executor.ex(() -> activity.loadCallInfoById(conferenceId));
        }
    }

    /**
     * Reattaches a row that exists but is not on screen, or loads it from callStates on the
     * Executor.
     */
    static void prepareCallInfoHolder(CallFrameGUIActivityAppRTC activity, String number) {
        if (activity.callInfoContainer != null) {
            AppLogger.log("Call Conference : prepareCallInfoHolder " + number);
            if (activity.callInfoHolders.containsKey(number) && !activity.addedViewFlags.containsKey(number)
                    && activity.callInfoHolders.get(number) != null) {
                activity.callInfoContainer.addView(Objects.requireNonNull(activity.callInfoHolders.get(number)).rootView);
                activity.addedViewFlags.put(number, Boolean.TRUE);
                return;
            }
            Executor.ex(() -> activity.loadCallInfoFromCalls(number));
        }
    }

    /**
     * Skipped on error or when no connection map exists. Video calls get the video layout and a
     * 5-second hide; then the feeds are unswapped, timing starts, all rows read connected, voice
     * calls start listening to the proximity sensor, and recording starts on its own when the
     * account enables recording of all calls and permission is held.
     */
    static void onCallConnected(CallFrameGUIActivityAppRTC activity) {
        Log.i(LOG_TAG, "Call connected: delay=" + (System.currentTimeMillis() - activity.callStates.callStartedTimeMs) + "ms");
        if (activity.callConnections == null || activity.isError) {
            Log.w(LOG_TAG, "Call connected in closed or error state");
            return;
        }
        if (activity.callStates.videoCall || activity.callStates.videoRequested) {
            activity.updateVideoLayout();
            activity.localRenderer.setVisibility(View.VISIBLE);
            try {
                // schedule throws IllegalStateException when the timer was cancelled or the task
                // already scheduled; that case is only logged.
                activity.hideTimer.schedule(activity.hideTask, 5000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        activity.setSwappedFeeds(false);
        activity.startDurationTimer();
        activity.updateCallStatusViews();
        if (!activity.callStates.videoCall) {
            SensorManager sensorManager = activity.sensorManager;
            if (sensorManager != null) {
                sensorManager.registerListener(activity, activity.proximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL, activity.uiHandler);
            }
        }
        activity.callConnected = true;
        if (UserSession.isEnabled("recording_of_all_calls")) {
            if (PermissionManager.PermissionManagerProvider.with(activity).isGranted()) {
                activity.callStates.recordFlag = true;
                activity.setRecording(true);
                activity.recordLabel.setText(activity.getString(R.string.recording));
                activity.recordIcon.setImageResource(R.drawable.ic_call_window_recording);
                if (activity.videoRecordIcon != null) {
                    activity.videoRecordIcon.setImageResource(R.drawable.ic_call_window_recording);
                }
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            } else {
                Toast.makeText(activity, "Storage permission is missing. Call is not recording.", Toast.LENGTH_LONG).show();
            }
        }
        // Reapplies the route and icons now that the call is live.
        activity.onAudioSourceSelected(activity.callStates.currentAudioSource);
        activity.updateAudioSourceIcons(activity.callStates.currentAudioSource);
    }

    static void showRunningCallNotification(String number) {
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.ShowRunningCallNotification,
                new RunningCallNotificationData(number, false));
    }

    /**
     * Reposts hideControlsRunnable 5 seconds out, removing any earlier post first.
     */
    static void restartHideControlsTimer(CallFrameGUIActivityAppRTC activity) {
        activity.uiHandler.removeCallbacks(activity.hideControlsRunnable);
        activity.uiHandler.postDelayed(activity.hideControlsRunnable, 5000);
    }

    /**
     * Removes the row and its view and recomputes the controls for the new row count; unknown ids
     * do nothing.
     */
    static void removeCallInfoHolder(CallFrameGUIActivityAppRTC activity, String number) {
        if (activity.callInfoHolders.containsKey(number)) {
            CallInfoHolder holder = activity.callInfoHolders.remove(number);
            if (holder != null) {
                activity.callInfoContainer.removeView(holder.rootView);
            }
            activity.updateCallControls();
        }
    }

    /**
     * Destroys the shared call state before closing, so a reopened screen starts from a new one.
     */
    static void finishCall(CallFrameGUIActivityAppRTC activity) {
        CallStates.destroyCallState();
        activity.finish();
    }

    /**
     * Error path: stops any tone, broadcasts reject, marks callRejected, then destroys the call
     * state and finishes.
     */
    static void rejectCall(CallFrameGUIActivityAppRTC activity) {
        CallStates.stopPlayingTone();
        activity.broadcastExtra("from_call", "reject");
        activity.callRejected = true;
        CallStates.destroyCallState();
        activity.finish();
    }

    private static boolean consumeTouchEvent(View view, MotionEvent event) {
        return true;
    }

    public final void onCallEvent(String message, String toastMessage) {}

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /** The layout's views that the screen keeps: the keypad and its digits, the call type, the record and transfer buttons. */
    private void initViews() {
        keypadLayout = findViewById(R.id.keyPad);
        // The keypad's digit field also serves as the display that DTMF digits are appended to.
        dtmfText = numberView;
        tonePlayer = new DTMFTones();
        keypadButton = findViewById(R.id.ivDilaerPad);
        transferIcon = findViewById(R.id.btn_call_transfer);
        videoRecordIcon = findViewById(R.id.record_button_video);
        // The video record icon is also the secondary icon that handleCallRecord updates.
        secondaryRecordIcon = videoRecordIcon;
        callTypeText = findViewById(R.id.call_info_text);
        callStatusText = findViewById(R.id.pip_call_duration);
        overlayView = findViewById(R.id.callWindowBackground);
        topBarLayout = topViewGroup;
        controlsLayout = findViewById(R.id.rl_parent);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        setUpKeyPad();
    }

    /** Before the call starts: the picture-in-picture view and the video-off notice are hidden. */
    private void initViewState() {
        findViewById(R.id.pip_audio_view).setVisibility(View.GONE);
        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);
    }

    /** The call's peer connections; an outgoing call resends its signalling until the far end answers. */
    private void initCallFlow() {
        callConnections = new ConcurrentHashMap<>();
        if ("outgoing".equals(callStates.type)) {
            callStates.callInitiated = true;
            // The first resend fires 15 seconds after creation; delayedSwitchTask then repeats
            // every 15 seconds.
            uiHandler.postDelayed(delayedSwitchTask, 15 * 1000L);
        }
    }

    /** The dialer subscribes to the far end's presence. */
    private void sendPresence(String number) {
        broadcastExtra("KEY_SEND_SUBSCRIBE_FOR_NUMBER", number);
    }

    /** The far end answered and has the signalling: the resend stops. */
    private void afterIceCandidatesSent() {
        callStates.ok200Received = true;
        uiHandler.removeCallbacks(delayedSwitchTask);
    }

    /** The far end turned its camera on: its video shows, the own camera is held or sends. */
    private void showAfterVideoOn(boolean holdVideo) {
        remoteRenderer.setVisibility(View.VISIBLE);
        setVideoHold(holdVideo);
    }

    /** Switches between the front and the back camera; the feeds are mirrored anew when the switch is done. */
    void switchCamera(boolean switched) {
        cameraSwitched = switched;
        if (cameraCapturer != null) {
            IceCandidateHelper.execute(new RtcTask(12, cameraCapturer, new CallFrameGUIActivityAppRTC$18(this)));
        }
    }

    static void applyDelayedUpdate(CallFrameGUIActivityAppRTC activity) {
        activity.runOnUiThread(activity::updateVideoLayout);
    }

    /** The call's time counts from now; the dialer sends it each second (display_duration_callid). */
    private void startDurationTimer() {
        callStartTime = System.currentTimeMillis();
        // Also resets the base that later delay logs measure from.
        callStates.callStartedTimeMs = callStartTime;
    }

    /** Every call of the screen reads connected. */
    private void updateCallStatusViews() {
        for (CallInfoHolder holder : callInfoHolders.values()) {
            if (holder.statusTextView != null) {
                holder.statusTextView.setText(R.string.connected);
            }
        }
    }

    /**
     * A dropped call rejects the call through reportError.
     */
    @Override
    public void onCallDropped(String roomId, String peerId, String ssid) {
        Log.w("CallRTCClient", "onCallDropped");
        reportError("Call dropped");
    }
}
