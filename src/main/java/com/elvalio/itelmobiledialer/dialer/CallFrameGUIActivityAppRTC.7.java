package com.elvalio.itelmobiledialer.dialer;

import android.app.PictureInPictureParams;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback;
import com.iftalab.runtimepermission.PermissionListener;
import com.iftalab.runtimepermission.manager.PermissionManager;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.chat.chatWindow.sender.MessageSender;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.customview.CallStatusView;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CallAnswerHelper;
import com.elvalio.itelmobiledialer.util.SignallingSender;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

// Call screen for audio and video calls.
public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener,
        AppRtcEventListener, CallEventListener, AudioSourceDialog.AudioSourceListener {

    /**
     * Static, so shared by every instance of this screen in the process.
     */
    public static boolean inBackground = false;
    public static String lastCallId = "";
    public static String roomUrl = "";

    public String callId;
    boolean bluetoothRequested;
    boolean callEndPending;
    CallStates callStates;
    Thread pollingThread;

    private SurfaceViewRenderer localRenderer;
    SurfaceViewRenderer remoteRenderer;

    PowerManager.WakeLock wakeLock;
    NumberView numberView;

    View contentView;

    LinearLayout callInfoContainer;
    LinearLayout bottomButtonsLayout;
    ImageView backgroundImage;

    private ImageView contactImage;

    Animation buttonsSlideUpAnim;
    Animation buttonsSlideDownAnim;
    Animation controlsSlideAnimation;
    Animation controlsAnimation;
    Timer hideTimer;
    TimerTask hideTask;
    View overlayView;
    long lastTapTime;
    RelativeLayout controlsLayout;

    float touchDownX;
    float touchDownY;
    float dragDistance;
    int callMode;
    int retryCount;
    CallStatusView callStatusView;


    final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            Log.w("VideoCallFrameActivity","onDown");

            // Taps toggle the controls only on a connected call with remote video showing. onDown
            // returns true in every case so the detector keeps tracking the gesture and can report
            // double taps.
            if(callStates.connected)
            if (remoteRenderer.getVisibility() == View.VISIBLE)
                onSingleTap();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double tap flips full screen whether or not the call is connected.
            callStates.fullScreen =  !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Tomas","callStates.fullScreen  is now "+ callStates.fullScreen);
            return true;
        }

    }

    // Waits briefly before running the delayed update on the activity.
    final class DelayedUpdateTask implements Runnable {

        @Override
        public void run() {
            // Blocks the thread running this task for 200 ms. If interrupted, the update runs at
            // once.
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CallFrameGUIActivityAppRTC.applyDelayedUpdate(CallFrameGUIActivityAppRTC.this);
        }
    }


    boolean audioRouteChanged;
    boolean callConnected;
    private ImageView answerButton;
    private View controlsView;
    private View incomingPanel;
    private View allButtonHolder;
    ImageView cameraSwitchIcon;
    LinearLayout audioControlsLayout;
    boolean audioRouteLocked;
    private ImageView bluetoothIcon;
    BroadcastReceiver callUpdateReceiver;
    final class CallInfoHolder {

        TextView nameText;
        TextView durationText;
        TextView statusText;
        TextView dateView;
        TextView countryLabel;
        String callState;
        View rootView;
        String callType;
        String callId;
        TextView designationView;
    }

    /**
     * Answering runs only after the call permissions are granted. A denial or a dismissed prompt
     * leaves the call and the screen unchanged.
     */
    private void acceptIncomingCall() {
        checkCallPermissions(new PermissionListener() {
            @Override
            public void onGranted() {
                // The accept is broadcast and the incoming notification cancelled before any state
                // or layout changes.
                broadcastExtra("acceptcall", callStates.callIdentifier);
                cancelIncomingNotification();

                showContactPhoto(callStates.remoteNumber);
                CallAnswerHelper.getInstance().onCallAnswered();
                audioRouteChanged = false;
                // Candidates gathered before the answer are flushed now, in queue order, before
                // the call is marked connected.
                for (String iceCandidate : callStates.pendingIceCandidates) {
                    if (iceCandidate != null) {
                        try {
                            SignallingSender.send(CallFrameGUIActivityAppRTC.this, iceCandidate);
                            Log.i("CallRTCClient", "Sending ice candidate from progress: " + iceCandidate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Every queued candidate, null included, is recorded as sent so the queue can
                    // be cleared below. Only non-null ones go out, and a failed send is logged
                    // without stopping the loop.
                    callStates.sentIceCandidates.add(iceCandidate);
                }
                callStates.pendingIceCandidates.clear();
                callStates.accepted = true;
                callStates.connected = true;
                callStates.callStatus = "connected";

                if (!callStates.localVideoEnabled || !callStates.remoteVideoEnabled)
                    keepScreenAwake();
                // Stops the polling thread if one was started. Interrupting it is the only signal
                // sent.
                if (pollingThread != null) {
                    pollingThread.interrupt();
                }
                callEndPending = false;
                if (callStates.incomingCall) {
                    contentView.setVisibility(View.VISIBLE);
                    allButtonHolder.setVisibility(View.GONE);
                    incomingPanel.setVisibility(View.GONE);
                    findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
                }
                if(AppConfig3.getGuiType() == GuiType.Alaap) {
                    findViewById(R.id.call_image_bg).setVisibility(View.GONE);
                }
                // The layout refresh runs after the flags above are set, because its branches read
                // connected, incomingCall and the video flags.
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

    private void showRejectReplyDialog(View v) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

        final String[] items = getResources().getStringArray(R.array.callRejectReply);
        // The array is passed along so the chosen index can be mapped back to its text.
        builder.setItems(items, (dialog, which) -> CallFrameGUIActivityAppRTC.this.onRejectReplySelected(items, dialog, which));

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onRejectReplySelected(String[] items, DialogInterface dialog, int which) {
        // The call is ended before either choice is acted on. With five items, which == 4 opens
        // the chat and 0 to 3 send that item's text.
        endCall();

        // The last item opens the chat window; the others are sent as a reply message
        if (which == items.length - 1) {
            ChatWindowActivity.start(this, callStates.remoteNumber, null, false, false, false, null);
        }
        else
        {
            MessageSender.Target target = MessageSender.getInstance().target();
            target.number = callStates.remoteNumber;
            target.isGroup = false;
            target.groupId = null;
            target.isBroadcast = false;
            target.isSecret = false;
            target.apply();

            MessageSender.getInstance().sendText(items[which]);

        }
    }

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
            if (callStates.connected) {
                findViewById(R.id.firstLineButtons).setVisibility(View.VISIBLE);
                findViewById(R.id.lnlThirdButtonRow).setVisibility(View.VISIBLE);
                if (!callStates.videoMuted)
                    findViewById(R.id.video_switch_button).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
                findViewById(R.id.lnlThirdButtonRow).setVisibility(View.GONE);
                findViewById(R.id.video_switch_button).setVisibility(View.GONE);
            }
        }


        if(callStates.incomingCall) {
            allButtonHolder.setVisibility(View.GONE);
            findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
            controlsView.setVisibility(View.GONE);
            incomingPanel.setVisibility(View.GONE);
            // Once an incoming call is answered, video is marked on for both sides here.
            callStates.localVideoEnabled = true;
            callStates.remoteVideoEnabled = true;
        }

        // Calls with more than one participant hide the audio/video switch, the audio controls and
        // the camera switch.
        if (callStates.participantCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }
        else if (callStates.localVideoEnabled) {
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
                if (callStates != null && !callStates.videoMuted) {
                    audioControlsLayout.setVisibility(View.VISIBLE);
                }
            }
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }


        if(isPipSupported())
        {
            findViewById(R.id.enterPip).setVisibility(View.VISIBLE);
        }

    }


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
        else if (callStates.localVideoEnabled) {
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
                if (callStates != null && !callStates.videoMuted) {
                    audioControlsLayout.setVisibility(View.VISIBLE);
                }
            }
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
        }

        bluetoothIcon.setVisibility(View.GONE);


        // A pending video call gets its answer button enabled and fully opaque.
        if(callStates.pendingVideo) {
            callStates.answerEnabled = true;
            answerButton.setAlpha(1.0f);
        }

        // Media and views are marked ready, and the call connected, only after the layout has been
        // applied.
        callStates.mediaReady = true;
        callStates.viewsReady = true;

        audioControlsLayout.setEnabled(true);
        cameraSwitchIcon.setEnabled(true);


        // The picture-in-picture button is shown on API 26 and above, without checking
        // isPipSupported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            findViewById(R.id.enterPip).setVisibility(View.VISIBLE);

        if(callStates.incomingCall)
            allButtonHolder.setVisibility(View.GONE);
        else
            allButtonHolder.setVisibility(View.VISIBLE);

        callStates.connected = true;
    }

    static void cancelIncomingNotification() {
        DialerEventBus.getInstance().post(DialerEvent.CancelIncomingCallNotification, null);
    }

    public void enterPipMode(View view)
    {
        enterPictureInPicture();
    }


    /**
     * A2DP reported by the audio manager counts first. Otherwise the headset profile must be
     * connected on an enabled adapter. With no adapter the result is false.
     */
    private boolean isBluetoothAudioConnected() {
        if (callStates.bluetoothManager != null && callStates.bluetoothManager.isBluetoothA2dpOn()) {
            return true;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isBluetoothOn = false;
        // getProfileConnectionState is available from API level 14.
        if (Build.VERSION.SDK_INT >= 14 && bluetoothAdapter != null) {
            isBluetoothOn |= bluetoothAdapter.isEnabled() && (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED);
        }
        return isBluetoothOn;
    }


    private void enterPictureInPicture() {
        // An outgoing video call that has not connected yet neither enters picture-in-picture nor
        // finishes.
        if (callStates.pendingVideo && !callStates.connected) return;
        if (isPipSupported() && (callStates.localVideoEnabled || callStates.remoteVideoEnabled))
        {
            PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();


            // Portrait shape, 2 wide by 3 high. For example, a window 400 px wide would be 600 px
            // high.
            Rational aspectRatio = new Rational(2, 3);
            pipBuilder.setAspectRatio(aspectRatio);
            // If the system refuses picture-in-picture, the screen closes. It also closes when
            // neither side has video.
            if(!enterPictureInPictureMode(pipBuilder.build()))
                finish();
        }
        else
        {
            finish();
        }
    }


    private void requestAcceptPermission(final PermissionCallback permissionCallback) {
        // The flag is set for the whole permission request and reset only on grant. startCall runs
        // before the caller's callback, so the call is started when the caller continues.
        audioRouteChanged = true;
        PermissionManager.getInstance(this).requestPermissions(this, new PermissionCallback() {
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


    @Override
    public void onSensorChanged(SensorEvent event) {
        Window mainWindow = this.getWindow();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();

        View layout = ((ViewGroup) mainWindow.getDecorView().findViewById(android.R.id.content)).getChildAt(0);

        // The sensor only blanks the screen on audio-only calls, and not while an outgoing video
        // call is still waiting to connect.
        if (!callStates.localVideoEnabled && !callStates.remoteVideoEnabled && (!callStates.pendingVideo || callStates.connected)) {
            // A reading above 0 shows the layout and leaves full screen. A reading of 0 hides the
            // layout and goes full screen.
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

    private void broadcastCallUpdate(String callStatus, int videoStatus, String callId) {
        Intent intent_AddCall = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent_AddCall.putExtra("callswitchupdate", callStatus);
        intent_AddCall.putExtra("videostatus", videoStatus);
        intent_AddCall.putExtra("callID", callId);

        LocalBroadcastManager.getInstance(CallFrameGUIActivityAppRTC.this).sendBroadcast(intent_AddCall);


        try {
            JSONObject videoJson = buildVideoStateMessage(callId, videoStatus);
            if (videoJson != null) {
                // The JSON is sent indented by 4 spaces. A null message skips signalling. The
                // local broadcast above has already gone out either way, and a JSONException is
                // only logged.
                SignallingSender.send(CallFrameGUIActivityAppRTC.this, videoJson.toString(4));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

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
     * All dialer broadcasts share one action string. Receivers tell them apart by the extra key.
     */
    final void broadcastExtra(String key, String value) {
        Intent broadcastIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        broadcastIntent.putExtra(key, value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    private void routeAudioToBluetooth() {
        // Does nothing while the route is locked. Otherwise it switches to Bluetooth only when
        // Bluetooth audio is connected, and never switches away from it.
        if (audioRouteLocked) {
            return;
        }
        if (isBluetoothAudioConnected()) {
            Log.d("BluetoothTest", "CallFrameGuiActivity Outgoing Call changing Audio Mode to MODE_NORMAL");
            callStates.audioSource = AudioSource.BLUETOOTH;
            updateAudioSourceIcons(callStates.audioSource);
        }
    }

    public final void updateVideoLayout() {
        callInfoContainer.setVisibility(View.VISIBLE);
        setVideoHold((!callStates.localVideoEnabled));
        // With no video on either side, the contact image is shown, the auto-hide timer and
        // animations are stopped, and the full control set stays on screen.
        if (!callStates.localVideoEnabled && !callStates.remoteVideoEnabled) {
            keepScreenAwake();
            findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
            contactImage.setVisibility(View.VISIBLE);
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
            if(isPipSupported())
                findViewById(R.id.enterPip).setVisibility(View.VISIBLE);

            updateAudioRoute();

            findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);


        }
        else {
            if (!PermissionManager.getInstance(this).hasCameraPermission()) {
                callStates.localVideoEnabled = false;
                updateVideoLayout();
            }

            if(isPipSupported())
                findViewById(R.id.enterPip).setVisibility(View.VISIBLE);
            // Video on either side releases the wake lock. The audio-only branch calls
            // keepScreenAwake instead.
            releaseWakeLock();

            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);

            if (callStates.localVideoEnabled) {
                localRenderer.setVisibility(View.VISIBLE);
            }
            else
                localRenderer.setVisibility(View.GONE);
            if (callStates.remoteVideoEnabled) {
                remoteRenderer.setVisibility(View.VISIBLE);
            }
            else
                remoteRenderer.setVisibility(View.GONE);

            contentView.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            initAnimations();

            // Places the local preview surface above the remote one so both renderers can be seen
            // at once.
            localRenderer.setZOrderMediaOverlay(true);

            if (callStates.connected)
            {
                incomingPanel.setVisibility(View.GONE);
            }

            updateViewVisibility();
            findViewById(R.id.firstLineButtons).setVisibility(View.GONE);
            allButtonHolder.setVisibility(View.GONE);
            updateAudioRoute();


        }

        if (callStates.participantCount > 1) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
            audioControlsLayout.setVisibility(View.GONE);
        }
        else if (callStates.localVideoEnabled) {
            findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
            audioControlsLayout.setVisibility(View.GONE);
            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
            // With local video on, the camera switch container stays visible. The return skips the
            // GONE at the end.
            return;
        }
        else {
            if (callStates.participantCount > 1) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
            } else {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                if (callStates != null && !callStates.videoMuted) {
                    audioControlsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
    }

    /**
     * Leaves the route alone while it is locked, while Bluetooth audio is connected, or while the
     * call state reports a lock.
     */
    private void updateAudioRoute() {
        if (audioRouteLocked) {
            return;
        }
        if(isBluetoothAudioConnected())
        {
            return;
        }

        if (callStates.isCallLocked())
            return;
        // Speaker is chosen whenever either renderer is visible, so this must run after renderer
        // visibility has been set for the current state.
        if (remoteRenderer.getVisibility() == View.VISIBLE || localRenderer.getVisibility() == View.VISIBLE)
            callStates.audioSource = AudioSource.SPEAKER;
        else
            callStates.audioSource = AudioSource.HEADSET_EARPIECE;
        updateAudioSourceIcons(callStates.audioSource);
    }

    public final boolean isRemoteVideoVisible() {
        // False until the renderer has been assigned.
        if (remoteRenderer == null) {
            return false;
        }
        else {
            return remoteRenderer.getVisibility() == View.VISIBLE;
        }
    }


    public final void onSingleTap(){
        lastTapTime = System.currentTimeMillis();

        Log.w("SingleTap","visilibility : "+overlayView.getVisibility());
        // Animations are built on the first tap if they do not exist yet.
        if (buttonsSlideUpAnim == null) initAnimations();

        // 4 and 8 are View.INVISIBLE and View.GONE, so either hidden state slides the controls
        // back in.
        if(contentView.getVisibility() == 4 || contentView.getVisibility() == 8 ) {
            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(buttonsSlideUpAnim);

            // In picture-in-picture the call info stays hidden even when the controls are shown.
            if(isPipSupported() && isInPictureInPictureMode() ) {
                callInfoContainer.setVisibility(View.GONE);
            } else {
                callInfoContainer.setVisibility(View.VISIBLE);
            }

            callInfoContainer.startAnimation(controlsSlideAnimation);

        } else if(contentView.getVisibility() == View.VISIBLE) {
            // A tap while the controls are shown only restarts the hide countdown.
            restartHideTimer(hideTimer, hideTask);
        }
    }
}
