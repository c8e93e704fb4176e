/*
 * Wraps one updated contact under "cont". The field starts as a bare Object, which Gson writes as
 * {}, and a value set later is written by its runtime type.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalBlockUnblockRequest
{
  @SerializedName("cont")
  private Object updatedContact = new Object();
  
  public final Object getUpdatedContact()
  {
    return this.updatedContact;
  }
  
  public final void setUpdatedContact(Object updatedContact)
  {
    this.updatedContact = updatedContact;
  }
}
