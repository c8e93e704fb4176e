package com.solnetro.base.im.messageBurn;

import static org.junit.Assert.assertFalse;

import com.solnetro.base.data.db.Executor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A burn time registered for a message counts down without holding up the thread that registers it. */
@RunWith(RobolectricTestRunner.class)
public class BurnHookNewTest {

    @Test
    public void registeringABurnTimeReturnsAtOnce() throws Exception {
        Thread caller = new Thread(() -> BurnHookNew.putBurnTime("m1", System.currentTimeMillis() + 60_000, null));
        caller.start();
        caller.join(3000);
        try {
            assertFalse(caller.isAlive());
        } finally {
            // No pending id ends the loop.
            BurnHookNew.callerIds.clear();
            BurnHookNew.clearAll();
            caller.join(3000);
            for (int i = 0; i < 60 && BurnHookNew.isRunning; i++) Thread.sleep(50);
            // The database checks it queued run before the next test.
            CountDownLatch drained = new CountDownLatch(1);
            Executor.ex(drained::countDown);
            drained.await(5, TimeUnit.SECONDS);
        }
    }
}
