/*
 * Empty final class in the in-app purchase package; it declares no members.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

public final class InAppPurchaseConstants
{
}
