package com.solnetro.base.data.api.rates;

import android.content.Context;
import android.view.View;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralHistoryAdapter;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralHistoryViewHolder;
import com.solnetro.base.data.api.referral.ReferralDetailedReport;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.binding.InfoTextsBinding;

/**
 * Fills one referral history row on the main thread once the friend's name is looked up: the bonus,
 * the time, the day (shown on the day's first row only), the friend and the kind of entry.
 */
public final class ReferralItemBinder implements Runnable {

    public final ReferralHistoryAdapter adapter;
    public final ReferralHistoryViewHolder holder;
    public final String friendName;
    public final ReferralDetailedReport report;
    public final Context context;

    public ReferralItemBinder(ReferralHistoryAdapter adapter, ReferralHistoryViewHolder holder, String friendName,
                              ReferralDetailedReport report, Context context) {
        this.adapter = adapter;
        this.holder = holder;
        this.friendName = friendName;
        this.report = report;
        this.context = context;
    }

    @Override
    public void run() {
        InfoTextsBinding binding = holder.binding;
        binding.firstLabel.setText(String.format(Locale.getDefault(), "%s %s", report.getReferrerBonusAmount(), PreferenceDataManager.getCurrency()));
        binding.secondLabel.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(report.getEventTime())));
        binding.thirdLabel.setText(report.getDay());
        binding.thirdLabel.setVisibility(report.isDayVisible() ? View.VISIBLE : View.GONE);
        binding.fourthLabel.setText(friendName);
        binding.fifthLabel.setText(context.getString(R.string.referral_bonus));
    }
}
