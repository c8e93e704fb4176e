package com.elvalio.itelmobiledialer.contact.details;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.db.entities.callLog.CallLog;

import java.util.List;

/**
 * Call history rows of one contact: date and duration of each call.
 */
public class ContactDetailsAdapter extends RecyclerView.Adapter<ContactDetailsAdapter.ViewHolder> {
    public List<? extends CallLog> callLogs;

    public ContactDetailsAdapter(List<? extends CallLog> callLogs) {
        this.callLogs = callLogs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.amber_info_history_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CallLog callLog = callLogs.get(position);
        holder.date.setText(DateUtils.formatDateTime(holder.itemView.getContext(), callLog.date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        holder.duration.setText(DateUtils.formatElapsedTime(callLog.duration / 1000));
    }

    @Override
    public int getItemCount() {
        return callLogs == null ? 0 : callLogs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView duration;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            duration = itemView.findViewById(R.id.duration);
        }
    }
}
