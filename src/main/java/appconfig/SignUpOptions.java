package appconfig;

import app.state.AppFlags;
import com.elvalio.itelmobiledialer.types.SignUpType;
import java.util.ArrayList;

/**
 * How the user signs up: the verification type and its options.
 */
public class SignUpOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static SignUpOptions current;

    public SignUpType signUpType;
    public boolean allowSingleClickOtpSend;
    public boolean showCountryPicker;
    public boolean verifyEmail;
    public boolean requireName;
    public boolean requireEmail;
    public boolean requireImage;
    public boolean autoReadOtp;
    public boolean allowResendOtp;
    public boolean allowCallVerification;
    public int otpTimeoutSeconds;
    public int maxOtpAttempts;
    public boolean saveServerLogin;
    public boolean secondLoginApiFirebase;
    public boolean enableRandomPin;
    public int loginVersion;
    public ArrayList<String> allowedCountryCodes = new ArrayList<>();

    /**
     * Puts the sign-up type and its options into AppFlags, where the sign-up screens read them.
     */
    public void apply() {
        current = this;
        AppFlags.signUpType = signUpType;
        // The allowed countries, by name code (e.g. "BD"), are also the default and picker ones.
        AppFlags.countryCodes = allowedCountryCodes;
        AppFlags.countryNameCodes = allowedCountryCodes;
        AppFlags.defaultCountryCodes = allowedCountryCodes;
        AppFlags.countryPickerEnabled = showCountryPicker;
        AppFlags.otpResendTimeout = otpTimeoutSeconds;
        AppFlags.maxRetryCountForChangeSignUpType = maxOtpAttempts;
        AppFlags.callMeEnabled = allowCallVerification;
        AppFlags.resendVisible = allowResendOtp;
    }
}
