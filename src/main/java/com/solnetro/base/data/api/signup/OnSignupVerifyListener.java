/*
 * Callback contract for a signup verification result: either a failure message, or the connect
 * server, port, SMS server and user currency.
 */
package com.solnetro.base.data.api.signup;

public interface OnSignupVerifyListener {
    void onVerifyFailed(String message);

    void onVerifySuccess(String connectServer, String connectPort, String smsServer, String userCurrency);
}
