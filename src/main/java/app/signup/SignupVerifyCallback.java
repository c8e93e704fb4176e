package app.signup;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;
import com.solnetro.base.data.api.signup.OnSignupVerifyListener;

public final class SignupVerifyCallback implements FutureCallback {
    // Tells which verify request this callback belongs to (uid or access token); both are handled the same way.
    public final int mode;
    public final SignupVerifier owner;
    public final String phoneNumber;
    public final String token;
    public final OnSignupVerifyListener listener;

    public SignupVerifyCallback(SignupVerifier owner, String phoneNumber, String uid, OnSignupVerifyListener listener, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.phoneNumber = phoneNumber;
        // The uid argument is kept as token and passed unchanged to the verify handler.
        this.token = uid;
        this.listener = listener;
    }

    @Override
    public void onCompleted(Exception e, Object o) {
        // Mode is ignored; the result is cast to Response, so any other result type throws
        // ClassCastException.
        SignupVerifier.handleVerifyResponse(phoneNumber, token, e, (Response<String>) o, listener);
    }
}
