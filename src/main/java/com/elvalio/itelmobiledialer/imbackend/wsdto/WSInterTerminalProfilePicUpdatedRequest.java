/*
 * Signals a profile picture update. "pup" is final, set to 1 by the constructor and has no setter,
 * and the class is also Java Serializable.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WSInterTerminalProfilePicUpdatedRequest
  implements Serializable
{
  @SerializedName("pup")
  private final int profileUpdated;
  
  public WSInterTerminalProfilePicUpdatedRequest()
  {
    this.profileUpdated = 1;
  }
  
  public final int getProfileUpdated()
  {
    return this.profileUpdated;
  }
}
