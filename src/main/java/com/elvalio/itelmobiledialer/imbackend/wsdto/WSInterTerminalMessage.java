/*
 * Adds a WsInterTerminalMessageBody under "body" to the WSBaseMessage fields. The body stays null
 * until setBody is called or the JSON supplies one.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalMessage
  extends WSBaseMessage
{
  @SerializedName("body")
  private WsInterTerminalMessageBody body;
  
  public final WsInterTerminalMessageBody getBody()
  {
    return this.body;
  }
  
  public final void setBody(WsInterTerminalMessageBody body)
  {
    this.body = body;
  }
}
