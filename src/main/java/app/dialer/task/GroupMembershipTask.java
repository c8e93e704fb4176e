/*
 * Applies a group update from the WebSocket to the local group store: mode 0 changes admins, mode
 * 1 removes members, and any other mode adds members. Each path first checks that the group exists
 * locally and does nothing if it does not. It then records a system message with the update's
 * timestamp, rewrites the stored semicolon-joined list, and shows a group notification with that
 * message's readable text. The second constructor always selects mode 0.
 */
package app.dialer.task;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsGroupUpdateMessage;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.util.ArrayList;
import java.util.List;

public final class GroupMembershipTask implements Runnable {
    public final int mode;
    public final DialerService service;
    public final String groupId;
    public final String sender;
    /**
     * Numbers named by the update. They are cast to String when read in every mode, so each
     * element must be a String.
     */
    public final List members;
    public final String callerId;
    public final WsGroupUpdateMessage update;

    /**
     * Keeps the members list as passed; the mode picks which branch of run handles it.
     */
    public GroupMembershipTask(DialerService service, String groupId, String sender, ArrayList members,
                               String callerId, WsGroupUpdateMessage update, int mode){
        this.mode = mode;
        this.service = service;
        this.groupId = groupId;
        this.sender = sender;
        this.members = members;
        this.callerId = callerId;
        this.update = update;
    }

    public GroupMembershipTask(WsGroupUpdateMessage update, DialerService service, String groupId,
                               String sender, String callerId, ArrayList members){
        this.mode = 0;
        this.service = service;
        this.groupId = groupId;
        this.sender = sender;
        this.callerId = callerId;
        this.update = update;
        this.members = members;
    }

