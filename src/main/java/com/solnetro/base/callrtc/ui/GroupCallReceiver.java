package com.solnetro.base.callrtc.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.other.helper_chat.Group;

/**
 * Broadcast receiver for a group call that reads the intent extras and acts on the first key
 * present, in the order group id, exit, conference finish, pause. A group id is handed to
 * Executor.ex, and processGroupBundle loads that group from GroupRepo and stores it on the
 * activity. The other keys call straight into the activity.
 */
class GroupCallReceiver extends BroadcastReceiver {

  private final GroupCallActivity activity;

  public GroupCallReceiver(GroupCallActivity activity) {

    this.activity = activity;
  }

  public static void onGroupBundle(GroupCallReceiver receiver, Bundle bundle) {
    receiver.processGroupBundle(bundle);
  }

  private void processGroupBundle(Bundle bundle) {

    GroupCallActivity.setGroupInfo(activity,
        new Group(GroupRepo.get().getGroupById(bundle.getString("KEY_GROUP_ID"))));
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    Bundle bundle = intent.getExtras();

    // Intents without extras, or with none of the four keys, are ignored.
    if (bundle != null) {
      if (bundle.containsKey("KEY_GROUP_ID")) {
        Executor.ex(new MultiTypeDispatchRunnable(1, this, bundle));
      } else if (bundle.containsKey("exit")) {
        GroupCallActivity.exitGroupCall(activity);
      } else if (bundle.containsKey("call_finish_conf")) {
        activity.endCall(null);
      } else if (bundle.containsKey("pause_call")) {
        boolean pause = bundle.getBoolean("pause_call");
        GroupCallActivity.setPauseState(activity, pause);
      }
    }
  }
}
