/*
 * Describes a running call as an immutable EventData: an identifier string, a status string and a
 * group-call flag, all set once in the constructor.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class RunningCallData extends EventData {
  /**
   * One String field serves both the number and the group id case. It is read together with the
   * isGroupCall flag stored alongside it.
   */
  private final String NumberOrGroupId;

  private final String status;

  private final boolean isGroupCall;

  public RunningCallData(String NumberOrGroupId, String status, boolean isGroupCall) {
    this.NumberOrGroupId = NumberOrGroupId;
    this.status = status;
    this.isGroupCall = isGroupCall;
  }

  public final String getNumberOrGroupId() {
    return this.NumberOrGroupId;
  }

  public final String getStatus() {
    return this.status;
  }

  public final boolean isGroupCall() {
    return this.isGroupCall;
  }
}
