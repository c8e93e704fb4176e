/*
 * Base activity for dialer screens; it checks for app updates on every resume and shows an
 * optional or a mandatory update dialog. onResume hands an UpdateTaskRunnable to Executor.ex. That
 * task decides which dialog is due and posts another UpdateTaskRunnable through Gui.get().run to
 * show it. isShowingUpdateDialog is set when a dialog is shown and cleared by the listener classes
 * through the static helpers, which keeps repeated checks from stacking dialogs. onCreate also
 * registers an exit-intent receiver, which onDestroy unregisters.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.m0_2;

import app.helper.AppUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import timber.log.Timber;

public abstract class BaseDialerActivity extends BaseWithoutCredentialActivity {
    private static final String TAG = "BaseActivity";
    public static String roomid = "";
    public static boolean conferenceRunning = false;
    /**
     * Both show methods reuse this one field, so a newly built dialog replaces the reference to
     * the previous one.
     */
    private AlertDialog updateVersionDialog = null;
    /**
     * Set at the start of either show method and cleared by the dismiss, cancel and button
     * handlers. checkForUpdateIfNeeded posts nothing while it is true.
     */
    private boolean isShowingUpdateDialog = false;
    public AbsCallEventHook callEventHook = null;
    BroadcastReceiver receiver = new m0_2(this, 12);

    /**
     * These static helpers are the entry points for the listener classes. Each one clears
     * isShowingUpdateDialog so that a later check may show a dialog again.
     */
    public static void onMandatoryDialogDismissed(BaseDialerActivity activity) {
        activity.isShowingUpdateDialog = false;
    }

    public static void onUpdateDialogCancelled(BaseDialerActivity activity) {
        activity.isShowingUpdateDialog = false;
    }

    public static void onUpdateDialogDismissed(BaseDialerActivity activity) {
        activity.isShowingUpdateDialog = false;
    }

    /**
     * Reached from the optional dialog's cancel button. It requires updateVersionDialog to be
     * non-null, which holds once showUpdateDialog has built it.
     */
    public static void dismissUpdateDialog(BaseDialerActivity activity) {
        activity.updateVersionDialog.dismiss();
        activity.isShowingUpdateDialog = false;
    }

    public static void checkUpdateAndDismiss(BaseDialerActivity activity) {
        activity.checkForUpdate(activity.getPackageName());
        activity.updateVersionDialog.dismiss();
        activity.isShowingUpdateDialog = false;
    }

    public static void onMandatoryDialogCancelled(BaseDialerActivity activity) {
        activity.isShowingUpdateDialog = false;
    }

    /**
     * Runs as mode 0 of UpdateTaskRunnable. A required mandatory update takes priority over the
     * optional one. Any exception ends the check with no dialog.
     */
    public static void checkForUpdateIfNeeded(BaseDialerActivity activity) {
        try {
            if (AppUtils.isMandatoryUpdateRequired()) {
                if (!activity.isShowingUpdateDialog) {
                    Gui.get().run(new UpdateTaskRunnable(activity, 1));
                }
            } else {
                // The optional dialog requires mandatoryAutoUpdate to be off, dialerVersion to be
                // non-empty, and the shownewversion preference to be true (it defaults to true).
                if (!SIPProvider.getInstance().mandatoryAutoUpdate && SIPProvider.getInstance().dialerVersion.length > 0 && PreferenceDataManager.quickGet("shownewversion", true)) {
                    // The dialog is posted only when Util.isCurrentVersionGreaterOrEqual returns
                    // false for "2.2.7" and dialerVersion as text, and no dialog is already
                    // showing.
                    if (!Util.isCurrentVersionGreaterOrEqual("2.2.7", SIPProvider.getInstance().dialerVersion.toString()) && !activity.isShowingUpdateDialog) {
                        Gui.get().run(new UpdateTaskRunnable(activity, 2));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the store page for packageName through the market scheme. If no activity handles that
     * scheme, the ActivityNotFoundException leads to the same page over https.
     */
    public void checkForUpdate(String packageName) {
        Timber.i("checkForUpdate ++");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        Timber.i("checkForUpdate --");
    }

    /**
     * Does no checking itself: it hands mode 0 to Executor.ex and returns, so any dialog appears
     * later.
     */
    public void checkForUpdateAndShowDialog() {
        Timber.i("checkForUpdateAndShowDialog ++");
        UpdateTaskRunnable runnable = new UpdateTaskRunnable(this, 0);
        Executor.ex(runnable);
        Timber.i("checkForUpdateAndShowDialog --");
    }

    public void vibrateForShortTime() {
        Util.vibrateForShortTime(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String username = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();

        // finish() does not end this method, so even without credentials the receiver is
        // registered and the steps below still run.
        if (username.length() == 0 || password.length() == 0) {
            finish();
        }
        IntentFilter intentFilter = new IntentFilter("com.elvalio.itelmobiledialer.exitintent");
        registerBroadcastReceiver(receiver, intentFilter);
        com.bumptech.glide.d_2.k(this);

        Supplier.initialize(this);
        // BurnNoticeSender starts only while the running flag is false. The flag is then set, so
        // another activity created while it stays true does not start the sender again.
        if(!PreferenceDataManager.isDialerRunning())
        BurnNoticeSender.getInstance().start();
        PreferenceDataManager.setDialerRunning(true);
        Timber.e("BaseActivity onCreate--");
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        // Dismissing here keeps a showing update dialog from outliving the activity's window.
        if (updateVersionDialog != null) updateVersionDialog.dismiss();
        hideKeyboard(BaseDialerActivity.this);
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.e("BaseActivity onPause--");
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForUpdateAndShowDialog();
        Timber.e("BaseActivity onResume--");
    }

    public void showUpdateDialog() {
        isShowingUpdateDialog = true;
        Timber.i("showUpdateDialog ++");
        // A dialog that is already showing is kept and no new one is built, while the flag set
        // above stays true.
        if (updateVersionDialog != null && updateVersionDialog.isShowing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialogue_update_dialer, null);
        builder.setView(view);

        Button updateBtn = view.findViewById(R.id.update_button);
        Button cancelBtn = view.findViewById(R.id.dont_update_button);
        CheckBox dontAskCheckBox = view.findViewById(R.id.dont_ask_again_button);
        updateVersionDialog = builder.create();

        updateVersionDialog.setCanceledOnTouchOutside(false);
        // The update button opens the store and then dismisses the dialog, while the don't-update
        // button only dismisses it.
        updateBtn.setOnClickListener(new UpdateDialogClickListener(this, 1));
        cancelBtn.setOnClickListener(new UpdateDialogClickListener(this, 2));
        updateVersionDialog.setOnDismissListener(new DialogDismissListener(this, 1));
        updateVersionDialog.setOnCancelListener(new DialogCancelListener(this, 1));
        dontAskCheckBox.setOnCheckedChangeListener(new PreferenceToggleListener(1));

        // With cancelable off, the back key does not close the dialog, so only the buttons do.
        updateVersionDialog.setCancelable(false);
        updateVersionDialog.show();
        Timber.i("showUpdateDialog --");
    }

    public void showMandatoryDialog() {
        isShowingUpdateDialog = true;
        Timber.i("showMandatoryDialog ++");
        // Unlike showUpdateDialog, this method dismisses and replaces an open dialog, so a
        // mandatory dialog can take over from an optional one.
        if (updateVersionDialog != null && updateVersionDialog.isShowing()) {
            updateVersionDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialogue_update_dialer_mandatory, null);
        builder.setView(view);

        Button updateBtn = view.findViewById(R.id.update_button);
        CheckBox dontAskCheckBox = view.findViewById(R.id.dont_ask_again_button);

        // SIPProvider's mandatoryUpdateReason replaces the layout's message only when the reason
        // is non-empty.
        if (SIPProvider.getInstance().mandatoryUpdateReason.length > 0) {
            TextView messageTextView = view.findViewById(R.id.message);
            messageTextView.setText(SIPProvider.getInstance().mandatoryUpdateReason.toString());
        }

        updateVersionDialog = builder.create();
        // Mode 0 only opens the store and leaves the dialog open.
        updateBtn.setOnClickListener(new UpdateDialogClickListener(this, 0));
        updateVersionDialog.setOnDismissListener(new DialogDismissListener(this, 0));
        updateVersionDialog.setOnCancelListener(new DialogCancelListener(this, 0));
        dontAskCheckBox.setOnCheckedChangeListener(new PreferenceToggleListener(0));

        updateVersionDialog.setCancelable(false);
        updateVersionDialog.show();
        Timber.i("showMandatoryDialog --");
    }
}
