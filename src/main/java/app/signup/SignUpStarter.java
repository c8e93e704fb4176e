/*
 * Starts one of two polling phases of sign-up. Each phase shows the progress view and starts a
 * SignUpTimer that points back at this starter. The timer created here replaces the one passed in,
 * and SignUpTimer cancels itself through this field.
 */
package app.signup;

import android.os.CountDownTimer;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

public final class SignUpStarter implements Runnable
{
    public final int action;
    public final AutoSignUpHelper helper;
    public CountDownTimer timer;

    public SignUpStarter(AutoSignUpHelper helper, CountDownTimer timer, int action) {
        this.action = action;
        this.helper = helper;
        this.timer = timer;
    }

    @Override
    public void run()
    {
        switch (action) {
            case 0:
                AutoSignUpHelper.pinVerificationActive = true;
                Timber.d("OnActivateRunnable");
                helper.showProgress(helper.context.getString(R.string.pleaseWaitAMoment));
                this.timer = new SignUpTimer(this, 20000, 2000, 0);
                this.timer.start();
                break;
            default:
                Timber.d("Sending signup request to server.. with number: " + AutoSignUpHelper.pendingPhoneNumber);
                try {
                    // Non-digits are stripped, so "+1 (555) 010-2030" becomes "15550102030" for
                    // both name and phone. A null pendingPhoneNumber throws on the first call; the
                    // exception is caught and neither value is stored.
                    PreferenceDataManager.setUserName(AutoSignUpHelper.pendingPhoneNumber.replaceAll("\\D", ""));
                    PreferenceDataManager.setUserPhoneNo(AutoSignUpHelper.pendingPhoneNumber.replaceAll("\\D", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.showProgress(helper.context.getString(R.string.pleaseWaitAMoment));
                // Cleared before the 40 s timer starts so that its ticks, about every 4 s, send
                // the request.
                AutoSignUpHelper.signupRequestSent = false;
                this.timer = new SignUpTimer(this, 40000, 4000, 1);
                this.timer.start();
                break;
        }
    }
}
