/*
 * Passes both picked contact lists to GroupCallActivity's static handler, casting each to
 * ArrayList, so callers must supply ArrayList instances.
 */
package com.solnetro.base.callrtc.ui;

import java.util.ArrayList;
import java.util.List;

import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;

public final class GroupCallContactPickListener implements ContactPickedListener {
    @Override
    public final void onContactPicked(List list, List list2) {
        GroupCallActivity.onGroupCallContactsPicked((ArrayList) list, (ArrayList) list2);
    }
}
