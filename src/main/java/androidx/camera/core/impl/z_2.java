/*
 * Completes a completer-based future from the list of futures in a. The f method merges them into
 * one CombinedFuture and schedules w1_2 on b to run after d milliseconds (5000). It also registers
 * k0_2 to run if the completer is cancelled, and attaches an r_2 callback that gets e, the
 * completer and the scheduled handle. The method then returns a fixed label string.
 */
package androidx.camera.core.impl;

import androidx.camera.camera2.internal.w1_2;
import androidx.camera.core.k0_2;
import androidx.concurrent.futures.g_2;
import androidx.concurrent.futures.h_2;
import androidx.concurrent.futures.i_2;

import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;

import futures.CombinedFuture;
import futures.FutureCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class z_2 implements i_2 {
    public final List a;
    public final boolean e;
    public final ScheduledExecutorService b;
    public final Executor c;
    public final long d;

    public z_2(ArrayList arrayList, ScheduledExecutorService scheduledExecutorService, Executor executor) {
        this.d = 5000L;
        this.a = arrayList;
        this.b = scheduledExecutorService;
        this.c = executor;
        this.e = false;
    }

    @Override
    public final Object f(h_2 completer) {
        Executor executor = this.c;
        long l = this.d;
        // A copy of the list is taken, so later changes to a don't alter the combined set.
        CombinedFuture combinedFuture = new CombinedFuture(new ArrayList((List) this.a), false, f_2.e());
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        w1_2 timeoutTask = new w1_2(executor, combinedFuture, completer, l);
        // This handle is passed to r_2 below, so the callback can reach the scheduled task.
        ScheduledFuture schedule = this.b.schedule(timeoutTask, l, timeUnit);
        k0_2 cancelTask = new k0_2(combinedFuture, 1);
        g_2 cancellation = completer.c;
        // When completer.c is null, no cancellation task is registered.
        if (cancellation != null) {
            cancellation.a(cancelTask, executor);
        }
        // The callback runs on executor c, the same executor given to the scheduled and
        // cancellation tasks.
        FutureCallbacks.addCallback(combinedFuture, new r_2(this.e, completer, schedule), executor);
        return "surfaceList";
    }
}
