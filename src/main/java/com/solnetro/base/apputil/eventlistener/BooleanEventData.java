/*
 * Wraps a single boolean in an immutable EventData so it can travel as an event payload.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class BooleanEventData extends EventData {
  private final boolean data;

  public BooleanEventData(boolean data) {
    this.data = data;
  }

  public final boolean getData() {
    return this.data;
  }
}
