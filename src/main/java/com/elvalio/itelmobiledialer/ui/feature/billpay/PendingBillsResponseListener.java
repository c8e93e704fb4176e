/*
 * Handles the reply to a pending telephone bill lookup. Progress is hidden first, so every path
 * ends with it hidden. A statusCode of 0 parses the reply into TelephoneBillInfo and slices out
 * the bills array for a new BillAdapter, which swaps the input form for the list. Other codes show
 * the server reason or a fixed not-found text, and any exception shows the fetch-failed alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solnetro.base.data.api.telephoneBill.BTCLTelephoneBillPayApi;
import com.elvalio.itelmobiledialer.billPay.data.Bills;
import com.solnetro.base.data.api.telephoneBill.TelephoneBillInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import timber.log.Timber;

public final class PendingBillsResponseListener implements BTCLTelephoneBillPayApi.BTCLTelephoneBillPayListener {
    /**
     * Gives access to the activity whose views and invoice id this listener reads.
     */
    public final TelephoneBillSubmitListener parentListener;

    public PendingBillsResponseListener(TelephoneBillSubmitListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onFailed(String result) {
        TelephoneBillSubmitListener telephoneBillSubmitListener = parentListener;
        telephoneBillSubmitListener.activity.dismissProgress();
        telephoneBillSubmitListener.activity.alert("Failed", "Bill info fetch failed from server");
    }

    @Override
    public final void onSuccess(String result) {
        TelephoneBillSubmitListener telephoneBillSubmitListener = parentListener;
        telephoneBillSubmitListener.activity.dismissProgress();
        try {
            JSONObject tempObject = new JSONObject(result);
            // getInt throws when statusCode is missing or not numeric. The outer catch logs it and
            // shows the failure alert, as progress is already dismissed.
            int statusCode = tempObject.getInt("statusCode");
            Timber.d("onSuccess statusCode " + statusCode);
            try {
                TelephoneBillActivity telephoneBillActivity = telephoneBillSubmitListener.activity;
                if (statusCode == 0) {
                    Gson gson = new GsonBuilder().create();
                    TelephoneBillInfo telephoneBillInfo = gson.fromJson(result, TelephoneBillInfo.class);
                    Timber.d("telephoneBillInfo getStatusCode " + telephoneBillInfo.statusCode);
                    Timber.d("telephoneBillInfo getTxnID  " + telephoneBillInfo.txnID);
                    Timber.d("telephoneBillInfo getToken  " + telephoneBillInfo.token);

                    // Takes the text from the last '[' to the first ']'. For example,
                    // {"txnID":"7","bills":[{..},{..}]} yields [{..},{..}]. This assumes a single
                    // array with no nested brackets. If the last '[' follows the first ']',
                    // substring throws and the inner catch shows the failure alert.
                    int startIndex = result.lastIndexOf("[");
                    int endIndex = result.indexOf("]");
                    if (startIndex != -1 && endIndex != -1) {
                        String responseArr = result.substring(startIndex, endIndex + 1);
                        Timber.d("responseArr " + responseArr);

                        Type listType = new PendingBillsTypeToken().getType();
                        ArrayList<Bills> list = new Gson().fromJson(responseArr, listType);
                        Timber.d("list size " + list.size());

                        Timber.d("telephoneBillInfo list  " + gson.toJson(list));

                        // The adapter gets the parsed info, the bills and the invoice id the user
                        // typed, which the rows need later when paying.
                        telephoneBillActivity.billAdapter = new BillAdapter(telephoneBillActivity, telephoneBillInfo, list, telephoneBillActivity.invoiceId);
                        telephoneBillActivity.billList.setAdapter(telephoneBillActivity.billAdapter);
                        telephoneBillActivity.billAdapter.notifyDataSetChanged();
                        // Hides the input form and shows the bill list in its place.
                        telephoneBillActivity.billInputLayout.setVisibility(8);
                        telephoneBillActivity.billList.setVisibility(0);

                        return;
                    }

                    // Reached when the reply holds no bracket pair, even though statusCode was 0.
                    telephoneBillActivity.alert("", "No pending bill list found");
                    return;
                } else if (tempObject.has("reason")) {
                    // A nonzero statusCode with a reason shows the server's own text.
                    telephoneBillActivity.alert("", tempObject.getString("reason"));
                    return;
                } else {
                    telephoneBillActivity.alert("", "No bill found");
                    return;
                }
            } catch (Exception e) {
                // Catches failures in the bill parsing, such as an invalid slice or a Gson error,
                // and shows the same alert as a network failure.
                e.printStackTrace();
                telephoneBillSubmitListener.activity.alert("Failed", "Bill info fetch failed from server");
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            telephoneBillSubmitListener.activity.alert("Failed", "Bill info fetch failed from server");
        }
    }
}
