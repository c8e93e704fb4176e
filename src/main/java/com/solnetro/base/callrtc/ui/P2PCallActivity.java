package com.solnetro.base.callrtc.ui;

import android.graphics.BitmapFactory;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elvalio.itelmobiledialer.apprtc.CallManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.AudioSource;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallInfoData;
import com.solnetro.base.callrtc.CallStates;
import com.solnetro.base.callrtc.DTMFTones;
import com.solnetro.base.data.NameResolver;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;

import java.io.File;
import java.util.List;

import timber.log.Timber;

/**
 * The one-to-one call screen's base: it holds the running call of {@link CallStates} and its peer
 * connection; the screen that extends it draws each part of the call through the refresh hooks.
 */
public abstract class P2PCallActivity extends BaseDialerActivity {

    /** The dial pad's keys in the order the screen numbers them from 1. */
    private static final String DIGITS = "123456789*0#";
    private static final int[] TONES = {ToneGenerator.TONE_DTMF_1, ToneGenerator.TONE_DTMF_2, ToneGenerator.TONE_DTMF_3,
            ToneGenerator.TONE_DTMF_4, ToneGenerator.TONE_DTMF_5, ToneGenerator.TONE_DTMF_6, ToneGenerator.TONE_DTMF_7,
            ToneGenerator.TONE_DTMF_8, ToneGenerator.TONE_DTMF_9, ToneGenerator.TONE_DTMF_S, ToneGenerator.TONE_DTMF_0,
            ToneGenerator.TONE_DTMF_P};

    public CallStates callStates = CallStates.getCallStates();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DTMFTones dtmfTones = new DTMFTones();
    private int videoWidth, videoHeight, videoRotation;

    public abstract int getLayout();
    public abstract int getCallInfoLayout(boolean isSecuredCallBehaviorEnable);
    public abstract int getCallMakerPermissionDialogLayout();
    public abstract void setupKeys();
    public abstract SurfaceViewRenderer getPipVideoView();
    public abstract SurfaceViewRenderer getFullscreenVideoView();
    public abstract void refreshAcceptDeclineButtonContainer(boolean isPreventControl, boolean isVideoCall);
    public abstract void refreshDTMFButtonContainer(boolean isHide, boolean isVideoCall, boolean isEnableControl);
    public abstract void refreshEndCallButtonContainer(boolean isHide);
    public abstract void refreshAddMemberButtonContainer(boolean isHide, boolean isVideoCall, boolean isEnableControl);
    public abstract void refreshCallInfoContainer(boolean isGroup);
    public abstract void addViewCallInfoContainer(View view);
    public abstract void removeViewCallInfoContainer(View view);
    public abstract void removeAllViewCallInfoContainer();
    public abstract void refreshMergeButtonContainer(boolean isHide, boolean isEnableControl);
    public abstract void refreshMuteButtonContainer(boolean isHide, boolean isVideoCall, boolean isEnableControl, boolean isMicMute);
    public abstract void refreshTransferButtonContainer(boolean isHide, boolean isEnableControl);
    public abstract void refreshVideoButtonContainer(boolean isHide, boolean isVideoCall, boolean isEnableControl, boolean isVideoPaused);
    public abstract void refreshCallSwitchButtonContainer(boolean isHide, boolean isEnableControl);
    public abstract void refreshCountryContainer(String country, boolean isHide);
    public abstract void refreshRecordButtonContainer(boolean isHide, boolean isVideoCall, boolean isEnableControl, boolean isRecording);
    public abstract void refreshKeyPadContainer(boolean isHide);
    public abstract void refreshConnectingVideoContainer(boolean isHide);
    public abstract void refreshContactImageContainer(boolean isHide);
    public abstract void refreshMainView(boolean isHide);
    public abstract void refreshReconnectingContainer(boolean isHide);
    public abstract void refreshBlurView(boolean isHide);
    public abstract void refreshEnterPipButtonContainer(boolean isHide);
    public abstract void refreshHoldButtonContainer(boolean isHide, boolean isVideoCall, boolean isEnableControl, boolean isOnHold);
    public abstract void refreshPermissionContainer(String name, String number, boolean isHide);
    public abstract void changeToAlaapPaidCallView();
    public abstract void dtmfInsertDigit(String digit);
    public abstract void updateProfileImageViews(List<String> nameList, List<String> numberList);
    public abstract void updateSpeakerButtonIconBasedOnAudioSource(AudioSource source, boolean isVideoCall,
                                                                   boolean isHeadphonePlugIn, boolean isHideSpeakerButton);

