/*
 * Writes one group record through GroupRepo using the eight values captured at construction. Each
 * kind ends in the same createGroup call with the same arguments, so kind only picks which branch
 * runs; case 0 additionally reads DialerService.sharedList first.
 */
package app.dialer.task;

import com.solnetro.base.data.db.repo.GroupRepo;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.ArrayList;

public final class CreateGroupTask implements Runnable {
    public final int kind;
    public final String groupId;
    public final int groupType;
    public final String groupAvatar;
    public final int groupE2e;
    public final String groupName;
    public final String groupStatus;
    public final String groupSubject;
    public final String groupKey;

    /**
     * Argument order differs from field order: the two ints come first and kind third, then the
     * strings as id, name, subject, avatar, key, status, so a caller that swaps groupKey and
     * groupStatus would store them in each other's columns without any error.
     */
    public CreateGroupTask(int groupType, int groupE2e, int kind, String groupId, String groupName, String groupSubject, String groupAvatar, String groupKey, String groupStatus) {
        this.kind = kind;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupSubject = groupSubject;
        this.groupAvatar = groupAvatar;
        this.groupKey = groupKey;
        this.groupType = groupType;
        this.groupStatus = groupStatus;
        this.groupE2e = groupE2e;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = DialerService.sharedList;
                GroupRepo.get().createGroup(this.groupId, this.groupName, this.groupSubject, this.groupAvatar, this.groupKey, this.groupType, this.groupStatus, this.groupE2e);
                return;
            case 1:
                GroupRepo.get().createGroup(this.groupId, this.groupName, this.groupSubject, this.groupAvatar, this.groupKey, this.groupType, this.groupStatus, this.groupE2e);
                return;
            default:
                GroupRepo.get().createGroup(this.groupId, this.groupName, this.groupSubject, this.groupAvatar, this.groupKey, this.groupType, this.groupStatus, this.groupE2e);
        }
    }
}
