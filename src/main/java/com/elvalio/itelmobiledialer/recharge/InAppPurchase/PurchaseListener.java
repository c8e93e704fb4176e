/*
 * Declares an empty listener type with no methods to implement.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

public interface PurchaseListener {
}
