/*
 * Permission callback bound to one conference activity: a grant calls access$4400, and a denial
 * calls the same access$4300 used by the fifth callback.
 */
package com.elvalio.itelmobiledialer.dialer;

import com.iftalab.runtimepermission.PermissionCallback2;

final class AVConferenceCallActivity$6 implements PermissionCallback2 {
    final AVConferenceCallActivity activity;

AVConferenceCallActivity$6(AVConferenceCallActivity this$0) {
this.activity = this$0;
}

@Override
public final void onGranted()  {
AVConferenceCallActivity.access$4400(activity);
}

@Override
public final void onDenied()  {
AVConferenceCallActivity.access$4300(activity);
}
}
