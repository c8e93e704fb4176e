package com.elvalio.itelmobiledialer.Config;

import app.state.AppFlags;
import app.state.AppGlobals;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.SignUpType;

/**
 * The dialer's kind and sign-up type as the screens ask for them, read from AppGlobals and
 * AppFlags, which BaseApplication fills.
 */
public final class DialerConfig {

    /**
     * Whether the smart-reply option for contacts is fixed and cannot be changed by the user.
     */
    public static boolean contactOptionLocked = false;
    /**
     * Whether the app database is opened encrypted.
     */
    public static boolean databaseEncrypted = false;

    private DialerConfig() {
    }

    public static DialerType getDialerType() {
        return AppGlobals.getDialerType();
    }

    public static SignUpType getSignUpType() {
        return AppFlags.signUpType;
    }

    public static boolean isE2eEnabled() {
        return AppGlobals.isE2eEnabled();
    }

    public static boolean isNidVerificationEnabled() {
        return AppFlags.NID_REGISTRATION;
    }

    public static boolean isContactOptionLocked() {
        return contactOptionLocked;
    }

    public static boolean isDatabaseEncrypted() {
        return databaseEncrypted;
    }
}
