package com.solnetro.base.callrtc.ui;

import org.webrtc.CameraVideoCapturer;

import timber.log.Timber;

/**
 * Camera-switch callback for a one-to-one call. It stores the new facing in the call state and,
 * only while the call is connected, posts a UI update to the activity's handler; errors are only
 * logged.
 */
class P2PCallCameraSwitchHandler implements CameraVideoCapturer.CameraSwitchHandler {

  private final P2PCallActivity activity;

  public P2PCallCameraSwitchHandler(P2PCallActivity activity) {

    this.activity = activity;
  }

  public static void runCameraFacingChange(P2PCallCameraSwitchHandler handler) {
    handler.applyCameraFacingChange();
  }

  private void applyCameraFacingChange() {

    P2PCallActivity.applyCameraFacing(activity, P2PCallActivity.isCameraFacingFront(activity));
  }

  @Override
  public void onCameraSwitchDone(boolean b) {

    Timber.d("onCameraSwitchDone: %s", b);

    // The facing is saved before the connection check, so it stays current even for a switch made
    // before the call connects.
    activity.callStates.isCameraFacingFront = b;

    if (!activity.callStates.callConnected) {
      return;
    }

    P2PCallActivity.getHandler(activity).post(new DelayedTaskRunnable(this, 2));
  }

  @Override
  public void onCameraSwitchError(String errorReport) {

    Timber.e("onCameraSwitchError: %s", errorReport);
  }
}
