/*
 * Account authenticator whose only working operation is addAccount. That method returns a bundle
 * holding an intent for SplashScreenActivity with action "LOGIN". Every other operation returns
 * null.
 */
package app.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Public and mutable; addAccount builds its intent from whatever context is held at call time.
     */
    public Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        final Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.setAction("LOGIN");
        // The framework's response object travels in the intent under AccountManager's standard
        // key, so the launched activity receives it.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        final Bundle bundle = new Bundle();
        // A bundle with KEY_INTENT makes AccountManager start that intent instead of treating the
        // bundle as a finished result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // Null for this and each following operation; none of them returns a result bundle, token
        // or label.
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
