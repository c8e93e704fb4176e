package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionManager;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionFactoryWrapper;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionHandler;
import com.elvalio.itelmobiledialer.apprtc.PeerEvents;
import com.elvalio.itelmobiledialer.braodcast.BroadcastSender;
import com.elvalio.itelmobiledialer.customview.CustomControlView;
import com.elvalio.itelmobiledialer.customview.NumberView;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialogFragment;
import com.elvalio.itelmobiledialer.eventlistener.CallNotificationEvent;
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventManager;
import com.elvalio.itelmobiledialer.util.AppLogger;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import org.webrtc.Logging;
import org.webrtc.SurfaceViewRenderer;

public class CallFrameGUIActivityAppRTC extends BaseActivity implements
        SensorEventListener, AppRtcEventListener, CallEventListener, AudioSourceDialogFragment.AudioSourceListener {

    private static final String LOG_TAG = "CallRTCClient";

    /**
     * These statics are shared by every instance of the call screen.
     */
    public static int activeCallCount;
    public static boolean inBackground;

    CallStates callStates;
    Thread pollingThread;
    NumberView numberView;
    Timer hideTimer;
    TimerTask hideTask;
    private TextView recordLabel;
    LinearLayout callInfoContainer;
    Handler uiHandler;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private ImageView audioIcon;
    private ImageView recordIcon;
    private ImageView videoRecordIcon;
    ImageView backgroundImage;
    boolean isSwappedFeeds;
    private SurfaceViewRenderer localRenderer;
    SurfaceViewRenderer remoteRenderer;
    private boolean isError;
    View contentView;
    PowerManager.WakeLock wakeLock;
    float lastX;
    LinearLayout audioControlsLayout;
    CustomControlView customControlView;
    float declineOffsetX;
    public String callId;
    boolean callConnected;
    /**
     * Holders are keyed by number. addedViewFlags marks the numbers whose view is already in
     * callInfoContainer.
     */
    private final HashMap<String, CallInfoHolder> callInfoHolders = new HashMap<String, CallInfoHolder>();
    private final HashMap<String, Boolean> addedViewFlags = new HashMap<String, Boolean>();
    Runnable hideControlsRunnable;
    private int remoteVideoWidth;
    private int remoteVideoHeight;
    private int remoteVideoRotation;
    boolean bluetoothRequested;
    int retryCount;
    boolean audioRouteChanged;
    boolean callEndPending;
    boolean callRejected;
    View overlayView;
    PeerConnectionFactoryWrapper cameraCapturer;
    /**
     * A null map here is taken as a closed call by onCallConnected.
     */
    private ConcurrentHashMap<String, PeerConnectionHandler> callConnections;
    /**
     * The two proxy sinks stay fixed while setSwappedFeeds changes which renderer each one draws
     * into, so a swap never has to reconnect the video tracks.
     */
    private final PeerEvents remoteProxySink = new PeerEvents();
    private final PeerEvents localProxySink = new PeerEvents();
    final ArrayList<String> conferenceMembers = new ArrayList<String>();

    /**
     * Swap the feeds (local and remote)
     *
     * @param swap Whether to swap feeds
     */
    private void setSwappedFeeds(boolean swap) {
        try {
            // Without camera permission the call is marked as having no camera and both sinks keep
            // their current targets.
            if (!PermissionManager.CameraPermissionHelper.with(this).isGranted()) {
                callStates.cameraAvailable = false;
                return;
            }
            boolean isFrontCamera;
            if (cameraCapturer != null) {
                try {
                    isFrontCamera = cameraCapturer.isCurrentCameraFacingFront();
                } catch (Exception e) {
                    Log.e(LOG_TAG, "isCurrentCameraFacingFront:", e);
                    // If the facing cannot be read, the front camera is assumed, so the local
                    // preview stays mirrored.
                    isFrontCamera = true;
                }
            } else isFrontCamera = true;
            Logging.d(LOG_TAG, "setSwappedFeeds: " + swap);
            this.isSwappedFeeds = swap;

            // Swapping only changes targets. With swap true the local camera is drawn in
            // remoteRenderer and the remote stream in localRenderer.
            localProxySink.setTarget(swap ? remoteRenderer : localRenderer);
            remoteProxySink.setTarget(swap ? localRenderer : remoteRenderer);

            // Only the renderer that currently shows the local camera is mirrored, and only when
            // that camera faces the front. A swap moves the mirroring with the feed.
            remoteRenderer.setMirror(swap && isFrontCamera);
            localRenderer.setMirror(!swap && isFrontCamera);
            // Both renderers are cleared so the last frame of the previous feed does not stay
            // visible in the wrong view.
            localRenderer.clearImage();
            remoteRenderer.clearImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportError(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Nothing happens when isError is already set. The disconnect runs on the UI
                // thread whatever thread reported the error.
                if (!CallFrameGUIActivityAppRTC.this.isError) {
                    CallFrameGUIActivityAppRTC.disconnectCall(CallFrameGUIActivityAppRTC.this);
                    Log.e(LOG_TAG, errorMessage);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.callStates.fullScreen = true;
        // The resize is posted to uiHandler so it runs after this callback returns. Every
        // configuration change also forces full screen first.
        uiHandler.postDelayed(() -> updateLocalVideoSize(), 200);

    }

    private void updateLocalVideoSize() {
        if (localRenderer != null) {
            int orientation = getResources().getConfiguration().orientation;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPxOfVideoFrame =0 , heightPxOfVideoFrame = 0;
            float dpi = dm.density;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The local preview is 96x144 dp in portrait and 144x96 dp in landscape. At
                // density 2.0 portrait gives 192x288 px.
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

        // This runs even when localRenderer is null, so the remote view is still refitted after
        // the delayed call.
        resizeFullScreenView(callStates.fullScreen);
    }

    public final void keepScreenAwake() {
        // The wake lock is acquired only when not already held, so repeated calls do not stack
        // acquisitions.
        if(wakeLock != null && !wakeLock.isHeld()){
            wakeLock.acquire();
        }

        // These flags let the call screen appear over the lock screen and keep the display on
        // while the activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            // Releasing with flags 0 mirrors the isHeld check above, so calling this twice is
            // harmless.
            wakeLock.release(0);
        }
    }

    private void resizeFullScreenView(boolean fullscreen) {
        // Nothing is sized until a remote frame size is known. This return also keeps both aspect
        // ratios below from dividing by zero.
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
            // The decor view size is used because it is the area actually visible to the window.
            // The display metrics are only the fallback.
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

        // Full screen simply fills the whole visible area, whatever the frame ratio is.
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
                // Worked example, portrait with rotation 0: a 1080x2160 window has ratio 0.5 and a
                // 640x480 frame has ratio 1.333. Since 0.5 < 1.333 the width is kept, giving
                // 1080x810, centred.
                if (remoteVideoRotation == 0 || remoteVideoRotation == 180) {
                    // portrait
                    if (visibleAspectRatio < videoAspectRatio) {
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

    @Override
    public final void onAudioSourceSelected(AudioSource audioSource) {
        AppLogger.log("Audio Source Selection:" + audioSource.name());
        // Only these three sources act. Any other value leaves routing and icons unchanged.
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


    private void updateAudioSourceIcons(final AudioSource source) {
        switch (source) {

            case SPEAKER:
                audioIcon.setImageResource(R.drawable.ic_speaker_ar);
                ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
                speakerButton.setImageResource(R.drawable.ic_speaker_ar);
                break;
            case HEADSET_EARPIECE:
                if (callStates.isHeadsetConnected()) {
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

    private void switchToEarpiece() {

        if (this.callStates.isHeadsetConnected()) {
            audioIcon.setImageResource(R.drawable.ic_headphones_ar);
            ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
            speakerButton.setImageResource(R.drawable.ic_headphones_ar);
        } else {
            audioIcon.setImageResource(R.drawable.ic_handset_earpices_ar);
            ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
            speakerButton.setImageResource(R.drawable.ic_handset_earpices_ar);
        }
        Log.d("Speaker", "speaker off request sent");

        // SCO is turned off before the speaker is turned off, so audio does not stay on the
        // Bluetooth headset.
        this.callStates.audioSource = AudioSource.HEADSET_EARPIECE;

        if (StringUtils.shouldRouteBluetoothSco())
            disableBluetoothSco();

        this.callStates.audioManager.setSpeakerphoneOn(false);

    }

    private void switchToSpeaker() {
        audioIcon.setImageResource(R.drawable.ic_speaker_ar);
        ImageView speakerButton = findViewById(R.id.video_call_sepaker_button);
        speakerButton.setImageResource(R.drawable.ic_speaker_ar);

        Log.d("Speaker", "speaker on request sent");

        this.callStates.audioSource = AudioSource.SPEAKER;

        if (StringUtils.shouldRouteBluetoothSco())
            disableBluetoothSco();

        this.callStates.audioManager.setSpeakerphoneOn(true);

    }

    /**
     * Bluetooth leaves the speakerphone flag as it is and only starts SCO when
     * shouldRouteBluetoothSco allows it.
     */
    private void switchToBluetooth() {
        audioIcon.setImageResource(R.drawable.ic_bluetooth_ar);
        ImageView bluetoothIcon = findViewById(R.id.video_call_sepaker_button);
        bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_ar);
        Log.d("Speaker", "bluetooth on request sent");
        this.callStates.audioSource = AudioSource.BLUETOOTH;

        if (StringUtils.shouldRouteBluetoothSco())
            enableBluetoothSco();
    }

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

    static void disableBluetoothButton(CallFrameGUIActivityAppRTC activity) {
        Log.e("BluetoothTest", "disableBluetoothButton()");
        // A wired headset always wins. Otherwise hidden renderers mean audio only and the earpiece
        // is used, and a visible renderer means the speaker.
        if (activity.callStates.isHeadsetConnected()) {
            activity.callStates.audioSource = AudioSource.HEADSET_EARPIECE;
        } else if (activity.remoteRenderer.getVisibility() != View.VISIBLE
                && activity.localRenderer.getVisibility() != View.VISIBLE) {
            // audio-only call falls back to the earpiece, a video call to the speaker
            activity.callStates.audioSource = AudioSource.HEADSET_EARPIECE;
        } else {
            activity.callStates.audioSource = AudioSource.SPEAKER;
        }
        // Going through onAudioSourceSelected applies both the routing and the icons for the
        // fallback.
        activity.onAudioSourceSelected(activity.callStates.audioSource);
    }

    static void refreshConferenceMembers(CallFrameGUIActivityAppRTC activity, String conferenceId, String[] members) {
        if (activity.callInfoContainer != null) {
            // Members, views and cached holders are all dropped before the reload, so the list
            // shows only the new members. With no container nothing is changed.
            activity.conferenceMembers.clear();
            activity.conferenceMembers.addAll(Arrays.asList(members));
            activity.callInfoContainer.removeAllViews();
            activity.callInfoHolders.clear();
            DatabaseExecutor.execute(() -> activity.loadConferenceMembers(conferenceId));
        }
    }

    static void prepareCallInfoHolder(CallFrameGUIActivityAppRTC activity, String number) {
        if (activity.callInfoContainer != null) {
            AppLogger.log("Call Conference : prepareCallInfoHolder " + number);
            // A cached holder's view is added only once, as tracked in addedViewFlags. Otherwise
            // the holder is loaded on the database executor.
            if (activity.callInfoHolders.containsKey(number) && !activity.addedViewFlags.containsKey(number)
                    && activity.callInfoHolders.get(number) != null) {
                activity.callInfoContainer.addView(Objects.requireNonNull(activity.callInfoHolders.get(number)).rootView);
                activity.addedViewFlags.put(number, Boolean.TRUE);
                return;
            }
            DatabaseExecutor.execute(() -> activity.loadCallInfoHolder(number));
        }
    }

    static void onCallConnected(CallFrameGUIActivityAppRTC activity) {
        Log.i(LOG_TAG, "Call connected: delay=" + (System.currentTimeMillis() - activity.callStates.callStartTime) + "ms");
        // A connect that arrives after callConnections is cleared, or after an error, is ignored
        // so a closed screen is not revived.
        if (activity.callConnections == null || activity.isError) {
            Log.w(LOG_TAG, "Call connected in closed or error state");
            return;
        }
        if (activity.callStates.isVideoCall || activity.callStates.videoRequested) {
            activity.updateVideoControls(false);
            activity.localRenderer.setVisibility(View.VISIBLE);
            try {
                // Timer.schedule throws IllegalStateException if hideTask was already scheduled or
                // the timer was cancelled. That case is logged and the call goes on.
                activity.hideTimer.schedule(activity.hideTask, 5000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        activity.setSwappedFeeds(false);
        activity.startDurationTimer();
        activity.updateCallStatusViews();
        // The proximity listener is registered only for audio calls and is delivered on uiHandler.
        if (!activity.callStates.isVideoCall) {
            SensorManager sensorManager = activity.sensorManager;
            if (sensorManager != null) {
                sensorManager.registerListener(activity, activity.proximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL, activity.uiHandler);
            }
        }
        activity.callConnected = true;
        // Recording of all calls starts only with storage permission. Without it the user is told
        // and the call continues unrecorded.
        if (UserSession.isEnabled("recording_of_all_calls")) {
            if (PermissionManager.StoragePermissionHelper.with(activity).isGranted()) {
                activity.callStates.recordingActive = true;
                activity.setRecording(true);
                activity.recordLabel.setText(activity.getString(R.string.recording));
                activity.recordIcon.setImageResource(R.drawable.ic_call_window_recording);
                if (activity.videoRecordIcon != null) {
                    activity.videoRecordIcon.setImageResource(R.drawable.ic_call_window_recording);
                }
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
                BroadcastSender.send(intent);
            } else {
                Toast.makeText(activity, "Storage permission is missing. Call is not recording.", Toast.LENGTH_LONG).show();
            }
        }
        // The chosen audio source is applied again once connected, so routing set before the
        // connect takes effect.
        activity.onAudioSourceSelected(activity.callStates.audioSource);
        activity.updateAudioSourceIcons(activity.callStates.audioSource);
    }

    static void showRunningCallNotification(String number) {
        DialerEventManager.getInstance().post(DialerEvent.ShowRunningCallNotification,
                new CallNotificationEvent(number, false));
    }

    static void restartHideControlsTimer(CallFrameGUIActivityAppRTC activity) {
        // The pending hide is removed before the new one is posted, so at most one hide is queued
        // and it fires 5000 ms after the last call.
        activity.uiHandler.removeCallbacks(activity.hideControlsRunnable);
        activity.uiHandler.postDelayed(activity.hideControlsRunnable, 5000);
    }

    static void removeCallInfoHolder(CallFrameGUIActivityAppRTC activity, String number) {
        // The conference layout is updated only when a holder was actually tracked for this
        // number.
        if (activity.callInfoHolders.containsKey(number)) {
            CallInfoHolder holder = activity.callInfoHolders.remove(number);
            if (holder != null) {
                activity.callInfoContainer.removeView(holder.rootView);
            }
            activity.updateConferenceLayout();
        }
    }

    static void finishCall(CallFrameGUIActivityAppRTC activity) {
        // Shared call state is reset before finish so the next call screen does not start with
        // this call's flags.
        CallStates.reset();
        activity.finish();
    }

    static void rejectCall(CallFrameGUIActivityAppRTC activity) {
        stopRingtone();
        // The dialer is told about the reject before the state is reset. callRejected records that
        // the call ended by rejection.
        activity.sendDialerAction("from_call", "reject");
        activity.callRejected = true;
        CallStates.reset();
        activity.finish();
    }

    /**
     * Always returns true, so any view using this swallows every touch.
     */
    private static boolean consumeTouchEvent(View view, MotionEvent event) {
        return true;
    }

    @Override
    public final void onCallEvent(String message, String toastMessage) {}

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {

        }

        @Override
        public final boolean onDown(MotionEvent e) {
            Log.w("VideoCallFrameActivity", "onDown");

            // A tap toggles the controls only while video is active and the remote view is
            // showing.
            if (CallFrameGUIActivityAppRTC.this.callStates.videoActive
                    && CallFrameGUIActivityAppRTC.this.remoteRenderer.getVisibility() == View.VISIBLE)
                CallFrameGUIActivityAppRTC.this.onSingleTap();

            // Returning true from onDown keeps the gesture sequence, so double taps can still be
            // recognised.
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            // A double tap flips full screen and refits the remote view right away.
            CallFrameGUIActivityAppRTC.this.callStates.fullScreen = !CallFrameGUIActivityAppRTC.this.callStates.fullScreen;
            CallFrameGUIActivityAppRTC.this.resizeFullScreenView(CallFrameGUIActivityAppRTC.this.callStates.fullScreen);
            Log.e("Orin", "callStates.fullScreen  is now " + CallFrameGUIActivityAppRTC.this.callStates.fullScreen);
            return true;
        }
    }

    final class DelayedFinishTask implements Runnable {
        private DelayedFinishTask() {

        }

        @Override
        public final void run() {
            try {
                // The 200 ms sleep blocks whatever thread runs this task before the call is
                // finished.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            CallFrameGUIActivityAppRTC.finishCall(CallFrameGUIActivityAppRTC.this);
        }
    }

    final class CallInfoHolder {
        View rootView;
        TextView nameText;
        TextView numberText;
        TextView statusText;
        String number;
        String name;
        String status;
        TextView durationText;
        TextView initialsText;
        TextView designationText;

        private CallInfoHolder() {

        }
    }
}
