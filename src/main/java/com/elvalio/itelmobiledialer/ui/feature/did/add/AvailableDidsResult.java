/*
 * Carries the outcome of a request for numbers to buy: a DID list, an error text, or both,
 * compared by value. Observer type 7 reads dids first and looks at error only when dids is null.
 * That observer also removes an entry from dids, so the list inside is changed after delivery.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AvailableDidsResult {
    public final List dids;
    public final String error;

    public AvailableDidsResult(List dids, String error) {
        this.dids = dids;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableDidsResult)) {
            return false;
        }
        AvailableDidsResult other = (AvailableDidsResult) obj;
        List otherDids = other.dids;
        List list = this.dids;
        if (!Intrinsics.areEqual(list, otherDids)) {
            return false;
        }
        String otherError = other.error;
        String thisError = this.error;
        return Intrinsics.areEqual(thisError, otherError);
    }

    /**
     * Computed as 31 times the list hash plus the error hash, with null counting as 0. For
     * example, a null list with error "x" hashes to "x".hashCode(), which is 120.
     */
    @Override
    public final int hashCode() {
        List list = this.dids;
        int htmp = list == null ? 0 : list.hashCode();

        htmp *= 31;
        String str = this.error;

        return htmp + ((str != null) ? str.hashCode() : 0);
    }

    /**
     * The label is AvailableDidForPurchase, not the class name, so logs show that text.
     */
    @Override
    public final String toString() {
        return "AvailableDidForPurchase(dids=" + this.dids + ", error=" + this.error + ")";
    }
}
