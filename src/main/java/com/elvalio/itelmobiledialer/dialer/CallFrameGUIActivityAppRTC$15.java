/*
 * TimerTask that, on each run, posts to uiHandler a check that animates the buttons and call info
 * out of view. Both animations start only when all four conditions hold at that moment. Any
 * exception during the check is printed and swallowed.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.view.View;

import java.util.TimerTask;

final class CallFrameGUIActivityAppRTC$15 extends TimerTask {
    final CallFrameGUIActivityAppRTC activity;

    final long idleDelayMillis;

CallFrameGUIActivityAppRTC$15(CallFrameGUIActivityAppRTC this$0) {
this.activity = this$0;

this.idleDelayMillis = 5000;
}

@Override
public final void run() {
activity.uiHandler.post(() -> hideControlsIfIdle(idleDelayMillis));
}

private void hideControlsIfIdle(long $idleDelayMillis) {
try {
if (activity.callStates.callConnected && activity.callStates.isOtherSendingVideo) {
if (activity.remoteRenderer.getVisibility() == View.VISIBLE) {
// This compares against the 5000 ms set in the constructor. For example, a call started 3000 ms
// ago keeps its controls, while one started 6000 ms ago hides them.
if (System.currentTimeMillis() - activity.callStartTime >= $idleDelayMillis) {
activity.contentView.startAnimation(activity.buttonsSlideDownAnim);
activity.callInfoContainer.startAnimation(activity.controlsAnimation);
}
}
}
} catch (Exception e) {
e.printStackTrace();
}
}
}
