/*
 * Pairs a caller id with a progress value as an immutable EventData.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class ProgressData extends EventData {
  private final String callerID;

  /**
   * Unlike the int progress in the backup payload, progress here is a String stored as given.
   */
  private final String progress;

  public ProgressData(String callerID, String progress) {
    this.callerID = callerID;
    this.progress = progress;
  }

  public final String getCallerID() {
    return this.callerID;
  }

  public final String getProgress() {
    return this.progress;
  }
}
