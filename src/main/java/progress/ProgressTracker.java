/*
 * Adds up work done against a total and derives a whole-number percentage whenever the total is
 * positive.
 */
package progress;

import net.lingala.zip4j.progress.ProgressMonitor;

public final class ProgressTracker {
    public long totalWork;
    public long workDone;
    public ProgressMonitor.State state;

    public final void addProgress(long increment) {
        // Not bounded: a negative increment lowers workDone, and the sum can pass totalWork.
        this.workDone += increment;
        // Guards the division: a totalWork of 0 skips it. Example: 250 of 1000 gives 25.
        if (this.totalWork > 0) {
            // The percentage is computed but not reported anywhere.
            long percentDone = (this.workDone * 100) / this.totalWork;
        }
    }
}
