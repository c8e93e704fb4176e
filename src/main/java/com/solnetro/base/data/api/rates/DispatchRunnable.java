package com.solnetro.base.data.api.rates;

import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.api.fileApi.FormDataType;

import callback.ResultCallback;

import java.util.HashMap;

/**
 * Runs one deferred call chosen by kind: 0 hands parsed rates to a RateDataFetchResponseListener
 * (RateApi), 3 and 4 send ApiClient's background fetch and post (ApiClient.fetchInBackground and
 * postInBackground).
 */
public final class DispatchRunnable implements Runnable {

    /** The five values in the order given; run() casts them as the kind expects. */
    private final Object[] v;
    private final int kind;

    public DispatchRunnable(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.v = new Object[]{a, b, c, d, e};
        this.kind = kind;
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
            default:
        }
    }
}
