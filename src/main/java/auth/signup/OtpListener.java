/*
 * Receives the outcome of an OTP request: code sent, completion or failure.
 */
package auth.signup;

public interface OtpListener {

    void onCodeSent();

    void onVerificationCompleted(SuccessResult sucessResult);

    void onVerificationFailed(ErrorResult errorResult);
}
