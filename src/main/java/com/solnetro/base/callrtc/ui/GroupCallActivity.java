package com.solnetro.base.callrtc.ui;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.apprtc.CallManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.imbackend.wsdto.FetchRunningGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSCallSwitchRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSConferenceGroupCallCreationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSJoinConferenceGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLeaveConferenceGroupCallRequest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.AudioSource;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.util.AudioHelper;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.callrtc.CallStates;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.other.helper_chat.Group;
import com.solnetro.base.util.Toaster;

import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import timber.log.Timber;

/**
 * The group (conference) call screen's base: it shows the running call of {@link CallStates}, its
 * participants and duration, and drives mute, speaker, video and camera for it. The screen that
 * extends it sets its layout and views, then calls {@link #handleOnCreate()}.
 */
public abstract class GroupCallActivity extends BaseDialerActivity {

    public CallStates avCallStates;
    public View parentLayout, callConnectButtonsContainer, singleButtonSpace, upperButtonSpace;
    public int res_person, res_ic_speaker_ar, res_ic_bluetooth_ar, res_ic_headphones_ar, res_ic_handset_earpices_ar,
            res_video_conf_mute, res_video_conf_unmute, res_video_conf_video_object_back;
    public long startTime;
    public final List<String> notConnectedUserList = new ArrayList<>();
    final List<String> participants = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Timer timer = new Timer("group-call", true);
    private GroupCallReceiver receiver;
    private GroupCallDurationTask durationTask;
    private boolean cameraSwitching, controlsShown = true;
    private final List<VideoViewContainer> videoViews = new ArrayList<>();
    private static GroupCallActivity running;

    /** A remote participant's video: its frame and the name shown over it. */
    public static class VideoViewContainer {
        public final FrameLayout frame;
        public final TextView name;

        public VideoViewContainer(FrameLayout frame, TextView name) {
            this.frame = frame;
            this.name = name;
        }

        /** Hides the name a short while after it was shown. */
        public static void runDelayedTask(VideoViewContainer container) {
            container.name.setVisibility(View.GONE);
        }
    }

