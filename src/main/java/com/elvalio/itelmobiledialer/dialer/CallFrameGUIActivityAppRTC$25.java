/*
 * Second stage of the call permission chain, for the camera. A grant clears audioRouteChanged and
 * then either hands off to the outer callback's onGranted or, if the dialogue was stopped,
 * finishes the call. A denial shows a toast and ends the call.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.Toast;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback2;

final class CallFrameGUIActivityAppRTC$25 implements PermissionCallback2 {
    final CallFrameGUIActivityAppRTC activity;

    final PermissionCallback2 callback;

CallFrameGUIActivityAppRTC$25(CallFrameGUIActivityAppRTC this$0, PermissionCallback2 callback) {
this.activity = this$0;
this.callback = callback;
}

@Override
public final void onRequested() {
callback.onRequested();
}

@Override
public final void onGranted() {
activity.audioRouteChanged = false;
if (!activity.dialogueStopped) {
callback.onGranted();
return;
}
CallFrameGUIActivityAppRTC.finishCall(activity);
}

@Override
public final void onDenied() {
Toast.makeText(activity, activity.getString(R.string.call_permission_denied), Toast.LENGTH_LONG).show();
activity.endCall();
}
}
