/*
 * Standalone shape for a group update message that extends no base class, so every field it has is
 * declared here. "type" and "rType" are nullable Integers and stay null when absent. Unlike
 * WSGroupUpdateRequestRespone, the group id is a String here, so Gson reads a numeric "gid" into
 * text.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupUpdateResponse
{
  @SerializedName("body")
  private WSGroupInfoFetchBody body;
  @SerializedName("from")
  private String from;
  @SerializedName("gid")
  private String groupID;
  @SerializedName("rType")
  private Integer rType;
  @SerializedName("sub")
  private String subType;
  @SerializedName("type")
  private Integer type;
  
  public final WSGroupInfoFetchBody getBody()
  {
    return this.body;
  }
  
  public final String getFrom()
  {
    return this.from;
  }
  
  public final String getGroupID()
  {
    return this.groupID;
  }
  
  public final Integer getRType()
  {
    return this.rType;
  }
  
  public final String getSubType()
  {
    return this.subType;
  }
  
  public final Integer getType()
  {
    return this.type;
  }
  
  public final void setBody(WSGroupInfoFetchBody body)
  {
    this.body = body;
  }
  
  public final void setFrom(String from)
  {
    this.from = from;
  }
  
  public final void setGroupID(String groupID)
  {
    this.groupID = groupID;
  }
  
  public final void setRType(Integer rType)
  {
    this.rType = rType;
  }
  
  public final void setSubType(String subType)
  {
    this.subType = subType;
  }
  
  public final void setType(Integer type)
  {
    this.type = type;
  }
}
