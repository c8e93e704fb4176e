/*
 * Reports the result of a group profile picture operation: a success flag and a file path, both
 * fixed at construction.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupProfilePictureResponseData extends EventData {
  private final boolean success;

  private final String filePath;

  public GroupProfilePictureResponseData(boolean success, String filePath) {
    this.success = success;
    // The path is stored whatever the success flag says; nothing here ties the two together.
    this.filePath = filePath;
  }

  public final String getFilePath() {
    return this.filePath;
  }

  public final boolean getSuccess() {
    return this.success;
  }
}
