package com.solnetro.base.data.db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor: ex() queues a task on one worker thread, so tasks run in
 * the order they were handed in. destroy() stops the worker; a later ex() starts a new one.
 */
public final class Executor {

    private static ExecutorService service;

    private Executor() {
    }

    public static synchronized void ex(Runnable task) {
        if (service == null) {
            service = Executors.newSingleThreadExecutor();
        }
        service.execute(task);
    }

    public static synchronized void destroy() {
        if (service != null) {
            service.shutdown();
            service = null;
        }
    }
}
