/*
 * Sends an inter-terminal message, passing 49 to WSBaseRequest, with a typed
 * WsInterTerminalMessageBody under "body". The body stays null until setBody is called.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalRequest
  extends WSBaseRequest
{
  @SerializedName("body")
  private WsInterTerminalMessageBody body;
  
  public WSInterTerminalRequest()
  {
    super(49);
  }
  
  public final WsInterTerminalMessageBody getBody()
  {
    return this.body;
  }
  
  public final void setBody(WsInterTerminalMessageBody body)
  {
    this.body = body;
  }
}
