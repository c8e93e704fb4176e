/*
 * Runs submitted runnables one at a time on AsyncTask.THREAD_POOL_EXECUTOR, in submission order.
 * Each runnable is wrapped so that scheduleNext runs in a finally block, which starts the next one
 * even if the current one throws. execute only starts work directly when nothing is active, and
 * both methods lock the executor to guard the queue and activeRunnable.
 */
package app.task;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public Runnable activeRunnable;
    public final ArrayDeque pendingTasks = new ArrayDeque();

    public final synchronized void scheduleNext() {
        Runnable runnable = (Runnable) pendingTasks.poll();
        activeRunnable = runnable;
        if (runnable != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(final Runnable runnable) {
        pendingTasks.offer(new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (activeRunnable == null) {
            scheduleNext();
        }
    }
}
