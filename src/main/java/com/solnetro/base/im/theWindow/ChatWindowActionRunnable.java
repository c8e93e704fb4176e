/*
 * Wraps one ChatWindowActivity and an int code into a Runnable, so a single class can stand for
 * eighteen numbered static actions plus a fallback. The code is fixed at construction. On each run
 * it calls ChatWindowActivity.runActionN with the stored activity, where N equals the code. Any
 * code outside 0 to 17, including a negative one, goes to runDefaultAction.
 */
package com.solnetro.base.im.theWindow;

public final class ChatWindowActionRunnable implements Runnable {
    /**
     * Selects the static handler in run; values 0 to 17 map one to one to runAction0 through
     * runAction17.
     */
    public final int action;
    /**
     * Passed unchanged as the only argument to whichever handler runs; the runnable does not check
     * it for null.
     */
    public final ChatWindowActivity activity;

    public ChatWindowActionRunnable(ChatWindowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are copied to locals before dispatch, and each case returns at once, so
        // exactly one handler runs per call and running again repeats the same handler.
        int action = this.action;
        ChatWindowActivity activity = this.activity;
        switch (action) {
            case 0:
                ChatWindowActivity.runAction0(activity);
                return;
            case 1:
                ChatWindowActivity.runAction1(activity);
                return;
            case 2:
                ChatWindowActivity.runAction2(activity);
                return;
            case 3:
                ChatWindowActivity.runAction3(activity);
                return;
            case 4:
                ChatWindowActivity.runAction4(activity);
                return;
            case 5:
                ChatWindowActivity.runAction5(activity);
                return;
            case 6:
                ChatWindowActivity.runAction6(activity);
                return;
            case 7:
                ChatWindowActivity.runAction7(activity);
                return;
            case 8:
                ChatWindowActivity.runAction8(activity);
                return;
            case 9:
                ChatWindowActivity.runAction9(activity);
                return;
            case 10:
                ChatWindowActivity.runAction10(activity);
                return;
            case 11:
                ChatWindowActivity.runAction11(activity);
                return;
            case 12:
                ChatWindowActivity.runAction12(activity);
                return;
            case 13:
                ChatWindowActivity.runAction13(activity);
                return;
            case 14:
                ChatWindowActivity.runAction14(activity);
                return;
            case 15:
                ChatWindowActivity.runAction15(activity);
                return;
            case 16:
                ChatWindowActivity.runAction16(activity);
                return;
            case 17:
                ChatWindowActivity.runAction17(activity);
                return;
            // Catches every other code, e.g. 18 or -1, rather than failing, so an out-of-range
            // code quietly selects runDefaultAction.
            default:
                ChatWindowActivity.runDefaultAction(activity);
                return;
        }
    }
}
