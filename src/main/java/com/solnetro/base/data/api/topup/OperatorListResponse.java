/*
 * Mutable holder for a currency string, a list of NameID operators, and a list of NameID lists for
 * top-up types, all starting empty.
 */
package com.solnetro.base.data.api.topup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OperatorListResponse {

    private String currency = "";

    private ArrayList<NameID> operatorList = new ArrayList<>();

    /**
     * This is a nested list: each inner list is its own group of NameID entries. The shown code
     * ties no inner list to any operator index.
     */
    private ArrayList<ArrayList<NameID>> topupTypeList = new ArrayList<>();

    public final String getCurrency() {
        return currency;
    }

    public final ArrayList<NameID> getOperatorList() {
        return operatorList;
    }

    public final ArrayList<ArrayList<NameID>> getTopupTypeList() {
        return topupTypeList;
    }

    public final void setCurrency(String currency) {
        Intrinsics.checkNotNullParameter(currency, "<set-?>");
        this.currency = currency;
    }

    /**
     * Null is rejected through Kotlin's Intrinsics check, which throws NullPointerException, so
     * getters never return null.
     */
    public final void setOperatorList(ArrayList<NameID> operatorList) {
        Intrinsics.checkNotNullParameter(operatorList, "<set-?>");
        this.operatorList = operatorList;
    }

    public final void setTopupTypeList(ArrayList<ArrayList<NameID>> topupTypeList) {
        Intrinsics.checkNotNullParameter(topupTypeList, "<set-?>");
        this.topupTypeList = topupTypeList;
    }
}
