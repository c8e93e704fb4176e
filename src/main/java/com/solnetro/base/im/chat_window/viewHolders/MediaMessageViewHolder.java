package com.solnetro.base.im.chat_window.viewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.forward.ShareFromExternalAppActivity;
import com.solnetro.base.im.R;
import com.solnetro.base.other.helper_chat.Image;

import java.io.File;

/** An image, video, GIF or sticker bubble: the file's picture once it is on the device, and a quick-forward key. */
public class MediaMessageViewHolder extends RetryAndProgressMessageViewHolder {
    public final ImageView ivMedia;
    public final View quickForward;

    public MediaMessageViewHolder(View itemView) {
        super(itemView);
        ivMedia = itemView.findViewById(R.id.ivMedia);
        quickForward = itemView.findViewById(R.id.messageQuickForward);
    }

    @Override
    public void bindView(Message message, boolean showDateSeparator, boolean isFloating, boolean showName) {
        super.bindView(message, showDateSeparator, isFloating, showName);
        if (message == null || ivMedia == null) {
            return;
        }
        if (!TextUtils.isEmpty(message.filePath) && new File(message.filePath).exists()) {
            Image.handleImagePreview(com.solnetro.base.data.util.Message.from(message), ivMedia);
        } else {
            ivMedia.setImageDrawable(null);
        }
        ivMedia.setOnClickListener(new MediaMessageClickListener(this, message, 0));
        ivMedia.setOnLongClickListener(new MessageLongClickListener(message, 6));
        if (quickForward != null) {
            quickForward.setOnClickListener(new MediaMessageClickListener(this, message, 1));
        }
    }

    /** A tap while messages are being selected adds or removes the message; a file not yet on the device is fetched first; otherwise it opens the media as shared media does. */
    public static void onMediaClick(MediaMessageViewHolder holder, Message message, View view) {
        if (MessageSelection.isInSelectionMode) {
            TextMessageViewHolder.onMessageClick(message, view);
        } else if (TextUtils.isEmpty(message.filePath) || !new File(message.filePath).exists()) {
            onRetryClick(holder, message, view);
        } else {
            new com.elvalio.itelmobiledialer.contact.details.MessageClickListener(1, com.solnetro.base.data.util.Message.from(message)).onClick(view);
        }
    }

    /** The quick-forward key: the message alone is selected and the forward screen opens, as the document bubble's key does. */
    public static void onMediaActionClick(MediaMessageViewHolder holder, Message message, View view) {
        MessageSelection.exitSelection();
        MessageSelection.addOrRemove(message);
        ShareFromExternalAppActivity.startForwardActivity(view.getContext());
    }

    public static boolean onMediaLongClick(Message message, View view) {
        return TextMessageViewHolder.onMessageLongClick(message, view);
    }

    public static void updateMediaMessage(Message message) {
        // nothing in the tree shows what this did: its only caller is MessageActionRunnable kind 1,
        // and the tree builds that runnable with kinds 0, 6 and 14 only
    }
}
