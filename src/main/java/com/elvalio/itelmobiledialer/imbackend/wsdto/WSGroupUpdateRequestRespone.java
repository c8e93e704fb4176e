/*
 * Carries the server's reply to a group update: the sender's "uid", the "sub" sub-type, a
 * WSGroupInfoFetchBody under "body", the "gid" group id and a "ts" time, on top of the
 * WSBaseResponse fields. uid and subType start as empty strings, so a reply that leaves those keys
 * out still reads "" rather than null. body and groupId stay null when their keys are absent.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public class WSGroupUpdateRequestRespone
  extends WSBaseResponse
{
  @SerializedName("uid")
  private String uid = "";
  @SerializedName("sub")
  private String subType = "";
  @SerializedName("body")
  private WSGroupInfoFetchBody body;
  @SerializedName("gid")
  private Long groupId;
  /**
   * Defaults to the local clock plus the time adjustment, the same sign as the request
   * classes. A value set later replaces it.
   */
  @SerializedName("ts")
  private long timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
  
  public final WSGroupInfoFetchBody getBody()
  {
    return this.body;
  }
  
  /**
   * Returns the boxed Long, which is null when the reply has no "gid".
   */
  public final Long getGroupId()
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
  
  public final String getUid()
  {
    return this.uid;
  }
  
  public final void setBody(WSGroupInfoFetchBody body)
  {
    this.body = body;
  }
  
  public final void setGroupId(Long groupId)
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
  
  public final void setUid(String uid)
  {
    this.uid = uid;
  }
}
