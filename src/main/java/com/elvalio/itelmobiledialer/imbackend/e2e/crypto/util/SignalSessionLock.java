package com.elvalio.itelmobiledialer.imbackend.e2e.crypto.util;

/**
 * A lock around all Signal session work. The handle acquire returns releases it on close, so
 * callers hold it in try-with-resources.
 */
public interface SignalSessionLock {

    Lock acquire();

    interface Lock extends AutoCloseable {
        @Override
        void close();
    }
}
