/*
 * Immutable pair of a state list and an error text, published on the add-DID view model's state
 * LiveData. Either field may be null. Equality and hashing compare both fields null-safely, so
 * equal lists with equal errors give equal objects and equal hashes.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DidStateList {
    public final String error;
    public final List states;

    public DidStateList(List list, String str) {
        this.states = list;
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DidStateList)) {
            return false;
        }
        DidStateList didStateList = (DidStateList) obj;
        List list = didStateList.states;
        List list2 = this.states;
        if (!Intrinsics.areEqual(list2, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, didStateList.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.states;
        // Example: a null list with a null error hashes to 0; a list hashing to 5 with a null
        // error gives 5*31 = 155.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        String str = this.error;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DidStateList(states=" + this.states + ", error=" + this.error + ")";
    }
}
