/*
 * Immutable outcome of a profile info upload, read by observer type 4: two nullable Boolean flags
 * plus a message the constructor always sets to an empty string, with equals and hashCode over all
 * three.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import java.util.Objects;

public final class UploadProfileInfoResponse {
    public final Boolean isSuccess;
    public final Boolean isSuccessException;
    public final String message;

    public UploadProfileInfoResponse(Boolean isSuccess, Boolean isSuccessException) {
        this.isSuccess = isSuccess;
        this.isSuccessException = isSuccessException;
        this.message = "";
    }

    public String toString() {
        return "UploadProfileInfo(isSuccess=" + this.isSuccess + ", isSuccessException=" + this.isSuccessException + ", string=" + this.message + ")";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadProfileInfoResponse)) {
            return false;
        }
        UploadProfileInfoResponse other = (UploadProfileInfoResponse) o;
        if (!Objects.equals(this.isSuccess, other.isSuccess)) {
            return false;
        }
        if (!Objects.equals(this.isSuccessException, other.isSuccessException)) {
            return false;
        }
        if (!Objects.equals(this.message, other.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int successHash;
        Boolean bool = this.isSuccess;
        int exceptionHash = 0;
        if (bool == null) {
            successHash = 0;
        } else {
            successHash = bool.hashCode();
        }
        int result = successHash * 31;
        Boolean bool2 = this.isSuccessException;
        if (bool2 != null) {
            exceptionHash = bool2.hashCode();
        }
        // Computed as (successHash * 31 + exceptionHash) * 31 + message hash; the empty message
        // hashes to 0, so isSuccess TRUE with a null exception flag gives 1231 * 961 = 1182991.
        return this.message.hashCode() + ((result + exceptionHash) * 31);
    }
}
