/*
 * Click listener chosen by kind. Kind 1 passes the view to ChangeNumberActivity.ignoreClick, and
 * every other kind does nothing.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import android.view.View;

import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;

    public NavigationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                // Kind 0 does nothing on click.
                break;
            }
            case 1: {
                ChangeNumberActivity.ignoreClick(view);
                break;
            }
            default: {
                return;
            }
        }
    }

}
