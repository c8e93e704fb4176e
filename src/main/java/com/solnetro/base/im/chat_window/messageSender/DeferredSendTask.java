/*
 * Runnable whose kind picks its action when run: kind 0 sends the argument as a contact, kind 1
 * retries sending it, and any other kind shows it as a toast.
 */
package com.solnetro.base.im.chat_window.messageSender;

import com.solnetro.base.im.chat_window.viewHolders.RetryAndProgressMessageViewHolder;
import com.solnetro.base.im.util.FileSendingHelper;
import com.solnetro.base.util.I;

public final class DeferredSendTask implements Runnable {
    public final int kind;
    public final String argument;

    /**
     * Takes the argument first and the kind second, the reverse of the field order.
     */
    public DeferredSendTask(String arg, int mode) {
        this.kind = mode;
        this.argument = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String argument = this.argument;
        switch (kind) {
            case 0:
                ContactSender.sendContact(argument);
                return;
            case 1:
                RetryAndProgressMessageViewHolder.retrySend(argument);
                return;
            default:
                // the toast FileSendingHelper.showInfo shows in its own lambda
                I.toast(argument);
                return;
        }
    }
}
