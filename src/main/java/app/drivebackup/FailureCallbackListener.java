package app.drivebackup;

import com.google.android.gms.tasks.OnFailureListener;
import com.elvalio.itelmobiledialer.ui2.backup.GoogleSignInListener;

/** Reports a failed task to the listener. */
public final class FailureCallbackListener implements OnFailureListener {

    public final int id;
    public final GoogleSignInListener listener;

    /** Creates a new {@link FailureCallbackListener}. */
    public FailureCallbackListener(GoogleSignInListener listener, int id) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception ignored) {
        // Every failure is reported as a failed sign-in. The exception is not inspected.
        listener.postSignInStatus(false);
    }
}
