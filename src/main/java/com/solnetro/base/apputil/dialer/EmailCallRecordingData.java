/*
 * Immutable EventData payload that pairs a file Uri with a call time string; the constructor sets
 * both and the getters only read them.
 */
package com.solnetro.base.apputil.dialer;

import android.net.Uri;

public final class EmailCallRecordingData extends EventData {
  public final Uri getFileUri() {
    return this.fileUri;
  }

  public final String getCallTime() {
    return this.callTime;
  }

  private final Uri fileUri;
  private final String callTime;

  /**
   * The arguments come in the order callTime, then fileUri, which is the reverse of the field
   * order.
   */
  public EmailCallRecordingData(String callTime, Uri fileUri) {
    super();
    this.callTime = callTime;
    this.fileUri = fileUri;
  }
}
