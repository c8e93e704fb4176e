/*
 * Shows a rate-the-app prompt in two steps chosen by the action code. Action 0 decides whether to
 * prompt and, if so, schedules action 1 through Gui; any other action opens the rate-app dialog.
 */
package app.dialer.task;

import android.content.Intent;

import com.bumptech.glide.manager.q_2;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.DialogType;

public final class RateAppTask implements Runnable {
    public final int action;
    public final q_2 holder;

    public RateAppTask(q_2 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch(action) {
            case 0:
                if (CallLogRepo.get().shouldShowRateAppDialog()) {
                    // Both the call-log check and the stored flag must hold. The flag defaults to
                    // false, so nothing is shown until it has been set to true.
                    if (PreferenceDataManager.quickGet("SHOW_RATE_APP_DIALOG", false)) {
                        Gui.get().run(new RateAppTask(this.holder, 1));
                    }
                }
                break;
            default:
                DialerService dialerService = (DialerService) this.holder.c;
                Intent intent = new Intent();
                intent.setClass(dialerService, DialogActivity.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("KEY_DIALOG_TYPE", DialogType.RATE_APP);
                dialerService.startActivity(intent);
                // Clearing the flag after the launch shows the prompt only once, until the
                // preference is set to true again.
                PreferenceDataManager.quickPut("SHOW_RATE_APP_DIALOG", false);
        }
    }
}
