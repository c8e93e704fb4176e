/*
 * Sends sign-up number change requests to one route through
 * ApiClient.getInstance2().postInBackgroundQueued, each marked with type "update". Every method
 * builds a fresh parameter map, checks the network first and, when offline, reports the localized
 * connection error through onFailed without sending anything. The OTP request and the change
 * carrying that OTP differ only by the otp field; the third method sends apiName, token and uid
 * instead.
 */
package com.solnetro.base.data.api.account;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;
import com.elvalio.itelmobiledialer.types.SignUpType;

import callback.ResultCallback;

import java.util.HashMap;

public final class ChangeAccountApi {

    /**
     * Single shared instance; the private constructor stops others from being made.
     */
    public static final ChangeAccountApi INSTANCE = new ChangeAccountApi();
    private static final String route = "api/v2/changeSignUpNumber.jsp";

    private ChangeAccountApi() {
    }

    public final void changeAccount(String newPin, String otp, String formattedNumber, SignUpType type,
                                    ResultCallback apiResponseListener) {
        HashMap nonceParams = new HashMap();
        nonceParams.put("newNumber", newPin);
        nonceParams.put("otp", otp);
        nonceParams.put("type", "update");
        // Only for this one sign-up type are authType and authNumber sent; for any other type
        // formattedNumber is ignored.
        if (type == SignUpType.ITEL_OTP_HUAWEI___NUMBER) {
            nonceParams.put("authType", "huawei");
            nonceParams.put("authNumber", formattedNumber);
        }

        // The check comes before any request, so an offline call gets exactly one onFailed and
        // nothing is queued.
        if (Util.hasConnection(AppContext.getAccess().getContext())) {
            ApiClient.getInstance2().postInBackgroundQueued(route, nonceParams, null, apiResponseListener, false);
        } else {
            apiResponseListener.onFailed(Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }

    }

    /**
     * Builds the same map as the first changeAccount, but without otp.
     */
    public final void otpRequest(String newPin, String formattedNumber, SignUpType type, ResultCallback apiResponseListener) {
        HashMap nonceParams = new HashMap();
        nonceParams.put("newNumber", newPin);
        nonceParams.put("type", "update");
        if (type == SignUpType.ITEL_OTP_HUAWEI___NUMBER) {
            nonceParams.put("authType", "huawei");
            nonceParams.put("authNumber", formattedNumber);
        }

        if (Util.hasConnection(AppContext.getAccess().getContext())) {
            ApiClient.getInstance2().postInBackgroundQueued(route, nonceParams, null, apiResponseListener, false);
        } else {
            apiResponseListener.onFailed(Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }
    }

    /**
     * Leaves out otp and the auth fields whatever the sign-up type, sending apiName, token and uid
     * in their place.
     */
    public final void changeAccount(String newPin, String apiName, String token, String uid,
                                    ResultCallback apiResponseListener) {
        HashMap nonceParams = new HashMap();
        nonceParams.put("newNumber", newPin);
        nonceParams.put("type", "update");
        nonceParams.put("apiName", apiName);
        nonceParams.put("token", token);
        nonceParams.put("uid", uid);

        if (Util.hasConnection(AppContext.getAccess().getContext())) {
            ApiClient.getInstance2().postInBackgroundQueued(route, nonceParams, null, apiResponseListener, false);
        } else {
            apiResponseListener.onFailed(Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }
    }
}
