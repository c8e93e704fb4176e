/*
 * Declares no members; ConfirmButtonHandler implements it.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

public interface ConfirmListener {
}
