package com.solnetro.base.data.api.topup;

import app.chat.util.ChatCoreUtils;

public final class AmountResponse {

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

    public final void setBalanceStatus(String balanceStatus) {
        ChatCoreUtils.checkNotNullParam(balanceStatus, "<set-?>");
        this.balanceStatus = balanceStatus;
    }

    public final void setOrgCost(String orgCost) {
        ChatCoreUtils.checkNotNullParam(orgCost, "<set-?>");
        this.orgCost = orgCost;
    }

    public final void setStatusMessage(String statusMessage) {
        ChatCoreUtils.checkNotNullParam(statusMessage, "<set-?>");
        this.statusMessage = statusMessage;
    }

    public final void setSystemCurrency(String systemCurrency) {
        ChatCoreUtils.checkNotNullParam(systemCurrency, "<set-?>");
        this.systemCurrency = systemCurrency;
    }

    public final void setTopUpAmount(String topUpAmount) {
        ChatCoreUtils.checkNotNullParam(topUpAmount, "<set-?>");
        this.topUpAmount = topUpAmount;
    }
}
