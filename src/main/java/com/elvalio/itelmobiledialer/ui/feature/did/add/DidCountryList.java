/*
 * Immutable pair of a country list and an error text, delivered through LiveData. Either field may
 * be null. Equality, hashing and text form all use both fields, so two results with equal lists
 * and equal errors compare equal.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DidCountryList {
    public final List countries;
    public final String error;

    public DidCountryList(List list, String str) {
        this.countries = list;
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DidCountryList)) {
            return false;
        }
        DidCountryList didCountryList = (DidCountryList) obj;
        List list = didCountryList.countries;
        List list2 = this.countries;
        // Intrinsics.areEqual is null-safe, so two null lists count as equal.
        if (!Intrinsics.areEqual(list2, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, didCountryList.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.countries;
        // Example: both fields null hash to 0*31+0 = 0; a null list with error "x" hashes to 0 +
        // "x".hashCode() = 120.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        String str = this.error;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DidCountryList(countries=" + this.countries + ", error=" + this.error + ")";
    }
}
