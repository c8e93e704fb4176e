package com.solnetro.base.callrtc.ui;

import android.view.View;

import app.helper.AppUtils;

import java.util.TimerTask;

/**
 * Timer task that refreshes the group call's duration label. run() only posts to the activity's
 * handler, and applyDurationUpdate shows the label with now minus startTime, formatted as hours,
 * minutes and seconds.
 */
class GroupCallDurationTask extends TimerTask {

  private final GroupCallActivity activity;

  public GroupCallDurationTask(GroupCallActivity activity) {

    this.activity = activity;
  }

  public static void runDurationUpdate(GroupCallDurationTask task) {
    task.applyDurationUpdate();
  }

  private void applyDurationUpdate() {

    activity.durationSetVisibility(View.VISIBLE);

    long timeNow = System.currentTimeMillis();

    long currentCallDuration = timeNow - activity.startTime;

    // If the clock reads earlier than startTime, for example startTime 10000 and now 9000 giving
    // -1000, zero is shown and startTime restarts at now.
    if (currentCallDuration < 0) {
      currentCallDuration = 0;
      activity.startTime = System.currentTimeMillis();
    }

    activity.durationSetText(AppUtils.formatHoursMinutesSeconds(currentCallDuration).toString());
  }

  @Override
  public void run() {

    GroupCallActivity.getHandler(activity).post(new DelayedTaskRunnable(this, 0));
  }
}
