/*
 * Runnable holding one CallInfoHolder; when run, it sets that holder's status text to the
 * localized incoming-video-call string.
 */
package com.elvalio.itelmobiledialer.dialer;

import com.alaap.app.R;

final class CallFrameGUIActivityAppRTC$7 implements Runnable {
    final CallFrameGUIActivityAppRTC activity;

    final CallFrameGUIActivityAppRTC.CallInfoHolder holder;

CallFrameGUIActivityAppRTC$7(CallFrameGUIActivityAppRTC this$0, CallFrameGUIActivityAppRTC.CallInfoHolder holder) {
this.activity = this$0;
this.holder = holder;
}

@Override
public final void run() {
holder.statusTextView.setText(activity.getString(R.string.incoming_video_call));
}
}
