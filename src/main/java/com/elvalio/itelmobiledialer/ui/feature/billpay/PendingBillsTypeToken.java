/*
 * Gson type token for a list of Bills, read by PendingBillsResponseListener to parse pending
 * bills.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import com.google.gson.reflect.TypeToken;
import com.elvalio.itelmobiledialer.billPay.data.Bills;

import java.util.List;

class PendingBillsTypeToken extends TypeToken<List<Bills>> {
    public PendingBillsTypeToken() {
    }
}
