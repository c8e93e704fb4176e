/*
 * Click listener that switches the camera to the opposite of cameraSwitched; when cameraCapturer
 * is null the click does nothing.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.view.View;

final class CallFrameGUIActivityAppRTC$6 implements View.OnClickListener {
    final CallFrameGUIActivityAppRTC activity;

CallFrameGUIActivityAppRTC$6(CallFrameGUIActivityAppRTC this$0) {
this.activity = this$0;
}

@Override
public final void onClick(View view) {
if (activity.cameraCapturer != null) { activity.switchCamera(!activity.cameraSwitched); }
}
}
