/*
 * Runnable bound to a CallStatusCallback that calls one of three static methods on it, picked by
 * kind: 0 runs hideCallStatusView, 1 runs updateCallStatusText, and anything else runs
 * endCallAndHide.
 */
package com.solnetro.base.im.theWindow;

public final class ChatWindowActivity2Runnable implements Runnable {


    public final ChatWindowActivity.CallStatusCallback target;

    public final int kind;

    public ChatWindowActivity2Runnable(ChatWindowActivity.CallStatusCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ChatWindowActivity.CallStatusCallback target = this.target;
        // Because default catches every unlisted value, a kind of 2, 7 or -1 runs endCallAndHide.
        switch(kind) {
            case 0:
                ChatWindowActivity.CallStatusCallback.hideCallStatusView(target);
                break;
            case 1:
                ChatWindowActivity.CallStatusCallback.updateCallStatusText(target);
                break;
            default:
                ChatWindowActivity.CallStatusCallback.endCallAndHide(target);
        }
    }
}
