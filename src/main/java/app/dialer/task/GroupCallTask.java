/*
 * Handles three group jobs chosen by kind. Kind 0 records a group call: it stores a system message
 * in the group chat and a call log entry built from a MessageRecord. Kind 1, which the
 * two-argument constructor selects, updates a stored date for the group. Any other kind checks, at
 * most once every five seconds per group, whether this device holds a sender-key session for the
 * group, and if not resets the group key and queues the group for session setup.
 */
package app.dialer.task;

import android.os.BaseBundle;

import com.solnetro.base.apputil.utils.date_time.TimeUtil;
import com.solnetro.base.apputil.utils.number.NumberUtil;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.other.helper_chat.Group;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.imbackend.database.repo.E2EGroupRepo;
import com.elvalio.itelmobiledialer.imbackend.database.repo.SenderKeyRepo;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.DeviceConstants;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;

import app.chat.model.MessageRecord;
import app.sms.DbActionTask;
import util.StringUtil;

import java.util.ArrayList;

import timber.log.Timber;

public final class GroupCallTask implements Runnable{
    public final int kind;
    public final String groupId;
    public final long time;

    /**
     * Fixes kind to 1, so this constructor only ever produces the date update.
     */
    public GroupCallTask(long time, String groupId) {
        this.kind = 1;
        this.time = time;
        this.groupId = groupId;
    }

    public GroupCallTask(String groupId, long time, int kind) {
        this.kind = kind;
        this.groupId = groupId;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String groupId = this.groupId;
                ArrayList arrayList = DialerService.sharedList;
                int groupE2EValue = GroupRepo.get().getGroupE2EValue(groupId);
                // Kind 0 treats time as seconds and scales it to milliseconds, e.g. 1,700 becomes
                // 1,700,000 for startTime.
                long currentTimeMillis = this.time * 1000;
                TimeUtil.getDurationTime(currentTimeMillis).toString();
                // The flag is 1 when ChatProperties reports the group inactive and 0 otherwise,
                // and it goes into the system message below.
                short isGroupBlocked = (short) (!ChatProperties.isActive("", groupId, groupE2EValue) ? 1 : 0);
                String jsonSystemMessageOnGroupCall = JsonMessageBuilder.getJsonSystemMessageOnGroupCall(this.time);
                // The message id joins time, group id and a random number, e.g. time 42 and group
                // g1 give "42g1" followed by the random digits, which keeps repeated calls for one
                // group distinct.
                MessageRepo.get().createSystemMessage(this.time + groupId + NumberUtil.random(), groupId, jsonSystemMessageOnGroupCall, System.currentTimeMillis(), isGroupBlocked, groupE2EValue);
                MessageRecord messageRecord = new MessageRecord();
                messageRecord.title = new Group(GroupRepo.get().getGroupById(groupId)).name;
                messageRecord.detail = System.currentTimeMillis() + groupId;
                messageRecord.rating = 0.0d;
                messageRecord.startTime = currentTimeMillis;
                messageRecord.flagged = true;
                // Milliseconds elapsed since the call started, using the adjusted clock: an
                // adjusted now of 1,765,000 minus a startTime of 1,700,000 gives 65,000.
                messageRecord.timestamp = (System.currentTimeMillis() + PreferenceDataManager.getTimeAdjustment()) - messageRecord.startTime;
                messageRecord.endTime = 0L;
                messageRecord.note = groupId;
                messageRecord.kind = 4;
                MessageRepo.get().getLastGroupCallSStartedMessageStatus(groupId);
                CallLogRepo.get().createCallLog(CallLogEntry.from(messageRecord), false);
                return;
            case 1:
                MessageRepo.get().updateDate(this.time, this.groupId);
                return;
            default:
                String sessionGroupId = this.groupId;
                long checkTime = this.time;
                // A null group id skips the session check entirely and records nothing.
                if (sessionGroupId != null) {
                    BaseBundle baseBundle = DeviceConstants.sessionCheckTimes;
                    // Both reading and writing the last check time happen under one lock, so two
                    // concurrent tasks for one group cannot both pass.
                    synchronized (baseBundle) {
                        // Skip if this group was checked within the last five seconds.
                        if (baseBundle.containsKey(sessionGroupId) && checkTime - baseBundle.getLong(sessionGroupId) < 5000) {
                            return;
                        } else {
                            // Time is stored before the lookup, so a check at 10,000 blocks one at
                            // 13,000 (3,000 apart) but not one at 15,500 (5,500 apart), even if
                            // the first found a session.
                            baseBundle.putLong(sessionGroupId, checkTime);
                        }
                    }
                    Timber.Forest forest = Timber.Forest;
                    forest.e("SendOrReceiveE2E checkForSession checking for group ".concat(sessionGroupId));
                    String distributionId = E2EGroupRepo.get().getDistributionId(sessionGroupId);
                    SenderKeyRepo senderKeyRepo = SenderKeyRepo.get();
                    String userName = PreferenceDataManager.getUserName();
                    String deviceId = DeviceConstants.deviceId;
                    String sessionRecord = senderKeyRepo.getSessionRecord(distributionId, userName, deviceId);
                    // A missing session record for this group's distribution id, user and device
                    // triggers the key reset, the database task with code 13 and the pending-group
                    // entry, in that order.
                    if (sessionRecord == null) {
                        forest.e(StringUtil.join("SendOrReceiveE2E checkForSession checking for group ", sessionGroupId, " & Record ", sessionRecord));
                        DeviceIdentity.resetGroupKey(sessionGroupId);
                        Executor.ex(new DbActionTask(sessionGroupId, 13));
                        DeviceConstants.pendingSessionGroups.add(sessionGroupId);
                    }
                }
        }
    }
}
