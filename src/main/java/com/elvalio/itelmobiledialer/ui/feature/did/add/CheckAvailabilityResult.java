/*
 * Carries the reply to a prefix availability check to the default branch of DidStatusObserver.
 * That branch uses the availability record when it is present and falls back to the error text
 * only when the record is null. Equality and hashing cover both fields and treat nulls safely, so
 * two replies with equal records and errors compare equal.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.api.did.api.models.CheckAvailabilityOfDid;

public final class CheckAvailabilityResult {
    public final CheckAvailabilityOfDid availability;
    public final String error;

    public CheckAvailabilityResult(CheckAvailabilityOfDid checkAvailabilityOfDid, String str) {
        this.availability = checkAvailabilityOfDid;
        this.error = str;
    }

    /**
     * The same reference returns true at once; otherwise both fields must match, and two nulls
     * count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckAvailabilityResult)) {
            return false;
        }
        CheckAvailabilityResult checkAvailabilityOfDidData = (CheckAvailabilityResult) obj;
        CheckAvailabilityOfDid otherAvailability = checkAvailabilityOfDidData.availability;
        CheckAvailabilityOfDid thisAvailability = this.availability;
        if (!Intrinsics.areEqual(thisAvailability, otherAvailability)) {
            return false;
        }
        String otherError = checkAvailabilityOfDidData.error;
        String thisError = this.error;
        return Intrinsics.areEqual(thisError, otherError);
    }

    /**
     * Hashes as 31 times the availability hash plus the error hash, with nulls counting 0. So an
     * instance whose fields are both null hashes to 0, consistent with equals treating all such
     * instances as equal.
     */
    @Override
    public final int hashCode() {
        CheckAvailabilityOfDid checkAvailabilityOfDid = this.availability;
        int errorHash = 0;
        int availabilityHash = (checkAvailabilityOfDid == null ? 0 : checkAvailabilityOfDid.hashCode()) * 31;
        String str = this.error;
        if (str != null) {
            errorHash = str.hashCode();
        }
        return availabilityHash + errorHash;
    }

    /**
     * The label reads CheckAvailabilityOfDidData, which differs from the class name.
     */
    @Override
    public final String toString() {
        return "CheckAvailabilityOfDidData(availability=" + this.availability + ", error=" + this.error + ")";
    }
}