    /** Reads the running call and joins the views; the subclass has set its layout by now. */
    public void handleOnCreate() {
        running = this;
        avCallStates = CallStates.getCallStates();
        if (avCallStates == null) {
            Timber.w("no running call: the group call screen closes");
            finish();
            return;
        }
        updateGroupCallTitle(this, avCallStates.number);
        setClick(R.id.mute_button, 6);
        setClick(R.id.video_button, 7);
        setClick(R.id.speaker_button, 8);
        setClick(R.id.camera_switch_button, 9);
        setClick(R.id.add_group_members, 19);
        View end = findViewById(R.id.endcall_button);
        if (end != null) end.setOnClickListener(this::endCall);
        setImage(this, R.id.mute_button, avCallStates.muteFlag ? res_video_conf_mute : res_video_conf_unmute);
        showAudioSourceIcon(this, avCallStates.currentAudioSource);
        notConnectedUserList.addAll(DialerService.conferenceMembers);
        if (avCallStates.callConnected) showConnectedState(this);
        else showConnectingState(this);
        receiver = new GroupCallReceiver(this);
        IntentFilter filter = new IntentFilter(Constants.INTENT_FROM_DIALER_FOR_VIDEO_CONFERENCE);
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);
        timer.schedule(new GroupCallNotConnectedTask(this), 30000);
        // The IM server hears of the call: a call rung to this user is joined, any other is created.
        if (avCallStates.isIncomingCall) {
            WSJoinConferenceGroupCallRequest join = new WSJoinConferenceGroupCallRequest();
            join.setGroupId(Long.valueOf(avCallStates.number));
            join.setVideoStatus(avCallStates.videoCall ? 1 : 0);
            Executor.ex(new MultiTypeDispatchRunnable(5, this, join));
        } else {
            WSConferenceGroupCallCreationRequest create = new WSConferenceGroupCallCreationRequest();
            create.setGroupId(Long.valueOf(avCallStates.number));
            create.setVideoStatus(avCallStates.videoCall ? 1 : 0);
            Executor.ex(new MultiTypeDispatchRunnable(4, this, create));
        }
    }

    /** Those the dialer names as in the running group call show as joined. */
    public static void showParticipants(List<String> users) {
        GroupCallActivity a = running;
        if (a == null || users == null) return;
        for (String user : users) a.handler.post(new GroupCallStringActionRunnable(a, user, 0));
    }

    private void setClick(int id, int step) {
        View view = findViewById(id);
        if (view != null) view.setOnClickListener(v -> new GroupCallStepRunnable(this, step).run());
    }

    /** Slides the call buttons in or out; the screen calls it on a tap once connected. */
    public void animateCallButtons() throws InterruptedException {
        if (controlsShown) hideControls(this);
        else showControls(this);
    }

    public void durationSetVisibility(int visibility) {
        View duration = findViewById(R.id.timertview);
        if (duration != null) duration.setVisibility(visibility);
    }

    public void durationSetText(String text) {
        setTextViewText(findViewById(R.id.timertview), text);
    }

    /** The end-call button and the dialer's "call_finish_conf": ends the conference and closes. */
    public void endCall(View view) {
        DialerService service = DialerService.instance;
        if (service != null) service.endCall();
        finishGroupCall(this);
    }

    public void onCameraSwitch() {
        if (cameraSwitching || !(avCallStates.videoCapturer instanceof CameraVideoCapturer)) return;
        cameraSwitching = true;
        ((CameraVideoCapturer) avCallStates.videoCapturer).switchCamera(new GroupCallCameraSwitchHandler(this));
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (receiver != null) unregisterReceiver(receiver);
        if (running == this) running = null;
        super.onDestroy();
    }

    public static Handler getHandler(GroupCallActivity a) { return a.handler; }

    public static boolean isCameraFacingFront(GroupCallActivity a) { return a.avCallStates.isCameraFacingFront; }

    /** After a switch the camera faces the other way. */
    public static void applyCameraFacing(GroupCallActivity a, boolean front) {
        a.avCallStates.isCameraFacingFront = !front;
        a.cameraSwitching = false;
    }

    public static void setCameraSwitching(GroupCallActivity a, boolean switching) { a.cameraSwitching = switching; }

    public static void updateMuteState(GroupCallActivity a, boolean muted) {
        a.avCallStates.setMuteFlag(muted);
        if (a.avCallStates.peerConnectionManager != null) a.avCallStates.peerConnectionManager.setAudioEnabled(!muted);
        setImage(a, R.id.mute_button, muted ? a.res_video_conf_mute : a.res_video_conf_unmute);
    }

    public static void updateVideoState(GroupCallActivity a, boolean enabled) {
        a.avCallStates.isMeSendingVideo = enabled;
        a.avCallStates.isVideoEnabled = enabled;
        if (a.avCallStates.peerConnectionManager != null) a.avCallStates.peerConnectionManager.videoEnabled = enabled;
        View video = a.findViewById(R.id.video_button);
        if (video != null) video.setSelected(enabled);
    }

    public static void updateSpeakerState(GroupCallActivity a, boolean speaker) {
        applyAudioSource(a, speaker ? AudioSource.SPEAKER : AudioSource.HEADSET_EARPIECE);
    }

    private static void applyAudioSource(GroupCallActivity a, AudioSource source) {
        a.avCallStates.currentAudioSource = source;
        AudioHelper.setAudioSource(source);
        showAudioSourceIcon(a, source);
    }

    private static void showAudioSourceIcon(GroupCallActivity a, AudioSource source) {
        setImage(a, R.id.speaker_button, source == AudioSource.SPEAKER ? a.res_ic_speaker_ar
                : source == AudioSource.BLUETOOTH ? a.res_ic_bluetooth_ar
                : source == AudioSource.HEADSET_EARPIECE && AudioHelper.isWiredHeadsetConnected() ? a.res_ic_headphones_ar
                : a.res_ic_handset_earpices_ar);
    }

    private static void setImage(GroupCallActivity a, int id, int drawable) {
        View view = a.findViewById(id);
        if (view instanceof ImageView && drawable != 0) ((ImageView) view).setImageResource(drawable);
    }

    /** Members picked to join: they are added to the running conference. */
    public static void onGroupCallContactsPicked(ArrayList numbers, ArrayList names) {
        DialerService.addConfGroupMembers(BaseDialerActivity.roomid, numbers);
        if (running != null) refreshParticipantGrid(running);
    }

    public static void setParticipantCount(GroupCallActivity a, int count) {
        a.avCallStates.participantCount = count;
        updateParticipantStatus(a, a.avCallStates.number, count);
    }

    /** 1 is connected, 2 reconnecting; anything else is still connecting. */
    public static void setCallState(GroupCallActivity a, int state) {
        if (state == 1) showConnectedState(a);
        else if (state == 2) showReconnectingState(a);
        else showConnectingState(a);
    }

    /** {@code route} is an {@link AudioSource} by its place in the enum. */
    public static void setAudioRoute(GroupCallActivity a, int route) {
        if (route >= 0 && route < AudioSource.values().length) applyAudioSource(a, AudioSource.values()[route]);
    }

    public static void setNetworkQuality(GroupCallActivity a, int quality) {
        setTextViewText(a.findViewById(R.id.tv_network_quality), String.valueOf(quality));
    }

    public static void showErrorCode(GroupCallActivity a, int code) { onGroupCallError(a, String.valueOf(code)); }

    public static void setVideoLayout(GroupCallActivity a, int layout) {
        refreshParticipantGrid(a);
    }

    public static void setActiveSpeaker(GroupCallActivity a, int index) {
        for (int i = 0; i < a.videoViews.size(); i++) {
            a.videoViews.get(i).frame.setAlpha(i == index || index < 0 ? 1f : 0.6f);
        }
    }

    public static void removeVideoAt(GroupCallActivity a, int index) {
        if (index < 0 || index >= a.videoViews.size()) return;
        VideoViewContainer container = a.videoViews.remove(index);
        ViewGroup parent = (ViewGroup) container.frame.getParent();
        if (parent != null) parent.removeView(container.frame);
    }

    public static void updateVideoAt(GroupCallActivity a, int index) {
        if (index < 0 || index >= a.videoViews.size()) return;
        VideoViewContainer container = a.videoViews.get(index);
        container.name.setVisibility(View.VISIBLE);
        a.handler.postDelayed(new DelayedTaskRunnable(container, 1), 3000);
    }

    public static void processGroupCallMessage(GroupCallActivity a, String user, JSONObject json) {
        Timber.d("group call message from %s: %s", user, json);
        String type = json.optString("type");
        if ("join".equals(type)) onParticipantJoined(a, user);
        else if ("leave".equals(type)) onParticipantLeft(a, user);
        else if ("mute".equals(type)) onParticipantMuted(a, user);
        else if ("unmute".equals(type)) onParticipantUnmuted(a, user);
    }

    public static void processGroupCallResponse(GroupCallActivity a, String user, JSONObject json) {
        Timber.d("group call response for %s: %s", user, json);
        if (json.optBoolean("success", true)) onParticipantJoined(a, user);
        else onGroupCallError(a, json.optString("reason", user));
    }

    /** The dialer's word on a call of the group: the call ended, or it runs. */
    public static void updateGroupCallState(String groupId, String state, boolean running) {
        GroupCallActivity a = GroupCallActivity.running;
        if (a == null) return;
        if (!running) exitGroupCall(a);
        else updateGroupCallView(a, state, true);
    }

    public static void updateGroupCallView(GroupCallActivity a, String status, boolean connected) {
        setTextViewText(a.findViewById(R.id.tvCallStatus), status);
        if (connected) showConnectedState(a);
    }

    public static void showNotConnectedUser(GroupCallActivity a, String user) {
        showGroupCallToast(a, a.getString(R.string.not_connected, user));
    }

    public static void setGroupInfo(GroupCallActivity a, Group group) {
        a.runOnUiThread(() -> updateGroupCallTitle(a, group.name));
    }

    public static void exitGroupCall(GroupCallActivity a) { finishGroupCall(a); }

    public static void setPauseState(GroupCallActivity a, boolean pause) {
        setTextViewText(a.findViewById(R.id.tvCallStatus), a.getString(pause ? R.string.hold : R.string.connected));
    }

    public static void refreshParticipantGrid(GroupCallActivity a) {
        ViewGroup list = a.findViewById(R.id.call_info_container);
        if (list == null) return;
        list.removeAllViews();
        for (String user : a.participants) {
            TextView row = new TextView(a);
            list.addView(row);
            bindParticipantView(a, row, user);
        }
    }

    public static void updateCallTimer(GroupCallActivity a) {
        a.startTime = a.avCallStates.callStartedTimeMs > 0 ? a.avCallStates.callStartedTimeMs : System.currentTimeMillis();
        if (a.durationTask != null) a.durationTask.cancel();
        a.durationTask = new GroupCallDurationTask(a);
        a.timer.scheduleAtFixedRate(a.durationTask, 0, 1000);
    }

    public static void showConnectingState(GroupCallActivity a) {
        setTextViewText(a.findViewById(R.id.tvCallStatus), a.getString(R.string.connecting));
        a.durationSetVisibility(View.GONE);
    }

    public static void showConnectedState(GroupCallActivity a) {
        setTextViewText(a.findViewById(R.id.tvCallStatus), a.getString(R.string.connected));
        hideReconnectingState(a);
        if (a.startTime == 0) updateCallTimer(a);
    }

    public static void showReconnectingState(GroupCallActivity a) {
        a.avCallStates.isReconnecting = true;
        View status = a.findViewById(R.id.connectionStatus);
        if (status != null) status.setVisibility(View.VISIBLE);
    }

    public static void hideReconnectingState(GroupCallActivity a) {
        a.avCallStates.isReconnecting = false;
        View status = a.findViewById(R.id.connectionStatus);
        if (status != null) status.setVisibility(View.GONE);
    }

    public static void toggleMute(GroupCallActivity a) { updateMuteState(a, !a.avCallStates.getMuteFlag()); }

    public static void toggleVideo(GroupCallActivity a) { updateVideoState(a, !a.avCallStates.isMeSendingVideo); }

    public static void toggleSpeaker(GroupCallActivity a) {
        updateSpeakerState(a, a.avCallStates.currentAudioSource != AudioSource.SPEAKER);
    }

    public static void switchCamera(GroupCallActivity a) { a.onCameraSwitch(); }

    /** Leaves the conference; the others stay in it. */
    public static void leaveGroupCall(GroupCallActivity a) {
        DialerService service = DialerService.instance;
        if (service != null) service.sendConferenceExit();
        finishGroupCall(a);
    }

    public static void endGroupCall(GroupCallActivity a) { a.endCall(null); }

    public static void startGroupCall(GroupCallActivity a) { showConnectingState(a); }

    public static void joinGroupCall(GroupCallActivity a) { acceptGroupCall(a); }

    public static void rejectGroupCall(GroupCallActivity a) { leaveGroupCall(a); }

    public static void acceptGroupCall(GroupCallActivity a) {
        a.avCallStates.callAccepted = true;
        showConnectedState(a);
    }

    public static void releaseMedia(GroupCallActivity a) {
        stopLocalPreview(a);
        for (VideoViewContainer container : new ArrayList<>(a.videoViews)) removeVideoAt(a, 0);
    }

    public static void startLocalPreview(GroupCallActivity a) {
        if (a.avCallStates.peerConnectionManager != null && a.avCallStates.videoCapturer != null) {
            a.avCallStates.peerConnectionManager.startVideoCapture(a.avCallStates.videoCapturer);
        }
    }

    public static void stopLocalPreview(GroupCallActivity a) {
        try {
            if (a.avCallStates.videoCapturer != null) a.avCallStates.videoCapturer.stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Picks app contacts to add, leaving out those already in the call. */
    public static void showAddMemberScreen(GroupCallActivity a) {
        ContactPickerActivity.startPicker(a, ContactType.APP, new ArrayList<>(a.participants), 1, false, false,
                new GroupCallContactPickListener());
    }

    public static void hideControls(GroupCallActivity a) {
        a.controlsShown = false;
        if (a.callConnectButtonsContainer != null) a.callConnectButtonsContainer.setVisibility(View.GONE);
    }

    public static void showControls(GroupCallActivity a) {
        a.controlsShown = true;
        if (a.callConnectButtonsContainer != null) a.callConnectButtonsContainer.setVisibility(View.VISIBLE);
    }

    public static void finishGroupCall(GroupCallActivity a) {
        releaseMedia(a);
        closeGroupCallScreen(a);
    }

    public static void closeGroupCallScreen(GroupCallActivity a) {
        if (!a.isFinishing()) a.finish();
    }

    public static void onParticipantJoined(GroupCallActivity a, String user) {
        a.notConnectedUserList.remove(user);
        if (!a.participants.contains(user)) a.participants.add(user);
        setParticipantCount(a, a.participants.size());
        refreshParticipantGrid(a);
    }

    public static void onParticipantLeft(GroupCallActivity a, String user) {
        a.participants.remove(user);
        setParticipantCount(a, a.participants.size());
        refreshParticipantGrid(a);
    }

    public static void onParticipantMuted(GroupCallActivity a, String user) {
        updateParticipantView(a, user, a.participants.indexOf(user));
    }

    public static void onParticipantUnmuted(GroupCallActivity a, String user) {
        updateParticipantView(a, user, a.participants.indexOf(user));
    }

    public static void showGroupCallToast(GroupCallActivity a, String text) { Toaster.toast(text); }

    public static void updateGroupCallTitle(GroupCallActivity a, String title) {
        setTextViewText(a.findViewById(R.id.callerName), title);
    }

    public static void onGroupCallError(GroupCallActivity a, String error) {
        Timber.e("group call error: %s", error);
        showGroupCallToast(a, error);
    }

    public static void updateParticipantStatus(GroupCallActivity a, String name, int count) {
        setTextViewText(a.findViewById(R.id.tvCallStatus), name + " (" + count + ")");
    }

    public static void updateParticipantView(GroupCallActivity a, String user, int index) {
        ViewGroup list = a.findViewById(R.id.call_info_container);
        if (list != null && index >= 0 && index < list.getChildCount()) bindParticipantView(a, list.getChildAt(index), user);
    }

    public static void sendCallSwitch(GroupCallActivity a, WSCallSwitchRequest request) { send(request); }

    public static void handleCallSwitch(GroupCallActivity a, WSCallSwitchRequest request) {
        updateVideoState(a, !a.avCallStates.isMeSendingVideo);
    }

    public static void bindVideoViewContainer(GroupCallActivity a, VideoViewContainer container, String user) {
        ViewGroup videos = a.findViewById(R.id.videoPlayerContainer);
        if (videos != null && container.frame.getParent() == null) videos.addView(container.frame);
        if (!a.videoViews.contains(container)) a.videoViews.add(container);
        applyVideoViewName(container, user);
    }

    public static void bindParticipantView(GroupCallActivity a, View view, String user) {
        if (view instanceof TextView) ((TextView) view).setText(user);
    }

    /** A participant's peer connection is ready: its video gets a frame of its own. */
    public static void handleCallManagerEvent(GroupCallActivity a, String user, CallManager manager) {
        FrameLayout frame = new FrameLayout(a);
        TextView name = new TextView(a);
        frame.addView(name);
        manager.setRemoteView(frame);
        bindVideoViewContainer(a, new VideoViewContainer(frame, name), user);
    }

    public static void applyVideoViewName(VideoViewContainer container, String user) {
        container.name.setText(user);
        container.name.setVisibility(View.VISIBLE);
    }

    public static void sendConferenceGroupCallCreation(GroupCallActivity a, WSConferenceGroupCallCreationRequest request) { send(request); }

    public static void sendJoinConferenceGroupCall(GroupCallActivity a, WSJoinConferenceGroupCallRequest request) { send(request); }

    public static void sendLeaveConferenceGroupCall(GroupCallActivity a, WSLeaveConferenceGroupCallRequest request) { send(request); }

    public static void sendFetchRunningGroupCall(GroupCallActivity a, FetchRunningGroupCallRequest request) { send(request); }

    private static void send(WSBaseRequest request) { DialerService.sendVideoMessage(DialerService.instance, request); }

    public static void setTextViewText(TextView view, String text) {
        if (view != null) view.setText(text);
    }

    /** After the call: the conference's members are forgotten. */
    public static void runGroupCallCleanup() { DialerService.conferenceMembers.clear(); }

    /** A new call starts with no conference room. */
    public static void runGroupCallReset() {
        BaseDialerActivity.roomid = "";
        BaseDialerActivity.conferenceRunning = false;
    }
}
