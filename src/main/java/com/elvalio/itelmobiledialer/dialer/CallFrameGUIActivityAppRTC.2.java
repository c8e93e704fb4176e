package com.elvalio.itelmobiledialer.dialer;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallbackAdapter;
import com.elvalio.itelmobiledialer.apprtc.AppRtcClient;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionFactoryWrapper;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionHandler;
import com.elvalio.itelmobiledialer.apprtc.PeerEvents;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.media.MediaHelper;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.PhoneStateTracker;
import com.elvalio.itelmobiledialer.util.SignallingSender;
import com.elvalio.itelmobiledialer.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import org.webrtc.RendererCommon;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * Call screen for AppRTC calls. It reacts to Bluetooth and wired-headset broadcasts by rerouting
 * audio, and to call broadcasts by updating per-call views, signalling and video state.
 */
public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener, AppRtcEventListener, CallEventListener,
        AudioSourceDialog.AudioSourceListener {
    public static boolean inBackground = false;
    public static boolean isActive;
    public static String lastCallId = "";
    public static String roomUrl = "";
    CallStates callStates;
    Thread pollingThread;
    LinearLayout participantsLayout;
    private TextView callStatusText;
    Handler uiHandler;
    private ImageView answerButton;
    private View allButtonHolder;
    ImageView backgroundImage;
    View contentView;
    PowerManager.WakeLock wakeLock;
    float touchStartX, downY, declineOffsetX;
    PhoneStateTracker phoneStateTracker;
    ImageView cameraSwitchIcon;
    LinearLayout audioControlsLayout;
    private final String endCallAction = "intent_from_end_call_from_pip";
    private final String peerId = "pip_endcall_broadcast_filter";
    boolean dialogueStopped = false;
    float lastX = 0, lastY = 0, declineDownX = 0, declineDownY = 0;
    private final boolean callActive = false;
    BluetoothAdapter bluetoothAdapter = null;
    private boolean bluetoothConnected = false;
    private int audioMode = 0;
    private BluetoothDevice bluetoothDevice = null;
    private boolean bluetoothConnected2 = false;
    int retryCount = 0;
    private int audioMode3 = 123;
    private boolean appRtcInitialized = false;
    private boolean hasVideo = false;
    public String callId = "SMALL";
    boolean audioRouteChanged = false;
    private final HashMap<String, CallInfoHolder> callInfoHolders = new HashMap<>();
    private final HashMap<String, Boolean> addedViewFlags = new HashMap<>();
    /**
     * Maps Bluetooth and wired-headset events onto callStates.audioSource and applies the route
     * with routeAudio. Events it does not list are ignored.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Both a discovered device and an ACL connection switch the route to Bluetooth, even
            // if a wired headset is plugged in.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.d("BluetoothTest", "BluetoothDevice.ACTION_FOUND: ");
                callStates.audioSource = AudioSource.BLUETOOTH;
                routeAudio(callStates.audioSource);

            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.d("BluetoothTest", "BluetoothDevice.ACTION_ACL_CONNECTED: ");
                callStates.audioSource = AudioSource.BLUETOOTH;
                routeAudio(callStates.audioSource);

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action) || BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                // nothing to do for these actions
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.d("BluetoothTest", "ACTION_ACL_DISCONNECTED: ");

                // If SCO is still on, it is torn down. Otherwise only the audio mode is reset to
                // normal.
                if (callStates.audioManager.isBluetoothScoOn()) {
                    disableBluetoothSco();

                    Log.e("BluetoothTest", "CallFrameGUIActivity Stopping BlueToothSCO: Broadcast: BluetoothDevice.ACTION_ACL_DISCONNECTED: LAST STATUS: SCO : AUDIO set mode: MODE_IN_COMMUNICATION");

                } else {
                    callStates.audioManager.setMode(AudioManager.MODE_NORMAL);
                }

                // Losing the Bluetooth link ends the call, whichever route was active at the time.
                endCall();
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                // A missing extra defaults to STATE_DISCONNECTED, which does not match the check
                // below, so nothing happens.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
                // Only an audio-disconnected report while SCO is still on is handled. Any other
                // headset state is ignored.
                if (state != BluetoothHeadset.STATE_CONNECTED && state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                        && callStates.audioManager.isBluetoothScoOn()) {
                    onScoAudioDisconnected();
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {

                // The platform sends 0 for unplugged and 1 for plugged. A missing extra gives -1,
                // which falls to the default branch and changes nothing.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        if (callStates.headsetState != -1) {
                            callStates.audioSource = AudioSource.HEADSET_EARPIECE;
                            if (StringUtils.isBluetoothAvailable()) {
                                callStates.audioSource = AudioSource.BLUETOOTH;
                            }
                        }

                        callStates.headsetState = 0;

                        // This choice decides the route after unplugging. Bluetooth wins if
                        // available, then the speaker if the speaker flag is set, else the
                        // earpiece.
                        if (StringUtils.isBluetoothAvailable()) {
                            callStates.audioSource = AudioSource.BLUETOOTH;
                        } else {
                            if (callStates.speaker) {
                                callStates.audioSource = AudioSource.SPEAKER;
                            } else {
                                callStates.audioSource = AudioSource.HEADSET_EARPIECE;
                            }
                        }
                        routeAudio(callStates.audioSource);

                        break;
                    case 1:
                        callStates.audioSource = AudioSource.HEADSET_EARPIECE;

                        // Bluetooth outranks the newly plugged headset only while headsetState is
                        // still -1. After any earlier plug event, the wired headset wins.
                        if (callStates.headsetState == -1) {
                            if (StringUtils.isBluetoothAvailable()) {
                                callStates.audioSource = AudioSource.BLUETOOTH;
                            }
                        }
                        callStates.headsetState = 1;
                        routeAudio(callStates.audioSource);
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
            // Resending stops for good once a 200 OK has arrived or while no call is initiated,
            // because the task is then not posted again.
            if (callStates.ok200Received == false && callStates.callInitiated == true) {
                for (String msg : callStates.pendingWsMessages) {
                    if (msg != null) {
                        try {
                            SignallingSender.send(CallFrameGUIActivityAppRTC.this, msg);
                            Log.i("CallRTCClient", "resending data after 200OK: " + msg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Removing before posting keeps at most one pending copy of this task, even if it
                // was also posted from elsewhere.
                uiHandler.removeCallbacks(delayedSwitchTask);
                long delay = 15 * 1000L;
                uiHandler.postDelayed(delayedSwitchTask, delay);

            }
        }
    };
    private int cameraWidth = 0, cameraHeight = 0, cameraFps = 0;
    RendererCommon.RendererEvents rendererEvents = new RendererCommon.RendererEvents() {
        @Override
        public void onFirstFrameRendered() {
            Log.i("CallRTCClient", "rendererEvents: onFirstFrameRendered()");
        }

        @Override
        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            Log.i("CallRTCClient", "rendererEvents: onFrameResolutionChanged()  videoWidth: " + videoWidth + " videoHeight: " + videoHeight + " rotation: " + rotation);
            cameraWidth = videoWidth;
            cameraHeight = videoHeight;
            cameraFps = rotation;

            if (callStates.isConnected) {
                // Resizing happens only for a connected call. It is posted through uiHandler with
                // a 50 ms delay, so the view change runs on the handler's thread after this
                // callback returns.
                uiHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        resizeFullScreenView(callStates.fullScreen);
                    }
                }, 50);
            }
        }
    };

    /**
     * Dispatches on the first extra present, checked in this fixed order: conference_started,
     * display_duration_callid, display_status_callid, update_number, video_status_number,
     * call_finish, call_finish_remove_view, stop_dialogue, apprtc.WS_MESSAGE. Later keys are not
     * looked at once one matches.
     */
    private BroadcastReceiver callBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String[] conferenceInfo = intent.getStringArrayExtra("conference_started");
            if (conferenceInfo != null) {
                // An empty conference array is ignored.
                if (conferenceInfo.length > 0) {
                    String callId = intent.getStringExtra("callid");
                    addNewViewToGrid(callId, conferenceInfo);
                }
            } else {
                String[] durations = intent.getStringArrayExtra("display_duration_callid");
                if (durations != null) {

                    // Index 0 is the call id and index 1 the text, so the array needs at least two
                    // entries.
                    String callId = durations[0];
                    CallInfoHolder h = callInfoHolders.get(callId);
                    if (h != null) {
                        // The text is set only when it differs, which avoids redundant view
                        // updates on repeated broadcasts.
                        if (!durations[1].equals(h.statusText.getText().toString())) {
                            h.statusText.setText(durations[1]);
                        }
                    }
                    // The main status line and buttons update even when no holder exists for this
                    // call id.
                    callStatusText.setText(durations[1]);
                    allButtonHolder.setVisibility(View.VISIBLE);
                    if (!isRemoteVideoVisible()) {
                        topBarLayout.setVisibility(View.VISIBLE);
                        controlsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    String[] status = intent.getStringArrayExtra("display_status_callid");
                    if (status != null) {

                        String callId = status[0];

                        CallInfoHolder h = callInfoHolders.get(callId);

                        if (h != null) {
                            if (!status[1].equals(h.statusText.getText().toString())) {
                                h.statusText.setText(status[1]);
                            }
                        } else {
                            // A status for an unknown call id creates its grid view first. If that
                            // still yields no holder, only the shared call state below is updated.
                            addIncomingGridView(callId);
                            h = callInfoHolders.get(callId);
                            if (h != null) {
                                if (!status[1].equals(h.statusText.getText().toString())) {
                                    h.statusText.setText(status[1]);
                                }
                            }
                        }
                        // A pending end waits for the call-end status before scheduling the exit.
                        if (callEndPending) {
                            // Status matching compares against localized resources, ignoring case,
                            // so senders must use the same strings.
                            if (status[1].equalsIgnoreCase(getString(R.string.call_end))) {
                                scheduleExit();
                            }
                        }
                        if (status[1].equalsIgnoreCase(getString(R.string.connected))) {
                            callStates.isConnected = true;
                            callStates.connectionState = "connected";
                            callStates.answered = true;
                            onConnectedStatus();
                            applyConnectedLayout();
                            sendPresence(callStates.remoteNumber);
                            MediaHelper.onCallConnected();
                            cameraSwitchIcon.setEnabled(true);
                            audioControlsLayout.setEnabled(true);
                            if (callStates.incomingCall) {
                                callStates.acceptEnabled = true;
                                answerButton.setAlpha((float) 1);
                                answerButton.setEnabled(true);
                                Log.d("CallRTCClient", "CallFrameGUIActivityAppRTC callStates.isIncomingCall");
                            }

                            callStates.callProgressing = true;
                            callStates.answered = true;
                            allButtonHolder.setVisibility(View.GONE);
                            callStates.isConnected = true;
                            callStates.connectionState = "connected";

                            // Pending candidates go out before queued ones. A failed send is
                            // logged and the remaining messages are still sent.
                            try {
                                for (String msg : callStates.pendingIceCandidates) {
                                    if (msg != null) {
                                        try {
                                            SignallingSender.send(CallFrameGUIActivityAppRTC.this, msg);
                                            Log.i("CallRTCClient", "Sending ice candidate from 200OK: " + msg);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Both lists are cleared after sending, so a repeated connected
                                // status does not resend them.
                                callStates.pendingIceCandidates.clear();

                                // Send the ice candidates that were queued before the call connected
                                for (String msg : callStates.queuedIceCandidates) {
                                    if (msg != null) {
                                        try {
                                            SignallingSender.send(CallFrameGUIActivityAppRTC.this, msg);
                                            Log.i("CallRTCClient", "Sending ice candidate from 200OK: " + msg);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                callStates.queuedIceCandidates.clear();
                                // Runs only if neither loop let an exception escape.
                                afterIceCandidatesSent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        if (status[1].equalsIgnoreCase(getString(R.string.call_progressing))) {
                            callStates.callProgressing = true;
                        }
                    } else {
                        String number = intent.getStringExtra("update_number");
                        if (number != null) {
                            try {
                                callStates.remoteNumber = number;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            number = intent.getStringExtra("video_status_number");
                            if (number != null) {
                                try {

                                    int videoStatus = intent.getIntExtra("video_status", 0);
                                    intent.getStringExtra("callid");
                                    boolean oldRemoteVideo = callStates.remoteVideoOn;
                                    // Only 1 counts as video on. A missing extra defaults to 0,
                                    // which is treated as off.
                                    callStates.remoteVideoOn = (1 == videoStatus);

                                    if (callStates.remoteVideoOn) {
                                        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);
                                    }

                                    // The camera-off notice is shown only on an on-to-off
                                    // transition, not on repeated off reports.
                                    if (oldRemoteVideo && !callStates.remoteVideoOn) {
                                        ((TextView) findViewById(R.id.videoOffText)).setText(callStates.remoteName + " turned off camera.");
                                        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.VISIBLE);
                                    }

                                    if (1 == videoStatus) {
                                        // Permission is requested on every video-on report.
                                        // startCall runs only if the camera is not open yet, so
                                        // repeats do not restart capture.
                                        PermissionCallbackAdapter permissionCallback = new PermissionCallbackAdapter() {
                                            @Override
                                            public void onPermissionGranted() {
                                                if (!callStates.cameraOpened) {
                                                    startCall();
                                                }

                                                showAfterVideoOn(false);
                                                updateVideoLayout();
                                            }

                                            @Override
                                            public void onPermissionDenied() {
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
                                String isFinished = intent.getStringExtra("call_finish");
                                if (isFinished != null) {
                                    finishCall();
                                } else {
                                    isFinished = intent.getStringExtra("call_finish_remove_view");
                                    if (isFinished != null) {
                                        removeViewFromGrid(isFinished);
                                    } else if (intent.getStringExtra("stop_dialogue") != null) {
                                        // stop_dialogue ends the call only if the audio route
                                        // never changed and no earlier stop was seen. Otherwise it
                                        // just marks the stop and shows the status text.
                                        if (!audioRouteChanged && !dialogueStopped) {
                                            finishCall();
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
    private boolean connectionGood = false;
    boolean callConnected = false;
    private boolean initialFlag = false;
    boolean ringing = false;
    boolean held = false;
    boolean audioRouteLocked = false;
    boolean speakerOn = false;
    int tapCount = 0;
    boolean bluetoothRequested = false;
    boolean callEndPending = false;
    boolean minimized = false;
    private Dialog activeDialog = null;
    View topBarLayout = null;
    RelativeLayout controlsLayout = null;
    private final List<VideoSink> remoteSinks = new ArrayList<>();
    PeerConnectionFactoryWrapper cameraCapturer = null;
    private ConcurrentHashMap<String, PeerConnectionHandler> notConnectedPeers = new ConcurrentHashMap<>();
    private VideoCapturer videoCapturer = null;
    private boolean connectionReady = false;
    AppRtcClient appRtcClient;
    private boolean bound;
    private final PeerEvents localProxySink;
    private final PeerEvents fullScreenSink;
    final ArrayList<String> pendingMessages;

    /**
     * Turns touches on the video screen into a single tap (only while connected with remote video
     * visible) and a double tap that toggles full screen.
     */
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override
        public final boolean onDown(MotionEvent event) {
            Log.w("VideoCallFrameActivity", "onDown");
            if (callStates.isConnected && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }
            // Returns true even when the tap is not handled, because GestureDetector drops the
            // rest of a gesture, including double taps, when onDown returns false.
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            // Each double tap flips the flag, so two double taps bring the view back to its
            // previous size.
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Jordan", "callStates.fullScreen  is now " + callStates.fullScreen);
            return true;
        }
    }

    /**
     * Views and state for one call in the grid, stored in callInfoHolders under that call's id.
     */
    final class CallInfoHolder {
        View rootView;
        TextView nameText;
        TextView statusText;
        TextView designationView;
        String callState;
        String callType;
        String callId;
        TextView countryLabel;
        TextView dateView;
        TextView durationText;

        private CallInfoHolder() {
        }
    }

    /**
     * TURN settings are read from SIPProvider when the activity object is created. Each field used
     * with toString must be non-null by then, or construction throws a NullPointerException.
     */
    public CallFrameGUIActivityAppRTC() {
        AppRtcClient.Builder builder = AppRtcClient.createBuilder();
        builder.turnServerIp = SIPProvider.getInstance().turnServerIP.toString();
        builder.turnServerPort = SIPProvider.getInstance().turnServerPort;
        builder.turnServerUserName = SIPProvider.getInstance().turnServerUserName.toString();
        builder.turnServerPassword = SIPProvider.getInstance().turnServerPassword.toString();
        builder.session = UserSession.getCurrent();
        appRtcClient = builder.build();
        bound = false;
        localProxySink = new PeerEvents();
        fullScreenSink = new PeerEvents();
        pendingMessages = new ArrayList<>();
    }
}
