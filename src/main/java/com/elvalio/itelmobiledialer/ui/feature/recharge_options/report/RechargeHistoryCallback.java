/*
 * Turns the raw recharge history response into report objects on the view model and publishes them
 * through its live data. onSuccess first tests whether the text parses as a JSON array, then as a
 * JSON object, and picks a parsing branch from that; text that is neither is split by hand. Every
 * branch appends to the view model's reports list, which is then sorted by time and posted with an
 * empty error. onFailed posts a null list with the message instead.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.solnetro.base.data.model.ReportObj;
import util.StringUtil;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class RechargeHistoryCallback implements ResultCallback {
    @NonNull
    public final RechargeReportViewModel viewModel;

    public RechargeHistoryCallback(@NonNull final RechargeReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailed(@NonNull final String s) {
        // Only the message is posted, with no list, so observers can tell a failure by the null
        // items.
        Timber.d("onFailed: ".concat(s));

        ((MutableLiveData) this.viewModel.getRechargeHistoriesResponse()).setValue(
                new RechargeHistories(null, s)
        );
    }

    @Override
    public final void onSuccess(@NonNull final String s) {
        // The response is either a JSON array, a JSON object holding "historyList",
        // or plain text rows separated by "<br/>" with comma-separated fields.
        boolean isJsonArray = false;
        boolean isJsonObject = false;

        // These probes only pick the branch; the string is parsed again inside it. An array is
        // tried first, so text starting with a bracket never reaches the object test.
        try {
            new JSONArray(s);
            isJsonArray = true;
        } catch (final JSONException e) {
            Timber.d(StringUtil.concat("JSONException: ", e.getMessage()));

            try {
                new JSONObject(s);
                isJsonObject = true;
            } catch (final JSONException e2) {
                e2.printStackTrace();
            }
        }

        if (isJsonArray) {
            Timber.d("onSuccess: ".concat(s));

            try {
                final Gson gson = new Gson();
                final JSONArray jsonArray = new JSONArray(s);

                if (jsonArray.length() > 0) {
                    for (int i = 0, l = jsonArray.length(); i < l; i++) {
                        final JSONObject jObj = jsonArray.getJSONObject(i);

                        final ReportObj obj = gson.fromJson(jObj.toString(), ReportObj.class);

                        // Only the bare-array form filters rows: an amount of zero or less is
                        // dropped, while the historyList form below keeps every row.
                        if (obj.getAmount() > 0) {
                            this.viewModel.reports.add(obj);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (isJsonObject) {
            Timber.d("onSuccess: ".concat(s));

            try {
                final JSONObject mainJsonObject = new JSONObject(s);

                final Gson gson = new Gson();
                // getJSONArray throws if historyList is missing or not an array; the catch keeps
                // any rows already added and the method still goes on to sort and publish.
                final JSONArray jsonArray = mainJsonObject.getJSONArray("historyList");

                if (jsonArray.length() > 0) {
                    for (int i = 0, l = jsonArray.length(); i < l; i++) {
                        final JSONObject jObj = jsonArray.getJSONObject(i);
                        final ReportObj obj = gson.fromJson(jObj.toString(), ReportObj.class);


                        this.viewModel.reports.add(obj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A row such as "5.0,12,abc" becomes ReportObj(5.0, 12L, "abc"). A row that is empty,
            // has fewer than three fields or holds non-numeric values throws inside the try and is
            // skipped alone, so an empty piece after a trailing "<br/>" is ignored.
            String[] sections = (String[]) ((Collection) StringsKt.split(s, new String[]{"<br/>"}, false, 0)).toArray(new String[0]);

            for (final String section : sections) {
                String[] items = (String[]) ((Collection) StringsKt.split(section, new String[]{","}, false, 0)).toArray(new String[0]);

                try {
                    final ReportObj obj = new ReportObj(
                            Double.parseDouble(items[0]),
                            Long.parseLong(items[1]),
                            items[2]
                    );

                    this.viewModel.reports.add(obj);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Sorting runs after every branch, so the list handed to RechargeHistories is ordered by
        // ReportTimeComparator whatever shape the response had.
        ReportTimeComparator byTime = new ReportTimeComparator();
        CollectionsKt.sortWith(
                this.viewModel.reports,
                byTime::invoke
        );

        ((MutableLiveData) this.viewModel.getRechargeHistoriesResponse()).setValue(
                new RechargeHistories(this.viewModel.reports, "")
        );
    }
}
