package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import timber.log.Timber;

/**
 * Login Screen Button State Handler
 * Checks the state of the login button and disables it if it is not valid.
 */
public final class LoginButtonStateHandler {
    public final String placeholder;

    public final LoginActivity activity;

    /**
     * Password and phone number start as empty strings and are checked only when
     * handleButtonEnabled runs.
     */
    public String password;

    public String phoneNumber;

    public LoginButtonStateHandler(LoginActivity context) {
        this.password = "";
        this.phoneNumber = "";
        this.placeholder = "";
        this.activity = context;
    }

    /**
     * Handle if the login button should be enabled
     * check if the password and phone number are valid
     */

    public final void handleButtonEnabled() {
        Timber.d("handleButtonEnabled " + this.phoneNumber);
        {
            // Both checks must pass to enable the button. Any failure falls through to the disable
            // call below.
            if (this.activity.getViewModel().isValidPhone(this.phoneNumber)) {
                if (this.activity.getViewModel().isValidPassword(this.password)) {
                    this.activity.getViewModel().getEnableButtonLogin().setValue(true);
                    return;
                }
            }
            this.activity.getViewModel().getEnableButtonLogin().setValue(false);
        }
    }
}
