package app.task;

import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's AsyncTask: onPreExecute runs on the caller's thread, doInBackground on the given
 * executor through TaskCallable, and the result comes back to onPostExecute through
 * InternalHandler on the thread that first loaded this class (the main thread).
 */
public abstract class BackgroundTask {
    public static final InternalHandler handler = new InternalHandler();
    public final TaskCallable worker = new TaskCallable(this);
    public final FutureTask future = new FutureTask(worker);
    public final AtomicBoolean invoked = new AtomicBoolean();
    public volatile boolean started;

    public static AtomicBoolean taskInvoked(BackgroundTask task) {
        return task.invoked;
    }

    public static void finish(BackgroundTask task, Object result) {
        task.onPostExecute(result);
    }

    public abstract Object doInBackground(Object[] params);

    public void onPreExecute() {
    }

    public void onPostExecute(Object result) {
    }

    public void onProgressUpdate(Object[] values) {
    }

    public final Object postResult(Object result) {
        Message message = handler.obtainMessage(1, new AsyncTaskResult(this, result));
        message.sendToTarget();
        return result;
    }

    public final BackgroundTask executeOnExecutor(Executor executor, Object... params) {
        if (started) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        started = true;
        onPreExecute();
        worker.params = params;
        executor.execute(future);
        return this;
    }
}
