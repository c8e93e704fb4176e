/*
 * Creates a group locally, then carries out the follow-up work in a fixed order. It stores the
 * group and writes a creation system message at the given timestamp. It notifies the user when the
 * owner is someone else, fetches the group image, queues two CallEventTask jobs and starts group
 * E2E setup when Util.e2e() returns 1. All inputs are captured at construction and read once in
 * run.
 */
package app.dialer.task;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.chat.ui.GroupImageDownloader;
import router.ActivityRouter;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public final class GroupCreateRunnable implements Runnable {
    public final String groupDescription;
    public final String groupImage;
    public final int groupFlags;
    public final String groupId;
    public final String groupNumber;
    public final DialerService service;
    public final String groupSubject;
    public final int groupType;
    public final long timestamp;
    public final String ownerNumber;


    public GroupCreateRunnable(DialerService service, String groupNumber, String groupId, String groupSubject, String groupDescription, String ownerNumber, String groupImage, int groupFlags, long timestamp) {
        this.service = service;
        this.groupNumber = groupNumber;
        this.groupId = groupId;
        this.groupSubject = groupSubject;
        this.groupDescription = groupDescription;
        this.ownerNumber = ownerNumber;
        // The group type is fixed at 1, and the constructor has no parameter to change it.
        this.groupType = 1;
        this.groupImage = groupImage;
        this.groupFlags = groupFlags;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String groupNumber = this.groupNumber;
        String groupId = this.groupId;
        String groupSubject = this.groupSubject;
        String groupDescription = this.groupDescription;
        String ownerNumber = this.ownerNumber;
        final int groupType = this.groupType;
        String groupImage = this.groupImage;
        int groupFlags = this.groupFlags;
        long timestamp = this.timestamp;
        DialerService service = this.service;
        GroupRepo.get().createGroup(groupNumber, groupId, groupSubject, groupDescription, ownerNumber, groupType, groupImage, groupFlags);
        // The same JSON system message is both stored and turned into readable text for the
        // notification, so both describe the same creation event.
        String jsonSystemMessageOnGroupCreate = JsonMessageBuilder.getJsonSystemMessageOnGroupCreate(ownerNumber);
        // The timestamp is logged with a two-digit year and millisecond precision for diagnostics
        // only.
        Timber.d("FoundTimeStamp %s ", new SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS").format(new Date(timestamp)));
        // The message is dated with the timestamp passed to the constructor, not the current time.
        MessageRepo.get().createSystemMessageWithNoTimeShifting(groupNumber, groupId, jsonSystemMessageOnGroupCreate, timestamp, (short) 0, groupFlags);
        // No notification is shown when the logged-in user is the owner. ownerNumber must be
        // non-null, or this comparison throws.
        if (!ownerNumber.equals(PreferenceDataManager.getUserName())) {
            service.showMessageNotification(ownerNumber, JsonMessageContentProvider.getReadableMessage(jsonSystemMessageOnGroupCreate), groupId);
        }
        GroupImageDownloader.downloadGroupImage(groupId);
        // Two CallEventTask jobs, with mode values 6 and 2, are queued on the shared executor for
        // this group id.
        Executor.ex(new CallEventTask(service, groupId, 6));
        Executor.ex(new CallEventTask(service, groupId, 2));
        if (Util.e2e() == 1) {
            ActivityRouter.initGroupE2e(groupId);
        }
    }
}
