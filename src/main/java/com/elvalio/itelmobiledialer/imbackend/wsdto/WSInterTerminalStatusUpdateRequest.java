/*
 * Carries a status change: availability under "avs", a presence note under "nt" and a profile flag
 * under "pup". All three start null. This "pup" is a nullable Integer set through a setter, unlike
 * the fixed 1 in WSInterTerminalProfilePicUpdatedRequest.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSInterTerminalStatusUpdateRequest
{
  @SerializedName("avs")
  private String availability;
  @SerializedName("nt")
  private String presenceNote;
  @SerializedName("pup")
  private Integer profileUpdated;
  
  public final String getAvailability()
  {
    return this.availability;
  }
  
  public final String getPresenceNote()
  {
    return this.presenceNote;
  }
  
  public final Integer getProfileUpdated()
  {
    return this.profileUpdated;
  }
  
  public final void setAvailability(String availability)
  {
    this.availability = availability;
  }
  
  public final void setPresenceNote(String presenceNote)
  {
    this.presenceNote = presenceNote;
  }
  
  public final void setProfileUpdated(Integer profileUpdated)
  {
    this.profileUpdated = profileUpdated;
  }
}
