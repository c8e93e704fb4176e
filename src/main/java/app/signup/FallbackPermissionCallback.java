/*
 * Ends the permission chain begun in SignUpPermissionCallback. Whether phone permission is granted
 * or refused, it opens the signup activity from tempContext, so a refusal never stops signup.
 */
package app.signup;

import android.content.Context;

import app.listeners2.PermissionCallback;

public final class FallbackPermissionCallback implements PermissionCallback {
    public final SignupVerifier verifier;
    public final Context tempContext;
    public final SignupVerifier outerVerifier;

    public FallbackPermissionCallback(SignupVerifier verifier, Context tempContext, SignupVerifier outerVerifier) {
        this.verifier = verifier;
        this.tempContext = tempContext;
        this.outerVerifier = outerVerifier;
    }

    @Override
    public final void onPermissionGranted() {
        SignupVerifier.startSignupActivity(this.tempContext);
    }

    @Override
    public final void onPermissionRejected() {
        SignupVerifier.startSignupActivity(this.tempContext);
    }
}
