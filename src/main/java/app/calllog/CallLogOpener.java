package app.calllog;

import android.text.TextUtils;

import app.chat.ChatStarter2;

import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;

/**
 * Keeps one row and its adapter so a click can open that row's details.
 */
public final class CallLogOpener {
    public final CallLogItem item;
    public final CallLogAdapter owner;

    public CallLogOpener(CallLogAdapter callLogAdapter, CallLogItem callLogItem) {
        this.owner = callLogAdapter;
        this.item = callLogItem;
    }

    // Special calls and group entries open the full call log; others open a chat.
    public final void openDetails() {
        CallLogItem callLogItem = this.item;
        boolean isSpecialCall = callLogItem.isSpecialCall;
        CallLogAdapter callLogAdapter = this.owner;
        // isSpecialCall is checked first, so a special call never opens a chat, even when it has
        // no groupId.
        if (isSpecialCall) {
            UserWiseFullCallLogActivity.start(callLogAdapter.activity, callLogItem.number, callLogItem.groupId);
        } else if (TextUtils.isEmpty(callLogItem.groupId)) {
            ChatStarter2.openChatAsync(callLogAdapter.activity, callLogItem.number, true);
        } else {
            UserWiseFullCallLogActivity.start(callLogAdapter.activity, callLogItem.number, callLogItem.groupId);
        }
    }
}
