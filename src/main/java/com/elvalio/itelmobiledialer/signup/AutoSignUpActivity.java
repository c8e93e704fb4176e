/*
 * Drives the automatic SMS sign-up screen. onCreate wires an AutoSignUpHelper with this activity,
 * its binding and a Handler. It also registers two SignUpReceiver instances: one for the custom
 * sign-up intent and incoming SMS, the other for the SMS sent and delivered actions.
 * startAutoSignUp checks the SIM and readiness, then either asks to confirm sending an SMS or
 * posts a SignUpStarter to the handler. A number picked in another activity lands in the static
 * AutoSignUpHelper.selectedNumber, which startAutoSignUp clears. Both receivers are unregistered
 * in onDestroy.
 */
package com.elvalio.itelmobiledialer.signup;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;

import app.ui.binding.ButtonRowBinding;

import signup.SignUpManager;

import app.util6.MiscUtils;

import timber.log.Timber;

import app.signup.MultiActionClickListener;
import app.signup.SignUpReceiver;
import app.signup.SignUpStarter;
import app.signup.AutoSignUpHelper;

import com.google.android.material.snackbar.Snackbar;

public class AutoSignUpActivity extends BaseWithoutCredentialActivity {

    public ButtonRowBinding binding;
    public AutoSignUpHelper signUpPresenter;
    public Handler handler = null;
    /**
     * The second constructor argument, 0 here and 1 below, is the only difference between the two
     * receivers; each is registered with its own filters in onCreate.
     */
    public final SignUpReceiver statusReceiver = new SignUpReceiver(this, 0);
    public final SignUpReceiver smsReceiver = new SignUpReceiver(this, 1);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("SignUp Activity with SMS: RequestCode: " + requestCode + " ResultCode:  " + resultCode);
        // Only a result whose "Return Action" extra names the multiple-contacts picker updates the
        // selected number; every result still reaches the superclass.
        if (data != null && data.hasExtra("Return Action")
                && data.getStringExtra("Return Action").equals("PickFromMultipleContactsForMultipleLineNumbers")) {
            AutoSignUpHelper.selectedNumber = data.getStringExtra("NumberPicked");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_signup);

        PreferenceDataManager.setIsReadyToSendSubscribe(false);

        // The presenter shares this activity, its binding and handler, so it is built after
        // setContentView and the handler.
        handler = new Handler();
        AutoSignUpHelper presenter = new AutoSignUpHelper();
        presenter.context = this;
        presenter.binding = binding;
        presenter.handler = handler;
        presenter.activity = this;
        signUpPresenter = presenter;
        // Static flag, set to true on each creation, which lets the confirmation dialog branch in
        // startAutoSignUp run.
        SignUpManager.hasSignupNumbers = true;

        IntentFilter filter = new IntentFilter("com.elvalio.itelmobiledialer.signupintent");
        // smsReceiver gets two separate registrations, one per filter, while statusReceiver gets
        // one filter holding both SMS status actions.
        registerBroadcastReceiver(smsReceiver, filter);

        filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerBroadcastReceiver(smsReceiver, filter);

        filter = new IntentFilter();
        filter.addAction("SMS_SENT");
        filter.addAction("SMS_DELIVERED");
        registerBroadcastReceiver(statusReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        // presenter.activity was set to this in onCreate, so both receivers are unregistered from
        // this activity before super.onDestroy runs.
        AutoSignUpActivity activity = signUpPresenter.activity;
        activity.unregisterReceiver(smsReceiver);
        activity.unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    public void startAutoSignUp(View view) {
        AutoSignUpHelper presenter = this.signUpPresenter;
        AutoSignUpHelper.selectedNumber = "";
        AutoSignUpActivity activity = presenter.activity;
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        int simState = ((TelephonyManager) activity.getSystemService("phone")).getSimState();
        Context context = presenter.context;
        // 5 is TelephonyManager.SIM_STATE_READY
        if (simState != 5) {
            // The snackbar stays until dismissed and its action finishes the activity; the method
            // does not return here, so the checks below still run.
            View root = presenter.binding.getRoot();
            String message = context.getString(R.string.simCardCouldNotBeDetected);
            String exitLabel = context.getString(R.string.exit);
            Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE).setAction(exitLabel, v -> activity.finish()).show();
        }
        // While MiscUtils.ready is false, only a wait toast is shown. Otherwise, with sign-up
        // numbers present and sign-up not started, a dialog asks to confirm sending an SMS.
        if (!MiscUtils.ready) {
            String message = context.getString(R.string.pleaseWaitAMoment);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        } else if (SignUpManager.hasSignupNumbers && !AutoSignUpHelper.isSignUpStarted) {
            DialogFactory.getDialogBuilder(context).setTitle(context.getString(R.string.send_sms))
                    .setMessage(context.getString(R.string.startSignUpBySendingAnSMS))
                    .setPositiveButton(R.string.ok, new MultiActionClickListener(0, presenter, null))
                    .setNegativeButton(R.string.cancel, new DialogButtonListener(19))
                    .create().show();
        }
        // Checked apart from the branch above. Once sign-up has started, each click clears the
        // number, shows progress and posts a SignUpStarter to the shared handler. Example: with
        // ready true and sign-up not started, a click shows only the dialog. A click after start
        // skips the dialog and posts the starter.
        if (AutoSignUpHelper.isSignUpStarted) {
            AutoSignUpHelper.selectedNumber = "";
            presenter.showProgress(context.getString(R.string.pleaseWaitAMoment));
            SignUpStarter starter = new SignUpStarter(presenter, null, 1);
            presenter.handler.post(starter);
        }
        // Incremented on every call, whichever branches ran.
        AutoSignUpHelper.startClickCount++;
    }
}
