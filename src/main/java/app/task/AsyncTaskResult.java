/*
 * Pairs a task with the values that InternalHandler receives through Message.obj.
 */
package app.task;

public final class AsyncTaskResult {
    public final BackgroundTask task;
    public final Object[] arguments;

    public AsyncTaskResult(BackgroundTask backgroundTask, Object... arguments) {
        this.task = backgroundTask;
        this.arguments = arguments;
    }
}
