package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;

/** A file held back by the data usage restriction, with its "download anyway" button. */
public class DataUsageRestrictedMessagesViewHolder extends TextMessageViewHolder {
    private final View downloadAnyway;

    public DataUsageRestrictedMessagesViewHolder(View itemView) {
        super(itemView);
        downloadAnyway = itemView.findViewById(R.id.btnDownloadAnyway);
    }

    @Override
    public void bindView(Message message, boolean showDateSeparator, boolean isFloating, boolean showName) {
        super.bindView(message, showDateSeparator, isFloating, showName);
        if (message != null && downloadAnyway != null) {
            downloadAnyway.setOnClickListener(new MessageClickListener(message, 1));
        }
    }

    public static void onRestrictedMessageClick(Message message, View v) {
        // body not in the tree
    }
}
