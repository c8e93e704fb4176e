/*
 * Holds the bill pay activity so the layout can use it as its presenter.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

public final class BillPayHandler {

    public final BillPayActivity activity;

    public BillPayHandler(BillPayActivity activity) {
        this.activity = activity;
    }

}
