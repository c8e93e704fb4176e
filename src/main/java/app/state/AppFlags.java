package app.state;

import com.elvalio.itelmobiledialer.types.SignUpType;

import java.util.ArrayList;

/**
 * Sign-up and login switches. SignUpOptions.apply() in BaseApplication.onCreate fills them; until
 * then they keep the initializers below. The country lists are read at index 0 by the sign-up,
 * change-number and call-forwarding screens, so they must hold at least one entry by then.
 */
public final class AppFlags {
    public static SignUpType signUpType = SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER;
    public static ArrayList<String> countryCodes = new ArrayList<>();
    public static ArrayList<String> countryNameCodes = new ArrayList<>();
    public static ArrayList<String> defaultCountryCodes = new ArrayList<>();
    public static boolean countryPickerEnabled = true;
    public static boolean allowAnyCountry = true;
    public static boolean hideCountryPicker = false;
    public static int otpCodeLength = 4;
    public static int otpResendTimeout = 60;
    public static int maxRetryCountForChangeSignUpType = 10;
    public static boolean callMeEnabled = true;
    public static boolean resendVisible = true;
    public static boolean otpSignUpEnabled = true;
    public static boolean otpSignUpBypassed = false;
    public static boolean ivrCallSupported = true;
    public static boolean huaweiSupported = false;
    public static boolean huaweiSignUpEnabled = false;
    public static boolean googleSignInEnabled = false;
    public static boolean isNumberVerification = false;
    public static boolean isNumberVerificationSkipped = false;
    public static boolean avoidBeBlockByCarrier = false;
    public static boolean accepted_t_c = false;
    public static boolean termsAndConditionsEnabled = false;
    public static boolean profileUpdateEnabled = false;
    public static boolean permissionDetailsEnabled = false;
    public static boolean showPermissionDetails = false;
    public static boolean showSyncProfile = false;
    public static boolean showProfileInfoUpdate = false;
    public static boolean NID_REGISTRATION = false;
    public static boolean useContainerLayout = false;
    public static boolean useContentWrapper = false;
    public static boolean useToolbarHelper = false;
    public static boolean skipToolbarSetup = false;
    public static boolean skipSignUpBack = false;
    public static boolean hasEntranceMethodSelection = false;
    public static boolean hasSignIn = false;
    public static boolean showArrow = true;
}
