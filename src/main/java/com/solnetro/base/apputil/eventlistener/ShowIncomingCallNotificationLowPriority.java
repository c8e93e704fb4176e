/*
 * Gathers what an incoming-call notification needs as an immutable EventData: the number, three
 * flags and the Intent for the call window.
 */
package com.solnetro.base.apputil.eventlistener;

import android.content.Intent;

import com.solnetro.base.apputil.dialer.EventData;

public final class ShowIncomingCallNotificationLowPriority extends EventData {
  private final String number;

  private final boolean HeadsUp;

  private final boolean isVideoCall;

  private final boolean isGroupCall;

  /**
   * The Intent is stored by reference and returned as-is by getCallWindowIntent.
   */
  private final Intent callWindowIntent;

  /**
   * The three booleans are positional (HeadsUp, video, group), so passing them in the wrong order
   * compiles but changes the meaning.
   */
  public ShowIncomingCallNotificationLowPriority(
      String number,
      boolean HeadsUp,
      boolean isVideoCall,
      boolean isGroupCall,
      Intent callWindowIntent) {
    this.number = number;
    this.HeadsUp = HeadsUp;
    this.isVideoCall = isVideoCall;
    this.isGroupCall = isGroupCall;
    this.callWindowIntent = callWindowIntent;
  }

  public final Intent getCallWindowIntent() {
    return this.callWindowIntent;
  }

  public final boolean getHeadsUp() {
    return this.HeadsUp;
  }

  public final String getNumber() {
    return this.number;
  }

  public final boolean isGroupCall() {
    return this.isGroupCall;
  }

  public final boolean isVideoCall() {
    return this.isVideoCall;
  }
}
