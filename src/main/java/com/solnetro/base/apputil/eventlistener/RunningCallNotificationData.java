/*
 * Carries the identifier and group-call flag used for a running-call notification, with no status
 * field.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class RunningCallNotificationData extends EventData {
  private final String NumberOrGroupId;

  private final boolean isGroupCall;

  public RunningCallNotificationData(String NumberOrGroupId, boolean isGroupCall) {
    this.NumberOrGroupId = NumberOrGroupId;
    this.isGroupCall = isGroupCall;
  }

  public final String getNumberOrGroupId() {
    return this.NumberOrGroupId;
  }

  public final boolean isGroupCall() {
    return this.isGroupCall;
  }
}
