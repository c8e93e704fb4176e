/*
 * Holds a video status change for a number. "no" starts as an empty string, while "isCallTrans"
 * and "video" start at the int default 0 rather than the -111 used by WSInCallSwitchOptionMessage,
 * so an absent key reads as 0.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterUserVideoStatusUpdateBody
{
  @SerializedName("isCallTrans")
  private int isCallTrans;
  @SerializedName("no")
  private String number = "";
  @SerializedName("video")
  private int videoStatus;
  
  public final String getNumber()
  {
    return this.number;
  }
  
  public final int getVideoStatus()
  {
    return this.videoStatus;
  }
  
  public final int isCallTrans()
  {
    return this.isCallTrans;
  }
  
  public final void setCallTrans(int isCallTrans)
  {
    this.isCallTrans = isCallTrans;
  }
  
  public final void setNumber(String number)
  {
    this.number = number;
  }
  
  public final void setVideoStatus(int videoStatus)
  {
    this.videoStatus = videoStatus;
  }
}
