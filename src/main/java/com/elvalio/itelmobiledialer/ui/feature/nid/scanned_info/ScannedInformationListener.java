/*
 * Holds the scanned-information activity so that layout handlers bound through setListener can
 * reach it.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info;

public final class ScannedInformationListener {
    public final ScannedInformationActivity activity;

    public ScannedInformationListener(ScannedInformationActivity activity) {
        this.activity = activity;
    }
}
