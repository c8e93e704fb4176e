/*
 * Dispatches a click on a SwitchCompat to one of two static onSwitchClick handlers, passing along
 * the activity, text and switch captured at construction together with the clicked view.
 */
package com.solnetro.base.im;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/** Routes a switch click to the plain (0) or the paged chat list adapter. */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 goes to ChatListAdapter, and any other value, negative ones included,
     * goes to PagedChatListAdapter.
     */
    public final int switching_field;
    public final Activity activity;
    public final String text;
    public final SwitchCompat toggle;

    /**
     * All four values are stored unchanged in final fields, so one instance always routes the same
     * way with the same arguments.
     */
    public ActivityClickListener(Activity activity, String text, SwitchCompat toggle, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
        this.text = text;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.onSwitchClick(this.activity, this.text, this.toggle, view);
                return;
            default:
                PagedChatListAdapter.onSwitchClick(this.activity, this.text, this.toggle, view);
                return;
        }
    }
}
