package com.solnetro.base.callrtc.ui;

import android.view.View;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

/**
 * Shared click listener for the call activities: type 0 sends the click to
 * AVConferenceCallActivity.onCallContainerClick, and any other type sends it to
 * P2PCallActivity.onCallLayoutClick.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final BaseDialerActivity target;

    public ClickDispatcher(BaseDialerActivity baseDialerActivity, int type) {
        this.type = type;
        this.target = baseDialerActivity;
    }

    public final void onClick(View view) {
        int type = this.type;
        BaseDialerActivity baseDialerActivity = this.target;
        // The target is cast to the activity class the type names, so pairing a type with the
        // other activity throws ClassCastException.
        switch (type) {
            case 0:
                AVConferenceCallActivity.onCallContainerClick((AVConferenceCallActivity) baseDialerActivity, view);
                return;
            default:
                P2PCallActivity.onCallLayoutClick((P2PCallActivity) baseDialerActivity, view);
                return;
        }
    }
}
