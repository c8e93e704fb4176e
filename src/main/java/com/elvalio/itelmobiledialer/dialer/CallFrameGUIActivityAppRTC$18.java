/*
 * After a camera switch completes, this posts to uiHandler a call to setSwappedFeeds with the
 * activity's cameraSwitched flag. isFront is unused, and switch errors do nothing.
 */
package com.elvalio.itelmobiledialer.dialer;

import org.webrtc.CameraVideoCapturer;

final class CallFrameGUIActivityAppRTC$18 implements CameraVideoCapturer.CameraSwitchHandler {
    final CallFrameGUIActivityAppRTC activity;

CallFrameGUIActivityAppRTC$18(CallFrameGUIActivityAppRTC this$0) {
this.activity = this$0;
}

private void updateCameraState() {
activity.setSwappedFeeds(activity.cameraSwitched);
}

@Override
public final void onCameraSwitchDone(boolean isFront) {
activity.uiHandler.post(() -> updateCameraState());
}

@Override
public final void onCameraSwitchError(String errorDescription) { /* no-op */ }
}
