/*
 * Carries the new and old numbers of a number change request as an immutable EventData.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class NumberChangeRequestEventData extends EventData {
  private final String newNumber;

  private final String oldNumber;

  /**
   * The new number comes first and the old number second. Both are Strings, so swapped arguments
   * compile and silently swap the values.
   */
  public NumberChangeRequestEventData(String newNumber, String oldNumber) {
    this.newNumber = newNumber;
    this.oldNumber = oldNumber;
  }

  public final String getNewNumber() {
    return this.newNumber;
  }

  public final String getOldNumber() {
    return this.oldNumber;
  }
}
