/*
 * Turns the detailed referral reports from ReferralAPI into view-model state. onSuccess labels
 * each report with its day and marks which report opens a new day group. It also sums the referrer
 * bonuses, then publishes the count, the formatted total and a new ReferralHistoryAdapter. Both
 * callbacks end by setting visibleViewOnCallApiForDetailedReportResponse to FALSE, the flag
 * ReferralActivity sets to TRUE just before it starts the request.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.apputil.utils.date_time.TimeUtil;
import com.solnetro.base.data.api.referral.ReferralAPIDetailedReportResponseListener;
import com.solnetro.base.data.api.referral.ReferralDetailedReport;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class DetailedReportListener implements ReferralAPIDetailedReportResponseListener {
    public final ReferralViewModel viewModel;

    public DetailedReportListener(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List reportList) {

        Timber.Forest.d("callApiForDetailedReportRequest onSuccess reportList.size: %s", reportList.size());

        ((MutableLiveData) viewModel.totalInvited.getValue()).setValue(reportList.size());

        // dayList holds the labels already seen, so grouping follows the list's own order, which
        // nothing here sorts: with three reports in a row on one day, the first gets dayVisible
        // true and the other two false.
        HashSet dayList = new HashSet();
        double totalReferAmount = 0;
        Iterator iterator = reportList.iterator();


        while (iterator.hasNext()) {
            Object value = iterator.next();

            long reportDuration = ((ReferralDetailedReport) value).getEventTime();
            Calendar reportDate = Calendar.getInstance();
            reportDate.setTimeInMillis(reportDuration);
            Calendar today = Calendar.getInstance();
            Object day;


            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, so all three must match
            // for Today.
            if (today.get(5) == reportDate.get(5) && today.get(2) == reportDate.get(2) &&
                    today.get(1) == reportDate.get(1)) {
                day = "Today";
            } else {
                // Yesterday is the calendar day before today, also across month and year
                // boundaries.
                Calendar yesterday = (Calendar) today.clone();
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                if (TimeUtil.isSameDay(yesterday.getTimeInMillis(), reportDuration)) {
                    day = "Yesterday";
                } else {
                    // Older reports get a day/month/year label with slashes, formatted in the
                    // default time zone.
                    day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            .format(new Date(reportDuration));
                }
            }

            ReferralDetailedReport report = ((ReferralDetailedReport) value);
            report.setDay((String) day);
            // Only the first report of a day shows the day label
            report.setDayVisible(!dayList.contains(day));
            dayList.add(day);
            // With bonuses 1.5 and 2.0 the total is 3.5; the later %s format prints it through
            // Double.toString, so 3.0 shows as 3.0 in any locale, followed by the stored currency.
            totalReferAmount += report.getReferrerBonusAmount();
        }

        ((MutableLiveData) viewModel.referAmount.getValue())
                .postValue(String.format(Locale.getDefault(), "%s %s", totalReferAmount, PreferenceDataManager.getCurrency()));
        ((MutableLiveData) viewModel.detailedReportAdapter.getValue()).setValue(new ReferralHistoryAdapter(reportList));
        ((MutableLiveData) viewModel.visibleViewOnCallApiForDetailedReportResponse.getValue()).setValue(Boolean.FALSE);
    }


    @Override
    public void onFail() {
        Timber.Forest.d("callApiForDetailedReportRequest onFail:");
        ((MutableLiveData) viewModel.visibleViewOnCallApiForDetailedReportResponse.getValue()).setValue(Boolean.FALSE);
    }
}
