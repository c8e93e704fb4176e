package com.solnetro.base.im.messageBurn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.Collections;
import java.util.Date;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            caller.join(3000);
            endTheTimer();
        }
    }

    /** No pending id ends the loop; the database checks it queued run before the next test. */
    private static void endTheTimer() throws InterruptedException {
        BurnHookNew.callerIds.clear();
        BurnHookNew.clearAll();
        for (int i = 0; i < 60 && BurnHookNew.isRunning; i++) Thread.sleep(50);
        CountDownLatch drained = new CountDownLatch(1);
        Executor.ex(drained::countDown);
        drained.await(5, TimeUnit.SECONDS);
    }

    @Test
    public void aDueMessageRegisteredTwiceWithNoViewBurnsAndTheTimerStops() throws Exception {
        AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        PreferenceDataManager.register(RuntimeEnvironment.getApplication());
        Message due = new Message();
        due.callerId = "burn-1";
        due.number = "8801711111111";
        due.groupId = "";
        due.content = "gone soon";
        due.messageType = 1;
        due.date = new Date(System.currentTimeMillis() - 60_000);
        due.displayTime = due.date;
        due.burnScheduledTimeStamp = System.currentTimeMillis() - 1000;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> MessageRepo.get().createMessageLog(due));
        worker.start();
        worker.join();
        try {
            BurnHookNew.putBurnTime("burn-1", due.burnScheduledTimeStamp, null);
            BurnHookNew.putBurnTime("burn-1", due.burnScheduledTimeStamp, null);
            assertEquals(1, Collections.frequency(BurnHookNew.callerIds, "burn-1"));
            for (int i = 0; i < 100 && BurnHookNew.isRunning; i++) Thread.sleep(50);
            assertFalse(BurnHookNew.isRunning);
        } finally {
            endTheTimer();
        }
    }

    @Test
    public void clearingAllWhileAnIdIsPendingStopsTheTimer() throws Exception {
        try {
            BurnHookNew.putBurnTime("m2", System.currentTimeMillis() + 60_000, null);
            BurnHookNew.clearAll();
            for (int i = 0; i < 60 && BurnHookNew.isRunning; i++) Thread.sleep(50);
            assertFalse(BurnHookNew.isRunning);
        } finally {
            endTheTimer();
        }
    }
}
