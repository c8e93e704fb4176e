/*
 * Wraps a DIDInfoActivity so the bound layout can reach it as its presenter.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info;

public final class ActivityHolder {

  public final DIDInfoActivity activity;

  public ActivityHolder(DIDInfoActivity activity) {
    this.activity = activity;
  }
}
