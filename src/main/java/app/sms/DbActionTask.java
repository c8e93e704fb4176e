/*
 * Performs one database, toast or group-key action on a single id string, chosen by the integer
 * code given to the constructor. As a Runnable it works on whatever thread runs it, and some
 * branches block that thread: code 12 sleeps ten seconds, and code 11 and the default branch query
 * the group repository before sending keys. Codes 0 to 12 each select one action. Every other code
 * reaches the default branch, which sends a group's keys member by member or asks BurnNoticeSender
 * to fetch an unknown group.
 */
package app.sms;

import android.widget.Toast;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.CallSessionUtil;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import com.elvalio.itelmobiledialer.util.SignalSessionState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ui.GroupImageDownloader;

import timber.log.Timber;

public final class DbActionTask implements Runnable {
    public final int actionCode;
    public final String targetId;

    /**
     * The id is the only input, and its meaning depends on the code: an SMS request id for 0, a
     * call log id for 4 to 6, a group id for 10 and above.
     */
    public DbActionTask(String targetId, int actionCode) {
        this.actionCode = actionCode;
        this.targetId = targetId;
    }

    @Override
    public final void run() {
        int actionCode = this.actionCode;
        String targetId = this.targetId;
        switch (actionCode) {
            case 0:
                // Sets delivery status 1 on the SMS rows that match this request id.
                SMSRepo.get().updateSMSDeliveryStatusByRequestId(targetId, 1);
                return;
            case 1:
                SMSRepo.get().deleteSMSByQueryId(targetId);
                return;
            case 2:
                // These Kotlin null checks throw for a null id before any repository call, so a
                // null id never reaches the deletes or group lookups.
                Intrinsics.checkNotNullParameter(targetId, "$voiceMailID");
                AppDatabase.get().voiceMailDao().deleteById(targetId);
                return;
            case 3:
                // Codes 3 and 8 both show the id string itself as the toast text; code 3 builds a
                // long Toast on the app context, and code 8 goes through I.toast.
                Toast.makeText(AppContext.getAccess().getContext(), targetId, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(targetId, "$it");
                CallLogRepo.get().setAsDeletedByCallLogId(targetId);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(targetId, "$it");
                CallLogRepo.get().setAsDeletedByMissedCallLogIdForConsecutiveId(targetId);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(targetId, "$it");
                CallLogRepo.get().setAsDeletedByCallLogIdForConsecutiveId(targetId);
                return;
            case 7:
                CallSessionUtil.CallType callType = CallSessionUtil.callType;
                MessageRepo.get().makeLastGroupCallStartedMessageSeen(targetId);
                return;
            case 8:
                I.toast(targetId);
                return;
            case 9:
                ArrayList pending = BurnNoticeSender.pendingMessages;
                Timber.e("updateE2EMessageStatus updating");
                // Only a message whose delivery status is -1 is moved to 100; any other status,
                // including one already at 100, is left as it is, so running this task twice
                // changes nothing more.
                if (MessageRepo.get().getDeliveryStatus(targetId) == -1) {
                    MessageRepo.get().updateMessageDeliveryStatus(targetId, 100);
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(targetId, "$groupId");
                GroupImageDownloader.downloadE2EGroupImage(targetId);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(targetId, "$groupId");
                Group groupById = GroupRepo.get().getGroupById(targetId);
                // An unknown group, or one the user is not a member of, gets no key.
                if (groupById == null || !groupById.isMember) {
                    return;
                }
                String[] groupNumbers = GroupRepo.get().getGroupNumbers(targetId);
                ArrayList recipients = new ArrayList();
                Intrinsics.checkNotNull(groupNumbers);
                // The member numbers are copied into a list so that every member gets the key
                // through one sendGroupKey call, unlike the default branch's per-member sends.
                for (String number : groupNumbers) {
                    recipients.add(number);
                }
                int keyMode = SignalSessionState.mode;
                DeviceIdentity.sendGroupKey(targetId, recipients);
                Timber.Forest.d("libsignal Sending Key to " + recipients, new Object[0]);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(targetId, "$groupId");
                WebSocketManager.Companion companion = WebSocketManager.Companion;
                // The group id stays in the shared new-group list for about ten seconds while this
                // thread sleeps, and is removed afterwards even if the sleep is interrupted.
                companion.getNewGroupCreatedList().add(targetId);
                try {
                    Thread.sleep(10000L);
                    companion.getNewGroupCreatedList().remove(targetId);
                } catch (Exception e) {
                    WebSocketManager.Companion.getNewGroupCreatedList().remove(targetId);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(targetId, "$groupId");
                Group group = GroupRepo.get().getGroupById(targetId);
                // A missing group is fetched from the server (handleGroup). A group the user has left
                // returns without sending keys and without calling onGroupKeysSent.
                if (group == null) {
                    BurnNoticeSender.getInstance().handleGroup(targetId, true);
                    return;
                } else if (!group.isMember) {
                    return;
                } else {
                    String[] memberNumbers = GroupRepo.get().getGroupNumbers(targetId);
                    Intrinsics.checkNotNull(memberNumbers);
                    for (String memberNumber : memberNumbers) {
                        // Each member's send is caught on its own, so one failing member does not
                        // stop the others, and onGroupKeysSent is still called after the loop.
                        try {
                            int memberMode = SignalSessionState.mode;
                            Intrinsics.checkNotNull(memberNumber);
                            DeviceIdentity.sendGroupKeyToMember(memberNumber, targetId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    BurnNoticeSender.getInstance().onGroupKeysSent();
                    return;
                }
        }
    }
}
