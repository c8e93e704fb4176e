/*
 * Builds the request for a group name change: the constructor fixes the parent's sub-type to
 * "groupNameChange", and "body" carries a WSGroupNameBody created along with the object.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupNameChangeRequest
  extends WSGroupUpdateRequest
{
  @SerializedName("body")
  private WSGroupNameBody body = new WSGroupNameBody();
  
  public WSGroupNameChangeRequest()
  {
    super("groupNameChange");
  }
  
  public final WSGroupNameBody getBody()
  {
    return this.body;
  }
  
  public final void setBody(WSGroupNameBody body)
  {
    this.body = body;
  }
}
