/*
 * Touch listener that sends each event to one of two static ChatWindowActivity handlers, chosen by
 * kind, and returns that handler's result.
 */
package com.solnetro.base.im.theWindow;

import android.view.MotionEvent;
import android.view.View;

public final class ChatTouchListener implements View.OnTouchListener {

    public final ChatWindowActivity target;

    public final int kind;

    public ChatTouchListener(ChatWindowActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        ChatWindowActivity target = this.target;
        // Kind 0 returns onMessageTouch, and every other kind drops through the empty default to
        // onChatTouch. The returned boolean tells Android whether the event was consumed.
        switch(kind) {
            case 0:
                return ChatWindowActivity.onMessageTouch(target, view, event);
            default:
        }
        return ChatWindowActivity.onChatTouch(target, view, event);
    }
}
