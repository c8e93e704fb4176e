package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

/**
 * Marker interface implemented by the in-app purchase activity.
 */
public interface PurchaseMarker {
}
