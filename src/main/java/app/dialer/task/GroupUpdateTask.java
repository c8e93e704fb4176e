/*
 * Applies a group update pushed over the WebSocket to the local group and message stores. An
 * updateType of 0 handles member removal: it compares the stored member list with the server's,
 * records a system message, updates membership and notifies. Any other value handles name and
 * image changes. Both paths create the group locally if it is missing, keyed by the string form of
 * the numeric group id, and build a message id from the group id, the server timestamp and the
 * subtype. All input comes from the final fields set in the constructor.
 */
package app.dialer.task;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.other.helper_chat.GroupMessageAssistant;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupInfoFetchBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupUpdateRequestRespone;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import app.chat.ui.GroupImageDownloader;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class GroupUpdateTask implements Runnable {
    public final int updateType;
    public final DialerService dialerService;
    public final WSGroupUpdateRequestRespone response;

    public GroupUpdateTask(DialerService dialerService, WSGroupUpdateRequestRespone response, int updateType) {
        this.updateType = updateType;
        this.dialerService = dialerService;
        this.response = response;
    }

    @Override public final void run() {
        int updateType = this.updateType;
        WSGroupUpdateRequestRespone response = this.response;
        DialerService dialerService = this.dialerService;
        switch (updateType) {
            case 0:
                Long gId = response.getGroupId();
                WSGroupInfoFetchBody body = response.getBody();
                String id = gId + "";

                List<String> removedMembers = new ArrayList<>();

                // This is concatenation, not arithmetic: group "42", timestamp "1000" and subtype
                // "x" give "421000x". The result is the id of the system message and of any newly
                // created group.
                String nicVibeId = id + response.getTimeStamp() + response.getSubType();
                List<String> gMembers = body.getGroupMembers();

                ArrayList<String> groupMembers = new ArrayList<>();
                // Local members are read before any group is created below, so for a group not yet
                // stored the list is empty and nothing counts as removed.
                String[] serverGMembers = GroupRepo.get().getGroupNumbers(id);

                if (serverGMembers != null) {
                    for (String m : serverGMembers) {
                        groupMembers.add(m);
                    }
                }

                // Removed members are those stored locally but absent from the server list; stored
                // [A, B, C] against server [A, C] gives [B].
                for (String x : groupMembers) {
                    if (!gMembers.contains(x))
                        removedMembers.add(x);
                }

                if (!GroupRepo.get().checkForGroup(id)) {
                    // A missing group is created with the server's members joined by ";".
                    GroupRepo.get().createGroup(nicVibeId, id,
                            body.getGroupName(),
                            Util.join(";", body.getGroupMembers()),
                            "", 0, "" + body.getGroupType(), body.getE2e());
                }

                String message = JsonMessageBuilder.getJsonSystemMessageOnGroupMemberRemove(response.getUid(), removedMembers);


                // In a broadcast group, the removal message is stored only when the current user
                // made the change.
                if (!GroupRepo.get().isBroadCastGroup(id) || response.getUid().equals(PreferenceDataManager.getUserName())) {
                    MessageRepo.get().createSystemMessage(nicVibeId, id, message, response.getTimeStamp(), (short) 0, body.getE2e());
                }

                // If the current user was removed (or left), the group is kept as left: the server's
                // members and no membership. A running group call is exited only when WebSocket IM
                // is enabled and the call is tracked.
                if (removedMembers.contains(PreferenceDataManager.getUserName()) && GroupRepo.get().checkIfMember(id) == 1) {
                    // Current user was removed
                    if (SIPProvider.getInstance().isWebSocketIMEnabled() && WebSocketManager.Companion.getRunningGroupCalls().contains(gId)) {
                        dialerService.sendConferenceExit();
                        WebSocketManager.Companion.getRunningGroupCalls().remove(gId);
                    }
                    // The stored row keeps the server member list, which no longer includes this
                    // user, and is flagged as not a member instead of being deleted.
                    Group left = GroupRepo.get().getGroupById(id);
                    left.number = Util.join(";", gMembers);
                    left.isMember = false;
                    GroupRepo.get().update(left);

                } else if (groupMembers.removeAll(removedMembers)) {
                    // Update GroupMembers in DB
                    GroupRepo.get().updateGroupMembers(id, Util.join(";", groupMembers.toArray(new String[groupMembers.size()])));

                }

                // The notification shows the readable form of the same system message. It is
                // skipped for broadcast groups and for the user's own actions.
                if (!GroupRepo.get().isBroadCastGroup(id) && !response.getUid().equals(PreferenceDataManager.getUserName())) {
                    dialerService.showMessageNotification(response.getUid(), JsonMessageContentProvider.getReadableMessage(message), id, null);
                }
                // These two steps run on every removal update, whichever branch above was taken,
                // to refresh call events and ask for fresh group info.
                Executor.ex(new CallEventTask(dialerService, id, 5));
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.RequestToFetchGroupInfo, new GroupInfoFetchRequestData(id));

                return;
            default:
                // Any updateType other than 0 is handled as a name or image update.
                Long gId2 = response.getGroupId();
                WSGroupInfoFetchBody body2 = response.getBody();
                String id2 = gId2 + "";
                String groupName = body2.getGroupName();
                int e2e = body2.getE2e();
                String nicVibeId2 = id2 + response.getTimeStamp() + response.getSubType();
                String groupType = body2.getGroupType() + "";
                // A group not known locally is created with no members, and an info fetch is
                // requested to fill them in.
                if (!GroupRepo.get().checkForGroup(id2)) {
                    GroupRepo.get().createGroup(nicVibeId2, id2, groupName, "", "", 0, groupType, e2e);
                    DialerEventHook.getInstance().dispatchEvent(DialerEvent.RequestToFetchGroupInfo, new GroupInfoFetchRequestData(id2));

                }

                Group group = GroupRepo.get().getGroupById(id2);
                if (group != null) {
                    // Broadcast groups accept name and image updates only when the current user is
                    // the creator.
                    if (!(group.isBroadcastGroup == 1)
                            || group.creatorNumber.equals(PreferenceDataManager.getUserName())) {
                        // Nothing happens when the incoming name equals the stored name, unless
                        // the update is an image change.
                        if (!groupName.equals(GroupRepo.get().getGroupName(id2))
                                || MessageTypes.GROUP_UPDATE_SUBTYPE_GROUP_IMAGE_CHANGE.equals(response.getSubType())) {
                            int isUnread = 0;
                            // The system message is marked unread (1) only when this group's chat
                            // is not open.
                            if (!ChatProperties.isActive("", id2, e2e))
                                isUnread = 1;

                            // The name is read before and after the update. If the two match, the
                            // update is taken as an image change; otherwise it is taken as a
                            // rename. An image-change subtype that also carries a new name is
                            // therefore recorded as a rename.
                            String previousGroupName = GroupMessageAssistant.getGroupById(id2).name;

                            GroupRepo.get().updateGroupName(id2, groupName);
                            String presentGroupName = GroupMessageAssistant.getGroupById(id2).name;
                            Timber.i("onGroupNameUpdated : Group name %s", groupName);
                            if (presentGroupName.equals(previousGroupName)) {
                                // The new picture's path is kept, so that it is the one downloaded.
                                group.groupImage = body2.getGroupImage();
                                // This group object was read before updateGroupName. Saving it is
                                // consistent only because the name did not change in this branch.
                                GroupRepo.get().update(group);
                                GroupImageDownloader.downloadGroupImage(id2);
                                Timber.d("Group image changed  gid:" + id2 + " " + previousGroupName + " " + groupName);

                                String systemMessage = JsonMessageBuilder.getJsonSystemMessageOnGroupImageChange(response.getUid());
                                MessageRepo.get().createSystemMessage(nicVibeId2, id2, systemMessage, response.getTimeStamp(), (short) isUnread, e2e);

                                if (!response.getUid().equals(PreferenceDataManager.getUserName())) {
                                    dialerService.showGroupNotification(response.getUid(), JsonMessageContentProvider.getReadableMessage(systemMessage), id2);

                                }
                            } else {
                                Timber.i("onGroupNameUpdated : Group name update from : %s", response.getUid());

                                // The message uses the name read back from the store after the
                                // update.
                                String message2 = JsonMessageBuilder.getJsonSystemMessageOnGroupNameChange(response.getUid(), presentGroupName);
                                MessageRepo.get().createSystemMessage(nicVibeId2, id2, message2, response.getTimeStamp(), (short) isUnread, e2e);


                                // The rename notification is shown only when another member made
                                // the change.
                                if (!response.getUid().equals(PreferenceDataManager.getUserName())) {
                                    dialerService.showGroupNotification(response.getUid(), JsonMessageContentProvider.getReadableMessage(message2), id2);

                                }
                            }

                        }

                    }
                }

                return;
        }
    }
}
