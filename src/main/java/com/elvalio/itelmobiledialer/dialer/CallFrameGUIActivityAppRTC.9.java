package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.Config.LayoutConfig;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.apprtc.AppRtcEventListener;
import com.elvalio.itelmobiledialer.apprtc.PeerConnectionFactoryWrapper;
import com.elvalio.itelmobiledialer.apprtc.json.IceCandidateJson;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.customview.CustomControlView;
import com.elvalio.itelmobiledialer.data.ContactNameResolver;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventType;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEventListener;
import com.elvalio.itelmobiledialer.dialer.callEvent.CallEndEvent;
import com.elvalio.itelmobiledialer.dialer.callEvent.ConnectionStatusEvent;
import com.elvalio.itelmobiledialer.dialogues.AudioSourceDialog;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.SignallingSender;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

/**
 * Call screen for AppRTC calls. WebRTC and call-event callbacks hand their work to runOnUiThread,
 * so views and the queues in callStates are changed on the main thread.
 */
public class CallFrameGUIActivityAppRTC extends BaseActivity implements SensorEventListener, AppRtcEventListener, CallEventListener, AudioSourceDialog.AudioSourceListener {
    public static boolean inBackground;
    public static boolean bluetoothScoActive;
    public static String roomUrl = "";
    CallStates callStates;
    LinearLayout callInfoContainer;
    boolean busy;
    ImageView backgroundImage;
    private SurfaceViewRenderer localRenderer;
    View contentView;
    PowerManager.WakeLock wakeLock;
    LinearLayout audioControlsLayout;
    CustomControlView customControlView;
    float lastX;
    private boolean connectionGood;
    /**
     * Keyed by call id. A holder stays here after its view is built, and addedViewFlags marks
     * whose view is attached to callInfoContainer.
     */
    private final HashMap<String, CallInfoHolder> callInfoHolders;
    private final HashMap<String, Boolean> addedViewFlags;
    boolean speakerOn;
    boolean bluetoothRequested;
    View overlayView;
    PeerConnectionFactoryWrapper cameraCapturer;
    final ArrayList<String> pendingMessages;

    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Log.w("VideoCallFrameActivity", "onDown");
            // A tap acts only during an active video call with the remote video visible. Returning
            // true on every down keeps the detector delivering the events that make up a double
            // tap.
            if (callStates.videoCallActive && remoteRenderer.getVisibility() == View.VISIBLE) {
                onSingleTap();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Each double tap flips full screen, so two double taps return to the starting layout.
            callStates.fullScreen = !callStates.fullScreen;
            resizeFullScreenView(callStates.fullScreen);
            Log.e("Kestrel", "callStates.fullScreen  is now " + callStates.fullScreen);
            return true;
        }
    }

    @Override
    public void onIceCandidatesRemoved(String peerId, String ssid, final IceCandidate[] candidates) {
        // The candidates are sent or queued from the main thread, the same thread that changes the
        // pending lists.
        runOnUiThread(() -> sendRemovedIceCandidates(candidates));
    }

    private void sendRemovedIceCandidates(final IceCandidate[] candidates) {

        Log.w("CallRTCClient", "onIceCandidatesRemoved removed candidates: " + Arrays.toString(candidates));

        // While the call is still being set up, the removals are queued instead of sent
        if (callStates.outgoingCall && (SIPProvider.currentCallState == CallState.INVITE || SIPProvider.currentCallState == CallState.READY)
        ) {
            // Only an outgoing call in INVITE or READY takes this path; incoming calls always send
            // at once. The same serialized array goes into both lists.
            String candidateStr = IceCandidateJson.toJsonArray(candidates).toString();
            callStates.pendingCandidateMessages.add(candidateStr);
            callStates.removedCandidateMessages.add(candidateStr);
        } else {
            // If buildSignalingMessage returns null, nothing is sent. A JSONException only prints
            // its stack trace, and the log below still runs.
            try {
                JSONObject res = buildSignalingMessage(callStates.callId, "removedCandidates", IceCandidateJson.toJsonArray(candidates));
                if (res != null) {
                    SignallingSender.send(this, res.toString(4));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The logged size is the JSON array length plus 8, not a byte count. An array of
            // length 3 logs "size: 11".
            Log.w("CallRTCClient",
                    "Sending ice candidate for removing: size: " + (IceCandidateJson.toJsonArray(candidates).length() + 8)
                            + " Data: " + IceCandidateJson.toJsonArray(candidates));
        }
    }

    @Override
    public void onIceConnected(String peerId, String ssid) {
        // Delta is taken on the callback's thread before posting, so time spent waiting in the
        // main queue is not counted.
        final long delta = System.currentTimeMillis() - callStates.callStartTime;
        runOnUiThread(() -> handleIceConnected(delta));
    }

    private void handleIceConnected(long delta) {
        Log.w("CallRTCClient", "ICE Call connected, delay=" + delta + "ms");
        // Hold is the inverse of videoOn. With video off, the capture source is stopped once ICE
        // connects.
        setVideoHold(!callStates.videoOn);
        // The local preview is hidden unless the SIP state has already reached _200_OK.
        if (SIPProvider.currentCallState != CallState._200_OK) {
            localRenderer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIceDisconnected(String peerId, String ssid) {
        Log.w("CallRTCClient", "ICE disconnected");
        runOnUiThread(() -> handleIceDisconnected());
    }

    private void handleIceDisconnected() {
        callStates.iceConnected = false;
        // A bad connection is only logged here; nothing is shown to the user.
        if (!connectionGood) {
            Log.e("CallRTCClient", "message : " + "Poor internet connection");
        }
    }

    @Override
    public void onPeerConnectionClosed(String peerId, String ssid) {
        Log.w("CallRTCClient", "onPeerConnectionClosed");
    }

    @Override
    public void onPeerConnectionError(String peerId, String ssid, final String description) {
        Log.w("CallRTCClient", "onPeerConnectionError: " + description);
        logError(description);
    }

    public void rejectCall(View v) {
        endCall();
    }

    public void requestPermission(View v) {
        // Opens the system settings page for this app's own package so the user can change its
        // permissions there.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);

    }

    /**
     * Blocks whichever thread runs it for 200 ms before finishing. If it ran on the main thread,
     * the UI would freeze for that time. An interrupt cuts the wait short, but the finish still
     * happens.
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
            finishCallFrame();
        }
    }

    /**
     * callType holds the call's number and callState holds the name shown on screen, as the code
     * below fills them.
     */
    final class CallInfoHolder {
        View rootView;
        TextView nameText;
        TextView statusText;
        TextView durationText;
        String callId;
        String callType;
        String callState;
        TextView designationView;
        TextView countryLabel;
        TextView dateView;

        private CallInfoHolder() {
        }
    }

    @Override
    public void onCallEvent(CallEventType type, CallEndEvent event) {
        // Only CONNECTION_STATUS is handled; every other event type is ignored.
        if (type == CallEventType.CONNECTION_STATUS) {
            runOnUiThread(() -> updateConnectionStatus(event));
        }
    }

    private void updateConnectionStatus(CallEndEvent event) {
        View connectionStatusView = findViewById(R.id.connectionStatus);
        // For CONNECTION_STATUS the event must be a ConnectionStatusEvent, or this cast throws. If
        // the view is missing, nothing changes.
        ConnectionStatusEvent connectionStatusEvent = (ConnectionStatusEvent) event;
        if (connectionStatusView != null && connectionStatusEvent.connected) {
            connectionStatusView.setVisibility(View.GONE);
        } else if (connectionStatusView != null && !connectionStatusEvent.connected) {
            connectionStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first holder for a call id wins. Later holders for the same id are dropped along with
     * their inflated views, so duplicates never reach the container.
     */
    private synchronized void addCallInfoView(String callID, CallInfoHolder holder) {
        if (!callInfoHolders.containsKey(callID)) {
            callInfoContainer.addView(holder.rootView);
            callInfoHolders.put(callID, holder);
            addedViewFlags.put(callID, true);
        }
    }

    private void populateActiveCalls() {
        if (callInfoContainer == null) return;

        // With no active calls nothing is added and the controls are not refreshed. Otherwise the
        // controls are refreshed once per call.
        for (CallInfo call : callStates.getActiveCalls()) {
            final CallInfoHolder holder = new CallInfoHolder();
            View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
            // Alaap paid calls use their own layout. The default view inflated above is thrown
            // away.
            if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
                contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
            }
            holder.rootView = contentView;
            holder.nameText = contentView.findViewById(R.id.nametview);
            holder.statusText = contentView.findViewById(R.id.statustview);
            holder.durationText = contentView.findViewById(R.id.connectionStatus);
            holder.designationView = contentView.findViewById(R.id.tvDesignation);
            holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
            holder.dateView = contentView.findViewById(R.id.tvLocation);
            holder.callId = call.callId;
            holder.callType = call.number;
            holder.callState = call.name;
            holder.nameText.setText(holder.callState);
            addCallInfoView(call.callId, holder);
            updateCallControls();
        }
    }

    private void showCallInfoFor(String callId, String displayName) {
        if (callInfoContainer == null) return;
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(displayName)) return;
        // An existing holder is reattached only when its view is not marked as added. Every other
        // case goes to the database, and a duplicate result is ignored by addCallInfoView.
        if (callInfoHolders.containsKey(callId) && !(addedViewFlags.containsKey(callId)) && callInfoHolders.get(callId) != null) {
            callInfoContainer.addView(Objects.requireNonNull(callInfoHolders.get(callId)).rootView);
            addedViewFlags.put(callId, true);
        } else {
            // The lookup runs on the database executor, and the result is applied on the main
            // thread.
            DatabaseExecutor.execute(() -> loadCallInfoFromDb(callId, displayName));
        }
    }

    private void loadCallInfoFromDb(String callId, String displayName) {
        final CallInfo infoFromDb = CallStates.callInfoStore.findCallInfo(callId, displayName);
        AppDatabaseExecutors.getInstance().runOnMainThread(() -> addCallInfo(infoFromDb));
    }

    private void addCallInfo(CallInfo infoFromDatabase) {
        // If there is no record, all calls are cleared and the screen closes.
        if (infoFromDatabase == null) {
            CallStates.clearCalls();
            finish();
            return;
        }
        final CallInfoHolder holder = new CallInfoHolder();
        View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
        if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
            contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
        }
        holder.rootView = contentView;
        holder.nameText = contentView.findViewById(R.id.nametview);
        holder.statusText = contentView.findViewById(R.id.statustview);
        holder.durationText = contentView.findViewById(R.id.connectionStatus);
        holder.designationView = contentView.findViewById(R.id.tvDesignation);
        holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
        holder.dateView = contentView.findViewById(R.id.tvLocation);
        holder.callId = infoFromDatabase.callId;
        holder.callType = infoFromDatabase.number;

        // Support numbers are always labelled "Support" instead of the stored name.
        if (StringUtils.isSupportNumber(holder.callType)) {
            holder.callState = "Support";
        } else {
            holder.callState = infoFromDatabase.name;
        }

        holder.nameText.setText(holder.callState);
        holder.statusText.setText(infoFromDatabase.status);

        addCallInfoView(infoFromDatabase.callId, holder);
        updateCallControls();
    }

    private void loadCallInfoById(String callId) {
        final CallInfo infoFromDatabase = CallStates.callInfoStore.findCallInfoById(callId);
        // Unlike the other loaders, this one clears calls and finishes on the calling thread, not
        // the main thread.
        if (infoFromDatabase == null) {
            CallStates.clearCalls();
            finish();
            return;
        }
        AppDatabaseExecutors.getInstance().runOnMainThread(() -> addLoadedCallInfo(callId, infoFromDatabase));
    }

    private void addLoadedCallInfo(String callId, CallInfo infoFromDatabase) {
        final CallInfoHolder holder = new CallInfoHolder();
        View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
        if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
            contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
        }
        holder.rootView = contentView;
        holder.nameText = contentView.findViewById(R.id.nametview);
        holder.statusText = contentView.findViewById(R.id.statustview);
        holder.durationText = contentView.findViewById(R.id.connectionStatus);
        holder.designationView = contentView.findViewById(R.id.tvDesignation);
        holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
        holder.dateView = contentView.findViewById(R.id.tvLocation);
        holder.callId = callId;
        holder.callType = infoFromDatabase.number;

        holder.callState = ContactNameResolver.resolveName(holder.callType);
        holder.callState = infoFromDatabase.name;

        holder.nameText.setText(holder.callState);
        holder.statusText.setText(infoFromDatabase.status);

        // The map key comes from the record, while holder.callId is the argument.
        addCallInfoView(infoFromDatabase.callId, holder);
        updateCallControls();
    }

    private void loadCallInfoFromCalls(String callId) {
        final CallInfo info = callStates.getCallInfo(callId);
        AppDatabaseExecutors.getInstance().runOnMainThread(() -> addCallInfoEntry(callId, info));
    }

    private void addCallInfoEntry(String callId, CallInfo savedInfo) {
        final CallInfoHolder holder = new CallInfoHolder();
        View contentView = View.inflate(this, LayoutConfig.getCallInfoLayoutId(), null);
        if (AppConfig3.getGuiType() == GuiType.Alaap && callStates.paidCall) {
            contentView = View.inflate(this, R.layout.call_info_layout_alaap_paid_call, null);
        }
        holder.rootView = contentView;
        holder.nameText = contentView.findViewById(R.id.nametview);
        holder.statusText = contentView.findViewById(R.id.statustview);
        holder.durationText = contentView.findViewById(R.id.connectionStatus);
        holder.designationView = contentView.findViewById(R.id.tvDesignation);
        holder.countryLabel = contentView.findViewById(R.id.tvOfficeName);
        holder.dateView = contentView.findViewById(R.id.tvLocation);
        holder.callId = callId;

        // Without saved info, the inflated holder is dropped, but the controls are still
        // refreshed.
        if (savedInfo == null) {
            updateCallControls();
            return;
        }

        holder.callState = savedInfo.name;
        holder.callType = savedInfo.number;

        holder.nameText.setText(holder.callState);
        holder.statusText.setText(savedInfo.status);

        addCallInfoView(savedInfo.callId, holder);
        updateCallControls();
    }

    /**
     * Enables or dims buttons by the number of shown calls. With two or more holders, merge and
     * switch are on, and add member, audio controls and transfer are off.
     */
    private void updateCallControls() {
        if (callInfoHolders.size() > 1) {
            // busy is set here but not cleared in this method. Once two calls were shown, the
            // single-call branch keeps the video switch and transfer disabled until busy is reset
            // elsewhere.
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
            // The audio/video switch needs both feature flags and at most one call. Otherwise the
            // switch, the audio controls and the camera switch are all hidden.
            if (FeatureFlags.isVideoCallEnabled() && FeatureFlags.isAudioVideoSwitchEnabled() && callStates.callCount <= 1) {
                if (callStates.videoOn) {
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


            if (callStates.canAddConferenceMember()) {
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


            if (callStates.videoOn) {
                findViewById(R.id.video_camera_switch_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.video_camera_switch_container).setVisibility(View.GONE);
            }

            if (!busy) {
                audioControlsLayout.setEnabled(true);
                findViewById(R.id.video_switch_button).setAlpha(1);
                findViewById(R.id.video_switch_button).setEnabled(true);
                if (callStates.transferAllowed) {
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


        // More than one pending message hides the video switch button in either branch.
        if (pendingMessages.size() > 1) {
            findViewById(R.id.video_switch_button).setVisibility(View.GONE);

        }
    }

    /**
     * Tries front-facing cameras first, then all others. Returns the first capturer that is
     * created, or null when there are no cameras or every creation fails.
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
     * Does nothing while cameraCapturer is null, so a hold requested before the capturer exists is
     * not applied later by this method.
     */
    private void setVideoHold(boolean holdVideo) {
        Log.e("CallRTCClient", "holdVideoAction: " + holdVideo);
        if (holdVideo) {
            if (cameraCapturer != null) {
                cameraCapturer.stopVideoSource();
            }

        } else {
            if (cameraCapturer != null) {
                cameraCapturer.startVideoSource();
            }
        }
    }
}
