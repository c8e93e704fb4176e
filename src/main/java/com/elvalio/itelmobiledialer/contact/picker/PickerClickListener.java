/*
 * Routes a click to one of three static ContactPickerActivity handlers, passing the clicked view.
 * Selector 0 is the action button, 1 is navigation and any other value is the direct SMS row.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import android.view.View;

public final class PickerClickListener implements View.OnClickListener {
    public final int selector;
    public final ContactPickerActivity activity;

    public PickerClickListener(ContactPickerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int selector = this.selector;
        ContactPickerActivity activity = this.activity;
        switch (selector) {
            case 0:
                ContactPickerActivity.onActionButtonClick(activity, v);
                break;
            case 1:
                ContactPickerActivity.onNavigationClick(activity, v);
                break;
            // Any selector other than 0 or 1 falls through to the direct SMS handler.
            default:
                ContactPickerActivity.onDirectSmsClick(activity, v);
        }

    }
}
