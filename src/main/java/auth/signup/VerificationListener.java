/*
 * Receives the final outcome of OTP verification: completion with data, or failure.
 */
package auth.signup;

public interface VerificationListener {

    void onVerificationCompleted(SuccessResult sucessResult);

    void onVerificationFailed(ErrorResult errorResult);
}
