/*
 * Runs one of four actions on target b, chosen by kind a_3. Kind 0 invalidates the activity's
 * menu. Kind 1 runs n_2's pending runnable and clears it. Kind 2 calls p_2.a. Any other kind
 * updates q_2 under its lock.
 */
package androidx.activity;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 implements Runnable {

    public final int a_3;
    public final Object b;

    public d_2(Object target, int kind) {
        this.a_3 = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a_3) {
            case 0:
                ((ComponentActivity) this.b).invalidateMenu();
                return;
            case 1:
                n_2 byVotePctComparator = (n_2) this.b;
                Runnable runnable = byVotePctComparator.b;
                if (runnable != null) {
                    runnable.run();
                    // Cleared after running, so a later run does nothing until a new runnable is
                    // set.
                    byVotePctComparator.b = null;
                }
                return;
            case 2:
                p_2.a((p_2) this.b);
                return;
            default:
                q_2 rtcManager = (q_2) this.b;
                Intrinsics.checkNotNullParameter(rtcManager, "this$0");
                // Under the lock on c, e is reset; b is invoked and a() called only when d is 0
                // and f is false.
                synchronized (rtcManager.c) {
                    rtcManager.e = false;
                    if (rtcManager.d == 0 && !rtcManager.f) {
                        rtcManager.b.invoke();
                        rtcManager.a();
                    }
                }
                return;
        }
    }
}
