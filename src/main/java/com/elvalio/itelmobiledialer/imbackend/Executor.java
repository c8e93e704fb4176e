package com.elvalio.itelmobiledialer.imbackend;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM back end's worker threads: ex() runs a task on a thread of its own pool, so a task that
 * waits for another's result (the E2E login waits for the device id the signup answer stores,
 * E2EMessaging.getDeviceID for its look-up) does not hold the others up.
 */
public final class Executor {

    private static final ExecutorService service = Executors.newCachedThreadPool();

    private Executor() {
    }

    public static void ex(Runnable task) {
        service.execute(task);
    }
}
