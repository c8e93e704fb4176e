/*
 * Wraps a message string and a flag in a Runnable that, when run, hands both to one of four static
 * handlers chosen by switching_field.
 */
package com.solnetro.base.im;

import com.solnetro.base.im.chat_window.ChatDialogs;

/** Runs a flag update on the chat list adapters (0, 1) or on ChatDialogs (2, default). */
public final class ModeRunnable implements Runnable {
    public final int switching_field;
    public final boolean flag;
    public final String message;

    public ModeRunnable(int switching_field, String message, boolean flag) {
        this.switching_field = switching_field;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public final void run() {
        // Routing: 0 goes to ChatListAdapter.runFlagUpdate, 1 to
        // PagedChatListAdapter.runFlagUpdate, 2 to ChatDialogs.updateFlag, and any other value to
        // ChatDialogs.saveFlag; for example 3 and -1 both end in saveFlag.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.runFlagUpdate(this.message, this.flag);
                return;
            case 1:
                PagedChatListAdapter.runFlagUpdate(this.message, this.flag);
                return;
            case 2:
                ChatDialogs.updateFlag(this.message, this.flag);
                return;
            default:
                ChatDialogs.saveFlag(this.message, this.flag);
                return;
        }
    }
}
