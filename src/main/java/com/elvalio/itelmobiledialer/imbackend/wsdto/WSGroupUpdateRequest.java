/*
 * Base for group update requests. The constructor passes 9 to WSBaseRequest, stamps "ts" with the
 * local clock plus UserDataManager's time adjustment, and stores the sub-type that subclasses
 * supply. "gid" waits for setGroupId.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public class WSGroupUpdateRequest
  extends WSBaseRequest
{
  @SerializedName("sub")
  private String subType = "";
  /**
   * Stays -111, and is serialized as -111, until setGroupId is called.
   */
  @SerializedName("gid")
  private long groupId = -111L;
  @SerializedName("ts")
  private long timeStamp;
  
  public WSGroupUpdateRequest(String subTypeStr)
  {
    super(9);
    // Taken once here and never refreshed by this class, so a request built early and sent later
    // carries its build time unless setTimeStamp replaces it.
    this.timeStamp = (System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment());
    this.subType = subTypeStr;
  }
  
  public final long getGroupId()
  {
    return this.groupId;
  }
  
  public final String getSubType()
  {
    return this.subType;
  }
  
  public final long getTimeStamp()
  {
    return this.timeStamp;
  }
  
  public final void setGroupId(long groupId)
  {
    this.groupId = groupId;
  }
  
  public final void setSubType(String subType)
  {
    this.subType = subType;
  }
  
  public final void setTimeStamp(long timeStamp)
  {
    this.timeStamp = timeStamp;
  }
}
