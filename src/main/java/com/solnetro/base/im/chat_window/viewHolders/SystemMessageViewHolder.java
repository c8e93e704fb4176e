/*
 * Binds a system-style chat row: it sets the date header, the time stamp, and a message line
 * chosen by content and MIME type. It also exposes a static helper that hides deleted-for-myself
 * messages through MessageRepo. Date and time both use the message date minus the stored time
 * adjustment, and a zero date hides them.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.ChatAdapterSpecialData;
import com.elvalio.api.fileApi.ApiClient;

import java.util.Collections;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvDate;
    private final TextView tvTime;
    private final TextView tvMessage;
    private final TextView tvLastMessageText;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
        tvDate = itemView.findViewById(R.id.tvDay);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvMessage = itemView.findViewById(R.id.tvMessage);
        tvLastMessageText = itemView.findViewById(R.id.tvLastMessageText);
    }

    public static void hideDeletedMessages(Message message) {
        hideDeletedForMyself(message);
    }

    /**
     * The day header needs more than one item and a set date. The last-message marker is hidden
     * first, so a reused holder drops it. It returns only for an encrypted message whose callerId
     * matches ChatAdapterSpecialData.lastViewedId.
     */
    private void handleDate(Message message, boolean moreThanOneItem) {
        tvLastMessageText.setVisibility(View.GONE);
        if (!moreThanOneItem || message.date.getTime() == 0) {
            tvDate.setVisibility(View.GONE);
        } else {
            if(message.isEncrypted && ChatAdapterSpecialData.lastViewedId.equals(message.callerId))
                tvLastMessageText.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(ApiClient.formatDate(message.date.getTime() - PreferenceDataManager.getTimeAdjustment()));
        }
    }

    private void handleTime(Message message) {
        if (message.date.getTime() == 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(ApiClient.formatDateAndTime(message.date.getTime() - PreferenceDataManager.getTimeAdjustment()));
        }
    }

    private static void hideDeletedForMyself(Message message) {
        try {
            // An empty or null groupId selects the single-chat count by number; otherwise the
            // group count is used.
            int msgCountOfChat = TextUtils.isEmpty(message.groupId) ?
                    MessageRepo.get().getViewableSingleMessageCount(message.number) :
                    MessageRepo.get().getViewableGroupMessageCount(message.groupId);
            // Hiding runs only when the chat has more than one viewable message, so a chat whose
            // only viewable message is this one is left alone.
            if (msgCountOfChat > 1)
                MessageRepo.get().hideDeletedForMyselfMessages(Collections.singletonList(message.callerId));
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public void bindView(Message message, boolean moreThanOneItem) {
        handleDate(message, moreThanOneItem);
        handleTime(message);

        // The conference marker check comes first and returns early, so such content is never
        // treated as a system, cleared or plain message.
        if (message.content.startsWith("{{:VID_CONF:}}")) {
            tvMessage.setText(com.alaap.app.R.string.group_call_started);
            return;
        }

        // A System MIME type or the number "system" sends the content through
        // JsonMessageContentProvider for readable text. Anything not matched falls back to the raw
        // content.
        if (message.mimeType == MimeType.System || message.number.equals("system")) {
            tvMessage.setText(JsonMessageContentProvider.getReadableMessage(message.content));
        } else if (message.mimeType == MimeType.ChatCleared) {
            tvMessage.setText(Supplier.getString(com.alaap.app.R.string.chat_cleared));
            // Runs MessageActionRunnable mode 6 on the executor on every bind of a cleared-chat message.
            Executor.ex(new MessageActionRunnable(message, 6));
        } else {
            tvMessage.setText(message.content);
        }

    }
}
