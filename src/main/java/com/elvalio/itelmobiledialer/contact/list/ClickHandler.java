/*
 * Click listener whose action is fixed by mode: mode 0 asks for contacts permission for the owning
 * ContactListFragment, and any other mode passes the click to that fragment's action handler.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.view.View;

import app.listeners2.ContactsPermission;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final ContactListFragment owner;

    public ClickHandler(ContactListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // requireContext and requireActivity throw if the fragment is no longer attached
                // when the click arrives.
                ContactsPermission.of(this.owner.requireContext())
                        .requestPermission(this.owner.requireActivity(), new PermissionCallback(this.owner, 0));
                return;
            default:
                ContactListFragment.onActionClick(this.owner);
        }
    }
}
