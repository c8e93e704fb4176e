package com.solnetro.base.apputil.utils.inappbilling;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing helper's inventory (Play's billing service cannot be had here):
 * the purchases owned, by SKU. The stand-in helper hands out an empty one.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
