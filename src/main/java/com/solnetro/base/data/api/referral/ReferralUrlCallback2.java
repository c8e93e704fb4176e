package com.solnetro.base.data.api.referral;

import io.branch.referral.e_2;
import io.branch.referral.i_2;

import java.util.ArrayList;

/**
 * Holds the state of one referral-link request so the callback can pass it back to
 * handleBranchUrl. Every field is final and set once in the constructor.
 */
public final class ReferralUrlCallback2 implements e_2 {
    public final ReferralAPIOld.CallApiForReferUrlAsyncTask referralTask;
    public final String[] urls;
    public final ReferralIdPack idPack;
    public final ArrayList extraList;
    public final int mode;
    public final String[] keys;

    public ReferralUrlCallback2(ReferralAPIOld.CallApiForReferUrlAsyncTask referralTask, String[] urls, ReferralIdPack idPack, ArrayList extraList, int mode, String[] keys) {
        this.referralTask = referralTask;
        this.urls = urls;
        this.idPack = idPack;
        this.extraList = extraList;
        this.mode = mode;
        this.keys = keys;
    }

    @Override
    public final void a(String url, i_2 error) {
        // Forwards the stored state together with both callback arguments exactly as received.
        ReferralAPIOld.CallApiForReferUrlAsyncTask.handleBranchUrl(this.referralTask, this.urls, this.idPack, this.extraList, this.mode, this.keys, url, error);
    }
}
