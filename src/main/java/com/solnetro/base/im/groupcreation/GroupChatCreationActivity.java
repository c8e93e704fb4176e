package com.solnetro.base.im.groupcreation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.im.util.ImViewSetup;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatStarter2;
import group.event.GroupIdEvent;

/**
 * Names a new group chat, or a broadcast list when KEY_IS_BROADCAST is set, of the members picked
 * before it (KEY_SELECTED_MEMBERS) and asks the dialer service to create it on the server
 * ("creategroup": the members ";"-joined and the name). The server's answer, the new group's id,
 * opens the group's chat.
 */
public class GroupChatCreationActivity extends BaseDialerActivity implements DialerListener {

    String[] selectedMembers;
    boolean isBroadcast;
    EditText groupNameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat_creation_activity);
        selectedMembers = getIntent().getStringArrayExtra("KEY_SELECTED_MEMBERS");
        isBroadcast = getIntent().getBooleanExtra("KEY_IS_BROADCAST", false);
        ImViewSetup.setUpToolbar(this, getString(isBroadcast ? R.string.broadcast_title : R.string.group_chat), true);
        groupNameEdit = findViewById(R.id.etGroupName);
        TextView membersText = findViewById(R.id.tvGroupMembers);
        Executor.ex(() -> {
            List<String> names = new ArrayList<>();
            for (String number : selectedMembers) {
                String name = ContactRepo.get().getNameByNumber(number);
                names.add(TextUtils.isEmpty(name) ? number : name);
            }
            runOnUiThread(() -> membersText.setText(TextUtils.join(", ", names)));
        });
        findViewById(R.id.btnCreateGroup).setOnClickListener(v -> createGroup());
        registerDialerListener();
    }

    void createGroup() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("creategroup", new String[]{TextUtils.join(";", selectedMembers), groupNameEdit.getText().toString().trim()});
        SimpleBroadcaster.broadcast(intent);
    }

    @Override
    public void registerDialerListener() {
        DialerEventHook.getInstance().addListener(this);
    }

    /** The server's answer with the new group's id: a group opens, a broadcast list is marked first. */
    @Override
    public boolean performOnEvent(DialerEvent event, EventData data) {
        if ((event == DialerEvent.GroupCreationResponse || event == DialerEvent.BroadCastGroupCreationResponse) && data instanceof GroupIdEvent) {
            Executor.ex(new GroupChatCreationRunnable(this, (GroupIdEvent) data, isBroadcast ? 1 : 0));
            return true;
        }
        return false;
    }

    /** Opens the new group's chat and closes this screen. */
    public static void applyGroupIdEvent(GroupChatCreationActivity activity, GroupIdEvent event) {
        activity.runOnUiThread(() -> {
            ChatStarter2.openChat(activity, event.groupId, true, activity.isBroadcast, false, false);
            activity.finish();
        });
    }

    /** Marks the new group as a broadcast list, then opens it like a group. */
    public static void handleGroupIdEvent(GroupChatCreationActivity activity, GroupIdEvent event) {
        AppDatabase.get().groupDao().changeNormalGroupToBroadCastGroup(event.groupId);
        applyGroupIdEvent(activity, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        DialerEventHook.getInstance().removeListener(this);
        super.onDestroy();
    }
}
