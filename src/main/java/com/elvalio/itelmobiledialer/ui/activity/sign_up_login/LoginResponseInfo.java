/*
 * Immutable value pairing a login outcome with the server's response text, compared by both
 * fields.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import java.util.Objects;

public final class LoginResponseInfo {
    public final boolean isSuccess;
    public final String message;

    public LoginResponseInfo(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponseInfo)) {
            return false;
        }
        LoginResponseInfo loginResponseInfo = (LoginResponseInfo) other;
        // Objects.equals lets two null messages compare as equal.
        return this.isSuccess == loginResponseInfo.isSuccess && Objects.equals(this.message, loginResponseInfo.message);
    }

    @Override
    public final int hashCode() {
        // The success flag adds 31 to the message hash, so a success and a failure with the same
        // message get hashes 31 apart; equal objects always hash alike since both fields are used.
        return this.message.hashCode() + ((this.isSuccess ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "LoginResponseInfo(isSuccess=" + this.isSuccess + ", message=" + this.message + ")";
    }
}
