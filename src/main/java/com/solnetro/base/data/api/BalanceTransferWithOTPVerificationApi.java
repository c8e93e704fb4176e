/*
 * Sends balance-transfer requests to the add-fund endpoint, usually through the lazily created
 * shared instance. Both request methods build the same form fields, and the OTP variant adds an
 * otp field. Each checks connectivity first. When online, the post is queued on
 * ApiClient.getInstance2() and the ResultCallback gets the outcome. When offline, onFailed gets
 * the localized connection-error string and nothing is sent.
 */
package com.solnetro.base.data.api;

import com.bumptech.glide.c_2;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import java.util.HashMap;

import callback.ResultCallback;

public class BalanceTransferWithOTPVerificationApi {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile BalanceTransferWithOTPVerificationApi instance = null;

    public BalanceTransferWithOTPVerificationApi() {
    }

    public static BalanceTransferWithOTPVerificationApi getInstance() {
        if (instance == null) {
            synchronized (BalanceTransferWithOTPVerificationApi.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the monitor.
                if (instance == null) {
                    instance = new BalanceTransferWithOTPVerificationApi();
                }
            }
        }
        return instance;
    }

    public void makeTransferRequest(String pinNoToRecharge,
                                    String transferAmount, ResultCallback apiResponseListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "balanceTransfer");
        params.put("pinNoToRecharge", pinNoToRecharge);
        params.put("transferAmount", transferAmount);

        if (Util.hasConnection(AppContext.getAccess().getContext())) {
            // Passes true as the final flag, where transferWithOtp passes false; otherwise the two
            // posts differ only by the otp field.
            ApiClient.getInstance2()
                    .postInBackgroundQueued(getRoute(), params, null, apiResponseListener, true);
        } else {
            apiResponseListener.onFailed(
                    Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }
    }

    public void transferWithOtp(String pinNoToRecharge,
                                String transferAmount, String otp, ResultCallback apiResponseListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "balanceTransfer");
        params.put("pinNoToRecharge", pinNoToRecharge);
        params.put("transferAmount", transferAmount);
        params.put("otp", otp);

        if (Util.hasConnection(AppContext.getAccess().getContext())) {
            ApiClient.getInstance2()
                    .postInBackgroundQueued(getRoute(), params, null, apiResponseListener, false);
        } else {
            apiResponseListener.onFailed(
                    Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }
    }


    /**
     * The endpoint is chosen on every call: the v2 path when c_2.e is set, and the addFundAPI path
     * otherwise.
     */
    private String getRoute() {
        if (c_2.e) {
            return "/api/v2/addFund.jsp";
        } else {
            return "/api/addFundAPI.jsp";
        }
    }
}
