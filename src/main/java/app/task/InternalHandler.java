/*
 * Dispatches task messages on the handler's thread: what 1 finishes the task with arguments[0],
 * what 2 forwards progress, and any other code is ignored.
 */
package app.task;

import android.os.Handler;
import android.os.Message;

public final class InternalHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        AsyncTaskResult result = (AsyncTaskResult) message.obj;
        int protocol = message.what;
        if (protocol != 1) {
            if (protocol == 2) {
                result.task.onProgressUpdate(result.arguments);
            }
        } else {
            BackgroundTask.finish(result.task, result.arguments[0]);
        }
    }
}
