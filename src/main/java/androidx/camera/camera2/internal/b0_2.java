/*
 * Passes each observed value to one handler, chosen by the int a, and delivers it to the object
 * held in b, which each case casts to the type it expects. The handlers feed a name/number list to
 * NameResolver and react to a Google sign-in result for call recording. Others start a referral
 * share or replace a holder's list and refresh its adapter. The rest hand paging data to the call
 * log adapter or, by default, open a dashboard tab.
 */
package androidx.camera.camera2.internal;

import com.alaap.app.R;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.api.referral.ReferralIdPack;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.account.CallRecordingSettingsActivity;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.calllog.CallLogListFragment;
import app.dashboard.DashboardActivity;
import items.ItemsHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/** Observer that forwards each change to the handler selected by {@link #a}. */
public final class b0_2 implements androidx.lifecycle.Observer {
    /**
     * Selector for onChanged: values 1 to 5 have their own cases, and any other value reaches the
     * default branch, which treats the target as a DashboardActivity.
     */
    public final int a;
    /**
     * Receiver of every change; its real type has to match the case chosen by a, or the cast
     * fails.
     */
    public final Object b;

    public b0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.b;
        switch (this.a) {
            case 1:
                NameResolver.onNameNumberPairChanged((androidx.appcompat.app.AppCompatActivity) target, (List) obj);
                return;
            case 2:
                CallRecordingSettingsActivity callRecordingSettingsActivity = (CallRecordingSettingsActivity) target;
                Boolean bool = (Boolean) obj;
                int i = CallRecordingSettingsActivity.INIT_MARKER;
                callRecordingSettingsActivity.getClass();
                // On true, builds an OAuth2 credential limited to the Drive appdata scope for the
                // account held by the view model; on false, shows a short failure toast.
                if (bool.booleanValue()) {
                    GoogleAccountCredential.usingOAuth2(callRecordingSettingsActivity, Collections.singleton("https://www.googleapis.com/auth/drive.appdata")).setSelectedAccount(callRecordingSettingsActivity.viewModel.getGoogleAccount().getAccount());
                    return;
                }
                callRecordingSettingsActivity.toastShort("Failed to login Google");
                return;
            case 3:
                ReferralActivity referralActivity = (ReferralActivity) target;
                Boolean bool2 = (Boolean) obj;
                int i2 = ReferralActivity.INITIAL_INDEX;
                referralActivity.getClass();
                // A null emission is ignored and nothing happens.
                if (bool2 != null) {
                    if (bool2.booleanValue()) {
                        ArrayList arrayList = referralActivity.viewModel.referrals;
                        // The view model's list replaces the activity's list only when it is
                        // non-null; otherwise the earlier referralList is kept and searched.
                        if (arrayList != null) {
                            referralActivity.referralList = arrayList;
                        }
                        Timber.d("ReferralsActivity %s", referralActivity.referralList);
                        Iterator it = referralActivity.referralList.iterator();
                        boolean shareNotStarted = true;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ReferralIdPack referralIdPack = (ReferralIdPack) it.next();
                            // The loop stops at the first pack whose trimmed media id is "2", so
                            // only that pack starts a share intent.
                            if (referralIdPack.getMediaId().trim().equals("2")) {
                                Timber.d("getShareMessage: %s", referralIdPack.getShareMessage());
                                PreferenceDataManager.setReferralBenefit(referralIdPack.getShareMessage());
                                referralActivity.startActivity(AppConstants.createShareIntent(referralActivity.getString(R.string.share_via), referralIdPack.getBranchReferURL(), referralIdPack.getShareMessage()));
                                shareNotStarted = false;
                                break;
                            }
                        }
                        // No pack matched, so share the first one instead.
                        if (shareNotStarted && referralActivity.referralList.size() > 0) {
                            Timber.d("getShareMessage: %s", ((ReferralIdPack) referralActivity.referralList.get(0)).getShareMessage());
                            PreferenceDataManager.setReferralBenefit(((ReferralIdPack) referralActivity.referralList.get(0)).getShareMessage());
                            referralActivity.startActivity(AppConstants.createShareIntent(referralActivity.getString(R.string.share_via), ((ReferralIdPack) referralActivity.referralList.get(0)).getBranchReferURL(), ((ReferralIdPack) referralActivity.referralList.get(0)).getShareMessage()));
                            return;
                        }
                        return;
                    }
                    // On false, shows the refer URL, or the fixed "cannot generate" text when that
                    // URL is empty.
                    referralActivity.alert(referralActivity.viewModel.referUrl.isEmpty() ? referralActivity.getString(R.string.referral_can_not_generate) : referralActivity.viewModel.referUrl);
                    return;
                }
                return;
            case 4:
                ItemsHolder holder = (ItemsHolder) target;
                // The list reference is swapped and the whole adapter is notified, so every row is
                // redrawn from the new list.
                holder.items = (List) obj;
                holder.adapter.notifyDataSetChanged();
                return;
            case 5:
                CallLogListFragment callLogListFragment = (CallLogListFragment) target;
                androidx.paging.PagingData pagingData = (androidx.paging.PagingData) obj;
                // Paging data is submitted against the fragment's lifecycle, which ties the paging
                // work to that lifecycle.
                callLogListFragment.adapter.submitData(callLogListFragment.getLifecycle(), pagingData);
                return;
            default:
                ((DashboardActivity) target).openTab((Integer) obj);
                return;
        }
    }
}
