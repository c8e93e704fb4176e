/*
 * Runnable that VirtualNumberListener posts to the main looper to show the generic
 * something-went-wrong toast. Both modes show the same text, and the listener's activity is used
 * only to resolve the string.
 */
package app.dashboard;

import com.alaap.app.R;
import com.solnetro.base.util.I;

public final class ErrorToastTask implements Runnable {
    public final VirtualNumberListener listener;
    public final int mode;

    public ErrorToastTask(VirtualNumberListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 ->
                    I.toast(listener.activity.getString(R.string.somethingWentWrong), true);
            default ->
                    I.toast(listener.activity.getString(R.string.somethingWentWrong), true);
        }
    }
}
