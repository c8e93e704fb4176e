/*
 * A Callable whose public params array is handed to the task's work.
 */
package app.task;

import java.util.concurrent.Callable;

public abstract class CallableTask implements Callable {
    public Object[] params;
}
