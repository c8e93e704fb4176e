/*
 * Runs a BackgroundTask's work on the calling thread: it marks the task invoked, drops to
 * background priority, calls doInBackground with params and posts the result; an exception skips
 * postResult.
 */
package app.task;

import android.os.Process;

public final class TaskCallable extends CallableTask {
    public final BackgroundTask task;

    public TaskCallable(BackgroundTask backgroundTask) {
        this.task = backgroundTask;
    }

    @Override
    public final Object call() {
        BackgroundTask backgroundTask = this.task;
        BackgroundTask.taskInvoked(backgroundTask).set(true);
        Object result = null;
        Process.setThreadPriority(10);
        result = backgroundTask.doInBackground(this.params);
        backgroundTask.postResult(result);
        return result;
    }
}
