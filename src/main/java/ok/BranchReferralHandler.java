/*
 * Handles the outcome of a Branch referral lookup: when no error is passed, it reads the referral
 * id and sender from the JSON params, stores each through PreferenceDataManager and logs them;
 * otherwise it logs the error.
 */
package ok;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

import io.branch.referral.BranchError;


import org.json.JSONObject;

import timber.log.Timber;

public final class BranchReferralHandler {
    public static void handleReferringParams(JSONObject referringParams, BranchError error) {
        int startMode = SplashScreenActivity.startMode;
        Intrinsics.checkNotNullParameter(referringParams, "referringParams");
        Timber.Forest logTree = Timber.Forest;
        logTree.d("Branch referringParams: %s", referringParams.toString());
        // A null error is the success case; only then are the params parsed.
        if (error == null) {
            try {
                Object[] args = new Object[1];
                // getString throws when the key is absent, so a missing referral_id stores
                // nothing, while a missing referral_sender leaves the id already saved but the
                // sender unsaved.
                String referralId = referringParams.getString("referral_id");
                args[0] = referralId;
                PreferenceDataManager.setReferralId(referralId);
                String referralSender = referringParams.getString("referral_sender");
                PreferenceDataManager.setReferralSender(referralSender);
                logTree.d("Branch receivedReferID: %s", args);
                logTree.d("Branch referralSender: %s", referralSender);
            } catch (Exception e) {
                // Any parse or storage failure is logged with its message and not rethrown, so the
                // caller continues normally.
                Object[] args = new Object[1];
                Timber.Forest errorTree = Timber.Forest;
                args[0] = e.getMessage();
                errorTree.e("Branch parse error: %s", args);
            }
        } else {
            logTree.e("Branch error: %s", error);
        }
    }
}
