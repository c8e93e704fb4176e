/*
 * Builds a y0_2 wrapper around an Executor looked up through h_2.f by an r_2 key pairing a c8
 * qualifier class with Executor.class. Four shared instances cover kinds 0 to 3; kind 0 uses c8.a,
 * 1 c8.c_2, 2 c8.b_2. d is the entry point and delegates to createExecutor.
 */
package app.firebase.core;

import java.util.concurrent.Executor;

import app.history.h_2;

import k8.e_2;
import k8.r_2;

import kotlinx.coroutines.y0_2;

/** Wraps the executor registered under the qualifier chosen by {@code kind}. */
public final class ExecutorFactory implements e_2 {

    public static final ExecutorFactory BLOCKING_FACTORY = new ExecutorFactory(0);
    public static final ExecutorFactory LIGHTWEIGHT_FACTORY = new ExecutorFactory(1);
    public static final ExecutorFactory UI_FACTORY = new ExecutorFactory(2);
    public static final ExecutorFactory BACKGROUND_FACTORY = new ExecutorFactory(3);

    public final int kind;

    public ExecutorFactory(int i) {
        this.kind = i;
    }

    public final y0_2 createExecutor(h_2 c) {
        switch (this.kind) {
            case 0:
                return new y0_2((Executor) c.f(new r_2(c8.a.class, Executor.class)));
            case 1:
                return new y0_2((Executor) c.f(new r_2(c8.c_2.class, Executor.class)));
            case 2:
                return new y0_2((Executor) c.f(new r_2(c8.b_2.class, Executor.class)));
            // Any kind other than 0, 1 or 2, including 3, falls here and uses the c8.d_2
            // qualifier.
            default:
                return new y0_2((Executor) c.f(new r_2(c8.d_2.class, Executor.class)));
        }
    }

    @Override
    public final Object d(h_2 c) {
        // Every case falls through to the same call, so the kind only matters inside
        // createExecutor.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                return createExecutor(c);
        }
    }
}
