/*
 * Adapts a picked-contacts callback to one of three static ContactPickerActivity handlers, chosen
 * by the selector fixed at construction. Selector 0 delivers, 1 returns and any other value
 * confirms. Each handler gets the activity and both lists.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import java.util.ArrayList;
import java.util.List;

public final class ContactPickedHandler implements ContactPickedListener{

    public final int selector;
    public final ContactPickerActivity activity;

    public ContactPickedHandler(ContactPickerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onContactPicked(List selected, List deselected) {
        int selector = this.selector;
        ContactPickerActivity activity = this.activity;
        // Both casts require callers to pass ArrayList instances; any other List implementation
        // throws ClassCastException here, before any handler runs.
        ArrayList selectedList = (ArrayList)selected;
        ArrayList deselectedList = (ArrayList)deselected;
        switch(selector) {
            case 0:
                ContactPickerActivity.deliverPickedContacts(activity, selectedList, deselectedList);
                break;
            case 1:
                ContactPickerActivity.returnPickedContacts(activity, selectedList, deselectedList);
                break;
            default:
                ContactPickerActivity.confirmPickedContacts(activity, selectedList, deselectedList);
        }

    }
}
