/*
 * Adapts Branch's link-creation callback to a referral task: the constructor captures one
 * request's arrays, id pack, extra list and mode, and onLinkCreate hands them back to the task
 * with the generated URL and error.
 */
package com.solnetro.base.data.api.referral;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

public final class ReferralUrlCallback2 implements Branch.BranchLinkCreateListener {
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
    public final void onLinkCreate(String url, BranchError error) {
        // No check happens here; url and error reach onBranchUrlGenerated exactly as Branch
        // delivered them, so any failure handling lives there.
        this.referralTask.onBranchUrlGenerated(this.urls, this.idPack, this.extraList, this.mode, this.keys, url, error);
    }
}
