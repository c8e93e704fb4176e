package com.elvalio.itelmobiledialer.dialer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorEventListener;
import android.media.projection.MediaProjection;
import android.os.PowerManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionManager.CameraPermissionHelper;
import com.elvalio.itelmobiledialer.apprtc.AppRtcClient;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.CallConfig;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionFactoryWrapper;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionHandler;
import com.elvalio.itelmobiledialer.apprtc.PeerEvents;
import com.elvalio.itelmobiledialer.apprtc.RoomConnectionClient;
import com.elvalio.itelmobiledialer.apprtc.json.IceCandidateJson;
import com.elvalio.itelmobiledialer.apprtc.json.SessionDescriptionJson;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallInfo;
import com.elvalio.itelmobiledialer.signalling.call.CallManager;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.PhoneStateTracker;
import com.elvalio.itelmobiledialer.util.SignallingSender;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.EglBase;
import org.webrtc.FileVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * Call screen activity.
 */
public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener, AppRtcEventListener, CallEventListener, AudioSourceDialog.AudioSourceListener {
    private final static String TAG = "CallRTCClient";
    public static boolean inBackground;
    public static boolean callInitialized;
    private static Intent callIntent;
    private static int pendingCallState;
    public static String lastCallId = "";
    public static String roomUrl = "";
    /**
     * All of these are checked in startCall; if any is missing, the activity closes.
     */
    private final static String[] requiredPermissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET};
    CallStates callStates;
    LinearLayout bottomButtonsLayout;
    NumberView numberView;
    Animation.AnimationListener animationListener;
    Animation.AnimationListener fadeOutListener;
    long callStartTime;
    Timer hideTimer;
    TimerTask hideTask;
    androidx.core.f.d_2 gestureDetector;
    Animation buttonsSlideDownAnim;
    LinearLayout callInfoContainer;
    Animation buttonsSlideUpAnim;
    Animation controlsAnimation;
    Animation controlsSlideAnimation;
    private View controlsView;
    boolean cameraSwitched;
    private EglBase eglBase;
    private SurfaceViewRenderer localRenderer;
    SurfaceViewRenderer remoteRenderer;
    private RoomConnectionClient roomConnectionClient;
    private CallConfig activeCall;
    View contentView;
    PowerManager.WakeLock wakeLock;
    float touchStartX;
    float declineOffsetX;
    PhoneStateTracker callStateTracker;
    LinearLayout audioControlsLayout;
    float lastX;
    RendererCommon.RendererEvents rendererEvents;
    boolean held;
    boolean audioRouteLocked;
    View overlayView;
    private final List<VideoSink> videoSinks;
    PeerConnectionFactoryWrapper cameraCapturer;
    // Map of in-progress peers.
    private ConcurrentHashMap<String, PeerConnectionHandler> callConnections;
    private VideoCapturer videoCapturer;
    private boolean capturing;
    AppRtcClient appRtcClient;
    private boolean connectionReady;
    private final PeerEvents localProxySink;
    private final PeerEvents fullScreenSink;

    // Shows or hides the controls on a tap and toggles full screen on a double tap.
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent event) {
            Log.w("VideoCallFrameActivity", "onDown");
            // onDown fires at the start of every touch, so any touch during visible video shows
            // the controls.
            if (callStates.videoCallActive && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Each double tap flips full screen mode.
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("CallFrameDebug", "callStates.fullScreen  is now " + callStates.fullScreen);
            return true;
        }
    }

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

    private void initAnimations() {
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                int visibility = remoteRenderer.getVisibility();
                // 0 is View.VISIBLE. The controls are hidden after the slide-down only if remote
                // video is still showing.
                if (visibility == 0) {
                    contentView.setVisibility(View.GONE);
                    callInfoContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }

        };

        fadeOutListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                int visibility = remoteRenderer.getVisibility();
                // After the controls slide back in, the 5-second hide countdown starts again, but
                // only while remote video is visible.
                if (visibility == 0) {

                    restartHideTimer(hideTimer, hideTask);
                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {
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
        if (callStates.videoCallActive && remoteRenderer.getVisibility() == View.VISIBLE) {
            // Timer.schedule throws if the task was already scheduled or the timer was cancelled,
            // so the exception is caught and logged.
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

            // A cancelled java.util.Timer cannot be reused, so a new one is created. Passing true
            // makes its thread a daemon thread.
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = new Timer(true);
        TimerTask hideControlsTask = new TimerTask() {

            @Override

            public void run() {

                // TimerTask runs on the timer thread, so the view animations are posted to the UI
                // thread.
                runOnUiThread(() -> {
                    contentView.startAnimation(buttonsSlideDownAnim);
                    callInfoContainer.startAnimation(controlsAnimation);
                });

            }

        };

        // The task is scheduled only while remote video is visible, so the controls stay up during
        // audio-only use.
        if (isRemoteVideoVisible()) {
            timer.schedule(hideControlsTask, 5 * 1000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches go to the gesture detector before normal dispatch, so taps are seen even when a
        // child view consumes them.
        if (gestureDetector != null) {
            gestureDetector.a(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateViewVisibility() {
        // The controls view shows only when neither renderer is visible.
        if (remoteRenderer.getVisibility() != View.VISIBLE && localRenderer.getVisibility() != View.VISIBLE) {
            controlsView.setVisibility(View.VISIBLE);
        } else {
            controlsView.setVisibility(View.INVISIBLE);
        }
        // With more than one call, the audio-switch button and the audio controls are hidden.
        if (callStates.callCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
        } else {
            // Audio-only is the only path that keeps the camera switch container visible; it
            // returns early to skip the hide below.
            if (callStates.audioOnly) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
                audioControlsLayout.setVisibility(View.GONE);
                findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
                return;

            } else {
                if (callStates.callCount > 1) {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                    audioControlsLayout.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                    // Audio controls are not shown again once the call has ended.
                    if (callStates != null && !callStates.callEnded) {
                        audioControlsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
    }

    private void processPendingMessages() {
        for (String message : CallStates.pendingWsMessages) {
            processWsMessage(message);
        }
        // The queue is cleared only after every message has been handled. A message that fails to
        // parse is logged and dropped, so it does not stop the loop.
        CallStates.pendingWsMessages.clear();
    }

    private void processWsMessage(String message) {
        // Without the camera permission the message is ignored and is not queued for later.
        if (!CameraPermissionHelper.from(this).isGranted()) return;
        Log.i(TAG, "processWSMessage: " + message);
        try {
            JSONObject packet = new JSONObject(message);

            if (packet.has("type")) {

                int type = packet.getInt("type");

                // Only packets of type 250 carry WebRTC signalling; other types and unknown
                // wbRtcMsgType values are ignored. These keys mirror the ones written by
                // buildSignalingMessage.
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
                                    dispatchRemoteIceCandidate(IceCandidateJson.fromJson(iceCandidate), callId);
                                    break;
                                case "removedCandidates":
                                    final String iceCandidates = data.getString("wbRtcMsg");
                                    dispatchIceCandidateRemovals(IceCandidateJson.removedFromJson(iceCandidates), callId);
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
        // Runs once; connectionReady blocks a second setup of renderers and peer connection.
        if (connectionReady) return;
        connectionReady = true;
        callStates.initialized = true;
        // When the extra is missing, the call is treated as incoming.
        callStates.incoming = getIntent().getBooleanExtra("apprtc.CALLERID", true);
        callStates.identity = getIntent().getStringExtra("identity");
        Log.e(TAG, "onCreate: " + callStates.incoming);
        roomUrl = "";
        callStates.pending = false;
        activeCall = null;
        localRenderer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the local preview switches cameras only on outgoing calls.
                if (callStates.outgoing)
                    switchCamera(!cameraSwitched);
            }
        });
        videoSinks.add(localProxySink);
        eglBase = EglBase.create();
        localRenderer.init(eglBase.getEglBaseContext(), null);
        localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remoteRenderer.init(eglBase.getEglBaseContext(), rendererEvents);
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localRenderer.setZOrderMediaOverlay(true);
        localRenderer.setEnableHardwareScaler(true);
        remoteRenderer.setEnableHardwareScaler(true);
        setSwappedFeeds(true);
        // The renderers are already initialized when this check runs. Any missing permission
        // resets the shared call state and closes the activity.
        for (String permission : requiredPermissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission " + permission + " is not granted");
                setResult(RESULT_CANCELED);
                CallStates.reset();
                finish();
                return;
            }
        }

        roomConnectionClient = new RoomConnectionClient(false, 640, 480, "VP8", StringUtils.getVideoCodecParams("VP8"), "opus", false);
        // A capturer is created only for video calls; otherwise null is passed to the factory
        // wrapper.
        if (roomConnectionClient.videoCallEnabled) {
            videoCapturer = createVideoCapturer();
        }

        cameraCapturer = new PeerConnectionFactoryWrapper(getApplicationContext(), eglBase, roomConnectionClient, fullScreenSink, videoCapturer);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        cameraCapturer.initialize(options);

        PeerConnectionHandler peerConnectionHandler = new PeerConnectionHandler(this, "", callStates.sessionTimeout, callStates.callId, localProxySink, cameraCapturer, appRtcClient);
        peerConnectionHandler.events = this;
        // Only the incoming side starts the handler here.
        if (callStates.incoming) {
            peerConnectionHandler.start();
        }
        // The handler is registered before the queued messages are replayed, so SDP and candidates
        // that arrived early can find it by call id.
        callConnections.put(callStates.callId, peerConnectionHandler);
        callInitialized = true;
        // Replays signalling that came in before the call was set up; this must stay the last step
        // of startCall.
        processPendingMessages();
    }

    public static void setCallUrl(String url) {
        lastCallId = url;
    }

    private void dispatchRemoteDescription(final SessionDescription sdp, final String callId) {
        // The delay is measured on the receiving thread, before the hop to the UI thread, and is
        // used only for logging.
        final long delta = System.currentTimeMillis() - callStates.startTimeMillis;

        runOnUiThread(() -> applyRemoteDescription(callId, sdp, delta));
    }

    private void applyRemoteDescription(String callId, SessionDescription sdp, long delta) {
        PeerConnectionHandler peerConnection = callConnections.get(callId);

        // A description for an unknown call id is logged and discarded, not kept for later.
        if (peerConnection == null) {
            Log.e(TAG, "Received remote SDP for non-initilized peer connection.");

            return;
        }

        Log.d(TAG, "Received remote " + sdp.type + ", delay=" + delta + "ms");
        peerConnection.setRemoteDescription(sdp, callStates.incoming);
    }

    private void dispatchRemoteIceCandidate(final IceCandidate candidate, final String callId) {
        runOnUiThread(() -> applyRemoteIceCandidate(callId, candidate));
    }

    private void applyRemoteIceCandidate(String callId, IceCandidate candidate) {
        PeerConnectionHandler peerConnection = callConnections.get(callId);

        // A candidate for an unknown call id is logged and discarded.
        if (peerConnection == null) {
            Log.e(TAG, "Received ICE candidate for a non-initialized peer connection.");

            return;
        }

        peerConnection.addIceCandidate(candidate);
    }

    private void dispatchIceCandidateRemovals(final IceCandidate[] candidates, final String callId) {
        runOnUiThread(() -> applyIceCandidateRemovals(callId, candidates));
    }

    private void applyIceCandidateRemovals(String callId, IceCandidate[] candidates) {
        PeerConnectionHandler peerConnection = callConnections.get(callId);

        // Removals for an unknown call id are logged and discarded.
        if (peerConnection == null) {
            Log.e(TAG, "Received ICE candidate removals for a non-initialized peer connection.");

            return;
        }

        Log.w(TAG, "onRemoteIceCandidatesRemoved removed candidates: " + Arrays.toString(candidates));

        peerConnection.removeIceCandidates(candidates);
    }

    // Create video capturer (using camera or file specified using passed parameters).
    // Use Camera1 if Camera2 isn't available.
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        String videoFileAsCamera = getIntent().getStringExtra("apprtc.VIDEO_FILE_AS_CAMERA");
        if (videoFileAsCamera != null) {
            try {
                videoCapturer = new FileVideoCapturer(videoFileAsCamera);
            } catch (IOException e) {
                logError("Failed to open video file for emulated camera");
                return null;
            }
        } else if (capturing) {
            // Screen capture needs pendingCallState to be -1; any other value returns null.
            if (pendingCallState != -1) {
                logError("User didn't give permission to capture the screen.");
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
        if (videoCapturer == null) {
            logError("Failed to open camera");
            return null;
        }
        return videoCapturer;
    }


    @Override
    public final void onLocalDescription(String callId, String sessionId, final SessionDescription sdp) {
        runOnUiThread(() -> sendLocalDescription(sdp));
    }

    // Sends the local SDP now, or queues it while the call is still being set up.
    private void sendLocalDescription(SessionDescription sdp) {
        Log.i(TAG, "onLocalDescription : " + sdp.description);


        // The bitrate cap is applied only for positive values, and before the SDP goes out.
        if (roomConnectionClient.maxBitrate > 0) {
            Log.d(TAG, "Set video maximum bitrate: " + roomConnectionClient.maxBitrate);
            cameraCapturer.setVideoMaxBitrate(roomConnectionClient.maxBitrate);
        }
        try {
            JSONObject sdpMessage = buildSignalingMessage(callStates.callId, "sdp", SessionDescriptionJson.toJson(sdp));
            // A null message means no CallInfo exists for the call id, so nothing is sent or
            // stored.
            if (sdpMessage != null) {
                // Incoming side: while the SIP state is INVITE, READY or _180_RING, the SDP is
                // kept in both localMessages and queuedMessages instead of being sent. In any
                // other state it is sent at once.
                if (callStates.incoming) {
                    if (SIPProvider.callState != CallState.INVITE && SIPProvider.callState != CallState.READY && SIPProvider.callState != CallState._180_RING) {
                        SignallingSender.send(CallFrameGUIActivityAppRTC.this, sdpMessage.toString(4));
                        Log.i(TAG, "Sending SDP in local list: " + sdpMessage.toString(4));
                    } else {
                        callStates.localMessages.add(sdpMessage.toString(4));
                        callStates.queuedMessages.add(sdpMessage.toString(4));
                        Log.d(TAG, "Saving SDP in local list: " + sdpMessage.toString(4));
                    }
                } else if (callStates.outgoing) {
                    SignallingSender.send(CallFrameGUIActivityAppRTC.this, sdpMessage.toString(4));
                    Log.i(TAG, "Sending SDP in local list: " + sdpMessage.toString(4));
                } else {
                    callStates.localMessages.add(sdpMessage.toString(4));
                    Log.d(TAG, "Saving SDP in local list: " + sdpMessage.toString(4));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildSignalingMessage(String callId, String messageType, Object message) {
        // Returns null when CallManager has no CallInfo for the call id; callers skip sending in
        // that case.
        CallInfo callInfo = CallManager.getInstance().findCallInfo(callId);
        if (callInfo == null) return null;
        Map<String, Object> dataPacket = new HashMap<>();
        Map<String, Object> msg = new HashMap<>();
        msg.put("wbRtcMsgType", messageType);
        msg.put("wbRtcMsg", message);
        // Type 250 and the body keys wbRtcMsgType and wbRtcMsg must match what processWsMessage
        // parses on the receiving side.
        dataPacket.put("type", 250);
        dataPacket.put("uid", UserSession.getUserId());
        dataPacket.put("to", callInfo.remoteAddress.toString());
        dataPacket.put("ftag", callInfo.fromTag.toString());
        dataPacket.put("cid", callId);
        dataPacket.put("imei", SIPProvider.getImei(this));
        dataPacket.put("body", msg);
        return new JSONObject(dataPacket);
    }

    private JSONObject buildVideoStateMessage(String callId, int videoState) {
        CallInfo callInfo = CallManager.getInstance().findCallInfo(callId);
        if (callInfo == null) return null;
        Map<String, Object> dataPacket = new HashMap<>();
        // Type 209 carries the video state. Only "video" takes the argument; "mic" and "hold" are
        // always -1.
        dataPacket.put("type", 209);
        dataPacket.put("uid", UserSession.getUserId());
        dataPacket.put("to", callInfo.remoteAddress.toString());
        dataPacket.put("ftag", callInfo.fromTag.toString());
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
    public final void onLocalIceCandidate(String callId, String sessionId, final IceCandidate candidate) {
        runOnUiThread(() -> sendLocalIceCandidate(candidate));
    }

    // Sends the local ICE candidate now, or queues it while the call is still being set up.
    private void sendLocalIceCandidate(IceCandidate candidate) {
        try {
            JSONObject iceMessage = buildSignalingMessage(callStates.callId, "candidate", IceCandidateJson.toJson(candidate));
            if (iceMessage != null) {
                // Same routing as sendLocalDescription: an incoming call holds candidates back
                // during INVITE, READY or _180_RING, an outgoing call sends them at once, and any
                // other call only stores them.
                if (callStates.incoming) {

                    if (SIPProvider.callState != CallState.INVITE && SIPProvider.callState != CallState.READY && SIPProvider.callState != CallState._180_RING) {
                        SignallingSender.send(CallFrameGUIActivityAppRTC.this, iceMessage.toString(4));
                        Log.i(TAG, "Sending candidate in local list: " + iceMessage.toString(4));
                    } else {
                        callStates.localMessages.add(iceMessage.toString(4));
                        callStates.queuedMessages.add(iceMessage.toString(4));
                        Log.d(TAG, "Saving candidate in local list: " + iceMessage.toString(4));
                    }
                } else if (callStates.outgoing) {
                    SignallingSender.send(CallFrameGUIActivityAppRTC.this, iceMessage.toString(4));
                    Log.i(TAG, "Sending candidate in local list: " + iceMessage.toString(4));

                } else {
                    callStates.localMessages.add(iceMessage.toString(4));
                    Log.d(TAG, "Saving candidate in local list: " + iceMessage.toString(4));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
