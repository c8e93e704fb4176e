/*
 * Service that gives the system the account authenticator's binder when it is bound with the
 * android.accounts.AccountAuthenticator action; any other action gets a null binder.
 */
package com.elvalio.itelmobiledialer.service.contact;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.sync.AccountAuthenticator;

public class AccountAuthenticatorService extends Service {

    public static AccountAuthenticator authenticator;
    @Override
    public final IBinder onBind(Intent intent) {
        IBinder iBinder = null;
        if (intent.getAction().equals("android.accounts.AccountAuthenticator")) {
            // The authenticator is built once and kept in a static field, so later binds in the
            // same process reuse it.
            if (authenticator == null) {
                AccountAuthenticator accountAuthenticator = new AccountAuthenticator(this);
                accountAuthenticator.context = this;
                authenticator = accountAuthenticator;
            }
            iBinder = authenticator.getIBinder();
        }
        return iBinder;
    }
}
