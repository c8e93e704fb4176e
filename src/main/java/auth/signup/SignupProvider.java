/*
 * Contract shared by the Firebase and Huawei providers; requestOtp and verifyOtp report results
 * asynchronously through their listener arguments.
 */
package auth.signup;

public interface SignupProvider {

    public void requestOtp(String countryCode, String numberWithoutCountryCode, int timeout, OtpListener listener);
    public void verifyOtp(String countryCode, String numberWithoutCountryCode, String otp, VerificationListener listener);

    /**
     * Signs the user out.
     */
    public void signOut2();

}
