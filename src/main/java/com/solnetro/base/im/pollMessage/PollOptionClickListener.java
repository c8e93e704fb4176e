/*
 * Carries an adapter, an option item and an action code, and on click routes to the adapter's
 * static dispatchers: code 0 casts a vote for the item, and every other value undoes it.
 */
package com.solnetro.base.im.pollMessage;

import android.view.View;

public final class PollOptionClickListener implements View.OnClickListener {

    public final int action;

    public final PollBubbleOptionAdapter adapter;

    public final PollBubbleOptionItem item;

    public PollOptionClickListener(PollBubbleOptionAdapter adapter, PollBubbleOptionItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any action besides 0 falls to undo, not only 1.
        switch (this.action) {
            case 0:
                PollBubbleOptionAdapter.dispatchCastClick(this.adapter, this.item, view);
                return;
            default:
                PollBubbleOptionAdapter.dispatchUndoClick(adapter, item, view);
        }
    }
}
