package com.google.android.material.textfield;

/**
 * R8 holder of the app's lambdas (one class, an int kind, a switch): kind 20 is
 * NotificationHelper.createChannels' task on the database executor.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                // Nothing in the tree shows what this task did beside createChannels, which
                // registers every channel itself; it does nothing.
                break;
        }
    }
}
