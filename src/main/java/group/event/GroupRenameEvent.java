package group.event;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupRenameEvent extends EventData {
    public final String newName;
    public final String groupId;
    public final boolean isNotify;

    /**
     * It is a constructor
     *
     * @param groupId   group Id
     * @param newName   new name for group
     */
    public GroupRenameEvent(String groupId, String newName, boolean isNotify) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(newName, "newName");

        this.groupId = groupId;
        this.newName = newName;
        this.isNotify = isNotify;
    }
}
