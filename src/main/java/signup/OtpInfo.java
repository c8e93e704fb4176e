package signup;

/**
 * What a sign-up acknowledgement tells of the OTP call: the prefix of the number that calls, the
 * length of the code and where in that number the code starts.
 */
public final class OtpInfo {
    public String callNumberPrefix;
    public int otpLength;
    public int otpIndex;
}
