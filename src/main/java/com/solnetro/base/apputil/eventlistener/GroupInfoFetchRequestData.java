/*
 * Holds the id of the group whose information is requested, as a single-field immutable EventData.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupInfoFetchRequestData extends EventData {
  private final String groupId;

  public GroupInfoFetchRequestData(String groupId) {
    this.groupId = groupId;
  }

  public final String getGroupId() {
    return this.groupId;
  }
}
