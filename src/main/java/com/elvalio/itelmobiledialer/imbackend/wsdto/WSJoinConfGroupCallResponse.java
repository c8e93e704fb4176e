/*
 * Holds the reply to joining a conference group call: the group id, the duration under "dur", the
 * members as WSConfGroupCallMember entries under "body" and the e2e flag, on top of the
 * WSBaseResponse fields. Absent keys leave the group id and duration at -111, the member list
 * empty and e2e at 0.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSConfGroupCallMember;

import java.util.ArrayList;

public final class WSJoinConfGroupCallResponse
  extends WSBaseResponse
{
  @SerializedName("gid")
  private Long groupId = Long.valueOf(-111L);
  @SerializedName("dur")
  private Integer duration = Integer.valueOf(-111);
  @SerializedName("body")
  private ArrayList<WSConfGroupCallMember> body = new ArrayList();
  @SerializedName("e2e")
  private Integer isE2e = Integer.valueOf(0);
  
  /**
   * Returns the list itself, not a copy.
   */
  public final ArrayList<WSConfGroupCallMember> getBody()
  {
    return this.body;
  }
  
  public final Integer getDuration()
  {
    return this.duration;
  }
  
  public final Long getGroupId()
  {
    return this.groupId;
  }
  
  public final Integer isE2e()
  {
    return this.isE2e;
  }
  
  public final void setBody(ArrayList<WSConfGroupCallMember> body)
  {
    this.body = body;
  }
  
  public final void setDuration(Integer duration)
  {
    this.duration = duration;
  }
  
  public final void setE2e(Integer isE2e)
  {
    this.isE2e = isE2e;
  }
  
  public final void setGroupId(Long groupId)
  {
    this.groupId = groupId;
  }
}
