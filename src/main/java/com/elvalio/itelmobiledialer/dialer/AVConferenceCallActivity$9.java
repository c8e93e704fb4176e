/*
 * Camera switch handler that, on success, posts to the activity's uiHandler a call to access$3500
 * with the activity's currentCamera. It ignores the isFront argument, and switch errors do
 * nothing.
 */
package com.elvalio.itelmobiledialer.dialer;

import org.webrtc.CameraVideoCapturer;

final class AVConferenceCallActivity$9 implements CameraVideoCapturer.CameraSwitchHandler {
    final AVConferenceCallActivity activity;

AVConferenceCallActivity$9(AVConferenceCallActivity this$0) {
this.activity = this$0;
}

private void updateCameraState() {
AVConferenceCallActivity.access$3500(activity, activity.currentCamera);
}

@Override
public final void onCameraSwitchDone(boolean isFront) {
activity.uiHandler.post(() -> updateCameraState());
}

@Override
public final void onCameraSwitchError(String errorDescription) { /* no-op */ }
}
