/*
 * Finishes a Huawei verification once the token task succeeds. It pairs the user id and phone from
 * the stored SignInResult with the token text, wraps them in a UserIdToken inside a SuccessResult,
 * and reports completion to the listener. ResultCallback creates it with mode 0 after user
 * creation and mode 1 after sign-in.
 */
package auth.signup;

import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.TokenResult;

import kotlin.jvm.internal.Intrinsics;
import tasks.OnDoneListener;

import timber.log.Timber;

public final class SignInTokenCallback implements OnDoneListener {
    public final int callbackId; // Selects which callback behaviour runs
    public final SignInResult signInResult;
    public final VerificationListener listener;

    public SignInTokenCallback(SignInResult signInResult, VerificationListener listener, int callbackId) {
        this.callbackId = callbackId;
        this.signInResult = signInResult;
        this.listener = listener;
    }

    // Called when the token has been received; reports the user id, phone and token to the listener.
    @Override
    public void onSuccess(Object tokenResult) {
        TokenResult result = (TokenResult) tokenResult;
        SignInResult user = this.signInResult;
        VerificationListener listener = this.listener;
        // Both branches do the same work with the same log text, so modes 0 and 1 give identical
        // results; a change meant for one path must be made in the matching branch.
        switch (callbackId) {
            case 0: { // Create User
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // The token is logged as a fixed placeholder, so only its expiry period reaches
                // the log.
                Timber.i("createUser token : %s  token.expirePeriod : %s", new Object[]{"<redacted>", result.getExpirePeriod()});
                String uid = user.getUser().getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                // Unlike the uid and token, the phone is not null-checked, so UserIdToken may
                // receive a null phone.
                String phone = user.getUser().getPhone();
                String token = result.getToken();
                Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                listener.onVerificationCompleted(new SuccessResult(new UserIdToken(uid, phone, token)));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Timber.i("createUser token : %s  token.expirePeriod : %s", new Object[]{"<redacted>", result.getExpirePeriod()});
                String uid = user.getUser().getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                String phone = user.getUser().getPhone();
                String token = result.getToken();
                Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                listener.onVerificationCompleted(new SuccessResult(new UserIdToken(uid, phone, token)));
                break;
            }
        }
    }

}
