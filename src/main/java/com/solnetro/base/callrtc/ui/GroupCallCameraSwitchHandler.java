package com.solnetro.base.callrtc.ui;

import org.webrtc.CameraVideoCapturer;

import timber.log.Timber;

/**
 * Receives WebRTC camera-switch results for a group call and posts the follow-up work to the
 * activity's handler, with a 500 ms delay after an error. The static run methods reach the private
 * steps: re-applying the current camera facing, or clearing the switching flag and starting
 * another switch.
 */
class GroupCallCameraSwitchHandler implements CameraVideoCapturer.CameraSwitchHandler {

  private final GroupCallActivity activity;

  public GroupCallCameraSwitchHandler(GroupCallActivity activity) {

    this.activity = activity;
  }

  public static void runCameraFacingAfterSwitch(GroupCallCameraSwitchHandler handler) {
    handler.applyCameraFacingAfterSwitch();
  }

  public static void runSwitchErrorRecovery(GroupCallCameraSwitchHandler handler) {
    handler.applySwitchErrorRecovery();
  }

  private void applyCameraFacingAfterSwitch() {

    GroupCallActivity.applyCameraFacing(activity,
        GroupCallActivity.isCameraFacingFront(activity));
  }

  private void applySwitchErrorRecovery() {

    GroupCallActivity.setCameraSwitching(activity, false);
    activity.onCameraSwitch();
  }

  @Override
  public void onCameraSwitchDone(boolean b) {

    GroupCallActivity.getHandler(activity)
        .post(new GroupCallTaskRunnable(this, 1));
  }

  @Override
  public void onCameraSwitchError(String prevErr) {

    Timber.e("CameraSwitchError  %s", prevErr);

    GroupCallActivity.getHandler(activity)
        .postDelayed(new GroupCallTaskRunnable(this, 0), 500);
  }
}
