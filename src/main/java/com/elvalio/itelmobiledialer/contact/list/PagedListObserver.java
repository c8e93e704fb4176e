package com.elvalio.itelmobiledialer.contact.list;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import java.util.List;

/**
 * The value type depends on mode. Mode 0 needs a PagingData; any other mode needs a List, or the cast
 * throws ClassCastException.
 */
public final class PagedListObserver implements Observer {

    public final int mode;
    public final ContactListFragment owner;

    public PagedListObserver(ContactListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object contacts) {

        switch (this.mode) {
            case 0:
                ContactListFragment.submitContacts(owner, (PagingData) contacts);
                return;
            default:
                List list = (List) contacts;
                owner.adapter.updateAlphabetStartIndex(list);
        }
    }
}
