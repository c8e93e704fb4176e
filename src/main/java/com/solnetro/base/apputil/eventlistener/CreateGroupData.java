/*
 * Bundles everything needed to create a group into one immutable EventData: a name, member and
 * admin lists, an integer type, an image string and two flags. The constructor stores each
 * argument without checks, and each getter hands back the stored value.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

import java.util.List;

public final class CreateGroupData extends EventData {
  private final String groupName;

  private final List<String> members;

  private final List<String> adminList;

  private final int groupType;

  private final String groupImage;

  private final boolean isEncrypted;

  private final boolean showPreviousHistory;

  public CreateGroupData(
      String groupName,
      List<String> members,
      List<String> adminList,
      int groupType,
      String groupImage,
      boolean isEncrypted,
      boolean showPreviousHistory) {
    this.groupName = groupName;
    // Both lists are kept by reference, not copied. Any later change the caller makes to them
    // shows through getMembers and getAdminList.
    this.members = members;
    this.adminList = adminList;
    // groupType is stored as whatever int the caller passes; no range is enforced here.
    this.groupType = groupType;
    this.groupImage = groupImage;
    this.isEncrypted = isEncrypted;
    this.showPreviousHistory = showPreviousHistory;
  }

  public final List<String> getAdminList() {
    return this.adminList;
  }

  public final String getGroupImage() {
    return this.groupImage;
  }

  public final String getGroupName() {
    return this.groupName;
  }

  public final int getGroupType() {
    return this.groupType;
  }

  public final List<String> getMembers() {
    return this.members;
  }

  public final boolean getShowPreviousHistory() {
    return this.showPreviousHistory;
  }

  public final boolean isEncrypted() {
    return this.isEncrypted;
  }
}
