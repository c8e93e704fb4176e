package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.api.fileApi.ApiClient;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;

/** A call entry in the chat: its text, the day above it and its time. */
public class CallViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvDay;
    private final TextView tvTime;
    private final TextView tvMessage;

    public CallViewHolder(View itemView) {
        super(itemView);
        tvDay = itemView.findViewById(R.id.tvDay);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvMessage = itemView.findViewById(R.id.tvMessage);
    }

    public void bindView(Message message, boolean showDateSeparator) {
        long time = message.date.getTime() - PreferenceDataManager.getTimeAdjustment();
        tvDay.setVisibility(showDateSeparator ? View.VISIBLE : View.GONE);
        tvDay.setText(ApiClient.formatDate(time));
        tvTime.setText(ApiClient.formatDateAndTime(time));
        tvMessage.setText(message.content);
        itemView.setOnClickListener(new CallClickListener(0));
    }

    public static void onCallViewClick(View v) {
        // body not in the tree
    }

    public static void onCallButtonClick(View v) {
        // body not in the tree
    }

    public static void onCallDetailsClick(View v) {
        // body not in the tree
    }
}
