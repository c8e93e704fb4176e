package com.solnetro.base.im.chat_window.viewHolders;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.api.fileApi.ApiClient;
import com.solnetro.base.data.NameResolver;
import com.elvalio.itelmobiledialer.util.ChatListItem;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatReaction.ReactionView;
import com.solnetro.base.im.databinding.MessageQuoteViewBinding;
import com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.messageBurn.BurnTimerHook;

/**
 * The chat window's message bubble: the date separator, the sender's name, the text, the time, the
 * sent message's delivery status, the burn timer and, above the text, the message it quotes. The other bubbles extend it and add their own views; a view the layout does not
 * hold stays null and is left alone.
 */
public class TextMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvDay;
    public final TextView tvName;
    public final TextView tvMessageText;
    public final TextView tvTime;
    public final ImageView ivMessageStatus;
    public final TextView tvBurnRemainingTime;
    public final View fireAnimationHolder;
    public final View fireSourceController;
    /** The quoted message above the text (message_quote_view, its close key hidden); null where the layout has none. */
    public final MessageQuoteViewBinding quoteBinding;

    public TextMessageViewHolder(View itemView) {
        super(itemView);
        tvDay = itemView.findViewById(R.id.tvDay);
        tvName = itemView.findViewById(R.id.tvName);
        tvMessageText = itemView.findViewById(R.id.tvMessage);
        tvTime = itemView.findViewById(R.id.tvTime);
        ivMessageStatus = itemView.findViewById(R.id.ivMessageStatus);
        tvBurnRemainingTime = itemView.findViewById(R.id.tvBurnRemainingTime);
        fireAnimationHolder = itemView.findViewById(R.id.fireAnimationHolder);
        fireSourceController = itemView.findViewById(R.id.fireSourceController);
        View quoteView = itemView.findViewById(R.id.messageQuoteView);
        quoteBinding = quoteView == null ? null : MessageQuoteViewBinding.bind(quoteView);
        if (quoteBinding != null) {
            quoteBinding.ivCloseQuote.setVisibility(View.GONE);
        }
    }

    /**
     * showDateSeparator shows the day above the bubble, isFloating marks the last bubble of a run
     * from one sender, showName shows the sender of a received group message.
     */
    public void bindView(Message message, boolean showDateSeparator, boolean isFloating, boolean showName) {
        if (message == null) {
            return;
        }
        long time = message.date.getTime() - PreferenceDataManager.getTimeAdjustment();
        if (tvDay != null) {
            tvDay.setVisibility(showDateSeparator ? View.VISIBLE : View.GONE);
            tvDay.setText(ApiClient.formatDate(time));
        }
        if (tvTime != null) {
            tvTime.setVisibility(isFloating ? View.VISIBLE : View.GONE);
            tvTime.setText(ApiClient.formatDateAndTime(time));
        }
        if (tvName != null) {
            boolean received = message.messageType == 1 && !TextUtils.isEmpty(message.groupId);
            tvName.setVisibility(showName && received ? View.VISIBLE : View.GONE);
            if (showName && received) {
                showSenderName(message.number);
            }
        }
        if (tvMessageText != null) {
            tvMessageText.setText(message.content);
        }
        if (quoteBinding != null) {
            showQuote(message);
        }
        if (ivMessageStatus != null) {
            ivMessageStatus.setImageResource(ChatListItem.getStatusImage(message.deliveryStatus));
        }
        if (tvBurnRemainingTime != null) {
            tvBurnRemainingTime.setVisibility(message.burnTimerMillis > 0 ? View.VISIBLE : View.GONE);
            if (message.burnTimerMillis > 0) {
                BurnTimerHook.watchBurnRemainingTimeWith(this, message.callerId, message.burnTimerMillis);
            }
        }
        itemView.setActivated(MessageSelection.getAll().contains(message));
        itemView.setOnClickListener(new MessageClickListener(message, 2));
        itemView.setOnLongClickListener(new MessageLongClickListener(message, 7));
    }

    /** The message's quote (a non-empty qcid): its author, "You" for the user's own, and the quoted text. */
    private void showQuote(Message message) {
        boolean quoted = !TextUtils.isEmpty(message.qcid);
        quoteBinding.getRoot().setVisibility(quoted ? View.VISIBLE : View.GONE);
        if (quoted) {
            MessageQuoteBindingData data = new MessageQuoteBindingData();
            String from = message.quoteFromUser;
            data.name = TextUtils.equals(from, PreferenceDataManager.getUserName()) ? NameResolver.getQuoteMessageDisplayName(from, 0)
                    : NameResolver.getContactNameFromNumberOrEmail(from);
            data.message = message.quotePreviewContent;
            quoteBinding.setQuoteBindingData(data);
            quoteBinding.executePendingBindings();
        }
    }

    /** The contact's name for the number (the number when it has none), looked up off the main thread. */
    private void showSenderName(String number) {
        tvName.setText(number);
        tvName.setTag(number);
        Executor.ex(() -> {
            String name = ContactRepo.get().getNameByNumber(number);
            if (!TextUtils.isEmpty(name)) {
                Gui.get().run(() -> {
                    if (number.equals(tvName.getTag())) {
                        tvName.setText(name);
                    }
                });
            }
        });
    }

    /** A tap while messages are being selected adds or removes the message. */
    private static void selectOnClick(Message message) {
        if (MessageSelection.isInSelectionMode) {
            MessageSelection.addOrRemove(message);
        }
    }

    /** A long press starts or changes the selection. */
    private static boolean selectOnLongClick(Message message) {
        MessageSelection.addOrRemove(message);
        return true;
    }

    public static void onMessageClick(Message message, View v) {
        selectOnClick(message);
    }

    public static void onBodyClick(Message message, View v) {
        selectOnClick(message);
    }

    public static void onBubbleClick(Message message, View v) {
        selectOnClick(message);
    }

    public static void onRootClick(Message message, View v) {
        selectOnClick(message);
    }

    public static void onContentClick(Message message, View v) {
        selectOnClick(message);
    }

    public static boolean onMessageLongClick(Message message, View v) {
        return selectOnLongClick(message);
    }

    public static boolean onBodyLongClick(Message message, View v) {
        return selectOnLongClick(message);
    }

    public static boolean onBubbleLongClick(Message message, View v) {
        return selectOnLongClick(message);
    }

    public static boolean onRootLongClick(Message message, View v) {
        return selectOnLongClick(message);
    }

    public static boolean onContentLongClick(Message message, View v) {
        return selectOnLongClick(message);
    }

    public static void onMessageTextClick(TextMessageViewHolder holder, Message message, String text, View v) {
        selectOnClick(message);
    }

    /** Reactions with more votes come first. */
    public static int compareReactions(ReactionView first, ReactionView second) {
        return Integer.compare(second.getCount(), first.getCount());
    }

    public static void updateMessage(Message message) {
        MessageRepo.get().updateMessage(message);
    }

    public static void saveMessage(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 8,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void refreshMessage(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 9,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void persistMessage(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 10,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void syncMessage(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 11,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void storeMessage(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 12,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void applyMessageUpdate(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 13,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }

    public static void runDeferredUpdate(TextMessageViewHolder holder) {
        // nothing in the tree shows what this did: its only caller is chatList.picker.DispatchRunnable
        // kind 2, which hands it the holder alone, and nothing builds that runnable with kind 2
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
