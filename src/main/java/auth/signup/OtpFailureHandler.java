/*
 * Handles a failed phone-user creation in the Huawei flow. When the failure message says the user
 * is already registered, it retries as a sign-in with the same country code, number and OTP, and
 * sends that task's outcome to ResultCallback modes 3 and 4. Any other failure goes straight to
 * the listener as an ErrorResult.
 */
package auth.signup;

import kotlin.jvm.internal.Intrinsics;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.PhoneAuthProvider;

import io.MediaExtensionUtil;
import kotlin.text.StringsKt;
import tasks.OnFailureListener2;
import tasks.PendingTask;

import timber.log.Timber;

public final class OtpFailureHandler implements OnFailureListener2 {

    public final HuaweiSignupProvider provider;
    public final String countryCode;
    public final String mobileNo;
    public final String otp;
    public final VerificationListener listener;

    public OtpFailureHandler(HuaweiSignupProvider provider, String countryCode, String mobileNo, String otp, VerificationListener listener) {
        this.provider = provider;
        this.countryCode = countryCode;
        this.mobileNo = mobileNo;
        this.otp = otp;
        this.listener = listener;
    }

    // Handles a failed user creation; if the user is already registered, signs in with the verification code instead.
    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(this.countryCode, "$countryCode");
        Intrinsics.checkNotNullParameter(this.mobileNo, "$mobileNo");
        Intrinsics.checkNotNullParameter(this.otp, "$otp");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Timber.w((Throwable) e, MediaExtensionUtil.appendMessage(e, new StringBuilder("otpVerification ")));
        if (e.getMessage() != null) {
            String message = e.getMessage();
            // The match is case-sensitive (ignoreCase is false) and finds the phrase anywhere in
            // the message; a null message skips the retry.
            if (message != null && StringsKt.contains(message, "The user has been registered", false)) {
                AGConnectAuthCredential credential = PhoneAuthProvider.credentialWithVerifyCode(this.countryCode, this.mobileNo, "", this.otp);
                Timber.w("User creation failed trying to login using verification code");
                PendingTask signIn = AGConnectAuth.getInstance().signIn(credential);
                signIn.addOnSuccessListener(new ResultCallback(this.listener, 3));
                signIn.addOnFailureListener(new ResultCallback(this.listener, 4));
                // Returning here keeps this failure from also reaching onVerificationFailed, so
                // the listener hears only the outcome of the sign-in.
                return;
            }
        }
        // Reached for a null message or any other failure text.
        this.listener.onVerificationFailed(new ErrorResult(e));
    }
}
