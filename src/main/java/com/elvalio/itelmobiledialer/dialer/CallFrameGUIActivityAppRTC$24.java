/*
 * First stage of a call permission chain. On grant, it broadcasts a local intent asking for
 * media-recording initialization. If the call needs the camera, it swaps the main view for the
 * permission view and requests camera permission through the twenty-fifth callback, passing the
 * same outer callback along. Otherwise it sets up the call view, or finishes the call if the
 * dialogue was stopped. A denial shows a toast and ends the call, and onRequested is forwarded to
 * the outer callback.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;

final class CallFrameGUIActivityAppRTC$24 implements PermissionCallback2 {
    final CallFrameGUIActivityAppRTC activity;

    final PermissionCallback2 callback;

CallFrameGUIActivityAppRTC$24(CallFrameGUIActivityAppRTC this$0, PermissionCallback2 callback) {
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
Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
intent.putExtra("initializeMediaRecording", "");
LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
if (activity.callStates.needsCameraPermission) {
// audioRouteChanged stays true while the camera request is pending; the next stage resets it to
// false when the camera is granted.
activity.audioRouteChanged = true;
activity.findViewById(R.id.main_view).setVisibility(View.GONE);
activity.findViewById(R.id.permission_view).setVisibility(View.VISIBLE);
PermissionManager.CameraPermissionHelper.with(activity).request(activity, new CallFrameGUIActivityAppRTC$25(activity, callback));
return;
}
activity.audioRouteChanged = false;
// Without a camera need, the call view is built only if the dialogue is still running.
if (!activity.dialogueStopped) { activity.setupCallView(); } else { CallFrameGUIActivityAppRTC.finishCall(activity); }

}

@Override
public final void onDenied()
{
Toast.makeText(activity, activity.getString(R.string.call_permission_denied), Toast.LENGTH_LONG).show();
activity.endCall();
}
}
