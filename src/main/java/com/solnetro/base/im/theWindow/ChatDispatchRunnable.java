/*
 * Runs one of five no-argument actions on a stored target, chosen by an integer kind fixed at
 * construction, so one Runnable class can be posted for several chat window callbacks.
 */
package com.solnetro.base.im.theWindow;

import android.widget.TextView;

import com.solnetro.base.data.db.TaskFinishListener;
import com.solnetro.base.data.db.entities.message.Message;

public final class ChatDispatchRunnable implements Runnable {


    public final Object target;

    public final int kind;

    public ChatDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 3 calls onTaskFinished directly on a TaskFinishListener, while the others go
        // through static helpers. Any kind outside 0 to 3 treats the target as a Message.
        switch(kind) {
            case 0:
                ChatWindowActivity.SnackbarError.runOnFailed((ChatWindowActivity.SnackbarError) target);
                break;
            case 1:
                ChatWindowActivity.BatchHighlightCallback.highlightOrScrollFuture((ChatWindowActivity.BatchHighlightCallback) target);
                break;
            case 2:
                ChatWindowViewManager.SnackbarErrorCallback.clearTextView((TextView) target);
                break;
            case 3:
                ((TaskFinishListener) target).onTaskFinished();
                break;
            default:
                JetPackChatAdapter.onSeenSenderCheck((Message) target);
        }
    }
}
