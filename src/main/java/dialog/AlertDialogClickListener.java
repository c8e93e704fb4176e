/*
 * Handles the buttons of an alert dialog hosted by an activity. Action 0 logs out. Any other
 * action logs out only if the activity asks for it, then closes the app's screens by broadcast.
 */
package dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.dialogues.AlertDialogActivity;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AlertDialogActivity activity;

    public AlertDialogClickListener(AlertDialogActivity alertDialogActivity, int action) {
        this.action = action;
        this.activity = alertDialogActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        AlertDialogActivity alertDialogActivity = this.activity;
        switch (action) {
            case 0:
                alertDialogActivity.getClass();
                // The notification-ready flag is written as false before the logout task is
                // started on the thread pool.
                PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false);
                new LogoutTask(alertDialogActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                dialogInterface.dismiss();
                return;
            default:
                // Logout on this path depends on the activity's logoutOnExit flag; the dialog is
                // dismissed either way.
                if (alertDialogActivity.logoutOnExit) {
                    PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false);
                    new LogoutTask(alertDialogActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }
                dialogInterface.dismiss();
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                intent.putExtra("exit", "exit");
                // setPackage limits each exit broadcast to this app's own package, so only its
                // receivers get it.
                intent.setPackage(alertDialogActivity.getPackageName());
                alertDialogActivity.sendBroadcast(intent);
                Intent intent2 = new Intent("com.elvalio.itelmobiledialer.exitintent");
                intent2.putExtra("exit", "exit");
                intent2.setPackage(alertDialogActivity.getPackageName());
                alertDialogActivity.sendBroadcast(intent2);
                // The activity finishes only after both exit broadcasts are sent.
                alertDialogActivity.finish();
                return;
        }
    }
}
