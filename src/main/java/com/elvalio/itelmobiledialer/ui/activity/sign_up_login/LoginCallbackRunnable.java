/*
 * Runnable carrying a target and a value whose types depend on kind. Kind 0 needs a LoginActivity
 * and a Boolean result, shows the outcome toast and, on success while autoLoginActive is not yet
 * set, runs the post-login setup; any other kind needs a Button and a View. A wrong pairing fails
 * with a ClassCastException in run.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.ContactCache;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.helper.AppUtils;

import app.setup.DialerSetupManager;

import app.session2.SessionState;

import util.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Kind 0 handles the login result on the login screen; any other kind
 * restores the login button after a PIN mismatch.
 */
public final class LoginCallbackRunnable implements Runnable {

    public final int kind;
    public final KeyEvent.Callback target;
    public final Object value;

    public LoginCallbackRunnable(KeyEvent.Callback target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.value;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                Boolean success = (Boolean) value;
                // The loading indicator is hidden before either outcome toast.
                loginActivity.showLoading(false);
                if (success.booleanValue()) {
                    loginActivity.toastShort(R.string.login_success);
                    // autoLoginActive is set before the setup, so a second successful run skips it
                    // and only shows the toast.
                    if (!loginActivity.getAutoLoginActive()) {
                        loginActivity.setAutoLoginActive(true);
                        LoginViewModel viewModel = loginActivity.getViewModel();
                        // The input held in the view model as pending becomes the stored password.
                        PreferenceDataManager.setUserPassword(viewModel.getPendingInput());
                        PreferenceDataManager.quickPut("KEY_FIRST_TIME_SIGN_UP_FLAG", true);
                        SIPProvider.forceFetchContacts = false;
                        ArrayList contacts = DialerService.gsContacts;
                        ConcurrentHashMap cachedContacts = ContactCache.cachedContacts;
                        // Cached contacts are emptied so none from an earlier session remain.
                        if (cachedContacts != null) {
                            cachedContacts.clear();
                        }
                        // A broadcast to this app's own package asks for the contact directory to
                        // be built when the contact list is null or empty.
                        if (ContactCache.contactList == null || ContactCache.contactList.size() == 0) {
                            Intent intent = StringUtil.createIntent("com.elvalio.itelmobiledialer.dialerguiintent", "create_contact_directory", "");
                            intent.setPackage(loginActivity.getPackageName());
                            loginActivity.sendBroadcast(intent);
                        }
                        // The shared setup manager is created on first use.
                        if (DialerSetupManager.sharedInstance == null) {
                            DialerSetupManager.sharedInstance = new DialerSetupManager();
                        }
                        DialerSetupManager sharedInstance = DialerSetupManager.sharedInstance;
                        SessionState sessionState = new SessionState();
                        sessionState.name = "iTelSignup";
                        sessionState.enabled = true;
                        // The sign-up event carries an MD5 hex hash of the user name, not the name
                        // itself, plus the country code turned into a string by concatenation.
                        String userIdentifierHash = AppUtils.md5Hex(PreferenceDataManager.getUserName());
                        sessionState.values.put("User Identifier Hash", userIdentifierHash);
                        String countryCode = "" + PreferenceDataManager.getUserCountryCode();
                        sessionState.values.put("From CountryCode", countryCode);
                        sharedInstance.getClass();
                        DialerSetupManager.logSignUp(sessionState);
                        // Profile completion is stored before processLoginSuccess is set true, so
                        // observers of that signal already see it.
                        PreferenceDataManager.setCompletedProfileInfoUpdate();
                        ((MutableLiveData) viewModel.getProcessLoginSuccess()).setValue(Boolean.TRUE);
                    }
                } else {
                    loginActivity.toastShort(R.string.login_failed);
                }
                break;
            default:
                Button button = (Button) target;
                View view = (View) value;

                // For any kind other than 0, a long toast reports the PIN mismatch, the button
                // becomes tappable again and the view is hidden, 8 being View.GONE, so it takes no
                // layout space.
                Toast.makeText(button.getContext(), button.getContext().getString(R.string.pin_does_not_match), Toast.LENGTH_LONG).show();
                button.setEnabled(true);
                view.setVisibility(8);
                break;
        }
    }
}
