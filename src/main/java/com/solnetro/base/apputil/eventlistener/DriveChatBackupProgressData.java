/*
 * Reports the state of a chat backup as an immutable EventData: a failure flag, a completion flag
 * and an int progress value, all fixed at construction.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class DriveChatBackupProgressData extends EventData {
  private final boolean isFailed;

  private final boolean completed;

  /**
   * progress is taken as given, with no clamping, and its value is not tied to the two flags.
   */
  private final int progress;

  public DriveChatBackupProgressData(boolean isFailed, boolean completed, int progress) {
    this.isFailed = isFailed;
    this.completed = completed;
    this.progress = progress;
  }

  public final boolean getCompleted() {
    return this.completed;
  }

  public final int getProgress() {
    return this.progress;
  }

  public final boolean isFailed() {
    return this.isFailed;
  }
}
