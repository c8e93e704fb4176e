/*
 * Signals a caller-id update under "calleridUp". It starts at 1, and unlike the fixed flags of the
 * sibling classes, setCallerIdUpdated can change it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalCallerIdUpdateRequest
{
  @SerializedName("calleridUp")
  private int callerIdUpdated = 1;
  
  public final int getCallerIdUpdated()
  {
    return this.callerIdUpdated;
  }
  
  public final void setCallerIdUpdated(int callerIdUpdated)
  {
    this.callerIdUpdated = callerIdUpdated;
  }
}
