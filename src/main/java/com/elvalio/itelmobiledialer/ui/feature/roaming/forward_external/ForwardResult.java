/*
 * Immutable value pairing a forward reply text with whether it succeeded, with equality and
 * hashing over both fields; either field may be null.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external;

import java.util.Objects;

public final class ForwardResult {
    public final String response;
    public final Boolean isSuccess;

    public ForwardResult(String response, Boolean isSuccess) {
        this.response = response;
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise both fields must match by Objects.equals,
        // so two nulls count as equal.
        if (this != other) {
            if (!(other instanceof ForwardResult)) {
                return false;
            }

            ForwardResult result = (ForwardResult) other;
            if (!Objects.equals(response, result.response)) {
                return false;
            }

            if (!Objects.equals(isSuccess, result.isSuccess)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String responseValue = response;
        int successHash = 0;
        int hash;
        if (responseValue == null) {
            hash = 0;
        } else {
            hash = responseValue.hashCode();
        }

        // The hash is 31 times the response hash plus the Boolean hash, with nulls counting 0: a
        // null response with TRUE gives 0*31+1231 = 1231.
        hash *= 31;
        Boolean successValue = isSuccess;
        if (successValue != null) {
            successHash = successValue.hashCode();
        }

        return hash + successHash;
    }

    @Override
    public String toString() {
        return "ForwardDIDtoNumber(response=" + response + ", isSuccess=" + isSuccess + ')';
    }
}
