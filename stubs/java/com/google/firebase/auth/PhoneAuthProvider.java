package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;

/**
 * Stand-in for Firebase Authentication's phone verification (its servers cannot be had here). No
 * code is ever sent: a verification request fails on the main thread with a network error, as the
 * real one does when Firebase's servers cannot be reached.
 */
public class PhoneAuthProvider {

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        FirebaseException error = new FirebaseNetworkException(
                "Firebase Authentication cannot be reached to send a code to " + options.phoneNumber);
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onVerificationFailed(error));
    }

    /** The token a code request hands out for asking the same number again. */
    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
