/*
 * Holds a reply that adds a group id under "gid" and an "e2e" flag to the WSBaseResponse fields.
 * The flag starts at 0 when the JSON leaves it out, while the group id stays null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public class WSGroupRequestResponse extends WSBaseResponse {
  @SerializedName("gid")
  private Long groupId;
  @SerializedName("e2e")
  private Integer isE2e = 0;

  public final Long getGroupId() {
    return groupId;
  }

  public final Integer isE2e() {
    return isE2e;
  }

  public final void setE2e(Integer isE2e) {
    this.isE2e = isE2e;
  }

  public final void setGroupId(Long groupId) {
    this.groupId = groupId;
  }
}
