/*
 * Signals a call-log update. "cup" is final, fixed at 1 by the constructor and has no setter, so
 * each constructed instance serializes "cup":1.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalCallLogUpdateRequest
{
  @SerializedName("cup")
  private final int callLogUpdated;
  
  public WSInterTerminalCallLogUpdateRequest()
  {
    this.callLogUpdated = 1;
  }
  
  public final int getCallLogUpdated()
  {
    return this.callLogUpdated;
  }
}
