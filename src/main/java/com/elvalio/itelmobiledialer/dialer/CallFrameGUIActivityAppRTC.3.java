package com.elvalio.itelmobiledialer.dialer;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback;
import com.iftalab.runtimepermission.PermissionManager.AudioPermissionHelper;
import com.iftalab.runtimepermission.PermissionManager.CameraPermissionHelper;
import com.iftalab.runtimepermission.PermissionManager.PhonePermissionHelper;
import com.elvalio.app.databinding.CallMakerPermissionDialogBinding;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDbWriter;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.customview.CustomControlView;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.ContactNameResolver;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventBus;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import java.util.Timer;
import java.util.TimerTask;
import org.webrtc.SurfaceViewRenderer;

public class CallFrameGUIActivityAppRTC extends BaseActivity
        implements SensorEventListener, AppRtcEventListener, CallEventListener, AudioSourceDialog.AudioSourceListener {

    public static String roomUrl = "";
    public static boolean inBackground;
    public static String lastCallId = "";
    public String callId;
    ImageView cameraSwitchIcon;
    LinearLayout bottomButtonsLayout;
    LinearLayout callInfoContainer;
    ImageView calleePictureView;
    CallStates callStates;
    SurfaceViewRenderer remoteRenderer;
    LinearLayout audioControlsLayout;
    ImageView backgroundImage;
    Handler uiHandler;
    TimerTask hideTask;
    Timer hideTimer;
    NumberView numberView;
    float touchStartX;
    CustomControlView customControlView;
    private BroadcastReceiver callBroadcastReceiver;
    private View controlsView;
    private View allButtonHolder;
    private View incomingPanel;
    private View callerNameHolder;
    private ImageView muteButton;
    private ImageView dtmfButton;
    private ImageView audioIcon;
    private ImageView recordIcon;
    private ImageView answerButton;
    private SurfaceViewRenderer localRenderer;
    private TextView durationText;
    View bottomViewGroup;
    private ImageView bluetoothIcon;
    private boolean callActive;
    boolean audioRouteChanged;
    private TextView countryLabel;
    private ImageView contactImage;
    private TextView callInfoText;
    private TextView micLabel;
    private TextView recordLabel;
    private TextView callerNameText;
    Runnable delayedSwitchTask;
    float downY, lastX, lastY;
    BluetoothAdapter bluetoothAdapter;

    PowerManager.WakeLock wakeLock;
    View contentView;
    RelativeLayout topViewGroup;
    View bottomGroupView;
    private final static String LOG_TAG = "VideoCallFrameActivity";
    float declineDownX;
    float declineDownY;
    private ImageView recordButtonVideo;
    float declineOffsetX;
    float declineOffsetY;
    private boolean callConnected;

    /**
     * Only acts when SCO is off, so repeated calls do not restart the link. The mode is set to
     * MODE_NORMAL before SCO starts, and DialerService.bluetoothScoActive mirrors the new state.
     */
    private void enableBluetoothSco() {
        if (!callStates.audioManager.isBluetoothScoOn()) {
            callStates.audioManager.setMode(AudioManager.MODE_NORMAL);
            callStates.audioManager.setBluetoothScoOn(true);
            callStates.audioManager.startBluetoothSco();
            DialerService.bluetoothScoActive = true;
        }
    }

    /**
     * Reverse of enableBluetoothSco: SCO is stopped first, then the mode returns to
     * MODE_IN_COMMUNICATION. Does nothing when SCO is already off.
     */
    private void disableBluetoothSco() {
        if (callStates.audioManager.isBluetoothScoOn()) {
            callStates.audioManager.setBluetoothScoOn(false);
            callStates.audioManager.stopBluetoothSco();
            DialerService.bluetoothScoActive = false;
            callStates.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    // Drag handling of the accept button: any move accepts the call, release snaps it back.
    private boolean handleAcceptTouch(View v, View view, MotionEvent motionEvent) {

        int action = motionEvent.getAction();

        switch (action) {
            // Returning true here is what makes Android deliver the later MOVE and UP events of
            // this gesture.
            case MotionEvent.ACTION_DOWN:
                v.clearAnimation();
                lastX = view.getX();
                lastY = view.getY();
                // Offset from the finger to the view, so the view follows the finger without
                // jumping. Example: view x 100, finger raw x 130 gives -30; finger at 200 puts the
                // view at 170.
                touchStartX = view.getX() - motionEvent.getRawX();
                downY = view.getY() - motionEvent.getRawY();
                return true;

            case MotionEvent.ACTION_MOVE:
                float distanceSquare = (lastX - view.getX()) * (lastX - view.getX()) + (lastY - view.getY()) * (lastY - view.getY());

                findViewById(R.id.accept_button_guide).setVisibility(View.VISIBLE);

                view.animate().x(motionEvent.getRawX() + touchStartX).y(motionEvent.getRawY() + downY).setDuration(0).start();

                vibrateDevice();
                findViewById(R.id.accept_decline_button_space).setVisibility(View.GONE);
                // Detaching the listener stops further moves in this gesture from accepting again.
                view.setOnTouchListener(null);
                acceptIncomingCall();

                return true;

            // Accepts too, then falls through to return false.
            case MotionEvent.ACTION_UP:

                findViewById(R.id.accept_button_guide).setVisibility(View.GONE);
                view.animate().x(lastX).y(lastY).alpha(1f).setDuration(0).start();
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

                view.animate().x(motionEvent.getRawX() + declineOffsetX).y(motionEvent.getRawY() + declineOffsetY).setDuration(0).start();

                vibrateDevice();
                findViewById(R.id.accept_decline_button_space).setVisibility(View.GONE);
                view.setOnTouchListener(null);
                endCall();

                return true;

            case MotionEvent.ACTION_UP:

                findViewById(R.id.decline_button_guide).setVisibility(View.GONE);
                view.animate().x(declineDownX).y(declineDownY).setDuration(0).start();
                endCall();
        }
        return false;
    }

    /**
     * Vibrates once for 500 ms as feedback for the drag. API 26 and later takes a VibrationEffect,
     * older versions take a plain duration.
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

    private void requestCallPermission(PermissionCallback callback) {

        // Runs at most once per activity, because the flag is set before any check. Later calls
        // return without invoking the callback.
        if (audioRouteChanged) return;

        audioRouteChanged = true;

        // An audio call needs audio and phone permission, and a video call also needs camera. When
        // all are already granted, onAllGranted runs at once and no UI is shown.
        if (!callStates.isVideoCall
                && AudioPermissionHelper.getInstance(CallFrameGUIActivityAppRTC.this).isGranted()
                && PhonePermissionHelper.getInstance(CallFrameGUIActivityAppRTC.this).isGranted()) {
            callback.onAllGranted();
            return;
        }
        if (callStates.isVideoCall
                && AudioPermissionHelper.getInstance(CallFrameGUIActivityAppRTC.this).isGranted()
                && PhonePermissionHelper.getInstance(CallFrameGUIActivityAppRTC.this).isGranted()
                && CameraPermissionHelper.getInstance(CallFrameGUIActivityAppRTC.this).isGranted()) {
            callback.onAllGranted();
            return;
        }

        // Hides the call screen behind the permission view while the user decides.
        findViewById(R.id.main_view).setVisibility(View.GONE);
        findViewById(R.id.permission_view).setVisibility(View.VISIBLE);


        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        CallMakerPermissionDialogBinding callMakerPermissionDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.call_maker_permission_dialog, null, false);
        builder.setView(callMakerPermissionDialogBinding.getRoot());
        Dialog callMakerPermissionDialog = builder.create();

        if (callStates.isVideoCall) {
            callMakerPermissionDialogBinding.callTypeIcon.setImageResource(R.drawable.ic_video_call);
        }

        callMakerPermissionDialogBinding.allowButton.setOnClickListener(view -> onPermissionDialogAccept(callMakerPermissionDialog, callback, view));
        callMakerPermissionDialogBinding.cancelButton.setOnClickListener(view -> onPermissionDialogCancel(callMakerPermissionDialog, view));

        // Not cancelable, so the only ways out are the allow and cancel buttons.
        callMakerPermissionDialog.setCancelable(false);
        callMakerPermissionDialog.show();
    }

    /**
     * Asks for phone permission first, and for audio only after phone is fully granted. A denial
     * at either step shows a toast and ends the call.
     */
    private void onPermissionDialogAccept(Dialog dialog, PermissionCallback callback, View v) {
        dialog.dismiss();
        PhonePermissionHelper.getInstance(this).request(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onAllGranted() {
                audioRouteChanged = true;

                AudioPermissionHelper.getInstance(CallFrameGUIActivityAppRTC.this).request(CallFrameGUIActivityAppRTC.this, new PermissionCallback() {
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
     * Ends the call before closing the dialog.
     */
    private void onPermissionDialogCancel(Dialog dialog, View v) {
        endCall();
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("AppRTC", "CallFrameGUIActivityAppRTC onCreate");

        // The resolver is set up only once per process. Later activities reuse it.
        if (!ContactNameResolver.isInitialized()) {
            ContactNameResolver.initialize(this, this);
        }

        CallEventBus.getInstance().register(this);

        Bundle extras = getIntent().getExtras();

        int assetId;
        // Each app type has its own layout, and unknown types fall back to the original one. These
        // layouts must all define the view ids looked up below.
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

        // Reopening during a call reuses the existing state and ignores the intent extras.
        // callActive is true only while pendingCalls is not empty.
        if (CallStates.hasActiveCall()) {
            callStates = CallStates.getActiveCall();
            callActive = callStates.pendingCalls.keySet().size() != 0;
        } else {
            // Only a new call reads its parameters from the intent. Missing extras default to
            // false or null.
            callStates = CallStates.createCall();

            callStates.isVideoCall = getIntent().getBooleanExtra("is_video_call", false);
            callStates.number = getIntent().getStringExtra("number");
            callStates.isPaidCall = getIntent().getBooleanExtra("is_paid_call", false);
            callStates.fromDialer = getIntent().getStringExtra("from_dialer");
            callStates.callIdFromIntent = getIntent().getStringExtra("callid");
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

        // Created on the UI thread, so posted work runs on the main looper.
        uiHandler = new Handler();

        // View state is initialised before the call flow starts.
        initViewState();

        initCallFlow();

        ((TextView) findViewById(R.id.call_permission_number)).setText(callStates.number);

        {
            // The caller name is looked up off the UI thread. showCallerName later registers the
            // broadcast receiver, so call broadcasts are only received after this lookup ends.
            final CallFrameGUIActivityAppRTC acticity = CallFrameGUIActivityAppRTC.this;
            DatabaseExecutor.execute(() -> acticity.loadCallerInfo());
        }

        final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

        // Uses a proximity wake lock on Lollipop and later where it is supported, so the screen
        // turns off near the ear. Otherwise it falls back to a dim lock that wakes the screen.
        // Exceptions are swallowed, so wakeLock can stay null.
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
                // Acquired with no timeout, so it stays held until released.
                wakeLock.acquire();
            }
        }

        // These flags let the call screen show over the lock screen, turn the display on and keep
        // it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        long time2 = SystemClock.uptimeMillis();
    }

    /**
     * Gestures on the video view: a touch shows or hides the controls during a connected video
     * call, and a double tap switches full-screen mode.
     */
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Log.w(LOG_TAG, "onDown");
            if (callStates.connected && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }
            // onDown must return true or GestureDetector drops the rest of the gesture, and double
            // taps are never reported.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The flag is kept in callStates, not in the activity, and the view is resized to
            // match.
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Kestrel", "callStates.fullScreen  is now " + callStates.fullScreen);
            return true;
        }

    }

    final class CallInfoHolder {
        View rootView;
        TextView statusText;
        TextView countryLabel;
        TextView nameText;
        String callId;
        String callType;
        String callState;
        TextView designationView;
        TextView durationText;
        TextView dateView;

        private CallInfoHolder() {
        }
    }

    /**
     * Waits 200 ms on the thread that runs it, then refreshes the call layout. If the sleep is
     * interrupted, the layout is still refreshed.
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
     * Runs on the database executor. findNameByNumber can return null, in which case
     * showCallerName shows the number.
     */
    private void loadCallerInfo() {
        ContactDbWriter.getInstance();
        callStates.callerName = ContactDbWriter.findNameByNumber(callStates.number);
        AppDatabaseExecutors.getInstance().execute(CallFrameGUIActivityAppRTC.this::showCallerName);
    }

    private void showCallerName() {
        // Falls back to the dialled number when no contact name was found.
        String name = callStates.callerName != null ? callStates.callerName : callStates.number;
        ((TextView) findViewById(R.id.call_permission_name)).setText(name);
        ((TextView) findViewById(R.id.pip_audio_caller_name)).setText(name);

        // Listens for both dialer broadcasts and video WebSocket intents.
        IntentFilter filter = new IntentFilter("com.elvalio.dialer.broadcastfromdialer");
        filter.addAction("INTENT_FROM_WS_VIDEO");
        LocalBroadcastManager.getInstance(this).registerReceiver(callBroadcastReceiver, filter);
    }
}
