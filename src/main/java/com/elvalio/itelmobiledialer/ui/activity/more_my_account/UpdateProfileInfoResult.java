/*
 * Value object holding the outcome of a profile update, a success flag and a message, with
 * equality and hashing over both fields.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileInfoResult {
    public final boolean isSuccess;
    public final String message;

    public UpdateProfileInfoResult(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    @Override
    public String toString() {
        return "UpdateProfileInfo(isSuccess=" + this.isSuccess + ", message=" + this.message + ")";
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, multiplied by 31, plus the message's hash, so the message
        // must be non-null here even though equals accepts null messages.
        return ((this.isSuccess ? 1 : 0) * 31) + this.message.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateProfileInfoResult)) {
            return false;
        }
        UpdateProfileInfoResult updateProfileInfoResult = (UpdateProfileInfoResult) other;
        return this.isSuccess == updateProfileInfoResult.isSuccess && Intrinsics.areEqual(this.message, updateProfileInfoResult.message);
    }
}
