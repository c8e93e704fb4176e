/*
 * Turns a ResultCallback outcome into a BuyDidResponse on DidInfoViewModel's buy response
 * LiveData. Success carries the returned text with true, and failure carries the error, or a
 * default text, with false. Type 0 uses the buy default text and any other type the subscribe
 * default; success is handled the same way for both.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info;

import callback.ResultCallback;

public final class DidInfoApiCallback implements ResultCallback {

  public final int callbackType;
  public final DidInfoViewModel viewModel;

  public DidInfoApiCallback(DidInfoViewModel viewModel, int type) {
    this.callbackType = type;
    this.viewModel = viewModel;
  }

  @Override
  public void onFailed(String error) {
    DidInfoViewModel viewModel = this.viewModel;
    switch (this.callbackType) {
      case 0:
        // A null error gets a default text so the failure alert still has a message.
        if (error == null) {
          error = "Buy DID request error";
        }
        viewModel.getBuyDIDApiResponse().setValue(new BuyDidResponse(error, false));
        return;
      default:
        if (error == null) {
          error = "Subscribe DID request error";
        }
        viewModel.getBuyDIDApiResponse().setValue(new BuyDidResponse(error, false));
    }
  }

  @Override
  public void onSuccess(String obj) {
    DidInfoViewModel viewModel = this.viewModel;
    switch (this.callbackType) {
      case 0:
        viewModel.getBuyDIDApiResponse().setValue(new BuyDidResponse(obj, true));
        return;
      default:
        viewModel.getBuyDIDApiResponse().setValue(new BuyDidResponse(obj, true));
    }
  }
}
