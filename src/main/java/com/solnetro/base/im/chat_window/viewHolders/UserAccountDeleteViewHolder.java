/*
 * Shows a notice that a contact is unavailable for chat and app calls. It also offers a static
 * helper that deletes a message through MessageRepo when SubscriberRepo reports its number as a
 * subscriber.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.im.R;

import timber.log.Timber;

public class UserAccountDeleteViewHolder extends RecyclerView.ViewHolder {
    TextView tvMessage;

    public UserAccountDeleteViewHolder(View itemView) {
        super(itemView);
        tvMessage = itemView.findViewById(R.id.tvMessage);
    }

    public static void deleteIfSubscriber(Message message) {
        deleteSubscriberMessage(message);
    }

    /**
     * Any exception from either repository is logged with Timber and swallowed, so callers never
     * see a failure.
     */
    private static void deleteSubscriberMessage(Message message) {
        try {
            if (SubscriberRepo.get().isSubscriber(message.number))
                MessageRepo.get().delete(message);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void bindView(Message message) {
        // A null message leaves the view as it was and schedules nothing.
        if (message != null) {
            // Non-empty content only switches the notice on; the content itself is not displayed.
            // The number is resolved to a contact name for the format string.
            if (message.content.length() > 0) {
                tvMessage.setText(String.format(itemView.getContext().getString(com.alaap.app.R.string.someone_is_not_available_for_chat_and_app_call), NameResolver.getContactNameFromNumberOrEmail(message.number)));

                tvMessage.setVisibility(View.VISIBLE);
            } else
                tvMessage.setVisibility(View.GONE);

            // MessageActionRunnable mode 14 is scheduled on every bind with a non-null message, whether or
            // not the text is shown.
            Executor.ex(new MessageActionRunnable(message, 14));
        }
    }


}
