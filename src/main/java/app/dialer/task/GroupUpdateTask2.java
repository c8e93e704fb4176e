/*
 * Sends one group-update message through every MessagePusher held by the owning dispatcher's SIP
 * provider. Kind 0 reports a member removal, kind 1 a member addition, and any other kind a
 * subject change. args holds the group id, then the member or new subject, and optionally an
 * encryption flag as text. All three kinds resolve the flag and the group type the same way and
 * differ only in the status they send and where args[1] goes.
 */
package app.dialer.task;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;

import app.state.AppGlobals;
import util.StringUtil;

import java.util.HashSet;

import timber.log.Timber;

public final class GroupUpdateTask2 implements Runnable {
    public final int kind;
    public final OutgoingMessageDispatcher owner;
    public final String[] args;

    public GroupUpdateTask2(OutgoingMessageDispatcher outgoingMessageDispatcher, String[] args, int kind) {
        this.kind = kind;
        this.owner = outgoingMessageDispatcher;
        this.args = args;
    }

    @Override
    public final void run() {
        String groupTypeValue = "1";
        OutgoingMessageDispatcher dispatcher = this.owner;
        String[] args = this.args;
        switch (this.kind) {
            case 0: {
                dispatcher.getClass();
                // The flag starts from Util.e2e(), is replaced by args[2] when at least three args
                // exist, and is forced to 1 if encryption is enabled globally or the group's type
                // is 0. For example, args {"g1","m1","0"} with global encryption off and a stored
                // group type 2 send flag 0 and type "2". A non-numeric args[2] throws
                // NumberFormatException.
                int e2e = Util.e2e();
                if (args != null && args.length >= 3) {
                    e2e = Integer.parseInt(args[2]);
                }
                if (AppGlobals.isE2eEnabled()) {
                    e2e = 1;
                }
                // A null args array or an empty or null group id sends nothing, and the task ends
                // without error.
                if (args != null) {
                    String firstArg = args[0];
                    if (firstArg != null && firstArg.length() != 0) {
                        Group group = GroupRepo.get().getGroupById(args[0]);
                        if (group != null) {
                            // When the group is found, its type number is sent as text; if it is
                            // not in the repository, the default "1" is sent and the flag is left
                            // as computed.
                            groupTypeValue = StringUtil.buildString(new StringBuilder(), group.groupType, "");
                            if (group.groupType == 0) {
                                e2e = 1;
                            }
                        }

                        SIPProvider sipProvider = dispatcher.sipProvider;
                        String groupId = args[0];
                        String member = args[1];
                        // Each registered pusher gets the same message; a HashSet gives no fixed
                        // order in which they receive it.
                        for (MessagePusher pusher : (HashSet<MessagePusher>) sipProvider.messagePushers) {
                            // The group id fills both the first and third arguments, the second is
                            // left empty, and the removed member goes in the fourth.
                            pusher.pushGroupMessage(groupId, "", groupId, member, groupTypeValue, e2e, MessageStatus.IM_GROUP_UPDATE_REMOVE, MessageType.IM_GROUP_UPDATE_SEND);
                        }
                    }
                }
                return;
            }
            case 1: {
                dispatcher.getClass();
                int e2e = Util.e2e();
                if (args != null && args.length >= 3) {
                    e2e = Integer.parseInt(args[2]);
                }
                if (AppGlobals.isE2eEnabled()) {
                    e2e = 1;
                }
                if (args != null) {
                    String firstArg = args[0];
                    if (firstArg != null && firstArg.length() != 0) {
                        Group group = GroupRepo.get().getGroupById(args[0]);
                        if (group != null) {
                            groupTypeValue = StringUtil.buildString(new StringBuilder(), group.groupType, "");
                            if (group.groupType == 0) {
                                e2e = 1;
                            }
                        }

                        SIPProvider sipProvider = dispatcher.sipProvider;
                        String groupId = args[0];
                        String member = args[1];
                        for (MessagePusher pusher : (HashSet<MessagePusher>) sipProvider.messagePushers) {
                            // Same argument layout as the removal branch, with args[1] as the
                            // member being added.
                            pusher.pushGroupMessage(groupId, "", groupId, member, groupTypeValue, e2e, MessageStatus.IM_GROUP_UPDATE_ADD, MessageType.IM_GROUP_UPDATE_SEND);
                        }
                    }
                }
                return;
            }
            default: {
                dispatcher.getClass();
                int e2e = Util.e2e();
                if (args != null && args.length >= 3) {
                    e2e = Integer.parseInt(args[2]);
                }
                if (AppGlobals.isE2eEnabled()) {
                    e2e = 1;
                }
                if (args != null) {
                    String firstArg = args[0];
                    if (firstArg != null && firstArg.length() != 0) {
                        Group group = GroupRepo.get().getGroupById(args[0]);
                        if (group != null) {
                            groupTypeValue = StringUtil.buildString(new StringBuilder(), group.groupType, "");
                            if (group.groupType == 0) {
                                e2e = 1;
                            }
                        }

                        Timber.d("GROUP_PROFILE_PIC %s", "SIP_____");
                        SIPProvider sipProvider = dispatcher.sipProvider;
                        String groupId = args[0];
                        // In the subject branch args[1] is the new subject and moves to the second
                        // argument, while the member argument is left empty.
                        String subject = args[1];
                        for (MessagePusher pusher : (HashSet<MessagePusher>) sipProvider.messagePushers) {
                            pusher.pushGroupMessage(groupId, subject, groupId, "", groupTypeValue, e2e, MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE, MessageType.IM_GROUP_UPDATE_SEND);
                        }
                    }
                }
                return;
            }
        }
    }
}
