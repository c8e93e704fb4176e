package com.google.android.material.textfield;

/**
 * R8 holder of the project's lambdas, one kind each. Kind 18: DialerServiceTask2's task on the
 * service's handler when a merge does not find exactly two calls. Kind 23: DashboardActivity's
 * delayed task after logging is turned off.
 */
public final class u_2 implements Runnable {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
            case 23:
                // Nothing in the tree shows what these tasks did; they do nothing.
                return;
            default:
        }
    }
}
