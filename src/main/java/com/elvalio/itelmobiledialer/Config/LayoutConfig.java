package com.elvalio.itelmobiledialer.Config;

import com.alaap.app.R;

/** The layouts whose look follows the app's look. */
public final class LayoutConfig {

    private LayoutConfig() {
    }

    /** One row of the call screen's list of calls: name, status, duration and the contact's details. */
    public static int getCallInfoLayoutId() {
        return R.layout.call_info_layout;
    }
}
