/*
 * Wraps a settings-screen activity reference in an immutable holder that rejects null at
 * construction.
 */
package smartreply;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.ui.activity.settings_smart_reply.SmartReplySettingActivity;

public final class ActivityHolder {

    public final SmartReplySettingActivity activity;

    public ActivityHolder(SmartReplySettingActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
