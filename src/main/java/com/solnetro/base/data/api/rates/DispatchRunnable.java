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
    private final Object[] args;
    private final int kind;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.args = new Object[]{first, second, third, fourth, fifth};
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
                RateApi.reportRates((RateDataFetchResponseListener) args[0], (String) args[1], (String) args[2], (String) args[3], (String) args[4]);
                return;
            case 3:
                // fetchInBackground: the parameters go in the URL.
                ((ApiClient) args[0]).requestWithRetry((String) args[1], (HashMap<String, String>) args[2], FormDataType.URL_PARAM,
                        (HashMap<String, String>) args[3], null, (ResultCallback) args[4], 0, false);
                return;
            case 4:
                ((ApiClient) args[0]).requestWithRetry((String) args[1], (HashMap<String, String>) args[2], FormDataType.BODY_FORM_DATA,
                        (HashMap<String, String>) args[3], null, (ResultCallback) args[4], 0, false);
                return;
            case 5:
                // The M-Pesa server's route and fields are not in the tree, so no request can go
                // out: it ends as a declined one does, with the form's failure dialog.
                Gui.get().run(new TaskRunner(0, args[4], args[2]));
                return;
            default:
        }
    }
}
