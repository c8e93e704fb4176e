/*
 * Handles a tap on a scheduled-roaming row's delete control by asking the list fragment to show an
 * alert with delete title, content, confirm and cancel strings. Confirming runs a
 * ScheduleDeleteAction built with the row's item and position, and cancelling runs the shared
 * ScheduleNoOpAction instance.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list;

import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

public final class DeleteScheduleClickListener implements View.OnClickListener {
    public final ScheduleRoamingViewHolder holder;
    public final ScheduleRoamingItem item;
    /**
     * Adapter position captured when the row was bound, passed unchanged to the delete action.
     */
    public final int position;

    public DeleteScheduleClickListener(ScheduleRoamingViewHolder holder, ScheduleRoamingItem item, int position){
        this.holder=holder;
        this.item=item;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // The fragment is reached through the holder's adapter and its delegate, so the listener
        // keeps no context of its own.
        ScheduledRoamingListDelegate delegate = holder.adapter.delegate;
        ScheduleRoamingItem item = this.item;
        ScheduledRoamingListFragment fragment = delegate.fragment;
        String title = fragment.getString(R.string.title_delete_schedule);
        String content = fragment.getString(R.string.content_delete_schedule);
        String confirm = fragment.getString(R.string.txt_confirm);
        ScheduleDeleteAction onConfirm = new ScheduleDeleteAction(fragment,
                item, position);
        String cancel = fragment.getString(R.string.cancel);
        fragment.alert(title, content, false, confirm, onConfirm, cancel,
                ScheduleNoOpAction.INSTANCE);
    }
}
