/*
 * Gates and starts an IVR call request on the sign-up screen. In OTP mode with sign-up disabled it
 * shows the accept-terms alert, and with no connection the no-internet alert. Otherwise it
 * switches the view model to the in-call OTP type and asks the user to confirm in a dialog.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.types.SignUpType;

import app.helper.AppUtils;
import app.state.AppFlags;

public final class IvrCallRequester {
    public final SignUpActivity activity;
    public final SignUpViewModel viewModel;

    public IvrCallRequester(final SignUpActivity activity, final SignUpViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void requestIvrCall() {
        // Boolean.FALSE.equals means only an explicit false blocks the request; a null sign-up
        // flag lets it through.
        if (viewModel.isOtpSignUpMode() && Boolean.FALSE.equals(viewModel.isSignUpEnabled().getValue())) {
            String string = activity.getString(R.string.accept_terms_dialog_content);
            activity.alert(string);
        } else if (!Util.hasConnection(activity)) {
            AppUtils.showNoInternetAlert(activity);
        } else {
            SignUpType signUpType = AppFlags.signUpType;
            // The AppFlags type is kept in lastSignUpType before signUpType is overwritten, so the
            // earlier choice stays on the view model.
            viewModel.lastSignUpType = signUpType;
            viewModel.signUpType = SignUpType.ITEL_OTP_IN_CALL___NUMBER;
            DialogFactory.getDialogBuilder(activity)
                    .setMessage(activity.getString(R.string.you_shall_get_an_ivr_call_please_wait))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.continue_button, new SignUpDialogClickListener
                            (activity, 4))
                    .create().show();
        }
    }
}
