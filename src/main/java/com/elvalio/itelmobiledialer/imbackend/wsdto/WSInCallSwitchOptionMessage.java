/*
 * Describes an in-call state change for a group call: video, hold and microphone states, the call
 * id "cid", the sender "uid" and the e2e flag, on top of the WSBaseMessage fields. The three
 * states and the group id start at -111. A message that carries only "mic", for example, leaves
 * video and hold reading -111 rather than 0.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInCallSwitchOptionMessage
  extends WSBaseMessage
{
  @SerializedName("gid")
  private long groupId = -111L;
  @SerializedName("video")
  private int videoStatus = -111;
  @SerializedName("hold")
  private int holdStatus = -111;
  @SerializedName("mic")
  private int microphoneStatus = -111;
  @SerializedName("uid")
  private String fromUser;
  @SerializedName("cid")
  private String callId;
  @SerializedName("e2e")
  private Integer isE2e = Integer.valueOf(0);
  
  public final String getCallId()
  {
    return this.callId;
  }
  
  public final String getFromUser()
  {
    return this.fromUser;
  }
  
  public final long getGroupId()
  {
    return this.groupId;
  }
  
  public final int getHoldStatus()
  {
    return this.holdStatus;
  }
  
  public final int getMicrophoneStatus()
  {
    return this.microphoneStatus;
  }
  
  public final int getVideoStatus()
  {
    return this.videoStatus;
  }
  
  /**
   * Returns the boxed value. If the JSON sent an explicit null, a caller that unboxes it to int
   * gets a NullPointerException.
   */
  public final Integer isE2e()
  {
    return this.isE2e;
  }
  
  public final void setCallId(String callId)
  {
    this.callId = callId;
  }
  
  public final void setE2e(Integer isE2e)
  {
    this.isE2e = isE2e;
  }
  
  public final void setFromUser(String fromUser)
  {
    this.fromUser = fromUser;
  }
  
  public final void setGroupId(long groupId)
  {
    this.groupId = groupId;
  }
  
  public final void setHoldStatus(int holdStatus)
  {
    this.holdStatus = holdStatus;
  }
  
  public final void setMicrophoneStatus(int microphoneStatus)
  {
    this.microphoneStatus = microphoneStatus;
  }
  
  public final void setVideoStatus(int videoStatus)
  {
    this.videoStatus = videoStatus;
  }
}
