/*
 * Sends an inter-terminal update with an untyped body, a destination device under "dImei" and a
 * resend flag under "rsend". It passes 49 to WSBaseRequest, the same value WSInterTerminalRequest
 * uses.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalMessageUpdateRequest
  extends WSBaseRequest
{
  @SerializedName("rsend")
  private Integer resend;
  @SerializedName("dImei")
  private String destinationImei;
  /**
   * Starts as a bare Object that Gson writes as {}, and a value set later is written by its
   * runtime type.
   */
  @SerializedName("body")
  private Object body = new Object();
  
  public WSInterTerminalMessageUpdateRequest()
  {
    super(49);
  }
  
  public final Object getBody()
  {
    return this.body;
  }
  
  public final String getDestinationImei()
  {
    return this.destinationImei;
  }
  
  public final Integer getResend()
  {
    return this.resend;
  }
  
  public final void setBody(Object body)
  {
    this.body = body;
  }
  
  public final void setDestinationImei(String destinationImei)
  {
    this.destinationImei = destinationImei;
  }
  
  public final void setResend(Integer resend)
  {
    this.resend = resend;
  }
}
