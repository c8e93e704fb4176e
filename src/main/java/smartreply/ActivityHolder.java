package smartreply;

import app.chat.util.ChatCoreUtils;

import com.elvalio.itelmobiledialer.ui.activity.settings_smart_reply.SmartReplySettingActivity;

public final class ActivityHolder {

    public final SmartReplySettingActivity activity;

    public ActivityHolder(SmartReplySettingActivity activity) {
        // Rejects a null activity at construction instead of holding it.
        ChatCoreUtils.checkNotNullParam(activity, "activity");
        this.activity = activity;
    }
}
