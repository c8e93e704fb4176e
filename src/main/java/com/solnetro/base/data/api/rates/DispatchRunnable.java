package com.solnetro.base.data.api.rates;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.api.fileApi.FormDataType;

import com.solnetro.base.data.db.Gui;

import app.mpesa.TaskRunner;
import app.ui.binding.MpesaRechargeDialog;
import callback.ResultCallback;

import java.util.HashMap;

/**
 * Runs one deferred call chosen by kind: 0 hands parsed rates to a RateDataFetchResponseListener
 * (RateApi), 3 and 4 send ApiClient's background fetch and post (ApiClient.fetchInBackground and
 * postInBackground), 5 the M-Pesa recharge.
 */
public final class DispatchRunnable implements Runnable {

    /** The five values in the order given; run() casts them as the kind expects. */
    private final Object[] v;
    private final int kind;

    public DispatchRunnable(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.v = new Object[]{a, b, c, d, e};
        this.kind = kind;
    }

    /** Kind 5: the M-Pesa recharge of ActionClickListener 2 (number, amount, failure dialog, screen, form). */
    public DispatchRunnable(String number, String amount, AlertDialog.Builder failed, Activity activity, MpesaRechargeDialog form) {
        this(number, amount, failed, activity, form, 5);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 0:
                RateApi.reportRates((RateDataFetchResponseListener) v[0], (String) v[1], (String) v[2], (String) v[3], (String) v[4]);
                return;
            case 3:
                // fetchInBackground: the parameters go in the URL.
                ((ApiClient) v[0]).requestWithRetry((String) v[1], (HashMap<String, String>) v[2], FormDataType.URL_PARAM,
                        (HashMap<String, String>) v[3], null, (ResultCallback) v[4], 0, false);
                return;
            case 4:
                ((ApiClient) v[0]).requestWithRetry((String) v[1], (HashMap<String, String>) v[2], FormDataType.BODY_FORM_DATA,
                        (HashMap<String, String>) v[3], null, (ResultCallback) v[4], 0, false);
                return;
            case 5:
                // The M-Pesa server's route and fields are not in the tree, so no request can go
                // out: it ends as a declined one does, with the form's failure dialog.
                Gui.get().run(new TaskRunner(0, v[4], v[2]));
                return;
            default:
        }
    }
}
