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
        // nothing in the tree shows what a tap on a call row did: CallClickListener hands the view
        // alone (no message, no number), and the one call from the chat window the tree names,
        // ChatWindowEvent.MakeCallWithCheckingPermission (ChatWindowActivity$4, left out), carries an
        // int whose meaning nothing shows
    }

    public static void onCallButtonClick(View v) {
        // nothing in the tree shows what this did: its only caller is CallClickListener kind 1, which
        // nothing builds, and no call row layout or binding names a call key
    }

    public static void onCallDetailsClick(View v) {
        // nothing in the tree shows what this did: its only caller is CallClickListener's other kind,
        // which nothing builds, and it hands the view alone
    }
}
