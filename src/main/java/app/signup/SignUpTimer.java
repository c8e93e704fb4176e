/*
 * Polls the app's service by broadcast while sign-up waits for an answer, with action choosing the
 * phase. task must be the SignUpStarter that created this timer, because every callback casts it.
 * Action 0 asks for PIN verification on each tick while pinVerificationActive holds, and action 1
 * asks for sign-up on each tick until signupRequestSent is set. When time runs out, action 1
 * always restores the form with a failure dialog, and action 0 does so unless signupTimedOut is
 * set.
 */
package app.signup;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.alaap.app.R;

import timber.log.Timber;

public final class SignUpTimer extends CountDownTimer {
    public final int action;
    public final Runnable task;

    public SignUpTimer(Runnable task, long millisInFuture, long countDownInterval, int action) {
        super(millisInFuture, countDownInterval);

        this.action = action;
        this.task = task;
    }

    public void onTick(long millisUntilFinished)
    {
        switch (action) {
            case 0:
                if (AutoSignUpHelper.pinVerificationActive) {
                    SignUpStarter signUpStarter = (SignUpStarter) task;
                    AutoSignUpHelper helper = signUpStarter.helper;
                    Context context = helper.context;
                    // The broadcast is kept within this app's package and carries requesttype
                    // pinverification. With 20000 ms and a 2000 ms interval, it repeats about ten
                    // times.
                    Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                    intent.putExtra("requesttype", "pinverification");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    Timber.d("Sending intent mesage to Service for pinverification");
                } else {
                    SignUpStarter signUpStarter = (SignUpStarter) task;
                    // Once pinVerificationActive is false, the timer stops itself through the
                    // starter's timer field, so no later tick or onFinish runs.
                    signUpStarter.timer.cancel();
                    if (!AutoSignUpHelper.signupTimedOut) {
                        Toast.makeText(signUpStarter.helper.activity, signUpStarter.helper.context.getString(R.string.signup_attempt_failed_plz_try_later), Toast.LENGTH_LONG).show();
                        signUpStarter.helper.showSignUpForm();
                        AutoSignUpHelper.signupTimedOut = false;
                    }
                }
                break;
            default:
                // Ticks every 4000 ms across the 40000 ms window, so the sign-up request goes out
                // up to about ten times. It stops as soon as signupRequestSent becomes true.
                if (!AutoSignUpHelper.signupRequestSent) {
                    AutoSignUpHelper helper = ((SignUpStarter) task).helper;
                    Context context = helper.context;
                    Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                    intent.putExtra("requesttype", "signup");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                    Timber.d("Sending intent mesage to Service for signup");
                }
                break;
        }
    }

    public void onFinish()
    {
        switch (action) {
            case 0:
                if (!AutoSignUpHelper.signupTimedOut) {
                    SignUpStarter signUpStarterOnSplashScreen = (SignUpStarter) task;
                    Toast.makeText(signUpStarterOnSplashScreen.helper.activity, signUpStarterOnSplashScreen.helper.context.getString(R.string.signup_attempt_failed_plz_try_later), Toast.LENGTH_LONG).show();
                    signUpStarterOnSplashScreen.helper.showSignUpForm();
                    AutoSignUpHelper.signupTimedOut = false;
                }
                break;
            default:
                SignUpStarter signUpStarterNonActivated = (SignUpStarter) task;
                signUpStarterNonActivated.helper.showSignUpForm();
                // Unlike action 0, no flag is checked here: the form returns and the failure
                // dialog shows, and its OK button finishes the activity only when signupState is
                // 3.
                signUpStarterNonActivated.helper.showMessage(signUpStarterNonActivated.helper.context.getString(R.string.your_registration_attempt_failed));
                break;
        }
    }
}
