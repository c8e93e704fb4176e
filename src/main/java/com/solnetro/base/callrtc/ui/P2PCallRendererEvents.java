package com.solnetro.base.callrtc.ui;

import org.webrtc.RendererCommon;

import timber.log.Timber;

/**
 * Listens to the one-to-one call's video renderer. Each resolution change stores width, height and
 * rotation on the activity, and while connected a task is posted 50 ms later.
 * applyResolutionUpdate re-applies full-screen mode from callStates.fullScreen.
 */
class P2PCallRendererEvents implements RendererCommon.RendererEvents {

  private final P2PCallActivity activity;

  public P2PCallRendererEvents(P2PCallActivity activity) {

    this.activity = activity;
  }

  public static void runResolutionUpdate(P2PCallRendererEvents events) {
    events.applyResolutionUpdate();
  }

  private void applyResolutionUpdate() {

    P2PCallActivity.applyFullScreen(activity, activity.callStates.fullScreen);
  }

  @Override
  public void onFirstFrameRendered() {
    Timber.i("rendererEvents: onFirstFrameRendered()");
  }

  @Override
  public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

    Timber.i("rendererEvents: onFrameResolutionChanged()" + "  videoWidth: " + videoWidth + " " +
             "videoHeight: " + videoHeight + " rotation: " + rotation);

    P2PCallActivity.setVideoWidth(activity, videoWidth);
    P2PCallActivity.setVideoHeight(activity, videoHeight);
    P2PCallActivity.setVideoRotation(activity, rotation);

    // Before the call connects, only the dimensions are stored and no layout update is scheduled.
    if (activity.callStates.callConnected) {
      int delay = 50;
      P2PCallActivity.getHandler(activity)
          .postDelayed(new DelayedTaskRunnable(this, 3), delay);
    }
  }
}
