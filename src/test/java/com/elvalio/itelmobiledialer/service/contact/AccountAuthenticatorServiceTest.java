package com.elvalio.itelmobiledialer.service.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountAuthenticatorServiceTest {

    @Test
    public void addingTheAppsAccountOpensTheSplashScreenToLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        Intent bind = new Intent("android.accounts.AccountAuthenticator");
        IBinder binder = Robolectric.buildService(AccountAuthenticatorService.class, bind).create().bind().get().onBind(bind);
        assertSame(binder, Robolectric.buildService(AccountAuthenticatorService.class, bind).create().bind().get().onBind(bind));

        Bundle[] result = new Bundle[1];
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                result[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, app.getPackageName(), null, null, new Bundle());

        Intent login = result[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(SplashScreenActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("LOGIN", login.getAction());
    }
}
