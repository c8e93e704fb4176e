/*
 * Immutable result of a DID-availability check that pairs a message with an optional DID list and
 * a success flag, with value-based equals, hashCode and toString.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import util.StringUtil;

import java.util.List;
import java.util.Objects;

public final class AvailabilityWithDidPrefix {
    public final List didList;
    public final boolean isSuccess;
    public final String message;

    public AvailabilityWithDidPrefix(String message, List didList, boolean isSuccess) {
        this.didList = didList;
        this.isSuccess = isSuccess;
        this.message = message;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("AvailabilityWithDidPrefix(didList=");
        sb.append(this.didList);
        sb.append(", isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", message=");
        return StringUtil.concat(sb, this.message, ")");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailabilityWithDidPrefix)) {
            return false;
        }
        AvailabilityWithDidPrefix availabilityWithDidPrefix = (AvailabilityWithDidPrefix) obj;
        if (!Objects.equals(this.didList, availabilityWithDidPrefix.didList)) {
            return false;
        }
        if (this.isSuccess != availabilityWithDidPrefix.isSuccess) {
            return false;
        }
        return Objects.equals(this.message, availabilityWithDidPrefix.message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        List list = this.didList;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        int i = this.isSuccess ? 1 : 0;
        // message.hashCode() is called without a null check, so message must be non-null for
        // hashing even though equals accepts null.
        return this.message.hashCode() + ((hashCode + i) * 31);
    }
}
