/*
 * Describes an admin change in one group as an immutable EventData. It pairs the group id with a
 * list of admins and a flag that getter isAdminAdded returns.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

import java.util.List;

public final class GroupAdminUpdateData extends EventData {
  private final String groupId;

  private final List<String> adminList;

  private final boolean isAdminAdded;

  public GroupAdminUpdateData(String groupId, List<String> adminList, boolean isAdminAdded) {
    this.groupId = groupId;
    // The list reference is stored as passed, so later changes to it remain visible through
    // getAdminList.
    this.adminList = adminList;
    this.isAdminAdded = isAdminAdded;
  }

  public final List<String> getAdminList() {
    return this.adminList;
  }

  public final String getGroupId() {
    return this.groupId;
  }

  public final boolean isAdminAdded() {
    return this.isAdminAdded;
  }
}
