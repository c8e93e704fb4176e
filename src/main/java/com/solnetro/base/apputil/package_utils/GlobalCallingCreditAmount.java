package com.solnetro.base.apputil.package_utils;

/** One "id,amount" row of the global calling credit amounts. */
public class GlobalCallingCreditAmount {

    String id;
    String amount;

    public GlobalCallingCreditAmount(String id, String amount) {
        this.id = id;
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
