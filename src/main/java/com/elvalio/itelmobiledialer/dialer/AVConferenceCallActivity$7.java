/*
 * When the screen-capture projection stops, this passes a fixed message about the revoked capture
 * permission to access$3400 on the activity.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.media.projection.MediaProjection;

final class AVConferenceCallActivity$7 extends MediaProjection.Callback {
    final AVConferenceCallActivity activity;

AVConferenceCallActivity$7(AVConferenceCallActivity this$0) {
this.activity = this$0;
}

@Override
public final void onStop() {
AVConferenceCallActivity.access$3400(activity, "User revoked permission to capture the screen.");
}
}
