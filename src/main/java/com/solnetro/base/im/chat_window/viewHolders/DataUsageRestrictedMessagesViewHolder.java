package com.solnetro.base.im.chat_window.viewHolders;

import android.content.Intent;
import android.view.View;

import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.elvalio.itelmobiledialer.types.DataUsageRestrictedFileLoadType;
import com.solnetro.base.apputil.values.Constants;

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

    /** Asks the dialer service for a forced load of this one file, as the image preview's button does. */
    public static void onRestrictedMessageClick(Message message, View v) {
        Intent intent = new Intent(Constants.DATA_USAGE_SETTINGS_CHANGED_INTENT_FILTER);
        intent.putExtra("caller_id", message.callerId);
        intent.putExtra("loading_type", DataUsageRestrictedFileLoadType.LOAD_SINGLE_FORCED);
        SimpleBroadcaster.broadcast(intent);
    }
}
