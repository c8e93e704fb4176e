/*
 * Lets the user join a group conference by audio or video, depending on whether a call is already
 * under way. launch checks the shared call state: a connected call gets a toast and nothing else,
 * and a call that exists but is not yet connected gets a dialog offering to reject it and join.
 * With no active call, this activity starts with the group id as an extra. onCreate reads that id,
 * and each join button places a group call with it and then finishes.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.app.databinding.JoinConferenceInCallDialogBinding;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;
import com.elvalio.itelmobiledialer.util.CallLauncher;

public class JoinConferenceAsDialogActivity
        extends AppCompatActivity {
    /**
     * Starts empty and is replaced in onCreate by the GROUP_ID extra, which is null if the intent
     * lacks it.
     */
    String groupId = "";

    public static void launch(Context context, String groupId) {
        AbsCallStates callStates = AbsCallStates.callStates;
        // A null call-state object counts as no call, so the chooser opens directly.
        if (callStates != null && callStates.getHasActiveCall()) {
            if (callStates.getIsCallConnected()) {
                Toast.makeText(context, "Terminate running call to join group conference", Toast.LENGTH_LONG).show();
                return;
            }
            // This branch covers a call that exists but is not connected yet.
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(context);
            JoinConferenceInCallDialogBinding let = (JoinConferenceInCallDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.join_conferece_in_call_dialog, null, false);
            builder.setView(let.dialogRoot);
            AlertDialog dialog = builder.create();
            let.cancelButton.setOnClickListener(view -> JoinConferenceAsDialogActivity.dismissDialog(dialog, view));
            let.rejectAndJoinButton.setOnClickListener(view -> JoinConferenceAsDialogActivity.rejectCallAndJoin(context, dialog, groupId, view));
            dialog.show();
            // Returns without starting the activity. Here it is started only from
            // rejectCallAndJoin, once the call has been ended.
            return;
        }
        Intent intent = new Intent(context, JoinConferenceAsDialogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("GROUP_ID", groupId);
        context.startActivity(intent);
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // Rejects the pending call, ends it, then opens the join screen for the group
    private static void rejectCallAndJoin(Context context, AlertDialog dialog, String groupId, View _v) {
        Intent rejectIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        rejectIntent.putExtra("from_call", "reject");
        LocalBroadcastManager.getInstance(context).sendBroadcast(rejectIntent);
        dialog.dismiss();
        ((BaseApplication) context.getApplicationContext()).getCallEventHook().dispatchEvent(CallEventType.CALL_END, new CallEventData(AbsCallStates.callStates.callID));
        AbsCallStates.callStates.destroyCallStateNow();
        // Uses the same GROUP_ID key that onCreate reads.
        Intent intent = new Intent(context, JoinConferenceAsDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("GROUP_ID", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_join_conference_as_dialog);
        this.groupId = this.getIntent().getStringExtra("GROUP_ID");
        // Captures the activity so the click lambdas can call its private join methods.
        JoinConferenceAsDialogActivity activity = this;
        this.findViewById(R.id.joinWithAudio).setOnClickListener(view -> activity.joinWithAudio(view));
        this.findViewById(R.id.joinWithVideo).setOnClickListener(view -> activity.joinWithVideo(view));
    }

    private void joinWithAudio(View _v) {
        // Finishing after the call is placed keeps the chooser out of the back stack.
        // joinWithVideo differs only in passing 1 here instead of 0.
        CallLauncher.makeGroupCall(this, 0, this.groupId);
        this.finish();
    }

    private void joinWithVideo(View _v) {
        CallLauncher.makeGroupCall(this, 1, this.groupId);
        this.finish();
    }
}