    @Override
    public final void run(){
        // Holds the semicolon-joined list written back to the group store in mode 0 and the
        // default mode.
        String join;
        switch (mode) {
            case 0: {
                final String groupId = this.groupId;
                final String callerId = this.callerId;
                final DialerService dialerService = this.service;
                final List list = this.members;

                final String sender = this.sender;

                final WsGroupUpdateMessage update = this.update;
                // A group unknown to the store is ignored, so no system message or notification is
                // produced for it.
                if (GroupRepo.get().getGroupById(groupId) != null) {
                    final String jsonSystemMessageOnGroupAdminChanged = JsonMessageBuilder.getJsonSystemMessageOnGroupAdminChanged(sender);
                    // The other modes pass the update's e2e value here; the admin-change message
                    // always passes 0.
                    MessageRepo.get().createSystemMessage(callerId, groupId, jsonSystemMessageOnGroupAdminChanged, update.getTimeStamp(), (short)1, 0);
                    final String[] groupAdmins2 = GroupRepo.get().getGroupAdmins(groupId);
                    final ArrayList<String> groupAdmins3 = new ArrayList<>();
                    if (groupAdmins2 != null) {
                        for (int length = groupAdmins2.length, i = 0; i < length; ++i) {
                            groupAdmins3.add(groupAdmins2[i]);
                        }
                    }
                    // Adding skips numbers already present, so stored admins a;b with [b, c]
                    // become a;b;c. Removing drops each listed admin, so [b] leaves a. Any other
                    // subtype writes the list back unchanged but still notifies.
                    if (update.getSubType().equals("groupAddAdmin")) {
                        for (String s : (List<String>) list) {
                            if (!groupAdmins3.contains(s)) {
                                groupAdmins3.add(s);
                            }
                        }
                    }
                    else if (update.getSubType().equals("groupRemoveAdmin")) {
                        for (String s2 : (List<String>) list) {
                            if (groupAdmins3.contains(s2)) {
                                groupAdmins3.remove(s2);
                            }
                        }
                    }
                    join = Util.join(";", groupAdmins3);
                    GroupRepo.get().updateGroupAdmin(groupId, join);
                    dialerService.showGroupNotification(sender, JsonMessageContentProvider.getReadableMessage(jsonSystemMessageOnGroupAdminChanged), groupId);
                }
                return;
            }
            case 1: {
                final String groupId2 = this.groupId;
                final String callerId2 = this.callerId;
                final DialerService dialerService2 = this.service;
                final List list2 = this.members;

                final String sender2 = this.sender;

                final WsGroupUpdateMessage update2 = this.update;
                if (GroupRepo.get().getGroupById(groupId2) != null) {
                    final String jsonSystemMessageOnGroupMemberRemove = JsonMessageBuilder.getJsonSystemMessageOnGroupMemberRemove(sender2, list2);
                    MessageRepo.get().createSystemMessage(callerId2, groupId2, jsonSystemMessageOnGroupMemberRemove, update2.getTimeStamp(), (short)1, update2.getE2e());
                    final ArrayList<String> groupMemberList = new ArrayList<>();
                    final String[] groupNumbers2;
                    // A group with no stored numbers starts from an empty list.
                    if ((groupNumbers2 = GroupRepo.get().getGroupNumbers(groupId2)) != null) {
                        for (int length2 = groupNumbers2.length, j = 0; j < length2; ++j) {
                            groupMemberList.add(groupNumbers2[j]);
                        }
                    }
                    // Members are trimmed only when the local user is not among those removed, or
                    // the store does not report membership as 1. For example, stored x;y;z with
                    // [y] becomes x;z. The store is written only when removeAll changed the list.
                    if (!list2.contains(PreferenceDataManager.getUserName()) || GroupRepo.get().checkIfMember(groupId2) != 1) {
                        if (groupMemberList.removeAll(list2)) {
                            GroupRepo.get().updateGroupMembers(groupId2, Util.join(";", groupMemberList));
                        }
                    }
                    else if (SIPProvider.getInstance().isWebSocketIMEnabled() && WebSocketManager.Companion.getRunningGroupCalls().contains(groupId2)) {
                        dialerService2.sendConferenceExit();
                        WebSocketManager.Companion.getRunningGroupCalls().remove(groupId2);
                    }
                    // The notification is shown in both branches, even when nothing was removed.
                    dialerService2.showGroupNotification(sender2, JsonMessageContentProvider.getReadableMessage(jsonSystemMessageOnGroupMemberRemove), groupId2);
                }
                return;
            }
            default: {
                final String groupId3 = this.groupId;
                final String callerId3 = this.callerId;
                final DialerService dialerService3 = this.service;
                final List list3 = this.members;
                final String sender3 = this.sender;
                final WsGroupUpdateMessage update3 = this.update;
                if (GroupRepo.get().getGroupById(groupId3) != null) {
                    final String jsonSystemMessageOnGroupMemberAdd = JsonMessageBuilder.getJsonSystemMessageOnGroupMemberAdd(sender3, list3);
                    MessageRepo.get().createSystemMessage(callerId3, groupId3, jsonSystemMessageOnGroupMemberAdd, update3.getTimeStamp(), (short)1, update3.getE2e());
                    final String[] groupNumbers3 = GroupRepo.get().getGroupNumbers(groupId3);
                    final ArrayList<String> memberList = new ArrayList<>();
                    if (groupNumbers3 != null) {
                        for (int length3 = groupNumbers3.length, k = 0; k < length3; ++k) {
                            memberList.add(groupNumbers3[k]);
                        }
                    }
                    // Numbers are appended in order and duplicates are skipped, so stored x;y with
                    // [y, w] becomes x;y;w.
                    for (String s3 : (List<String>) list3) {
                        if (!memberList.contains(s3)) {
                            memberList.add(s3);
                        }
                    }
                    join = Util.join(";", memberList);
                    // The full list is written even when every added number was already present.
                    GroupRepo.get().updateGroupMembers(groupId3, join);
                    dialerService3.showGroupNotification(sender3, JsonMessageContentProvider.getReadableMessage(jsonSystemMessageOnGroupMemberAdd), groupId3);
                }
                return;
            }
        }
    }
}
