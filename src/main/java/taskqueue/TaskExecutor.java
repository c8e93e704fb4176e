/*
 * Wraps a pool that hands each submission to an idle thread or a new one, with no thread cap; idle
 * threads exit after sixty seconds.
 */
package taskqueue;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.util.concurrent.ThreadFactory;

public final class TaskExecutor {

    public final ThreadPoolExecutor executor;

    public TaskExecutor(ThreadFactory threadFactory) {
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
