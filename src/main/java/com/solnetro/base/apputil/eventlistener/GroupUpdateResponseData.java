/*
 * Reports whether an update to the group with the given id succeeded, as an immutable EventData.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupUpdateResponseData extends EventData {
  private final String groupId;

  private final boolean isSucceed;

  public GroupUpdateResponseData(String groupId, boolean isSucceed) {
    this.groupId = groupId;
    this.isSucceed = isSucceed;
  }

  public final String getGroupId() {
    return this.groupId;
  }

  public final boolean isSucceed() {
    return this.isSucceed;
  }
}
