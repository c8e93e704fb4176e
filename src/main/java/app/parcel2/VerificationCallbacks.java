/*
 * Relays phone verification events from PhoneAuthProvider to the signup flow. Where a callback
 * receives a value to keep, it records that value on the FirebaseSignupProvider given at
 * construction, then notifies the OtpListener. Both collaborators are held as Object and cast back
 * on each use.
 */
package app.parcel2;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import auth.signup.ErrorResult;
import auth.signup.FirebaseSignupProvider;
import auth.signup.OtpListener;
import auth.signup.SuccessResult;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The only assignment is the constructor's FirebaseSignupProvider, so the casts below succeed.
     */
    public final Object session;
    public final Object listener;

    public VerificationCallbacks(FirebaseSignupProvider firebaseSignupProvider, OtpListener otpListener) {
        this.session = firebaseSignupProvider;
        this.listener = otpListener;
    }

    /**
     * A timeout changes no state here; only the base class handler runs.
     */
    @Override
    public final void onCodeAutoRetrievalTimeOut(String str) {
        super.onCodeAutoRetrievalTimeOut(str);

    }

    @Override
    public final void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        // These Kotlin null checks throw before any state changes if a null argument arrives.
        Intrinsics.checkNotNullParameter(str, "verificationId");
        Intrinsics.checkNotNullParameter(forceResendingToken, "token");
        // The verification id is stored on the provider before the listener is told, so a listener
        // that reads it inside onCodeSent already sees it.
        Timber.Forest.d("onCodeSent verificationId %s", str);
        ((FirebaseSignupProvider) this.session).verificationId = str;
        ((OtpListener) this.listener).onCodeSent();
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        Intrinsics.checkNotNullParameter(phoneAuthCredential, "credential");
        // The credential is kept on the provider before the listener receives it wrapped in a
        // SuccessResult.
        Timber.Forest.d("onVerificationCompleted got PhoneAuthCredential");
        ((FirebaseSignupProvider) this.session).credential = phoneAuthCredential;
        SuccessResult successResult = new SuccessResult(phoneAuthCredential);
        ((OtpListener) this.listener).onVerificationCompleted(successResult);
    }

    @Override
    public final void onVerificationFailed(FirebaseException firebaseException) {
        Intrinsics.checkNotNullParameter(firebaseException, "e");
        Timber.Forest.d(firebaseException, "onVerificationFailed");
        // A failure leaves the provider's stored id and credential unchanged and only forwards the
        // exception inside an ErrorResult.
        ErrorResult errorResult = new ErrorResult(firebaseException);
        ((OtpListener) this.listener).onVerificationFailed(errorResult);
    }
}
