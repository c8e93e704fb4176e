/*
 * Immutable value reporting one OTP verification outcome: isSuccess with a SuccessResult, or
 * failure with an ErrorResult. VerifyOtpListener posts it for observers.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import java.util.Objects;

import auth.signup.ErrorResult;
import auth.signup.SuccessResult;

public final class VerifyOtp {

    public final boolean isSuccess;
    public final SuccessResult result;
    public final ErrorResult resultError;

    public VerifyOtp(boolean isSuccess, SuccessResult result, ErrorResult resultError) {
        this.isSuccess = isSuccess;
        this.result = result;
        this.resultError = resultError;
    }

    @Override
    public final int hashCode() {
        // The hash is (flag*31 + hash of the success payload's data)*31 + error hash, with 0 for
        // absent parts. So (false, null, e) gives e.hashCode(), and (true, null, null) gives 961.
        int i = isSuccess ? 1 : 0;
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
        if (!(obj instanceof VerifyOtp)) return false;
        VerifyOtp verifyOtp = (VerifyOtp) obj;
        // Fields are compared in order and the first mismatch returns false; a null result equals
        // only another null.
        if (isSuccess != verifyOtp.isSuccess) return false;
        if (!Objects.equals(result, verifyOtp.result)) return false;
        if (!Objects.equals(resultError, verifyOtp.resultError)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "VerifyOtp(isSuccess=" + isSuccess + ", result=" + result + ", resultError=" +
                resultError + ")";
    }
}
