/*
 * Signals a contact update. "contactUp" is final, set to 1 in the constructor and has no setter,
 * so each constructed instance carries 1.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalContactUpdateRequest
{
  @SerializedName("contactUp")
  private final int contactUpdated;
  
  public WSInterTerminalContactUpdateRequest()
  {
    this.contactUpdated = 1;
  }
  
  public final int getContactUpdated()
  {
    return this.contactUpdated;
  }
}
