/*
 * Keeps a process-wide Stack of entries and a public static ConcurrentHashMap. push puts a
 * StackItem on top and logs its name with the new stack size.
 */
package app.queue;

import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public abstract class StackRegistry {
  public static final Stack stack = new Stack();
  public static final ConcurrentHashMap registry = new ConcurrentHashMap();

  public static void push(StackItem stackItem) {
    Stack stack = StackRegistry.stack;
    stack.push(stackItem);
    String substring =
        ("Adding in stack: "
                + stackItem.name
                + " stack Size: "
                + StackRegistry.stack.size());
    Timber.i(substring);
  }
}
