/*
 * Asks the server to permanently delete the account, checking the network first and reporting the
 * localized connection error through onFailed when offline.
 */
package com.solnetro.base.data.api.account;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import callback.ResultCallback;

public class DeleteAccountApi {

    private static final String route = "api/v2/pinPermanentDeleteAPI.jsp";

    public static void deleteAccount(ResultCallback listener) {

        if ((Util.hasConnection(AppContext.getAccess().getContext()))) {
            // No parameters are built; both maps are passed as null.
            ApiClient.getInstance2().postInBackgroundQueued(route, null, null, listener, false);
        } else {
            listener.onFailed(Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }

    }

}
