/*
 * Abstract base for every payload passed to DialerListener.performOnEvent; it holds no state.
 */
package com.solnetro.base.apputil.dialer;

public abstract class EventData {

  public EventData() {

    super();
  }
}
