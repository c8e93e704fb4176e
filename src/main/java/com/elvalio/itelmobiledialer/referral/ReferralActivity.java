/*
 * Shows the user's referral commission total and the list of referred friends, and runs the
 * referral-link share flow. onCreate asks ReferralApi for the report and the list, and a loading
 * view stays up until a list callback shows the list or the empty view. shareReferUrl fetches
 * per-channel referral packs and opens an activity picker (request 1001). onActivityResult then
 * maps the chosen app's package to a pack, relaunches that app with the pack's URL (request 1002)
 * and reports the share. The list is reloaded after a reported share and when the shared app
 * returns.
 */
package com.elvalio.itelmobiledialer.referral;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.app.databinding.ActivityReferFriendBinding;
import com.elvalio.itelmobiledialer.util.AppLogger;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.solnetro.base.apputil.utils.date_time.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ReferralActivity extends BaseActivity {

    /**
     * Filled in onCreate and compared in onActivityResult against the picked app's package to
     * choose the SMS pack. Being static, it is shared by every instance; if it is null, the equals
     * check is false and the SMS pack is never chosen.
     */
    private static String defaultSmsPackage = "";
    ActivityReferFriendBinding binding;
    Toolbar toolbar;

    /**
     * Packs from the last successful getReferralIdPacks call, searched by channelId in
     * onActivityResult; the list is empty until a share has been started.
     */
    private ArrayList<ReferralItem> referralPacks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityReferFriendBinding) DataBindingUtil.setContentView(this, R.layout.activity_refer_friend);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getBaseContext().getResources().getString(R.string.list_of_referred_friends));

        setSupportActionBar(toolbar);

        ActionBar ab = getDelegate().getSupportActionBar();

        if (ab != null) {

            ab.b(true);
            ab.a(true);
            ab.a(getBaseContext().getResources().getString(R.string.list_of_referred_friends));
        }

        binding.totalCommissionLabel.setText(getBaseContext().getResources().getString(R.string.totalCommission));
        binding.referAFriendText.setText(getBaseContext().getResources().getString(R.string.refer_a_friend));
        // Placeholder until the report callback replaces it with the parsed total; if the report
        // fails it stays as set here.
        binding.totalCommissionValue.setText("\u09F3 0.00");

        ReferralApi.getInstance();
        ReferralApi.getReferralReport(new ReferralReportCallback() {
            @Override
            public void onSuccess(String result) {
                Log.i("ReferAFriend", "callApiForGetReferralReport onSuccess response " + result);
                binding.totalCommissionValue.setText(parseBonusTotal(result));
            }

            @Override
            public void onFail() {
                Log.i("ReferAFriend", "callApiForGetReferralReport onFail ");
            }
        });

        loadReferrals();

        // Only loadingView is visible until a loadReferrals callback hides it and shows the list
        // container and, when needed, the empty view.
        binding.referralListContainer.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);

        binding.loadingView.setVisibility(View.VISIBLE);

        AppLogger.tag = "ReferAFriend";

        defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void shareReferUrl(View view) {
        // Swaps the share card for a progress indicator while packs load; both callbacks restore
        // it, and onActivityResult restores it again.
        binding.shareCard.setVisibility(View.GONE);
        binding.shareProgress.setVisibility(View.VISIBLE);
        ReferralApi.getInstance();
        ReferralApi.getReferralIdPacks(new ReferralPackCallback() {
            @Override
            public void onSuccess(ArrayList<ReferralItem> referralIdPackList) {
                binding.shareCard.setVisibility(View.VISIBLE);
                binding.shareProgress.setVisibility(View.GONE);
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.setType("text/plain");

                Intent pickIntent = new Intent();
                // ACTION_PICK_ACTIVITY returns the chosen target instead of launching it, which
                // lets onActivityResult put a channel-specific URL into the intent before the real
                // share starts.
                pickIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
                pickIntent.putExtra(Intent.EXTRA_TITLE, "Share using");
                pickIntent.putExtra(Intent.EXTRA_INTENT, textIntent);

                startActivityForResult(pickIntent, 1001);

                // Kept for onActivityResult, which looks up the pack for the chosen app in this
                // list.
                ReferralActivity.this.referralPacks = referralIdPackList;
                new StringBuilder().append("lastRequestedReferralIdPackList size ").append(ReferralActivity.this.referralPacks.size()).toString();
            }

            @Override
            public void onFail() {
                binding.shareCard.setVisibility(View.VISIBLE);
                binding.shareProgress.setVisibility(View.GONE);
                Toast.makeText(ReferralActivity.this, getString(R.string.referral_can_not_generate), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,
                resultCode, data);
        binding.shareCard.setVisibility(View.VISIBLE);
        binding.shareProgress.setVisibility(View.GONE);
        // Request 1001 is the picker result; 1002 is the return from the launched share target.
        if (requestCode == 1001) {

            // With no returned intent there is nothing to relaunch, so no sharing happens.
            if (data != null) {
                String sharePackage = "";

                if (data.getComponent() != null) {
                    sharePackage = data.getComponent().getPackageName();
                }

                boolean urlFound = false;
                Integer tag = -1;


                // Maps four known packages to a tag; any other package, including an empty one,
                // leaves the tag at -1 and lands in the default case below.
                switch (sharePackage) {
                    case "com.google.android.gm":
                        //Gmail
                        tag = 2;

                        break;
                    case "com.linkedin.android":
                        //LinkedIn
                        tag = 3;
                        break;

                    case "com.twitter.android":
                        //twitter


                        tag = 1;
                        break;
                    case "com.facebook.katana":
                        //Facebook
                        tag = 0;
                        break;
                }

                ReferralItem referListPack = null;
                String shareUrl = null;
                String refId = null;
                String shareLabel = null;

                // Each case takes the first pack whose channelId matches, ignoring case: tag 0
                // uses "4", 1 uses "3", 2 uses "2", 3 uses "5", and the default also uses "2". For
                // example, picking com.twitter.android gives tag 1 and the first pack with
                // channelId "3"; if none exists, a toast is shown and shareUrl stays null.
                switch (tag) {
                    case 0:
                        //facebook

                        referListPack = null;

                        for (int index = 0; index < referralPacks.size(); index++) {
                            if (referralPacks.get(index).channelId.equalsIgnoreCase("4")) {
                                referListPack = referralPacks.get(index);
                                break;
                            }
                        }

                        if (referListPack == null) {
                            Toast.makeText(ReferralActivity.this, "Error getting facebook url", Toast.LENGTH_LONG).show();
                        } else {
                            refId = referListPack.referralId;
                            shareUrl = referListPack.url;
                            shareLabel = "FB:Share";
                            urlFound = true;
                        }

                        break;
                    case 1:
                        //twitter
                        referListPack = null;

                        for (int index = 0; index < referralPacks.size(); index++) {
                            if (referralPacks.get(index).channelId.equalsIgnoreCase("3")) {
                                referListPack = referralPacks.get(index);
                                break;
                            }
                        }

                        if (referListPack == null) {
                            Toast.makeText(ReferralActivity.this, "Error getting Twitter url", Toast.LENGTH_LONG).show();
                        } else {
                            refId = referListPack.referralId;
                            shareUrl = referListPack.url;
                            shareLabel = "Twitter:Share";
                            urlFound = true;
                        }
                        break;
                    case 2:
                        //Gmail
                        referListPack = null;

                        for (int index = 0; index < referralPacks.size(); index++) {
                            if (referralPacks.get(index).channelId.equalsIgnoreCase("2")) {
                                referListPack = referralPacks.get(index);
                                break;
                            }
                        }

                        if (referListPack == null) {
                            Toast.makeText(ReferralActivity.this, "Error getting Email url", Toast.LENGTH_LONG).show();
                        } else {
                            refId = referListPack.referralId;
                            shareUrl = referListPack.url;
                            shareLabel = "Email:Share";
                            urlFound = true;
                        }
                        break;
                    case 3:
                        //LinkedIn
                        referListPack = null;

                        for (int index = 0; index < referralPacks.size(); index++) {
                            if (referralPacks.get(index).channelId.equalsIgnoreCase("5")) {
                                referListPack = referralPacks.get(index);
                                break;
                            }
                        }

                        if (referListPack == null) {
                            Toast.makeText(ReferralActivity.this, "Error getting Email url", Toast.LENGTH_LONG).show();
                        } else {
                            refId = referListPack.referralId;
                            shareUrl = referListPack.url;
                            shareLabel = "LinkedIn:Share";
                            urlFound = true;
                        }
                        break;
                    default:
                        //any other app uses the default pack
                        referListPack = null;

                        for (int index = 0; index < referralPacks.size(); index++) {
                            if (referralPacks.get(index).channelId.equalsIgnoreCase("2")) {
                                referListPack = referralPacks.get(index);
                                break;
                            }
                        }

                        if (referListPack == null) {
                            Toast.makeText(ReferralActivity.this, "Error getting default url", Toast.LENGTH_LONG).show();
                        } else {
                            refId = referListPack.referralId;
                            shareUrl = referListPack.url;
                            shareLabel = "Unknown:Share";
                            urlFound = true;
                        }
                        break;
                }

                // Runs after the switch, so when the picked app is the default SMS app and a
                // channelId "6" pack exists, that pack replaces whatever the switch chose.
                if (sharePackage.equals(defaultSmsPackage)) {
                    // without an SMS pack, the pack found above is used
                    for (int index = 0; index < referralPacks.size(); index++) {
                        if (referralPacks.get(index).channelId.equalsIgnoreCase("6")) {
                            referListPack = referralPacks.get(index);
                            break;
                        }
                    }

                    if (referListPack == null) {
                        Toast.makeText(ReferralActivity.this, "Error getting SMS url", Toast.LENGTH_LONG).show();
                    } else {
                        refId = referListPack.referralId;
                        shareUrl = referListPack.url;
                        shareLabel = "SMS:Share";
                        urlFound = true;
                    }
                }

                Log.i("Refer", "url " + shareUrl);

                // shareUrl is non-null only when some pack was found, and then urlFound is true
                // too, so the report always goes with that pack's id and label.
                if (shareUrl != null) {
                    // Reuses the intent returned by the picker, which already targets the chosen
                    // component, adding the invitation text followed by the URL.
                    data.putExtra(Intent.EXTRA_TEXT, getString(R.string.referInvitationText) + shareUrl);
                    startActivityForResult(data, 1002);

                    if (urlFound) {
                        ReferralApi.getInstance();
                        // Once the server confirms the share, the list is refreshed so the new
                        // referral can appear.
                        ReferralApi.reportShare(refId, shareLabel, new ShareCallback() {
                            @Override
                            public void onShared() {
                                loadReferrals();
                            }
                        });
                    }
                } else {
                    Toast.makeText(ReferralActivity.this, getString(R.string.referral_can_not_generate), Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 1002){
            // Reloads on return from the share target whatever the result code.
            new StringBuilder().append("Share Activity Intent data:").append(data).toString();
            loadReferrals();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void loadReferrals() {
        ReferralApi.getInstance();
        ReferralApi.getReferralList(new ReferralListCallback() {
            @Override
            public void onSuccess(List<ReferralEntry> list) {
                // Labels already seen in this pass. Only the first entry in list order carrying a
                // label gets a header. For example, entries at today 10:00, today 09:00 and an
                // older day give "Today" with a header, "Today" without one, and a dd/MM/yyyy
                // label with a header.
                HashSet<String> dates = new HashSet<>();
                for (ReferralEntry entry : list) {
                    String date;

                    Calendar referCal = Calendar.getInstance();
                    referCal.setTimeInMillis(entry.referTime);
                    Calendar nowCal = Calendar.getInstance();
                    Calendar yesterdayCal = Calendar.getInstance();
                    yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);

                    // Same calendar day by the day, month and year fields, in the default time
                    // zone.
                    if (nowCal.get(Calendar.DAY_OF_MONTH) == referCal.get(Calendar.DAY_OF_MONTH) &&
                            nowCal.get(Calendar.MONTH) == referCal.get(Calendar.MONTH) &&
                            nowCal.get(Calendar.YEAR) == referCal.get(Calendar.YEAR)) {
                        date = "Today";
                    } else if (TimeUtil.isSameDay(yesterdayCal.getTimeInMillis(), entry.referTime)) {
                        date = "Yesterday";
                    } else {
                        // Older entries get an absolute date; the fixed English locale keeps the
                        // label format from varying with the device locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                        date = sdf.format(new Date(entry.referTime));
                    }


                    entry.dateLabel = date;
                    if (dates.contains(date)) {
                        entry.showDateHeader = false;
                    } else {
                        entry.showDateHeader = true;
                    }
                    dates.add(date);
                }

                // A new adapter is built on every load, so each refresh rebuilds the whole list.
                ReferralAdapter adapter = new ReferralAdapter(list);
                binding.referralList.setAdapter(adapter);

                binding.loadingView.setVisibility(View.GONE);
                binding.referralListContainer.setVisibility(View.VISIBLE);

                if (list.size() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail() {
                // A failure looks the same as an empty result: the container is shown with the
                // empty view.
                binding.loadingView.setVisibility(View.GONE);
                binding.referralListContainer.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Splits the response on "<br>" and, from any segment containing BonusAsReferrer or
     * BonusAsReferee, takes the field after the first ";". A later match overwrites an earlier
     * one. The method returns the escaped prefix plus the sum of the two values. For example,
     * "BonusAsReferrer;12.5<br>BonusAsReferee;2.5" gives the prefix followed by "15.0".
     */
    static String parseBonusTotal(String response) {
        double dbonusAsReferrar = 0;
        double dbonusAsReferee = 0;
        double total = 0;

        String bonusAsReferrar = "";
        String bonusAsReferee = "";

        String[] responseArr = response.split("<br>");
        Log.i("ReferralActivity", "responseArr.length " + responseArr.length);
        for (String s : responseArr) {
            Log.i("ReferralActivity", "s " + s);
            if (s.contains("BonusAsReferrer")) {
                bonusAsReferrar = s.split(";")[1];
            }

            if (s.contains("BonusAsReferee")) {
                bonusAsReferee = s.split(";")[1];
            }

        }

        Log.i("ReferralActivity", "**************bonusAsReferrar = " + bonusAsReferrar);
        Log.i("ReferralActivity", "**************bonusAsReferee = " + bonusAsReferee);

        // Both values must parse. If either is empty or not numeric, total is never assigned and
        // the result shows 0.0, even when the other value was valid.
        try {
            dbonusAsReferrar = Double.parseDouble(bonusAsReferrar);
            dbonusAsReferee = Double.parseDouble(bonusAsReferee);
            total = dbonusAsReferrar + dbonusAsReferee;

            Log.i("ReferralActivity", "**************dbonusAsReferrar = " + dbonusAsReferrar);
            Log.i("ReferralActivity", "**************dbonusAsReferee = " + dbonusAsReferee);
            Log.i("ReferralActivity", "**************total = " + total);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // total is a double, so concatenation gives Java's default form, such as "0.0", not the
        // two-decimal "0.00" shown in onCreate.
        return "\u09F3 " + total;
    }

}
