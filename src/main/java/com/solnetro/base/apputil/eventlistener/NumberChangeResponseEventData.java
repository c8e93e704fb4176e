/*
 * Carries only the success flag of a number change response, fixed at construction.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class NumberChangeResponseEventData extends EventData {
  private final boolean isSucceed;

  public NumberChangeResponseEventData(boolean isSucceed) {
    this.isSucceed = isSucceed;
  }

  public final boolean isSucceed() {
    return this.isSucceed;
  }
}
