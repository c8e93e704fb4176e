/*
 * Signals plain success or failure for the confirm-invite and referred-sign-up calls.
 */
package com.solnetro.base.data.api.referral;

public interface ReferralAPIListener {
    void onSuccess();
    void onFail();
}
