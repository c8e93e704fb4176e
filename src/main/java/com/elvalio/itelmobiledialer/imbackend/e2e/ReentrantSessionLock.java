/*
 * Exposes a single process-wide ReentrantLock as a SignalSessionLock. acquire blocks until the
 * lock is held and returns a Lock whose one method releases a single hold. Nested acquires on the
 * same thread therefore each need their own release.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util.SignalSessionLock;

import java.util.concurrent.locks.ReentrantLock;

public enum ReentrantSessionLock implements SignalSessionLock {
    INSTANCE;

    private static final ReentrantLock LOCK;

    @Override
    public SignalSessionLock.Lock acquire() {
        LOCK.lock();
        return LOCK::unlock;
    }

    static {
        LOCK = new ReentrantLock();
    }
}
