/*
 * Holds one static, untyped, shared queue that has room for at most 50 elements.
 */
package app.chat3;

import java.util.concurrent.ArrayBlockingQueue;

public abstract class MessageBuffer {
    public static final ArrayBlockingQueue pending = new ArrayBlockingQueue<>(50);
}
