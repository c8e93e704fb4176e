/*
 * Declares no methods; AddDidSpinnerListener is its one shown implementer.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

public interface ItemSelectionListener {}
