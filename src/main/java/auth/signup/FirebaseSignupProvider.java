package auth.signup;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.m0_2;

import kotlin.jvm.internal.Intrinsics;
import app.parcel2.VerificationCallbacks;
import util.StringUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Holds per-request state. requestOtp resets both fields, and verifyOtp clears the credential
 * after each use.
 */
public final class FirebaseSignupProvider implements SignupProvider {

    public final Activity activity;
    public final FirebaseAuth auth;
    public PhoneAuthCredential credential;
    public String verificationId;

    public FirebaseSignupProvider (Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.auth = instance;
    }

    @Override
    public String toString() {
        return  "SignupProviderFirebaseAuth: instance -> " + super.toString();
    }

    /**
     * Verifies the OTP sent to the given number and signs in with the resulting credential.
     * Does nothing if no credential exists and no verification id has been received.
     *
     * @param   countryCode     the country code of the number
     * @param   mobileNo        the number without the country code
     * @param   otp             the code received by the user
     * @param   listener        receives the verification result
     */
    @Override
    public void verifyOtp(String countryCode, String mobileNo, String otp, VerificationListener listener) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(mobileNo, "numberWithoutCountryCode");
        Intrinsics.checkNotNullParameter(otp, "otp");

        // An existing credential is used as is, and otp is then ignored. With no credential and no
        // verificationId, the call returns and the listener is never called.
        if (this.credential == null) {
            if (TextUtils.isEmpty(this.verificationId)) {
                return;
            }
            String verificationId = this.verificationId;
            Intrinsics.checkNotNull(verificationId);
            this.credential = PhoneAuthProvider.getCredential(verificationId, otp);
        }
        Log.d("VERIFYING_OTP", "Cred " + this.credential + " cred ");
        FirebaseAuth instance = FirebaseAuth.getInstance();
        PhoneAuthCredential phoneAuthCredential = this.credential;
        Intrinsics.checkNotNull(phoneAuthCredential);
        Task task = instance.signInWithCredential(phoneAuthCredential);
        m0_2 completeListener = new m0_2(1, this, listener);
        // The complete listener is bound to the activity. The failure listener (id 0) reports an
        // ErrorResult.
        task.addOnCompleteListener(this.activity, completeListener).addOnFailureListener(new ResultCallback(listener, 0));
        // Cleared after submitting, so the next verifyOtp builds a fresh credential from
        // verificationId and its own otp.
        this.credential = null;
    }

    /**
     * Requests an OTP for the given number through Firebase phone authentication.
     *
     * @param   countryCode     the country code of the number
     * @param   mobileNo        the number without the country code
     * @param   timeout         the auto-retrieval timeout in seconds (0-120)
     * @param   listener        receives the request result
     */
    @Override
    public void requestOtp(String countryCode, String mobileNo, int timeout, OtpListener listener) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(mobileNo, "numberWithoutCountryCode");
        // Drops state from an earlier request so that a stale id or credential is not reused.
        this.verificationId = null;
        this.credential = null;
        VerificationCallbacks verificationCallbacks = new VerificationCallbacks(this, listener);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        instance.useAppLanguage();
        // The number is "+" followed by countryCode and mobileNo. For example, "1" and "5550100"
        // give "+15550100".
        Timber.w("Sending otp request for %s using firebase auth api", StringUtil.concat("+", countryCode, mobileNo));
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(this.auth);
        builder.setPhoneNumber(StringUtil.concat("+", countryCode, mobileNo));
        Long timeoutSeconds = (long) timeout;
        builder.setTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.setActivity(this.activity);
        builder.setCallbacks(verificationCallbacks);
        // The range is inclusive: 0 and 120 pass, while -1 or 121 makes build() throw before any
        // request is sent. No resend token is passed.
        PhoneAuthProvider.verifyPhoneNumber(builder.build());
    }

    /**
     * Signs the user out of Firebase.
     */
    @Override
    public void signOut2() {
        FirebaseAuth.getInstance().signOut();
        Timber.d("singOut Done");
    }
}
