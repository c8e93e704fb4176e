/*
 * Forwards a click to one of three static CallViewHolder handlers, chosen by the mode fixed at
 * construction.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

public final class CallClickListener implements View.OnClickListener {
    public final int mode;

    public CallClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            // 0 goes to onCallViewClick, 1 to onCallButtonClick, and any other value to
            // onCallDetailsClick.
            case 0:
                CallViewHolder.onCallViewClick(v);
                return;
            case 1:
                CallViewHolder.onCallButtonClick(v);
                return;
            default:
                CallViewHolder.onCallDetailsClick(v);
                return;
        }
    }
}
