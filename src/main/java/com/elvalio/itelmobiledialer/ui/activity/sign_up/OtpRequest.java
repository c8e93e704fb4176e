/*
 * Immutable value that observers receive for one OTP request outcome. isCodeSent is true when a
 * code was sent, a SuccessResult is set when verification finished, and an ErrorResult is set on
 * failure. equals compares all three fields.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import java.util.Objects;

import auth.signup.ErrorResult;
import auth.signup.SuccessResult;

public final class OtpRequest {

    public final boolean isCodeSent;
    public final SuccessResult result;
    public final ErrorResult resultError;

    public OtpRequest(boolean isCodeSent, SuccessResult result, ErrorResult resultError) {
        this.isCodeSent = isCodeSent;
        this.result = result;
        this.resultError = resultError;
    }

    @Override
    public final int hashCode() {
        // The hash folds the flag, the success payload's data and the error with factor 31. For
        // (true, null, null) it is (1*31 + 0)*31 + 0 = 961, and for (false, null, null) it is 0.
        int i = isCodeSent ? 1 : 0;
        int result1 = i * 31;
        int i2 = 0;
        SuccessResult successResult = result;
        result1 = (result1 + (successResult == null ? 0 : successResult.data.hashCode())) * 31;
        ErrorResult errorResult = resultError;
        if (errorResult != null) {
            i2 = errorResult.hashCode();
        }
        return result1 + i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OtpRequest)) return false;
        OtpRequest otpRequest = (OtpRequest) obj;
        if (isCodeSent != otpRequest.isCodeSent) return false;
        if (!Objects.equals(result, otpRequest.result)) return false;
        if (!Objects.equals(resultError, otpRequest.resultError)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "OtpRequest(isCodeSent=" + isCodeSent + ", result=" + result + ", " +
                "resultError=" + resultError + ")";
    }
}
