/*
 * Mutable holder for one amount string and a list of amount strings, both starting empty, not
 * null.
 */
package com.solnetro.base.data.api.topup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AmountListResponse {

    private String amount = "";

    private ArrayList<String> amountList = new ArrayList<>();

    public final String getAmount() {
        return amount;
    }

    public final ArrayList<String> getAmountList() {
        return amountList;
    }

    /**
     * Each setter throws NullPointerException through Kotlin's Intrinsics check on null, so
     * neither field can become null.
     */
    public final void setAmount(String amount) {
        Intrinsics.checkNotNullParameter(amount, "<set-?>");
        this.amount = amount;
    }

    public final void setAmountList(ArrayList<String> amountList) {
        Intrinsics.checkNotNullParameter(amountList, "<set-?>");
        this.amountList = amountList;
    }
}
