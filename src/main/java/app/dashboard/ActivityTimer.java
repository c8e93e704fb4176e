/*
 * Countdown timer whose behaviour is chosen by constructor. For DashboardActivity (mode 0) it runs
 * 2 seconds, cancels itself once SIPProvider.X3 is true, and otherwise posts ActionTask 9 on the
 * activity handler one second after finishing. For PresenceStatusController (mode 2) it runs
 * AccountTask 0 on the Executor on each one-second tick and once more at the end. showIfAllowed
 * separately raises the activity's no-internet dialog.
 */
package app.dashboard;

import android.content.Context;
import android.os.CountDownTimer;

import app.helper.AppUtils;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.PresenceStatusController;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import timber.log.Timber;

public final class ActivityTimer extends CountDownTimer {
    public static final int DEFAULT_MODE = 0;
    public final Object owner;
    /**
     * 0 for the dashboard constructor and 2 for the presence constructor; no other value is
     * assigned here.
     */
    public final int mode;

    public ActivityTimer(DashboardActivity owner) {
        // 2000 ms total with a 100 ms interval gives about 20 onTick calls before onFinish.
        super(2000, 100);
        this.owner = owner;
        this.mode = 0;
    }

    public ActivityTimer(PresenceStatusController owner, long millis) {
        super(millis, 1000);
        this.owner = owner;
        this.mode = 2;
    }

    public final void showIfAllowed() {
        switch (this.mode) {
            case 0 -> {
                try {
                    Context context = ((DashboardActivity) owner).getApplicationContext();
                    // The dialog is shown only when X3 is false and no network is found. The flag
                    // and timestamp are written before show, and any exception in this block is
                    // dropped.
                    if (!SIPProvider.X3 && !AppUtils.isNetworkAvailable(context)) {
                        ((DashboardActivity) owner).noInternetAlertShown = true;
                        ((DashboardActivity) owner).lastBackgroundTime = System.currentTimeMillis();
                        ((DashboardActivity) owner).alertDialog.show();
                    }

                } catch (Exception e) {
                }
            }
            default -> {
                try {
                    Context context = ((DashboardActivity) owner).getApplicationContext();
                    if (!SIPProvider.X3 && !AppUtils.isNetworkAvailable(context)) {
                        ((DashboardActivity) owner).noInternetAlertShown = true;
                        ((DashboardActivity) owner).lastBackgroundTime = System.currentTimeMillis();
                        ((DashboardActivity) owner).alertDialog.show();
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onTick(long mseconds) {
        if (this.mode == 0) {
            if (SIPProvider.X3) {
                // Cancelling here also suppresses onFinish. The delayed ActionTask therefore runs
                // only when X3 stayed false for the whole 2 seconds.
                this.cancel();
            }
        } else {
            // Task 0 publishes the stored status and note, as PresenceStatusController does.
            Executor.ex(new AccountTask(0));
        }
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0 -> {
                ((DashboardActivity) owner).handler.postDelayed(new ActionTask(this, 9), 1000);
            }
            default -> {
                Timber.d("sendWSPublish Timer Done");
                Executor.ex(new AccountTask(0));
            }
        }
    }

}
