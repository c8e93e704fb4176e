/*
 * Gson type token for a list of Bills, used to deserialize a JSON array of bills.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import com.google.gson.reflect.TypeToken;
import com.elvalio.itelmobiledialer.billPay.data.Bills;

import java.util.List;

class BillListTypeToken extends TypeToken<List<Bills>> {
}
