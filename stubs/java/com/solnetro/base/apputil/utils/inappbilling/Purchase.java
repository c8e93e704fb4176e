package com.solnetro.base.apputil.utils.inappbilling;

/**
 * Stand-in for the in-app billing helper's purchase record (Play's billing service cannot be had
 * here). The stand-in helper never completes a purchase, so none is ever made.
 */
public class Purchase {
    private final String sku;
    private final String token;
    private final String developerPayload;

    public Purchase(String sku, String token, String developerPayload) {
        this.sku = sku;
        this.token = token;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase(sku:" + sku + ")";
    }
}
