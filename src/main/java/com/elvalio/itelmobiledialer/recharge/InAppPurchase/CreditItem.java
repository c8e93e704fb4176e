/*
 * Pairs a product id with a credit amount; compareTo orders items by amount through Float.compare,
 * so sorting puts the smallest amount first.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

/**
 * A purchasable credit amount and its product id.
 */
public final class CreditItem implements Comparable {
    public final float amount;
    public final String productId;

    public CreditItem(String productId, float amount) {
        this.amount = amount;
        this.productId = productId;
    }

    @Override
    public final int compareTo(Object object) {
        return Float.compare(amount, ((CreditItem)object).amount);
    }

}
