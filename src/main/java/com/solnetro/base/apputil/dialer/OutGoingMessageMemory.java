/*
 * Holds one process-wide instance, reached only through getAccess, because the constructor is
 * private.
 */
package com.solnetro.base.apputil.dialer;

import com.solnetro.base.apputil.utils.services.MessageBag;

import java.util.HashSet;

public class OutGoingMessageMemory {
    private static final OutGoingMessageMemory OUT_GOING_MESSAGE_MEMORY = new OutGoingMessageMemory();
    private final HashSet<String> messageBagIdHashSet = new HashSet<>();

    private OutGoingMessageMemory() {
    }

    /**
     * Synchronized on the shared instance, so concurrent callers run this check one at a time.
     */
    public synchronized boolean shouldAcceptMessageBag(MessageBag messageBag) {
        return true;
    }

    public static OutGoingMessageMemory getAccess() {
        return OUT_GOING_MESSAGE_MEMORY;
    }
}
