/*
 * When the screen-capture projection stops, this reports a fixed revoked-permission message
 * through the activity's reportError.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.media.projection.MediaProjection;

final class CallFrameGUIActivityAppRTC$17 extends MediaProjection.Callback {
    final CallFrameGUIActivityAppRTC activity;

CallFrameGUIActivityAppRTC$17(CallFrameGUIActivityAppRTC this$0) {
this.activity = this$0;
}

@Override
public final void onStop() {
activity.reportError("User revoked permission to capture the screen.");
}
}
