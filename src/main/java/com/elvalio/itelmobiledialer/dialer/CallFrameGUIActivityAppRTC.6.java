package com.elvalio.itelmobiledialer.dialer;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactDbWriter;
import com.elvalio.itelmobiledialer.appDatabase.entities.Contact;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionFactoryWrapper;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionHandler;
import com.elvalio.itelmobiledialer.apprtc.PeerEvents;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver;
import com.elvalio.itelmobiledialer.data.NumberNameLookup;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventBus;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFileRenderer;

/**
 * iTel Mobile Dialer video call Activity
 */

public class CallFrameGUIActivityAppRTC extends BaseActivity
        implements SensorEventListener, AppRtcEventListener, CallEventListener, AudioSourceDialog.AudioSourceListener {
    /**
     * These statics are shared by all instances. The full teardown in onDestroy resets them, and
     * onPause sets inBackground.
     */
    public static boolean inBackground;
    public static boolean callInitialized;
    public static boolean bluetoothScoActive;
    public static String lastCallId = "";
    public static String s_roomUrl = "";
    private final PeerEvents localProxySink;
    private final PeerEvents fullScreenSink;
    CallStates callStates;
    int audioMode;
    float touchStartX;

    Handler uiHandler;
    int retryCount;
    Thread pollingThread;
    boolean busy, dialogueStopped, fullscreen, exitScheduled;
    View transitionView;
    public String callId;
    PowerManager.WakeLock wakeLock;
    Animation buttonsSlideDownAnim;
    Animation controlsAnimation;
    ImageView backgroundImage;
    Timer hideTimer;
    Animation.AnimationListener animationListener;
    SurfaceViewRenderer remoteRenderer;
    LinearLayout callInfoContainer, bottomButtonsLayout;
    View contentView;
    LinearLayout audioControlsLayout;
    boolean speakerOn, audioRouteChanged;
    private boolean connectionGood;
    private VideoFileRenderer fileRenderer;
    private TextView micLabel;
    private ImageView contactImage;
    private ImageView muteButton;
    private ImageView answerButton;
    private boolean bluetoothConnected2;

    private int audioMode2;
    private EglBase eglBase;
    private SensorManager sensorManager;
    private SurfaceViewRenderer localRenderer;
    private Dialog dialog;
    /**
     * Each connection is closed in onDestroy and the map is then cleared.
     */
    private ConcurrentHashMap<String, PeerConnectionHandler> callConnections;
    private final BroadcastReceiver callUpdateReceiver;
    private BroadcastReceiver callBroadcastReceiver;
    BroadcastReceiver pipEndCallReceiver;
    PeerConnectionFactoryWrapper cameraCapturer;
    Runnable delayedSwitchTask;

    private final HashMap<String, CallInfoHolder> callInfoHolders;

    RelativeLayout controlsLayout;

    @Override
    public void onDestroy() {
        CallEventBus.getDefault().unregister(this);

        // Drops a pending delayedSwitchTask so it cannot run against views that are released
        // below.
        uiHandler.removeCallbacks(delayedSwitchTask);

        // Set before the try, so the flag is cleared even when teardown throws.
        callStates.activityRunning = false;
        // Any exception during teardown is only logged. super.onDestroy() below still runs.
        try {
            if (callUpdateReceiver != null)
                unregisterReceiver(callUpdateReceiver);

            // Full teardown runs only when the activity is not in fullscreen or the dialogue was
            // stopped. Otherwise only the event bus, the delayed task, activityRunning and
            // callUpdateReceiver are handled, and every connection, renderer and static flag is
            // left as it is.
            if (!fullscreen || dialogueStopped) {
                Log.i("AppRTC", "CallFrameGUIACtivityAppRTC onDestroy");

                s_roomUrl = "";
                lastCallId = "";
                callStates.callScreenActive = false;
                inBackground = false;

                // Both sinks are detached before the connections are closed and the renderers
                // released below.
                localProxySink.setListener(null);
                fullScreenSink.setListener(null);

                // Close and release everything.
                for (PeerConnectionHandler conn : callConnections.values())
                    if (conn != null) conn.close();

                callConnections.clear();

                if (cameraCapturer != null) {
                    cameraCapturer.dispose();
                    cameraCapturer = null;
                }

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

                // Clears the default handler for every thread in the process, not only for this
                // activity.
                Thread.setDefaultUncaughtExceptionHandler(null);

                // The EGL base is released only after all three renderers above have been
                // released.
                if (eglBase != null) eglBase.release();
                if (sensorManager != null) sensorManager.unregisterListener(this);

                inBackground = false;

                // With bluetoothConnected2 set, the rest of this branch is skipped:
                // callInfoHolders are kept, callBroadcastReceiver stays registered, no stop_mute
                // is sent, callInitialized and callActive stay set, and the wake lock is not
                // released here.
                if (bluetoothConnected2) {
                    super.onDestroy();
                    return;
                }

                callInfoHolders.clear();

                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(callBroadcastReceiver);
                broadcastExtra("from_call", "stop_mute");
                callInitialized = false;

                releaseWakeLock();

                // A separate try, so that a failing dismiss does not skip unregistering the PiP
                // receiver or resetting callActive.
                try {
                    if (connectionGood && dialog != null)
                        dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pipEndCallReceiver != null)
                    unregisterReceiver(pipEndCallReceiver);

                callStates.callActive = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wake lock is released on every pause, not only at the end of a call.
        bluetoothScoActive = false;
        inBackground = true;
        releaseWakeLock();

        Log.i("AppRTC", "CallFrameGUIACtivityAppRTC onPause");
    }


    public void startMessaging(View view) {
        // Tells the chat window whether the number is absent from the name lookup map.
        boolean missing = !NumberNameLookup.lookupMap.containsKey(callStates.number);
        ChatWindowActivity.start(view.getContext(),
                callStates.number,
                null,
                missing, false, false, null);
    }

    /**
     * Picture-in-picture needs API 26 (Android O) or higher.
     */
    private static boolean supportsPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private void onEndCallClicked(View view) {
        endCall();
    }


    private void onVideoButtonClicked(View view) {
        // Taps are ignored while busy or before the call is connected.
        if (busy) return;
        if (!callStates.connected) return;

        // Turning video on asks for permission first and changes state only once it is granted.
        // Turning video off needs no permission.
        if (!callStates.videoOn) {
            requestCallPermission(new PermissionCallback2() {
                @Override
                public void onGranted() {
                    callStates.videoRequested = true;
                    callStates.videoOn = true;
                    requestVideo(callStates.number, callStates.callId);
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
            callStates.videoOn = false;
            // 0 announces video off. onVideoSwitchClicked sends 1 for video on.
            broadcastCallUpdate(callStates.number, 0, callStates.callId);
            setVideoHold(true);
            setSwappedFeeds(false);
            updateVideoLayout();
        }
    }

    private void onVideoSwitchClicked(View view) {
        if (busy) return;
        if (!callStates.connected) return;

        if (!callStates.videoOn) {
            callStates.videoRequested = true;
            callStates.videoOn = true;
            broadcastCallUpdate(callStates.number, 1, callStates.callId);
            setVideoHold(false);
        } else {
            callStates.videoRequested = false;
            callStates.videoOn = false;
            broadcastCallUpdate(callStates.number, 0, callStates.callId);
            setVideoHold(true);
        }
        updateVideoLayout();
    }

    private void showIncomingState(CallInfoHolder callInfo) {
        callInfo.statusText.setText(getString(R.string.incoming_call));
    }

    private void showCallingState(CallInfoHolder callInfo) {
        callInfo.statusText.setText(getString(R.string.calling));
    }

    private void loadContactPhoto() {
        // The resolver is tried first. The contact database is queried only when it gives no URI
        // and a number is known.
        String photoUri = ContactPhotoResolver.resolve(callStates.number);
        if (photoUri == null && callStates.number != null) {
            Contact contact;
            // Numbers starting with "8809" use the prefix-aware lookup. All other numbers use an
            // exact match.
            if (callStates.number.startsWith("8809")) {
                ContactDbWriter.open();
                contact = ContactDbWriter.findByNumberWithPrefix(callStates.number);
            } else {
                ContactDbWriter.open();
                contact = ContactDbWriter.findByNumber(callStates.number);
            }
            if (contact != null) {
                photoUri = contact.photoUri;
            }
        }
        // An effectively final copy for the lambda.
        String resolvedPhoto = photoUri;
        AppDatabaseExecutors.instance().execute(() -> showContactPhoto(resolvedPhoto));
    }

    private void showContactPhoto(String photoUri) {
        if (AppConfig3.getGuiType() == GuiType.Alaap)
            findViewById(R.id.call_image_bg).setVisibility(View.GONE);

        contactImage.setVisibility(View.VISIBLE);
        // With a URI, the image loader is given contactName as well. Without one, the generic
        // person drawable is shown.
        if (photoUri != null) {
            ImageUtil.setImageButTextImageOnException(this, photoUri, contactImage, callStates.contactName);
        } else {
            contactImage.setImageResource(R.drawable.person);
        }
    }

    private void hideVideoOffLayout(View view) {
        findViewById(R.id.videoOffAtOtherEndLayout).setVisibility(View.GONE);
    }

    private void scheduleExit() {
        // Repeated hang-ups schedule only one exit. Nothing in this class clears the flag, so each
        // activity instance exits at most once this way.
        if (exitScheduled) return;
        exitScheduled = true;
        // After 500 ms the call state is reset only if connectionGood is still false.
        uiHandler.postDelayed(this::exitIfNotConnected, 500);
    }

    private void exitIfNotConnected() {
        try {
            if (!connectionGood) {
                resetCallState();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Toggles the mute state and keeps the audio-screen and video-screen mute buttons and the mic
     * label in step.
     */
    public void handleMute(View view) {

        if (callStates.muted) {
            callStates.muted = false;

            updateMuteState(callStates.muted);
            muteButton.setImageResource(R.drawable.ic_mute_off);
            ImageView videoMuteButton = findViewById(R.id.video_call_mute_button);
            videoMuteButton.setImageResource(R.drawable.ic_mute_off);
            micLabel.setText(getString(R.string.mikeOn));
        } else {
            callStates.muted = true;

            updateMuteState(callStates.muted);
            muteButton.setImageResource(R.drawable.ic_mute);
            ImageView videoMuteButton = findViewById(R.id.video_call_mute_button);
            videoMuteButton.setImageResource(R.drawable.ic_mute);
            micLabel.setText(getString(R.string.mikeOff));
        }

        muteButton.invalidate();

    }

    /**
     * Each label shows the action the next tap performs: "unhold" while on hold and "hold"
     * otherwise. Both audio and video controls are updated.
     */
    public void handleHold(View view) {
        TextView holdStatusText = findViewById(R.id.ic_call_window_hold_status);
        ImageView holdButton = findViewById(R.id.ic_call_window_hold_button);
        TextView holdStatusVideoText = findViewById(R.id.ic_call_window_hold_status_video);
        ImageView holdButtonVideo = findViewById(R.id.ic_call_window_hold_button_video);


        if (callStates.onHold) {
            callStates.onHold = false;
            updateHoldState(callStates.onHold);
            holdStatusText.setText(R.string.hold);
            holdStatusVideoText.setText(R.string.hold);
            holdButton.setImageResource(R.drawable.ic_hold_on);
            holdButtonVideo.setImageResource(R.drawable.ic_hold_on);
        } else {
            callStates.onHold = true;
            updateHoldState(callStates.onHold);
            holdStatusText.setText(getString(R.string.unhold));
            holdStatusVideoText.setText(getString(R.string.unhold));
            holdButton.setImageResource(R.drawable.ic_hold_off);
            holdButtonVideo.setImageResource(R.drawable.ic_hold_off);
        }


    }

    /**
     * Stops polling, removes the incoming-call notification and broadcasts a reject before
     * scheduling the exit.
     */
    private void endCall() {
        if (pollingThread != null)
            pollingThread.interrupt();

        cancelIncomingNotification();


        broadcastExtra("from_call", "reject");

        getString(R.string.you_have_disconnected_the_call);
        scheduleExit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getNumber returns '\0' for keys that have no number-pad character, so those keys fall
        // through to the switch.
        KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(event.getDeviceId());
        char unicode = keyCharacterMap.getNumber(keyCode);
        // Dial-pad keys are consumed without further action
        if ((unicode >= '0' && unicode <= '9') || unicode == '#' || unicode == '*')
            return true;
        switch (keyCode) {
            // Acts as a headset button. It hangs up an active call, answers an incoming one, and
            // hangs up in every other state.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (callStates.callActive) {
                    endCall();
                } else if (callStates.incoming) {
                    acceptIncomingCall();
                } else {
                    endCall();
                }
                break;
            // Consumed without any action.
            case KeyEvent.KEYCODE_DEL:
                break;
            case KeyEvent.KEYCODE_CALL:
                acceptIncomingCall();
                break;
            case KeyEvent.KEYCODE_ENDCALL:
                endCall();
                break;
            // Back puts the call into PiP instead of finishing the activity.
            case KeyEvent.KEYCODE_BACK:
                enterPictureInPicture();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onUserLeaveHint() {
        // Going home enters PiP only while the audio route is unchanged and the speaker is off.
        if (!audioRouteChanged && !speakerOn)
            enterPictureInPicture();
    }

    @Override
    public void onStop() {
        // Stopping while in PiP, for example when the PiP window is dismissed, ends the call.
        if (callStates.inPipMode) {
            endCall();
        }

        super.onStop();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Below API 26 mode changes are ignored.
        if (!supportsPip())
            return;

        System.out.println("onPictureInPictureModeChanged " + isInPictureInPictureMode + " " + callStates.inPipMode);

        if (isInPictureInPictureMode) {
            callStates.inPipMode = true;

            System.out.println("onPictureInPictureModeChanged : switching to pip");
            callStates.inPipMode = true;
            // Video controls and the local preview are hidden only when video is on at either end.
            if (callStates.videoOn || callStates.remoteVideoOn) {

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
            updateMuteState(callStates.audioMuted);

            // A new receiver is registered each time PiP is entered and unregistered when PiP is
            // left. The PiP remote action below broadcasts this action, and that ends the call.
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

            callStates.inPipMode = false;

            if (pipEndCallReceiver != null)
                unregisterReceiver(pipEndCallReceiver);
            // Cleared after unregistering so that onDestroy does not unregister the same receiver
            // a second time.
            pipEndCallReceiver = null;

            View pipView = findViewById(R.id.pip_audio_view);
            pipView.setVisibility(View.GONE);

            View mainView = findViewById(R.id.main_view);
            mainView.setVisibility(View.VISIBLE);

            if (callStates.videoOn)
                localRenderer.setVisibility(View.VISIBLE);
            else
                localRenderer.setVisibility(View.GONE);

            if (callStates.videoOn || callStates.remoteVideoOn) {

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

            updateMuteState(callStates.audioMuted);


            // With more than one participant, the switch-to-audio button, the audio controls and
            // the camera flip are hidden whether or not video is on.
            if (callStates.participantCount > 1) {
                findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                audioControlsLayout.setVisibility(View.GONE);
                findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);

            } else {
                if (callStates.videoOn) {
                    findViewById(R.id.switch_to_audio_from_video).setVisibility(View.VISIBLE);
                    audioControlsLayout.setVisibility(View.GONE);
                    findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
                } else {
                    if (callStates.participantCount > 1) {
                        findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                        audioControlsLayout.setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.switch_to_audio_from_video).setVisibility(View.GONE);
                        if (callStates != null && !callStates.audioControlsHidden) {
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
            // For example, screenHeightDp 640, screenWidthDp 360 and density 2 give a 320 × 180 px
            // preview. The 16 dp margin becomes 32 px.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1050 returns a list of contacts under KEY_RESULT. Each selected processedNumber
        // is added to the call.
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


    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true from onDown is what lets GestureDetector go on to report the double tap.
         * Controls toggle only while connected and while remote video is showing.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            Log.w("VideoCallFrameActivity", "onDown");

            if (callStates.connected && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Pias", "callStates.fullScreen  is now " + callStates.fullScreen);

            return true;
        }
    }

    /**
     * Views and state for one call entry kept in callInfoHolders.
     */
    private final class CallInfoHolder {

        View rootView;
        TextView nameText;
        TextView statusText;
        TextView durationText;
        String callId;
        String callState;
        String callType;
        TextView designationView;
        TextView countryLabel;
        TextView dateView;
    }
}
