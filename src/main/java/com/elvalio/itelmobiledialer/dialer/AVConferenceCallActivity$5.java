/*
 * Permission callback bound to one conference activity: a grant calls access$4200 on it, and a
 * denial calls access$4300.
 */
package com.elvalio.itelmobiledialer.dialer;

import com.iftalab.runtimepermission.PermissionCallback2;

final class AVConferenceCallActivity$5 implements PermissionCallback2 {
    final AVConferenceCallActivity activity;

AVConferenceCallActivity$5(AVConferenceCallActivity this$0) {
this.activity = this$0;
}

@Override
public final void onGranted()  {
AVConferenceCallActivity.access$4200(activity);
}

@Override
public final void onDenied()  {
AVConferenceCallActivity.access$4300(activity);
}
}
