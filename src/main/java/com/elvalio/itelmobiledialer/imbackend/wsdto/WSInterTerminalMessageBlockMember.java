/*
 * Names a member under "mem" for blocking. "block" is final, set to 1 by the constructor and has
 * no setter. The unblock sibling uses the same keys but leaves block at 0.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalMessageBlockMember
{
  @SerializedName("block")
  private final int isBlocked;
  @SerializedName("mem")
  private String member;
  
  public WSInterTerminalMessageBlockMember()
  {
    this.isBlocked = 1;
  }
  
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
