/*
 * Carries one pack, a shared result list, an index, a JSON array and a listener into a Branch
 * link-create callback. When the link is created, it forwards them with the link and any error to
 * ReferralAPI.onBranchLinkCreated.
 */
package com.solnetro.base.data.api.referral;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

import org.json.JSONArray;

public final class ReferralUrlCallback implements Branch.BranchLinkCreateListener {
    /**
     * Public final fields, fixed at construction and passed on unchanged.
     */
    public final ReferralIdPack pack;
    public final ArrayList list;
    public final int index;
    public final JSONArray jsonArray;
    public final ReferralAPIGetUrlResponseListener listener;

    public ReferralUrlCallback(ReferralIdPack pack, ArrayList list, int index, JSONArray jsonArray,
                         ReferralAPIGetUrlResponseListener listener)
    {
        this.pack = pack;
        this.list = list;
        this.index = index;
        this.jsonArray = jsonArray;
        this.listener = listener;
    }

    @Override
    public final void onLinkCreate(String s, BranchError branchError) {
        ReferralAPI.onBranchLinkCreated(pack, list, index, jsonArray, listener, s, branchError);
    }
}
