/*
 * Bundles a mode and two untyped arguments so one Runnable class can run either of two burn-timer
 * actions, casting each argument to the type that action needs.
 */
package com.solnetro.base.im.messageBurn;

import com.solnetro.base.data.util.Message;
import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder;

public final class BurnDispatchRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public BurnDispatchRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                BurnTimePicker.loadBurnTimerSelection((String)first, (BurnTimerListAdapter)second);
                return;
            }
        }
        // Every mode other than 0 lands here, so first must be a Message and second a
        // TextMessageViewHolder.
        BurnTimerHook.showRemainingTimeForMessage((Message)first, (TextMessageViewHolder)second);
    }
}
