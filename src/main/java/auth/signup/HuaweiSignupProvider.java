package auth.signup;

import kotlin.jvm.internal.Intrinsics;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.PhoneUser;
import com.huawei.agconnect.auth.VerifyCodeSettings;

import java.util.Locale;

import tasks.PendingTask;

import timber.log.Timber;

/**
 * Keeps no per-request state, unlike the Firebase provider.
 */
public final class HuaweiSignupProvider implements SignupProvider {

    @Override
    public String toString() {
		return "SignupProviderHuaweiAuth: instance -> " + super.toString();
    }

    /**
     * Verifies the OTP by creating a phone user; if the user already exists,
     * the failure handler signs in with the verification code instead.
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
        // The code is verified by creating a phone user with it.
        PhoneUser user = new PhoneUser.Builder().setCountryCode(countryCode).setPhoneNumber(mobileNo).setVerifyCode(otp).build();
        PendingTask createUser = AGConnectAuth.getInstance().createUser(user);
        createUser.addOnSuccessListener(new ResultCallback(listener, 1));
        // If creation fails because the number is registered, OtpFailureHandler signs in with the
        // same code. Other failures go straight to the listener.
        createUser.addOnFailureListener(new OtpFailureHandler(this, countryCode, mobileNo, otp, listener));
    }

    /**
     * Requests a verification code for the given number.
     *
     * @param   countryCode     the country code of the number
     * @param   mobileNo        the number without the country code
     * @param   timeout         the send interval passed to the verification code settings
     * @param   listener        receives the request result
     */
    @Override
    public void requestOtp(String countryCode, String mobileNo, int timeout, OtpListener listener) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(mobileNo, "numberWithoutCountryCode");
        // timeout is used as the send interval here, while the Firebase provider treats it as a
        // 0-120 second timeout. Here no range is checked.
        VerifyCodeSettings build = VerifyCodeSettings.newBuilder().action(1001).sendInterval(timeout).locale(Locale.US).build();
        PendingTask requestVerifyCode = AGConnectAuth.getInstance().requestVerifyCode(countryCode, mobileNo, build);
        requestVerifyCode.addOnSuccessListener(new OtpRequestCallback(listener));
        // Two instances are registered, and each one only has its matching method called.
        requestVerifyCode.addOnFailureListener(new OtpRequestCallback(listener));
    }

    /**
     * Signs the user out of AppGallery Connect.
     */
    @Override
    public void signOut2() {
        AGConnectAuth.getInstance().signOut();
        Timber.d("singOut Done");
    }
}
