/*
 * Mutable holder for a top-up amount reply with five string fields: balance status, status
 * message, org cost, top-up amount and system currency.
 */
package com.solnetro.base.data.api.topup;

import kotlin.jvm.internal.Intrinsics;

public final class AmountResponse {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null before its
     * setter runs.
     */
    private String balanceStatus = "";
    private String statusMessage = "";
    private String orgCost = "";
    private String topUpAmount = "";
    private String systemCurrency = "";

    public final String getBalanceStatus() {
        return balanceStatus;
    }

    public final String getOrgCost() {
        return orgCost;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    public final String getSystemCurrency() {
        return systemCurrency;
    }

    public final String getTopUpAmount() {
        return topUpAmount;
    }

    /**
     * Every setter throws NullPointerException through Kotlin's Intrinsics check when given null,
     * keeping all fields non-null. The "<set-?>" label is the parameter name shown in that error.
     */
    public final void setBalanceStatus(String balanceStatus) {
        Intrinsics.checkNotNullParameter(balanceStatus, "<set-?>");
        this.balanceStatus = balanceStatus;
    }

    public final void setOrgCost(String orgCost) {
        Intrinsics.checkNotNullParameter(orgCost, "<set-?>");
        this.orgCost = orgCost;
    }

    public final void setStatusMessage(String statusMessage) {
        Intrinsics.checkNotNullParameter(statusMessage, "<set-?>");
        this.statusMessage = statusMessage;
    }

    public final void setSystemCurrency(String systemCurrency) {
        Intrinsics.checkNotNullParameter(systemCurrency, "<set-?>");
        this.systemCurrency = systemCurrency;
    }

    public final void setTopUpAmount(String topUpAmount) {
        Intrinsics.checkNotNullParameter(topUpAmount, "<set-?>");
        this.topUpAmount = topUpAmount;
    }
}
