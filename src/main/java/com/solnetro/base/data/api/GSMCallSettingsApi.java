/*
 * Turns GSM call forwarding on or off with one background post carrying service_type "1" to enable
 * or "2" to disable. With no connection, the callback gets the localized connection-error string
 * and no request is made.
 */
package com.solnetro.base.data.api;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import java.util.HashMap;

import callback.ResultCallback;

public class GSMCallSettingsApi {

    private static final String route = "api/gsmCallForwardingAPI.jsp";

    public static void setGsmCallForwarding(boolean enable, ResultCallback apiResponseListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service_type", enable ? "1" : "2");

        if (Util.hasConnection(AppContext.getAccess().getContext()))
            ApiClient.getInstance2().postInBackground(route, params, null, apiResponseListener);
        else
            apiResponseListener.onFailed(Supplier.getString(R.string.error_connection_to_signup_server_failed));
    }
}
