/*
 * Immutable result of a buy or renew request: a message and a success flag, compared by both
 * fields.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info;

import java.util.Objects;

public final class BuyDidResponse {

  public final String response;
  public final boolean isSuccess;

  public BuyDidResponse(String response, boolean isSuccess) {
    this.response = response;
    this.isSuccess = isSuccess;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof BuyDidResponse) {
      BuyDidResponse buyDidResponse = (BuyDidResponse) other;
      return Objects.equals(response, buyDidResponse.response) &&
          isSuccess == buyDidResponse.isSuccess;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, response "ok" with isSuccess true gives 1 + 3548 * 31 = 109989.
    return (isSuccess ? 1 : 0) + (response.hashCode() * 31);
  }

  @Override
  public String toString() {
    return "BuyDIDApiResponse(response=" + response + ", isSuccess=" + isSuccess + ")";
  }
}
