/*
 * Announces an incoming conference group call by group id, call id and video state, plus the e2e
 * flag, on top of the WSBaseMessage fields. Absent keys leave the group id and video state at
 * -111, the call id as "" and e2e at 0. Only the call id and e2e can become null, and only through
 * an explicit JSON null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSIncomingConferenceGroupCallMessage
  extends WSBaseMessage
{
  @SerializedName("gid")
  private long groupId = -111L;
  @SerializedName("video")
  private int videoStatus = -111;
  @SerializedName("cid")
  private String callID = "";
  @SerializedName("e2e")
  private Integer isE2e = Integer.valueOf(0);
  
  public final String getCallID()
  {
    return this.callID;
  }
  
  public final long getGroupId()
  {
    return this.groupId;
  }
  
  public final int getVideoStatus()
  {
    return this.videoStatus;
  }
  
  public final Integer isE2e()
  {
    return this.isE2e;
  }
  
  public final void setCallID(String callID)
  {
    this.callID = callID;
  }
  
  public final void setE2e(Integer isE2e)
  {
    this.isE2e = isE2e;
  }
  
  public final void setGroupId(long groupId)
  {
    this.groupId = groupId;
  }
  
  public final void setVideoStatus(int videoStatus)
  {
    this.videoStatus = videoStatus;
  }
}
