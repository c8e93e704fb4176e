/*
 * Turns task results from both providers into VerificationListener calls, with the constructor's
 * mode choosing the branch. Firebase sign-in failures use mode 0. Huawei create-user and sign-in
 * successes use modes 1 and 3; each requests a token, chains it to SignInTokenCallback, and
 * registers a new ResultCallback (mode 2 or 5) for a token failure. Every failure branch wraps the
 * exception in an ErrorResult for the listener.
 */
package auth.signup;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.huawei.agconnect.auth.SignInResult;

import tasks.OnDoneListener;
import tasks.OnFailureListener2;
import tasks.PendingTask;

import timber.log.Timber;

public final class ResultCallback implements OnFailureListener, OnDoneListener, OnFailureListener2 {
    public final int callbackId; // Selects which callback behaviour runs
    public final VerificationListener listener;

    public ResultCallback(VerificationListener listener, int callbackId) {
        this.callbackId = callbackId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // Only mode 1 has its own branch; mode 3 and any other value fall to the default, which
        // differs only in passing mode 1 to SignInTokenCallback and mode 5 for the token failure.
        switch (callbackId) {
            case 1: { // user created
                SignInResult result1 = (SignInResult) result;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Timber.i("createUser user.phone : %s user.uid : %s", new Object[]{result1.getUser().getPhone(), result1.getUser().getUid()});
                PendingTask task = result1.getUser().getToken(true);
                task.addOnSuccessListener(new SignInTokenCallback(result1, listener, 0));
                task.addOnFailureListener(new ResultCallback(listener, 2));
                break;
            }
            default: { // signed in
                SignInResult result2 = (SignInResult) result;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Timber.i("createUser user.phone : %s user.uid : %s", new Object[]{result2.getUser().getPhone(), result2.getUser().getUid()});
                PendingTask task2 = result2.getUser().getToken(true);
                task2.addOnSuccessListener(new SignInTokenCallback(result2, listener, 1));
                task2.addOnFailureListener(new ResultCallback(listener, 5));
                break;
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Modes 0 and 4 report without logging. Mode 2 and the default log the exception first,
        // with labels that tell a token failure after creation apart from one after sign-in.
        switch (callbackId) {
            case 0: { // Firebase sign-in failed
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(exception, "it");
                listener.onVerificationFailed(new ErrorResult(exception));
                break;
            }
            case 2: { // token request after user creation failed
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Timber.i((Throwable) exception, "createUser getToken : ");
                listener.onVerificationFailed(new ErrorResult(exception));
                break;
            }
            case 4: { // sign-in failed
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onVerificationFailed(new ErrorResult(exception));
                break;
            }
            // Mode 5 lands here, as would an unlisted mode such as 1 or 3, which are only
            // registered for success.
            default: { // token request after sign-in failed
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Timber.i((Throwable) exception, "signIn getToken : ");
                listener.onVerificationFailed(new ErrorResult(exception));
                break;
            }
        }
    }
}
