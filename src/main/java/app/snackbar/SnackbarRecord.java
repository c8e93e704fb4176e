/*
 * Holds a queued snackbar's duration and paused flag, with a weakly held callback so the record
 * doesn't keep it alive.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<Callback> callback;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, Callback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }

}
