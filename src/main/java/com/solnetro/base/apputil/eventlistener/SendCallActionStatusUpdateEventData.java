/*
 * Carries a caller id plus three int statuses for mute, video and hold, fixed at construction.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class SendCallActionStatusUpdateEventData extends EventData {
  private final String callerID;

  private final int muteStatus;

  private final int videoStatus;

  private final int holdStatus;

  /**
   * The three ints are positional in mute, video, hold order, while the getters are declared in a
   * different order. No range check is made, so any int passes through.
   */
  public SendCallActionStatusUpdateEventData(
      String callerID, int muteStatus, int videoStatus, int holdStatus) {
    this.callerID = callerID;
    this.muteStatus = muteStatus;
    this.videoStatus = videoStatus;
    this.holdStatus = holdStatus;
  }

  public final String getCallerID() {
    return this.callerID;
  }

  public final int getHoldStatus() {
    return this.holdStatus;
  }

  public final int getMuteStatus() {
    return this.muteStatus;
  }

  public final int getVideoStatus() {
    return this.videoStatus;
  }
}
