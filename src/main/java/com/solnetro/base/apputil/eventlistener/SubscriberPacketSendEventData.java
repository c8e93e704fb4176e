/*
 * Pairs a caller id with a WSSubscribeRequest as an immutable EventData, so the request can be
 * passed on together with the id it belongs to.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSubscribeRequest;

public final class SubscriberPacketSendEventData extends EventData {
  private final String callerId;

  /**
   * The request object is kept by reference exactly as passed to the constructor.
   */
  private final WSSubscribeRequest jsonObject;

  public SubscriberPacketSendEventData(String callerId, WSSubscribeRequest jsonObject) {
    this.callerId = callerId;
    this.jsonObject = jsonObject;
  }

  public final String getCallerId() {
    return this.callerId;
  }

  public final WSSubscribeRequest getJsonObject() {
    return this.jsonObject;
  }
}
