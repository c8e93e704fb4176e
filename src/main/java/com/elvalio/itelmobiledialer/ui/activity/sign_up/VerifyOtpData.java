/*
 * Holds a verification success flag and a text result, as posted by the listeners' onVerifyFailed;
 * equals and hashCode use both fields.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import java.util.Objects;

public final class VerifyOtpData {

    public final boolean isSuccess;
    public final String result;

    public VerifyOtpData(boolean isSuccess, String result) {
        this.isSuccess = isSuccess;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerifyOtpData)) return false;
        VerifyOtpData verifyOtpData = (VerifyOtpData) obj;
        if (isSuccess != verifyOtpData.isSuccess) return false;
        if (!Objects.equals(result, verifyOtpData.result)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is flag*31 plus the string's hash, with 0 for null, so (false, null) gives 0
        // and (true, null) gives 31.
        int i = isSuccess ? 1 : 0;
        int result1 = i * 31;
        int i2 = 0;
        String str = result;
        if (str != null) {
            i2 = str.hashCode();
        }
        return result1 + i2;
    }

    @Override
    public final String toString() {
        return "VerifyOtpData(isSuccess=" + isSuccess + ", result=" + result + ")";
    }
}
