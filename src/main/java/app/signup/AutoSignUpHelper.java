/*
 * Drives the automatic sign-up screen: it sends the sign-up SMS through a messaging app, shows
 * dialogs, and switches the screen between a progress view and the form. SignUpStarter,
 * SignUpTimer and the dialog listeners call back into it and share sign-up state through its
 * static fields. activity, context, handler and binding are not set by any constructor and must be
 * assigned before use, because every method here needs at least one of them.
 */
package app.signup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signup.AutoSignUpActivity;

import app.ui.binding.ButtonRowBinding;
import util.StringUtil;

public final class AutoSignUpHelper {
    /**
     * Both SMS settings are read once from string resources, when the class is first loaded.
     */
    public static final String smsReceiverNumber = Supplier.getString(R.string.autoSignUpSMSReceiverNumber);
    public static final String smsPrefix = Supplier.getString(R.string.autoSignUpSMSPrefix);
    public AutoSignUpActivity activity;
    public Context context;
    public static String pendingPhoneNumber;
    public static boolean signupTimedOut = false;
    public static boolean signupCancelled = false;
    public static int signupState = 0;
    /**
     * Volatile so that a write from another thread is seen by SignUpTimer. That timer broadcasts
     * the sign-up request on every tick while this is false, and SignUpStarter clears it before
     * each new 40 s attempt.
     */
    public static volatile boolean signupRequestSent = false;
    /**
     * While true, the PIN-verification timer keeps asking the service to verify. Once it turns
     * false, the timer stops and reports failure unless signupTimedOut is set.
     */
    public static boolean pinVerificationActive;
    // Set from the SMS_SENT report: only a sent result (-1) sets it.
    public static boolean smsSent;
    // The number picked from the contacts picker; cleared on each start tap.
    public static String selectedNumber;
    public static boolean isSignUpStarted;
    public static int startClickCount;
    // Counts profile picture uploads started from the ID registration profile step.
    public static int progressStep;
    public Handler handler;
    public ButtonRowBinding binding;

    public void exitSplash()
    {
        // Both the Exit button and cancelling the send-it-yourself dialog end up here. The
        // broadcast is kept within this app's package, and then the activity finishes.
        Intent intent = StringUtil.newIntentWithExtra("splash_intent", "exit", "");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        activity.finish();
    }

    public void showSignUpForm()
    {
        binding.confirmButton.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
        binding.label.setText(context.getString(R.string.pleaseWaitAMoment));
    }

    public void sendSignUpSms()
    {
        // The SMS body is the configured prefix followed by this device's key. The first entry of
        // SIPProvider's signupNumbers is used as the destination over the resource number, and the
        // resource number is used only when that list is empty.
        String signUpSmsText = smsPrefix + ContextKeyProvider.getKey(context);
        showProgress(context.getString(R.string.pleaseWaitAMoment));
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String destination = SIPProvider.getInstance().signupNumbers.size() > 0 ? SIPProvider.getInstance().signupNumbers.get(0) : smsReceiverNumber;
        intent.setData(Uri.parse("sms:" + destination));
        intent.putExtra("sms_body", signUpSmsText);
        intent.putExtra("exit_on_sent", true);
        activity.startActivityForResult(intent, 1010);
    }

    public void showMessage(String msg)
    {
        // The OK button finishes the activity only when signupState is 3; in any other state it
        // just closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new SignUpDialogClickListener(this, 2))
                .create().show();
    }

    public void showAlert(String title, String msg)
    {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .create().show();
    }

    public void askToSendSms(String title, String phoneNumber)
    {
        new AlertDialog.Builder(context)
                .setMessage(StringUtil.concatToBuilder(phoneNumber, " ").append(context.getString(R.string.would_you_like_to_send_it_yourself)).toString())
                .setTitle(title)
                .setPositiveButton(R.string.yes, new SignUpDialogClickListener(this, 0))
                .setNegativeButton(R.string.exit, new SignUpDialogClickListener(this, 1))
                .setOnCancelListener(new DialogCancelListener(this, 0))
                .create().show();
    }

    public void showProgress(String msg)
    {
        binding.confirmButton.setVisibility(View.GONE);
        binding.container.setVisibility(View.VISIBLE);
        binding.label.setText(msg);
    }
}
