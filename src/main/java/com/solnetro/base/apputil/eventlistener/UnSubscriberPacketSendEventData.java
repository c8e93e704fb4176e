/*
 * Pairs a caller id with a WSUnsubscribeRequest as an immutable EventData, the unsubscribe
 * counterpart of the subscribe payload.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSUnsubscribeRequest;

public final class UnSubscriberPacketSendEventData extends EventData {
  private final String callerId;

  /**
   * The request object is kept by reference exactly as passed to the constructor.
   */
  private final WSUnsubscribeRequest jsonObject;

  public UnSubscriberPacketSendEventData(String callerId, WSUnsubscribeRequest jsonObject) {
    this.callerId = callerId;
    this.jsonObject = jsonObject;
  }

  public final String getCallerId() {
    return this.callerId;
  }

  public final WSUnsubscribeRequest getJsonObject() {
    return this.jsonObject;
  }
}
