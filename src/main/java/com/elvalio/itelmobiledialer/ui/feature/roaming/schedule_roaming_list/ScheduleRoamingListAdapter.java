/*
 * Shows scheduled roaming items as RecyclerView rows, each inflated from the row layout and
 * wrapped in a ScheduleRoamingViewHolder that links back to this adapter. Binding writes the
 * item's date and zero-padded time into the row and wires its two images: one opens the schedule
 * form for the item's id, the other opens a delete confirmation through
 * DeleteScheduleClickListener. The list fragment is reached through the delegate, and items is
 * assigned from outside after construction.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import app.helper.AppUtils;
import util.StringUtil;

import java.util.List;

public final class ScheduleRoamingListAdapter extends RecyclerView.Adapter {

    public final ScheduledRoamingListDelegate delegate;
    /**
     * Starts null; getItemCount reports zero until a list is assigned, and onBindViewHolder reads
     * it by position.
     */
    public List<ScheduleRoamingItem> items;

    public ScheduleRoamingListAdapter(ScheduledRoamingListDelegate delegate) {
        this.delegate = delegate;
        this.items = null;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.roaming_scheduled_task_row, parent, false);
        return new ScheduleRoamingViewHolder(this, binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ScheduleRoamingViewHolder holder = (ScheduleRoamingViewHolder) holder1;
        // holder.adapter is this adapter, since every holder is created here with this.
        ScheduleRoamingItem nowItem = holder.adapter.items.get(position);
        int hour = nowItem.getHour();
        int minute = nowItem.getMinute();
        String hourStr;
        String minuteStr;
        // Single digits get a leading zero: hour 0 gives "00", 7 gives "07", 14 gives "14"; a
        // negative value falls through to String.valueOf unchanged.
        if(hour == 0){
            hourStr = "00";
        }else if(hour > 0 && hour < 10){
            hourStr = StringUtil.concatInt("0", hour);
        }else{
            hourStr = String.valueOf(hour);
        }
        // Same padding for minutes: 5 gives "05", 30 gives "30".
        if(minute == 0){
            minuteStr = "00";
        }else if(minute > 0 && minute < 10){
            minuteStr = StringUtil.concatInt("0", minute);
        }else{
            minuteStr = String.valueOf(minute);
        }
        holder.binding.secondLabel.setText(hourStr + ":" + minuteStr);
        // The stored month is zero-based, so one is added before formatting: month 0 and day 5
        // become "1-5" after the year and dash.
        holder.binding.firstLabel.setText(AppUtils.formatDateForDisplay(nowItem.getYear() + "-" + (nowItem.getMonth() + 1) + "-" + nowItem.getDay()));

        // Listeners are rebuilt on every bind so each row acts on the item it currently shows.
        // Edit opens the schedule form with the item's stored id, which the form loads.
        View.OnClickListener editClickListener = v -> {
            Bundle arguments = new Bundle();
            arguments.putLong("ROAMING_ID", nowItem.getId());
            NavHostFragment.findNavController(holder.adapter.delegate.fragment).navigate(R.id.toScheduleRoamingFragment, arguments);
        };
        holder.binding.secondImage.setOnClickListener(editClickListener);

        // The position given to this bind call goes into the listener along with the item shown.
        DeleteScheduleClickListener deleteScheduleClickListener = new DeleteScheduleClickListener(holder, nowItem, position);
        holder.binding.firstImage.setOnClickListener(deleteScheduleClickListener);
    }

    @Override
    public int getItemCount() {
        int size;
        // Any exception from size(), such as items still being null, is counted as an empty list.
        try {
            size = items.size();
        } catch (Exception e) {
            size = 0;
        }
        return size;
    }

}
