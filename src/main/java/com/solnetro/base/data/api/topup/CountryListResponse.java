/*
 * Mutable holder for a list of NameID countries and a password string; both start empty, not null.
 */
package com.solnetro.base.data.api.topup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountryListResponse {

    private ArrayList<NameID> countryList = new ArrayList<>();
    private String password = "";

    public final ArrayList<NameID> getCountryList() {
        return countryList;
    }

    public final String getPassword() {
        return password;
    }

    /**
     * Null is rejected here by Kotlin's Intrinsics check, which throws NullPointerException, so
     * getCountryList never returns null.
     */
    public final void setCountryList(ArrayList<NameID> countryList) {
        Intrinsics.checkNotNullParameter(countryList, "<set-?>");
        this.countryList = countryList;
    }

    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }
}