    /** Dial-pad key {@code index} (from 1) shows its digit and plays its tone. */
    public void setDialButtonView(int index, View button) {
        if (index < 1 || index > DIGITS.length()) return;
        String digit = String.valueOf(DIGITS.charAt(index - 1));
        int tone = TONES[index - 1];
        button.setOnClickListener(v -> {
            dtmfTones.playTone(tone);
            dtmfInsertDigit(digit);
        });
    }

    public void acceptAction() {
        if (DialerService.instance != null && callStates != null) DialerService.acceptCall(DialerService.instance, callStates.callID);
    }

    public void rejectAction() {
        if (DialerService.instance != null) DialerService.rejectCall(DialerService.instance);
        finish();
    }

    /** Shows the saved profile photo of {@code number}; with none the view keeps its picture. */
    public void updateProfileImage(String number, String name, ImageView view) {
        String path = NameResolver.getProfilePhoto(number);
        if (view == null || TextUtils.isEmpty(path) || !new File(path).exists()) return;
        android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(path);
        runOnUiThread(() -> view.setImageBitmap(bitmap));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dtmfTones.release();
        super.onDestroy();
    }

    public static Handler getHandler(P2PCallActivity a) { return a.handler; }

    public static boolean isCameraFacingFront(P2PCallActivity a) { return a.callStates.isCameraFacingFront; }

    /** The local preview is mirrored for the front camera only. */
    public static void applyCameraFacing(P2PCallActivity a, boolean front) {
        SurfaceViewRenderer local = a.callStates.fullScreen ? a.getPipVideoView() : a.getFullscreenVideoView();
        if (local != null) local.setMirror(front);
    }

    /** The remote video fills the screen or fits in it, as its last size and rotation allow. */
    public static void applyFullScreen(P2PCallActivity a, boolean fullScreen) {
        SurfaceViewRenderer remote = fullScreen ? a.getFullscreenVideoView() : a.getPipVideoView();
        if (remote == null) return;
        boolean landscape = (a.videoRotation % 180 == 0) == (a.videoWidth > a.videoHeight);
        remote.setScalingType(fullScreen && !landscape
                ? org.webrtc.RendererCommon.ScalingType.SCALE_ASPECT_FILL
                : org.webrtc.RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remote.requestLayout();
    }

    public static void setVideoWidth(P2PCallActivity a, int width) { a.videoWidth = width; }

    public static void setVideoHeight(P2PCallActivity a, int height) { a.videoHeight = height; }

    public static void setVideoRotation(P2PCallActivity a, int rotation) { a.videoRotation = rotation; }

    /** A tap on the call layout shows or hides the call's controls once it is connected. */
    public static void onCallLayoutClick(P2PCallActivity a, View view) {
        if (a.callStates == null || !a.callStates.callConnected) return;
        a.callStates.fullScreen = !a.callStates.fullScreen;
        a.refreshMainView(a.callStates.fullScreen);
    }

    private static CallManager manager(P2PCallActivity a) {
        return a.callStates == null || a.callStates.callID == null ? null : a.callStates.rtcCallManager.get(a.callStates.callID);
    }

    public static void handleIceCandidate(P2PCallActivity a, IceCandidate candidate) {
        CallManager manager = manager(a);
        if (manager != null) manager.addRemoteIceCandidate(candidate);
    }

    public static void handleIceCandidates(P2PCallActivity a, IceCandidate[] candidates) {
        CallManager manager = manager(a);
        if (manager != null) manager.removeRemoteIceCandidates(candidates);
    }

    public static void handleSessionDescription(P2PCallActivity a, SessionDescription description) {
        CallManager manager = manager(a);
        if (manager != null) manager.setRemoteSdp(description, a.callStates.caller);
    }

    public static void handleStatsReports(P2PCallActivity a, StatsReport[] reports) {
        for (StatsReport report : reports) Timber.d("stats: %s", report);
    }

    /** The call that the event names ends the screen when it is the running one and the call is gone. */
    public static void handleCallEvent(P2PCallActivity a, CallEventData event) {
        if (CallStates.getCallStates() == null && event.getCallId().equals(a.callStates.callID)) a.finish();
    }

    public static void handleCallInfoData(P2PCallActivity a, CallInfoData info) {
        a.updateProfileImageViews(java.util.Collections.singletonList(info.getName()),
                java.util.Collections.singletonList(info.getNumber()));
    }
}
