/*
 * Immutable result of the available-DID lookup, holding a reason message and a success flag with
 * value equality.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import java.util.Objects;

public final class AvailableDidForPurchase {
    public final String message;
    public final boolean isSuccess;

    public AvailableDidForPurchase(String message, boolean isSuccess) {
        this.message = message;
        this.isSuccess = isSuccess;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableDidForPurchase)) {
            return false;
        }
        AvailableDidForPurchase availableDidForPurchase = (AvailableDidForPurchase) obj;
        if (!Objects.equals(this.message, availableDidForPurchase.message)) {
            return false;
        }
        return this.isSuccess == availableDidForPurchase.isSuccess;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.message.hashCode() * 31;
        int i = this.isSuccess ? 1 : 0;
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AvailableDidForPurchase(message=" + this.message + ", isSuccess=" + this.isSuccess + ")";
    }
}
