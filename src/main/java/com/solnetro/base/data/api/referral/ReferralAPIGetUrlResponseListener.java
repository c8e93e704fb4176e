/*
 * Receives referral link packs; ReferralAPI reports through the list form of onSuccess and through
 * both onFail forms.
 */
package com.solnetro.base.data.api.referral;

import java.util.ArrayList;

public interface ReferralAPIGetUrlResponseListener {
    void onSuccess(ReferralIdPack idPacks);
    void onSuccess(ArrayList<ReferralIdPack> idPacks);
    void onFail();
    void onFail(String MediaId);
}
