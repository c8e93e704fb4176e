/*
 * Lets the user delete their account in three steps. The delete button opens a confirmation
 * dialog. Confirming shows a spinner the user cannot cancel and sends a delete-account event
 * through DialerEventHook. The result comes back later as a local broadcast with the action
 * "com.elvalio.itelmobiledialer.deleteaccount": the receiver dismisses the spinner, then starts
 * LogoutTask on "success" or shows an alert on "failed". progressDialog is shared by the confirm
 * handler, the receiver and onDestroy, and each clears it to null after dismissing it.
 */
package com.elvalio.itelmobiledialer.account;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.util.Objects;

import dialog.LogoutTask;

public class DeleteMyAccountActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    private ProgressDialog progressDialog;
    /**
     * Only the presence of an extras key is checked, never its value. If both keys are present,
     * "success" wins; a broadcast with no extras, or with neither key, only closes the spinner.
     */
    private final BroadcastReceiver deleteAccountReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "com.elvalio.itelmobiledialer.deleteaccount")) {
                try {
                    // Setting the field to null afterwards keeps onDestroy from dismissing the
                    // same dialog a second time.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("success")) {
                        // THREAD_POOL_EXECUTOR lets the logout run in parallel instead of waiting
                        // behind other AsyncTasks on the default serial executor.
                        new LogoutTask(DeleteMyAccountActivity.this)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    } else if (extras.containsKey("failed")) {
                        try {
                            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(DeleteMyAccountActivity.this);
                            builder.setMessage("Delete account failed");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface di, int i) {
                                    di.dismiss();
                                }
                            });
                            builder.create().show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        ToolbarHelper.setupToolbar(this, getString(R.string.delete_my_account));
        findViewById(R.id.delete_button).setOnClickListener(this::onDeleteClicked);
        // Registered here and unregistered in onDestroy, so results are received only while this
        // activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteAccountReceiver, new IntentFilter("com.elvalio.itelmobiledialer.deleteaccount"));
    }

    @Override
    public void onDestroy() {
        // Unregistering before dismissing the spinner keeps a late result from touching an
        // activity that is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteAccountReceiver);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, including items other than home.
        return true;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * If creating the spinner throws, the exception is only printed and the delete event is still
     * sent. The event carries a null payload, and the screen waits for the broadcast to learn the
     * outcome.
     */
    private void onDeleteConfirmed(DialogInterface dialog1, int id) {
        String progressMessage = AppContext.context.getResources().getString(R.string.please_wait);
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(progressMessage);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.SendDeleteMyAccountWsMessage, null);
    }

    /** The spinner onDeleteConfirmed shows, with the given text; the result broadcast dismisses it. */
    public void showProgress(String message) {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the positive button goes on to onDeleteConfirmed; the negative button just closes the
     * dialog.
     */
    private void onDeleteClicked(View view) {
        AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
        builder.setTitle(getString(R.string.confirm));
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_account));
        builder.setPositiveButton(R.string.ok, (DialogInterface di, int i) -> onDeleteConfirmed(di, i));
        builder.setNegativeButton(R.string.cancel, (DialogInterface di, int i) -> dismissDialog(di, i));
        builder.create().show();
    }
}
