package com.solnetro.base.data.api.topup;

import java.util.ArrayList;

import app.chat.util.ChatCoreUtils;

public final class AmountListResponse {

    private String amount = "";

    private ArrayList<String> amountList = new ArrayList<>();

    public final String getAmount() {
        return amount;
    }

    public final ArrayList<String> getAmountList() {
        return amountList;
    }

    public final void setAmount(String amount) {
        ChatCoreUtils.checkNotNullParam(amount, "<set-?>");
        this.amount = amount;
    }

    public final void setAmountList(ArrayList<String> amountList) {
        ChatCoreUtils.checkNotNullParam(amountList, "<set-?>");
        this.amountList = amountList;
    }
}
