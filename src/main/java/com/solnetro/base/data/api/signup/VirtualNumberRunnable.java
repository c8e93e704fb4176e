/*
 * Runnable that picks one of two actions on a held target by an integer type, so one class serves
 * two kinds of posted task.
 */
package com.solnetro.base.data.api.signup;

public final class VirtualNumberRunnable implements Runnable {

    public final int type;
    public final Object target;

    public VirtualNumberRunnable(Object obj, int type) {
        this.type = type;
        target = obj;
    }

    @Override
    public final void run() {
        // Type 0 casts the target to VirtualNumberAPI.AsyncSalamONumberRequest; any other type
        // casts it to VirtualNumberAPI, so a target that does not match its type throws
        // ClassCastException here.
        switch (type) {
            case 0:
                ((VirtualNumberAPI.AsyncSalamONumberRequest) target).showUpdatedToast();
                break;
            default:
                ((VirtualNumberAPI) target).invokeShowFailedDialog();
                break;
        }
    }
}
