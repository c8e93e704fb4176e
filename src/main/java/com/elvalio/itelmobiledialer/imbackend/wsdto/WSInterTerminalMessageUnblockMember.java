/*
 * Names a member under "mem" for unblocking. "block" has no initializer or setter, so on instances
 * the code builds it stays at the int default 0 and serializes as 0.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalMessageUnblockMember
{
  @SerializedName("block")
  private int isBlocked;
  @SerializedName("mem")
  private String member;
  
  public final String getMember()
  {
    return this.member;
  }
  
  public final int isBlocked()
  {
    return this.isBlocked;
  }
  
  public final void setMember(String member)
  {
    this.member = member;
  }
}
