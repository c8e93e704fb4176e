package com.solnetro.base.callrtc.ui;

import com.solnetro.base.data.db.Gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Timer task that reports the users who have not joined the group call, passing each one to
 * GroupCallActivity.showNotConnectedUser.
 */
class GroupCallNotConnectedTask extends TimerTask {

  private final GroupCallActivity activity;

  public GroupCallNotConnectedTask(GroupCallActivity activity) {

    this.activity = activity;
  }

  public static void runNotConnectedUsers(GroupCallNotConnectedTask task, List list) {
    task.applyNotConnectedUsers(list);
  }

  private void applyNotConnectedUsers(List<String> users) {

    for (String user : users) {
      GroupCallActivity.showNotConnectedUser(activity, user);
    }
  }

  @Override
  public void run() {

    // The copy keeps the list handed to Gui.get().run unchanged if the activity's list is edited
    // afterwards.
    List<String> notConnectedList = new ArrayList<>(activity.notConnectedUserList);

    Timber.d("notConnectedUserList: %s", Arrays.asList(notConnectedList));

    Gui.get()
        .run(new MultiTypeDispatchRunnable(2, this, notConnectedList));
  }
}
