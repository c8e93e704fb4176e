/*
 * Manages the user's presence status, kept in preferences with an expiry time in epoch
 * milliseconds, or -1 when none is set. Setting a status stores it, notifies the
 * StatusChangeListener and queues a publish on Executor; the timed variant also records now plus
 * the duration and sends a changestatus broadcast. restartPublishTimer keeps at most one
 * ActivityTimer per controller, sized to run three seconds past the stored expiry, and the
 * constructor calls it so a controller built while a timed status is active resumes its timer.
 * showStatusDialog builds the picker whose item clicks go to DialogClickListener with this
 * controller.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import app.state.PresenceValues;
import app.dashboard.ActivityTimer;
import app.listeners2.DialogClickListener;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.util.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class PresenceStatusController {
    public final Activity activity;
    /**
     * Null until a timer first starts; each restart cancels the previous timer before possibly
     * replacing it.
     */
    public ActivityTimer timer;
    public final StatusChangeListener listener;

    public PresenceStatusController(Activity activity, StatusChangeListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;

        // Only a stored expiry still in the future resumes the timer; -1 or a past time leaves
        // none running.
        if (PreferenceDataManager.getPresenceStatusDuration() - System.currentTimeMillis() > 0L) {
            restartPublishTimer();
        }
    }

    public final void restartPublishTimer() {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            // Cancelling first stops two timers running for one controller, and still applies when
            // no new timer is started below.
            currentTimer.cancel();
        }

        long statusDuration = PreferenceDataManager.getPresenceStatusDuration();
        long now = System.currentTimeMillis();
        // A new timer starts only while the stored expiry lies in the future; an expiry of -1 (no
        // duration) never qualifies.
        if (statusDuration - now <= 0L) {
            return;
        }
        // The logged length reads the clock again, so it can differ by a few milliseconds from the
        // length given to the timer.
        Timber.Forest.d("sendWSPublish Timer Started for " + (PreferenceDataManager.getPresenceStatusDuration() - System.currentTimeMillis() + 3000) + "ms");

        // The length is the time left plus 3000 ms: an expiry 60000 ms away gives a 63000 ms
        // timer.
        this.timer = new ActivityTimer(this, statusDuration - now + 3000);
        currentTimer = this.timer;
        currentTimer.start();
    }

    public final void setPresenceStatus(String status) {
        // The expiry is cleared even when the status is unchanged, so the restart that follows in
        // setPresenceStatusWithDuration finds -1 and leaves the timer cancelled.
        PreferenceDataManager.setPresenceStatusDuration(-1L);
        // Objects.equals tolerates a null stored status; nothing is stored, notified or published
        // when the status is the same.
        if (!Objects.equals(PreferenceDataManager.getPresenceStatus(), status)) {
            PreferenceDataManager.setPresenceStatus(status);
            this.listener.onStatusChanged();
            // Publishes the stored status, as the timed branch below does.
            Executor.ex(new androidx.camera.camera2.internal.h_2(29));
        }
    }

    public final void setPresenceStatusWithDuration(long duration, String status) {
        Timber.Forest.d("setCurrentStatusWithDuration changeStatus " + status + ", duration " + duration);
        // -1 marks an untimed status and is handed to setPresenceStatus; any other value,
        // including 0, is taken as milliseconds from now.
        if (duration != -1L) {
            // For example, a 30000 ms duration stores now plus 30000, and the restart below then
            // schedules a 33000 ms timer.
            PreferenceDataManager.setPresenceStatusDuration(System.currentTimeMillis() + duration);
            PreferenceDataManager.setPresenceStatus(status);
            Context context = this.activity;
            context.sendBroadcast(AppConstants.buildBroadcastIntent(context.getPackageName(), "changestatus"));
            this.listener.onStatusChanged();
            // Unlike the untimed path, the status here is stored, broadcast and published even if
            // it equals the current one.
            Executor.ex(new AccountTask(0));
        } else {
            this.setPresenceStatus(status);
        }

        // Runs on both paths; for -1 it only cancels any running timer.
        this.restartPublishTimer();
    }

    /**
     * Shows a dialog listing the selectable presence states.
     */
    public final void showStatusDialog() {
        Activity activity = this.activity;

        try {
            ArrayList<ImageListItem> availableStatus = new ArrayList<>();

            // Items follow the order of PresenceValues.statusValues; a value matching none of the
            // known states is listed as offline.
            for (Number value : (List<Number>) PresenceValues.statusValues) {
                int status = value.intValue();
                if (PresenceState.Online.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.online), R.drawable.ic_presence_online));
                } else if (PresenceState.Busy.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.busy), R.drawable.ic_presence_busy, true));
                } else if (PresenceState.Away.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.away), R.drawable.ic_presence_away, true));
                } else if (PresenceState.DoNotDisturb.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.do_not_disturb), R.drawable.ic_presence_sleeping, true));
                } else if (PresenceState.VoiceMail.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.voicemail_only), R.drawable.ic_presence_voicemail, true));
                } else if (PresenceState.Sleep.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.sleeping), R.drawable.ic_presence_sleeping, true));
                } else if (PresenceState.Invisible.getValue() == status) {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.invisible), R.drawable.ic_presence_away, true));
                } else {
                    availableStatus.add(new ImageListItem(Supplier.getString(R.string.offline), R.drawable.ic_presence_offline, true));
                }
            }

            ImageListAdapter arrayAdapter = new ImageListAdapter(activity, availableStatus, 8);
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
            builder.setTitle(Supplier.getString(R.string.select_status));
            // Item clicks go to DialogClickListener with this controller; cancel goes to
            // DialogButtonListener.
            builder.setAdapter(arrayAdapter, new DialogClickListener(this, 8));
            builder.setNegativeButton(Supplier.getString(R.string.cancel), new DialogButtonListener(25));
            builder.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged, and no dialog appears.
            Timber.Forest.e(e, "FATAL ERROR PresenceState");
        }
    }
}
