/*
 * Runs one of two countdown updates for a message id, reusing holder by mode: 0 passes a
 * remaining-time String and the time in ms to updateRemainingTimeView, and any other mode passes a
 * TextMessageViewHolder and the timer length to showRemainingTimeForCaller.
 */
package com.solnetro.base.im.messageBurn;

import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder;

public final class BurnTimerRunnable implements Runnable {
    public final int mode;
    public final String callerId;
    public final Object holder;
    public final long time;

    public BurnTimerRunnable(String callerId, Object holder, long time, int mode) {
        this.mode = mode;
        this.callerId = callerId;
        this.holder = holder;
        this.time = time;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String callerId = this.callerId;
        long time = this.time;
        Object holder = this.holder;
        switch (mode) {
            case 0: {
                BurnTimerHook.updateRemainingTimeView(time, callerId, (String) holder);
                return;
            }
        }
        BurnTimerHook.showRemainingTimeForCaller(callerId, (TextMessageViewHolder) holder, time);
    }
}
