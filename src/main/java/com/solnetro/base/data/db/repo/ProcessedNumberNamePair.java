/*
 * Holds a name and a processed number, which Gson maps to and from the JSON keys "name" and "no".
 */
package com.solnetro.base.data.db.repo;

import com.google.gson.annotations.SerializedName;

public final class ProcessedNumberNamePair {
  @SerializedName("name")
  private String name;

  @SerializedName("no")
  private String processedNumber;

  /**
   * Both fields start empty, so when Gson builds the object through this constructor, a missing
   * key leaves "" rather than null.
   */
  public ProcessedNumberNamePair() {
    this.processedNumber = "";
    this.name = "";
  }

  public final String getName() {
    return this.name;
  }

  public final String getProcessedNumber() {
    return this.processedNumber;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setProcessedNumber(String processedNumber) {
    this.processedNumber = processedNumber;
  }
}
