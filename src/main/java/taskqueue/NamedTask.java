/*
 * Base for queued tasks: a fixed name that is also its string form, a daemon flag and mutable
 * scheduling fields; subclasses supply execute.
 */
package taskqueue;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedTask {

    public final String name;
    public final boolean daemon;
    public long nextExecuteNanos;

    public TaskState queue;

    public abstract long execute();

    public NamedTask(String name, boolean z) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.daemon = z;
        // Starts at -1 before any scheduling.
        this.nextExecuteNanos = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }

}
