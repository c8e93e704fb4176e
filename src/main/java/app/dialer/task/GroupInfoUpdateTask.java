/*
 * Merges a fetched group description into local storage. It creates the group record when it is
 * missing, then adds every fetched member not already stored, skipping the user's own name. When
 * members were added, it saves the new list, queues a call event, writes a system message, and
 * either extends a running conference or shows a group notification. Every run ends by dispatching
 * a request to fetch the group's info.
 */
package app.dialer.task;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupInfoFetchBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupUpdateRequestRespone;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.state.CallSettings;

import java.util.ArrayList;

public final class GroupInfoUpdateTask implements Runnable {
    public final DialerService service;
    public final String groupId;
    public final String senderId;
    public final WSGroupInfoFetchBody groupInfo;
    public final WSGroupUpdateRequestRespone updateRequest;

    public GroupInfoUpdateTask(DialerService service, String groupId, String senderId,
                               WSGroupInfoFetchBody groupInfo, WSGroupUpdateRequestRespone updateRequest) {
        this.service = service;
        this.groupId = groupId;
        this.senderId = senderId;
        this.groupInfo = groupInfo;
        this.updateRequest = updateRequest;
    }

    @Override
    public final void run() {
        String groupId = this.groupId;
        String senderId = this.senderId;
        ArrayList pendingTasks = DialerService.pendingTasks;
        DialerService dialerService = this.service;
        // Dereferences the service so a null service fails before any storage change.
        dialerService.getClass();
        boolean groupExists = GroupRepo.get().checkForGroup(groupId);
        WSGroupInfoFetchBody groupInfo = this.groupInfo;
        if (!groupExists) {
            // A new group starts with the fetched members joined by ";", and its group type is
            // stored as a string.
            GroupRepo.get().createGroup(senderId, groupId, groupInfo.getGroupName(), Util.join(
                    ";", groupInfo.getGroupMembers()), "", 0, "" + groupInfo.getGroupType(),
                    groupInfo.getE2e());
        }
        ArrayList allMembers = new ArrayList();
        ArrayList<String> newMembers = new ArrayList<>();
        String[] groupNumbers = GroupRepo.get().getGroupNumbers(groupId);
        // getGroupNumbers may return null, in which case merging starts from an empty list.
        if (groupNumbers != null) {
            for (String number : groupNumbers) {
                allMembers.add(number);
            }
        }
        for (String member : groupInfo.getGroupMembers()) {
            // Example: stored A and B, with fetched B, C and the user's own name, give new members
            // [C] and a saved list of A, B, C.
            if (!allMembers.contains(member) && !member.equals(PreferenceDataManager.getUserName())) {
                allMembers.add(member);
                newMembers.add(member);
            }
        }
        if (newMembers.size() > 0) {
            GroupRepo.get().updateGroupMembers(groupId, Util.join(
                    ";", (String[]) allMembers.toArray(new String[allMembers.size()])));
            // The CallEventTask is queued for this group with type 2.
            Executor.ex(new CallEventTask(dialerService, groupId, 2));
            WSGroupUpdateRequestRespone updateResponse = this.updateRequest;
            String jsonSystemMessageOnGroupMemberAdd = JsonMessageBuilder.getJsonSystemMessageOnGroupMemberAdd(
                    updateResponse.getUid(), newMembers);
            // The system message is skipped for broadcast groups, unless the response's group id
            // equals the user's own name.
            if (!GroupRepo.get().isBroadCastGroup(groupId) || updateResponse.getGroupId().equals(PreferenceDataManager.getUserName())) {
                MessageRepo.get().createSystemMessage(senderId, groupId, jsonSystemMessageOnGroupMemberAdd, updateResponse.getTimeStamp(), (short) 0,
                        groupInfo.getE2e());
            }
            // When the user added the members, they join the running group call only if WebSocket
            // IM and group calls are enabled and the group is in the running-call set; when
            // someone else added them, a readable notification is shown except in broadcast
            // groups.
            if (updateResponse.getUid().equals(PreferenceDataManager.getUserName())) {
                if (SIPProvider.getConfig().isWebSocketIMEnabled() && CallSettings.groupCallEnabled
                        && WebSocketManager.Companion.getRunningGroupCalls().contains(groupId)) {
                    PreferenceDataManager.getUserName();
                    DialerService.addConfGroupMembers(groupId, newMembers);
                }
            } else if (!GroupRepo.get().isBroadCastGroup(groupId)) {
                dialerService.showGroupNotification(updateResponse.getUid(),
                        JsonMessageContentProvider.getReadableMessage(jsonSystemMessageOnGroupMemberAdd), groupId);
            }
        }
        // This is dispatched even when no member was added.
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.RequestToFetchGroupInfo, new GroupInfoFetchRequestData(groupId));
    }
}
