/*
 * Receives the parsed detailed-report rows, or a failure that carries no details.
 */
package com.solnetro.base.data.api.referral;

import java.util.List;

public interface ReferralAPIDetailedReportResponseListener {
    void onSuccess(List<ReferralDetailedReport> referralDetailedReport);
    void onFail();
}
