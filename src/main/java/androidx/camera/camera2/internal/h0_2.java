package androidx.camera.camera2.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * R8's holder of a task's completion listener, the kind picking the body. 0: SignUpActivity's
 * Google sign-out.
 */
public final class h0_2<T> implements OnCompleteListener<T> {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        switch (kind) {
            case 0:
                // Nothing in the tree shows what this did: signOutGoogleAccount hands it nothing,
                // and the sign-out itself is the job.
                break;
        }
    }
}
