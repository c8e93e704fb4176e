/*
 * Applies a WebSocket delete response in one of two ways, chosen by type. Type 0 forwards a
 * delete-for-me response to MessageStatusCache after a secret-message check. Any other type reads
 * the response subject and changes local message storage: it clears all threads through a queued
 * AccountTask, marks one message deleted for everyone, hides one message for the user, or hides
 * and sometimes clears whole threads for members and groups. Unknown or null subjects, and missing
 * bodies or ids, end the run with no change.
 */
package app.dialer.task;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteResponse;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class WsDeleteResponseHandler implements Runnable {
    public final int type;
    public final WsDeleteResponse wsResponse;

    public WsDeleteResponseHandler(WsDeleteResponse wsResponse, int type) {
        this.type = type;
        this.wsResponse = wsResponse;
    }

    @Override
    public final void run() {
        int type = this.type;
        WsDeleteResponse wsDeleteResponse = this.wsResponse;
        switch (type) {
            // Type 0: only non-secret messages are relabelled "deleteMessage" and passed to the
            // status cache. Secret messages end the task silently; any exception is logged and ends it.
            case 0:
                ArrayList pendingTasks = DialerService.pendingTasks;
                try {
                    if (!MessageRepo.get().isSecretMessage(wsDeleteResponse.getBody().getMessage_cid())) {
                        // The subject is overwritten before the cache sees the response, so it is
                        // handled as a delete-for-me whatever subject arrived.
                        wsDeleteResponse.setSubject("deleteMessage");
                        // The Gui task is handed off before the cache update, which itself stays
                        // on the current thread.
                        Gui.get().run(new androidx.camera.camera2.internal.h_2(22));
                        MessageStatusCache.handleDeleteResponse(wsDeleteResponse);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("WsDeleteResponseHandler", "Failed to handle delete response", e);
                    return;
                }
            default:
                // A null response fails here with a NullPointerException.
                Intrinsics.checkNotNullParameter(wsDeleteResponse, "$wsResponse");
                String subject = wsDeleteResponse.getSubject();
                if (subject != null) {
                    switch (subject) {
                        case "clearAllMessageThreads":
                            // All threads are cleared by queuing AccountTask with code 25 on
                            // Executor rather than within this task.
                            Executor.ex(new AccountTask(25));
                            return;
                        case "deleteMessageForAll":
                            WsDeleteMessageBody body = wsDeleteResponse.getBody();
                            if (body != null) {
                                String message_cid = body.getMessage_cid();
                                if (message_cid != null) {
                                    // Delete-for-everyone marks the stored message as deleted,
                                    // found by its message_cid.
                                    MessageRepo.get().markAsDeleted(message_cid);
                                    return;
                                }
                                return;
                            }
                            return;
                        case "deleteMessage":
                            WsDeleteMessageBody body2 = wsDeleteResponse.getBody();
                            if (body2 != null) {
                                String message_cid2 = body2.getMessage_cid();
                                if (message_cid2 != null) {
                                    // Delete-for-me hides just this one message, passed as a
                                    // single-item list.
                                    MessageRepo.get().hideDeletedForMyselfMessages(kotlin.collections.CollectionsKt.listOf(new String[]{message_cid2}));
                                    return;
                                }
                                return;
                            }
                            return;
                        case "deleteMessageThread":
                            WsDeleteMessageBody body3 = wsDeleteResponse.getBody();
                            // A thread delete may name members, groups or both; each list is
                            // handled on its own, and a null list is skipped.
                            if (body3 != null) {
                                List<String> members = body3.getMembers();
                                boolean singleMember = false;
                                if (members != null) {
                                    // singleMember is true only for exactly one member, so [A]
                                    // gives true and [A, B] gives false, and it is passed on to
                                    // every clear call.
                                    singleMember = members.size() == 1;
                                    // The members' threads are hidden first; their chats are also
                                    // cleared only when keepTrace equals 1, and a null keepTrace
                                    // clears nothing.
                                    MessageRepo.get().hideDeletedForMyselfThread(members, false);
                                    for (String member : members) {
                                        Integer keepTrace = body3.getKeepTrace();
                                        if (keepTrace != null && keepTrace.intValue() == 1) {
                                            MessageRepo.get().clearSingleChatByNumberWithEncryptionSupport(member, singleMember, false);
                                        }
                                    }
                                }
                                List<Long> groups = body3.getGroups();
                                if (groups != null) {
                                    // singleGroup follows the same rule for groups.
                                    boolean singleGroup = groups.size() == 1;
                                    ArrayList groupIds = new ArrayList();
                                    for (Number number : groups) {
                                        // Each numeric group id becomes its decimal string, so 42
                                        // becomes "42", the form the repository calls take.
                                        groupIds.add(""+number.longValue());
                                    }
                                    // The hide call is skipped for an empty group list.
                                    if (groupIds.size() > 0) {
                                        MessageRepo.get().hideDeletedForMyselfThreadGroups(groupIds);
                                    }
                                    for (Number number2 : groups) {
                                        long longValue = number2.longValue();
                                        // Group chats are cleared only for groups where
                                        // checkIfMember returns 1; other groups stay hidden but
                                        // are not cleared.
                                        if (GroupRepo.get().checkIfMember(""+longValue) == 1) {
                                            MessageRepo.get().clearGroupChatByGroupIdWithEncryptionSupport(""+longValue, singleGroup, false);
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
        }
    }
}
