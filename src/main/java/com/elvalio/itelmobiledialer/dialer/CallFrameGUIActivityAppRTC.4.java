package com.elvalio.itelmobiledialer.dialer;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.customview.CustomControlView;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.CallDialogue;
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus;
import com.elvalio.itelmobiledialer.eventlistener.IncomingCallNotification;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;
import com.elvalio.itelmobiledialer.signalling.call.CallManager;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.PhoneStateTracker;
import java.util.HashMap;
import org.webrtc.SurfaceViewRenderer;

/**
 * Call screen for AppRTC voice and video calls. It is also the proximity sensor listener, the
 * AppRTC and call event listener and the call dialogue callback target, so all those callbacks
 * arrive on this instance.
 */
public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener,
    AppRtcEventListener, CallEventListener, CallDialogue.Callbacks
{
    public static boolean isRunning;
    /**
     * Static, so every instance shares this flag. setupCallView sets it to true the first time the
     * views are built.
     */
    public static boolean callWindowShown;
    public static String lastCallId = "";
    public static String roomUrl = "";
    CallStates callStates;
    Thread pollingThread;
    LinearLayout bottomButtonsLayout;
    NumberView numberView;
    Animation.AnimationListener animationListener;
    GestureDetectorCompat gestureDetector;
    Animation slideUpAnimation;
    private ImageView bluetoothIcon;
    private TextView micLabel;
    private TextView recordLabel;
    private TextView callTypeText;
    private ImageView contactImage;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private ImageView muteButton;
    private ImageView dtmfButton;
    private ImageView recordIcon;
    private ImageView videoRecordIcon;
    private ImageView keypadButton;
    private TextView countryLabel;
    private View allButtonHolder;
    private View incomingPanel;
    private View callerNameHolder;
    ImageView backgroundImage;
    private SurfaceViewRenderer localRenderer;
    SurfaceViewRenderer remoteRenderer;
    View contentView;
    PowerManager.WakeLock wakeLock;
    float touchStartX;
    float declineOffsetX;
    float downY;
    PhoneStateTracker callStateTracker;
    ImageView cameraSwitchIcon;
    LinearLayout audioControlsLayout;
    CustomControlView customControlView;
    BluetoothAdapter bluetoothAdapter;
    int audioMode;
    boolean audioRouteChanged;
    private final HashMap<String, CallInfoHolder> callInfoHolders;
    private final BroadcastReceiver bluetoothReceiver;
    private boolean callActive;
    boolean speakerOn;
    boolean bluetoothRequested;
    boolean viewsInitialized;
    boolean callEndPending;
    View rootView;

    /**
     * Gesture callbacks for the call screen. setupCallView creates the detector that uses them.
     */
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {}

        /**
         * Returning true marks the down event as handled, which GestureDetector needs before it
         * will report a later double tap. Every touch-down counts as a tap here, so the first tap
         * of a double tap also reaches onSingleTap.
         */
        @Override
        public final boolean onDown(MotionEvent event) {
            Log.w("VideoCallFrameActivity", "onDown");
            // Acts only during a call with the remote video visible. Otherwise the touch is still
            // consumed.
            if (callStates.inCall && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }
            return true;
        }

        /**
         * Each double tap flips the stored state, and the layout follows the new value.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Dev", "callStates.fullScreen  is now " + callStates.fullScreen);
            return true;
        }
    }

    /**
     * View references and state for one call, stored in callInfoHolders under its call id.
     */
    final class CallInfoHolder
    {
        View rootView;
        TextView nameText;
        TextView statusText;
        TextView durationText;
        String callId;
        String callState;
        String callType;
        TextView countryLabel;
        TextView dateView;
        TextView designationView;

        private CallInfoHolder() {}
    }

    /**
     * Builds the call screen from callStates and the launching intent. It can run more than once.
     * The touch listeners, the receiver registration and the main/permission view swap repeat on
     * every call, while everything after the viewsInitialized check runs only the first time.
     */
    public final void setupCallView()
    {
        View acceptView = findViewById(R.id.accept_button);
        // One Animation instance drives both guides, so they pulse in step.
        Animation pulseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        View acceptGuide = findViewById(R.id.accept_button_guide);
        View declineGuide = findViewById(R.id.decline_button_guide);

        acceptGuide.setAnimation(pulseAnim);
        declineGuide.setAnimation(pulseAnim);

        acceptView.setOnTouchListener((v, event) -> handleAcceptTouch(acceptView, v, event));

        View declineView = findViewById(R.id.decline_button);
        declineView.setOnTouchListener((v, event) -> handleDeclineTouch(declineView, v, event));

        // Bluetooth and wired headset events
        IntentFilter filter = new IntentFilter();
        // Priority only orders delivery of ordered broadcasts. The maximum value asks for this
        // receiver to be reached before others.
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(bluetoothReceiver, filter);

        findViewById(R.id.main_view).setVisibility(View.VISIBLE);
        findViewById(R.id.permission_view).setVisibility(View.GONE);

        // The rest of the setup runs only once
        if (viewsInitialized) {
            return;
        }
        // Set before the rest of the setup, so a repeat call returns at the check above.
        viewsInitialized = true;
        callWindowShown = true;
        initViews();

        LinearLayout endCallLayout = (LinearLayout) findViewById(R.id.endcall_button_space);
        endCallLayout.setOnClickListener(v -> onEndCallClicked(v));
        // The button holder and camera switch start hidden. The video branch further down shows
        // the camera switch container again.
        allButtonHolder.setVisibility(View.GONE);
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

        // An audio manager already held in callStates is kept.
        if (callStates.audioManager == null) {
            callStates.audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        endCallLayout.setVisibility(View.VISIBLE);
        Log.d("CallRTCClient", "IsVideoCall: " + callStates.isVideoCall);
        if (callStates.isVideoCall) {
            callTypeText.setText(R.string.salamVideoCall);
        } else {
            callTypeText.setText(R.string.voice_call_salam);
        }

        // Without DTMF the keypad entry is disabled and its icon dimmed to 40% rather than hidden.
        if (callStates.dtmfAllowed) {
            findViewById(R.id.ll_dtmf).setEnabled(true);
            dtmfButton.setAlpha(1.00f);
        } else {
            findViewById(R.id.ll_dtmf).setEnabled(false);
            dtmfButton.setAlpha(0.40f);
        }

        showCallInfoFor(callStates.callId, callStates.phoneNumber);
        if (callActive) {
            populateActiveCalls();
        } else {
            showCallInfoFor(callStates.callId, callStates.phoneNumber);
        }

        // Null when no holder is stored for this call id. Every use below checks for that.
        final CallInfoHolder holder = callInfoHolders.get(callStates.callId);
        if (callStates.callDirection != null) {
            if (callStates.callDirection.compareTo("incoming") == 0) {
                callStates.isIncomingCall = true;
                callStates.callAnswered = false;

                // The status text is set on the UI thread 50 ms later, not at once. Incoming video
                // calls read "connected", and other incoming calls get the incoming state.
                if (CallManager.getCallType(callStates.callId) == CallConstants.CallTypes.CALLTYPE_VIDEO) {
                    if (holder != null && holder.statusText != null) {
                        holder.statusText.postDelayed(() -> {
                            holder.statusText.setText(R.string.connected);
                        }, 50L);
                    }
                } else if (holder != null && holder.statusText != null) {
                    holder.statusText.postDelayed(() -> showIncomingState(holder), 50L);
                }

                // A call that is already running or held by the far end gets its in-call layout
                // back.
                if (callStates.inCall || callStates.remoteHold) {
                    refreshCallLayout();
                }

                // The running-call notification is cancelled first. It is then replaced by a
                // low-priority incoming one whose intent reopens this screen with the same number,
                // call id and video flag.
                DialerEventBus.getInstance().post(DialerEvent.CancelRunningCallNotification, null);
                Intent intent = new Intent(this, CallFrameGUIActivityAppRTC.class);
                intent.putExtra("apprtc.CALLERID", false);
                intent.putExtra("is_video_call", callStates.isVideoCall);
                intent.putExtra("call_type", "incoming");
                intent.putExtra("from_dialer", "incoming");
                intent.putExtra("number", callStates.phoneNumber);
                intent.putExtra("callid", callStates.callId);
                intent.putExtra("codec_type", "");
                // setFlags replaces any earlier flags, so NEW_TASK has to be added after it. That
                // flag lets the intent be started from outside an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PreferenceStore.save("homekeyexit", false);
                DialerEventBus.getInstance().post(DialerEvent.ShowIncomingCallNotificationWithLowPriority,
                        new IncomingCallNotification(callStates.phoneNumber, callStates.isVideoCall, false, intent));
                // While ringing, the volume keys adjust the ring stream. Outgoing calls use the
                // voice call stream.
                setVolumeControlStream(AudioManager.STREAM_RING);
                // INVISIBLE keeps the end-call space in the layout while accept and decline take
                // its place.
                findViewById(R.id.endcall_button_space).setVisibility(View.INVISIBLE);
                findViewById(R.id.accept_button).setVisibility(View.VISIBLE);
                findViewById(R.id.decline_button).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_call_merge).setEnabled(false);
                findViewById(R.id.ll_add_conference_member).setVisibility(View.INVISIBLE);
                if (callStates.isVideoCall) {
                    audioControlsLayout.setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.lnlThirdButtonRow).setVisibility(View.GONE);
                contactImage.setVisibility(View.VISIBLE);
                findViewById(R.id.caller_name_holder).setVisibility(View.VISIBLE);
                bluetoothIcon.setVisibility(View.GONE);
                if (callStates.isVideoCall) {
                    // Overwritten further down: for incoming video calls, localVideoOn ends false
                    // and remoteVideoOn ends true.
                    callStates.localVideoOn = true;
                    callStates.remoteVideoOn = true;
                }
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                backgroundImage.setVisibility(View.GONE);

                if (!callStates.isVideoCall) {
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

            } else if (callStates.callDirection.compareTo("outgoing") == 0) {
                if (holder != null && holder.statusText != null) {
                    // Outgoing calls show the calling state after 500 ms.
                    holder.statusText.postDelayed(() -> showCallingState(holder), 500L);
                }
                applyConnectedLayout();
                if (callStates.remoteHold || callStates.inCall) {
                    refreshCallLayout();
                }
                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                findViewById(R.id.accept_button).setVisibility(View.GONE);
                findViewById(R.id.decline_button).setVisibility(View.GONE);
                findViewById(R.id.endcall_button_space).setVisibility(View.VISIBLE);
                // These controls are disabled at this point of an outgoing call. Nothing in this
                // method enables them again.
                cameraSwitchIcon.setEnabled(false);
                allButtonHolder.setVisibility(View.VISIBLE);
                recordIcon.setEnabled(false);
                keypadButton.setEnabled(false);
                muteButton.setEnabled(false);
            } else if (callStates.callDirection.compareTo("connected") == 0) {
                // For an already connected call, the direction comes from the intent extra. It
                // defaults to not incoming when the extra is absent.
                callStates.isIncomingCall = getIntent().getBooleanExtra("is_incoming_call", false);
                refreshCallLayout();
            }
        }

        // The contact photo is loaded through DatabaseExecutor instead of inline.
        DatabaseExecutor.execute(() -> loadContactPhoto());
        String countryISO_Code = StringUtils.getCountryIsoCode(callStates.phoneNumber);
        Country country = CountryData.countryByIso.get(countryISO_Code);
        if (country != null) {
            countryLabel.setVisibility(View.VISIBLE);
            countryLabel.setText(country.name.toUpperCase());
        } else {
            countryLabel.setVisibility(View.GONE);
        }
        countryLabel.setVisibility(View.GONE);

        findViewById(R.id.closeVideoOffAtOtherEndMessage).setOnClickListener(v -> hideVideoOffLayout(v));

        // Applies the stored audio source first. The video and voice branches below may replace
        // NONE with a default and apply it again.
        setAudioSource(callStates.audioSource);

        if (!callStates.muted) {
            muteButton.setImageResource(R.drawable.ic_mute_off);
            ((ImageView) findViewById(R.id.video_call_mute_button)).setImageResource(R.drawable.ic_mute_off);
            micLabel.setText(getString(R.string.mikeOn));
        } else {
            muteButton.setImageResource(R.drawable.ic_mute);
            ((ImageView) findViewById(R.id.video_call_mute_button)).setImageResource(R.drawable.ic_mute);
            micLabel.setText(getString(R.string.mikeOff));
        }

        if (!callStates.recording) {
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

        if (!callStates.onHold) {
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

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        callStateTracker = new PhoneStateTracker();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A launch with fromDialogue set accepts the incoming call as soon as the screen is set
        // up.
        if (getIntent().getBooleanExtra("fromDialogue", false)) {
            acceptIncomingCall();
        }

        callEndPending = false;

        // Only outgoing calls try to route audio to Bluetooth here.
        if (callStates.callDirection.equals("outgoing")) {
            routeAudioToBluetooth();
        }

        try {
            // SurfaceView takes its z-order only if set before its window is attached, and
            // failures here are just printed. The local preview is drawn as a media overlay above
            // the remote video.
            localRenderer.setZOrderMediaOverlay(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_parent);

        // Touches on the local preview go to CustomControlView, not to the gesture detector.
        customControlView = new CustomControlView(this, this, localRenderer, mainLayout);
        localRenderer.setOnTouchListener(customControlView);

        gestureDetector = new GestureDetectorCompat(this, new GestureListener());

        localRenderer.setVisibility(View.VISIBLE);
        remoteRenderer.setVisibility(View.VISIBLE);

        if (callStates.isVideoCall) {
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
            callStates.videoLayoutActive = true;

            findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);

            // Video calls default to the speaker unless a headset is in use
            if (!callStates.isHeadsetPlugged() && !isBluetoothAudioConnected()) {
                // Speaker becomes the default only when no source was chosen yet. A previous
                // choice is reapplied. With a wired or Bluetooth headset in use, the source stays
                // as applied above.
                if (callStates.audioSource == AudioSource.NONE) {
                    callStates.audioSource = AudioSource.SPEAKER;
                }
                setAudioSource(callStates.audioSource);
            }

        } else {
            localRenderer.setVisibility(View.GONE);
            remoteRenderer.setVisibility(View.GONE);
            contactImage.setVisibility(View.VISIBLE);
            setVideoHold(true);
            audioControlsLayout.setEnabled(false);
            callStates.videoLayoutActive = false;
            backgroundImage.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);

            // Reset for voice calls only. The video branch leaves it unchanged.
            audioRouteChanged = false;
            // Voice calls default to the earpiece unless a headset is in use
            if (!callStates.audioManager.isWiredHeadsetOn() && !isBluetoothAudioConnected()) {
                // Earpiece becomes the default only when no source was chosen. A previous choice
                // is reapplied.
                if (callStates.audioSource == AudioSource.NONE) {
                    callStates.audioSource = AudioSource.HEADSET_EARPIECE;
                }
                setAudioSource(callStates.audioSource);
            }
        }
        // Set again for both renderers after the visibility changes: local above, remote below.
        localRenderer.setZOrderMediaOverlay(true);
        remoteRenderer.setZOrderMediaOverlay(false);

        // Only outgoing or connected video calls update view visibility here.
        if (!callStates.isIncomingCall && callStates.isVideoCall) {
            updateViewVisibility();
        }

        // Incoming calls show the answer panel and hide the video content, overriding what the
        // video branch set.
        if (callStates.isIncomingCall) {
            incomingPanel.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }

        // Final video flags. Incoming video starts with only remote video on, outgoing video with
        // only local video on, and voice calls with both off.
        if (callStates.isVideoCall && callStates.isIncomingCall) {
            callStates.localVideoOn = false;
            callStates.remoteVideoOn = true;
        } else if (callStates.isVideoCall) {
            callStates.localVideoOn = true;
            callStates.remoteVideoOn = false;
        } else {
            callStates.localVideoOn = false;
            callStates.remoteVideoOn = false;
        }

        // Extras are processed after all the defaults above are in place.
        processExtras(getIntent().getExtras());

        // Icons follow the audio source as it stands after any default chosen above.
        updateAudioSourceIcons(callStates.audioSource);

        // Paid calls get their own background and button tint
        if (callStates.dtmfAllowed) {
            // Applies only to the Alaap GUI type. The background view may be absent and is
            // null-checked.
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
    }
}
