/*
 * Sends an inter-user message, passing 45 to WSBaseRequest, addressed by "to" for a user or "gid"
 * for a group, with an untyped "body". The group id is a String here, unlike the long ids in the
 * group request classes, and every field starts null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterUserCommunicationRequest
  extends WSBaseRequest
{
  @SerializedName("gid")
  private String toGroup;
  @SerializedName("to")
  private String toUser;
  @SerializedName("body")
  private Object body;
  
  public WSInterUserCommunicationRequest()
  {
    super(45);
  }
  
  public final Object getBody()
  {
    return this.body;
  }
  
  public final String getToGroup()
  {
    return this.toGroup;
  }
  
  public final String getToUser()
  {
    return this.toUser;
  }
  
  public final void setBody(Object body)
  {
    this.body = body;
  }
  
  public final void setToGroup(String toGroup)
  {
    this.toGroup = toGroup;
  }
  
  public final void setToUser(String toUser)
  {
    this.toUser = toUser;
  }
}
