package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpStepRunnable;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpViewModel;

/**
 * The sign-up screen's receiver of the service's sign-up results (R8 moved it here): the switch's
 * acknowledgement opens the OTP page, success restarts the signalling and goes on as after any
 * sign-up, a failure shows the failure dialog.
 */
public final class k0_2 extends BroadcastReceiver {
    public final SignUpActivity activity;
    public final SignUpViewModel viewModel;

    public k0_2(SignUpActivity activity, SignUpViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // SMS_RECEIVED: what the screen read from an SMS is not in the tree.
        String requestType = intent.getStringExtra("requesttype");
        if ("sms_ack".equalsIgnoreCase(requestType)) {
            this.activity.hideProgress();
            this.activity.mainHandler.post(new SignUpStepRunnable(this.activity, 2));
        } else if ("success".equalsIgnoreCase(requestType)) {
            this.activity.sendDialerBroadcast("restart_sip_provider", "");
            this.activity.navigateAfterSignUp();
        } else if (intent.hasExtra("failed") || "failed".equalsIgnoreCase(requestType) || "unsuccessful".equalsIgnoreCase(requestType)) {
            this.activity.hideProgress();
            this.activity.showSignUpFailedDialog();
        }
    }
}
