package app.state;

import com.elvalio.itelmobiledialer.types.SignUpType;

/**
 * The sign-up type a number change starts with: the OTP comes from Firebase.
 */
public final class SignUpDefaults {
    public static SignUpType OTP = SignUpType.FIREBASE___NUMBER;
}
