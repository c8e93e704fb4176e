/*
 * Marker type with no methods; the balance transfer view listener implements it.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

public interface BalanceTransferCallbacks {
}
