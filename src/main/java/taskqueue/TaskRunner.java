/*
 * A worker loop that repeatedly takes the next task from a shared queue and runs it until the
 * queue yields none. Taking a task happens under the queue's lock, while running it happens
 * outside the lock. When FINE logging is on, it records the start, finish or failure of each task
 * with elapsed time.
 */
package taskqueue;

import kotlin.jvm.internal.Intrinsics;

import app.chat.util.ChatCoreUtils;
import app.firebase.core.FileStorage;

import java.util.logging.Level;

public final class TaskRunner implements Runnable {
     public final TaskQueue queue;

     public TaskRunner(TaskQueue queue) {
          this.queue = queue;
     }

     @Override
     public final void run() {
          NamedTask taskRunnerRunTask;
          while (true) {
               TaskQueue taskQueue = this.queue;
               synchronized (taskQueue) {
                    taskRunnerRunTask = taskQueue.runTask();
               }
               NamedTask task = taskRunnerRunTask;
               // A null task means no work is available, and this thread's loop ends.
               if (task == null) {
                    return;
               }
               TaskState state = task.queue;
               Intrinsics.checkNotNull(state);
               TaskQueue runnerQueue = this.queue;
               boolean isLoggable = TaskQueue.logger.isLoggable(Level.FINE);
               // Read only when isLoggable is true, in which case it was set just before the task
               // started.
               long startNanos = -1;
               if (isLoggable) {
                    state.queue.executor.getClass();
                    startNanos = System.nanoTime();
                    FileStorage.logTaskEvent(task, state, "starting");
               }
               try {
                    TaskQueue.executeTask(runnerQueue, task);
               } catch (Throwable t) {
                    // The finally block logs the failure with its elapsed time before the
                    // throwable leaves run.
                    try {
                         // Hand the loop to a fresh thread before rethrowing.
                         TaskExecutor taskExecutor = runnerQueue.executor;
                         taskExecutor.getClass();
                         // The same runner object, sharing this queue, continues on another pool
                         // thread, while this thread ends with the error.
                         taskExecutor.executor.execute(this);
                         throw t;
                    } finally {
                         if (isLoggable) {
                              state.queue.executor.getClass();
                              FileStorage.logTaskEvent(task, state, ChatCoreUtils.concatToString(FileStorage.formatDuration(System.nanoTime() - startNanos), "failed a run in "));
                         }
                    }
               }
               // Reached only when the task returned normally.
               if (isLoggable) {
                    state.queue.executor.getClass();
                    FileStorage.logTaskEvent(task, state, ChatCoreUtils.concatToString(FileStorage.formatDuration(System.nanoTime() - startNanos), "finished run in "));
               }
          }
     }
}
