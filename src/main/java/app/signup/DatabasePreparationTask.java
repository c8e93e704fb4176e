/*
 * Runs the first-run database step and then moves on to the backup screen, with action choosing
 * which of the two steps runs.
 */
package app.signup;

import android.content.Intent;

import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.elvalio.itelmobiledialer.signup.PrepareDatabaseActivity;
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunActivity;

public final class DatabasePreparationTask implements Runnable {
    public final int action;
    public final PrepareDatabaseActivity activity;

    public DatabasePreparationTask(PrepareDatabaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // Every call log record is loaded and the result is discarded. Only after the load
                // returns is a follow-up task with action 1 handed to Gui.get().run.
                CallLogRepo.get().getAll();
                Gui.get().run(new DatabasePreparationTask(activity, 1));
                break;
            default:
                // Any action other than 0 opens the backup screen with CLEAR_TOP and
                // KEY_IS_BACK_UP_RESTORED set to false, then finishes this activity.
                Intent intent = new Intent(activity, BackupInFirstRunActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("KEY_IS_BACK_UP_RESTORED", false);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
