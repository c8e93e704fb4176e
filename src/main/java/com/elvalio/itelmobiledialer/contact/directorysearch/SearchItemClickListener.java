package com.elvalio.itelmobiledialer.contact.directorysearch;

import android.view.View;

import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;

/**
 * Click listener for one tappable view in a search result row. It carries the adapter, the row's
 * contact and an action code, and forwards the click to the adapter's matching static handler.
 */
public final class SearchItemClickListener implements View.OnClickListener{

    /**
     * Fixed when the listener is created; onBindViewHolder supplies 0 to 3.
     */
    public final int action;
    public final SearchItemRecyclerViewAdapter adapter;
    public final DirectorySearchContact contact;

    public SearchItemClickListener(
            SearchItemRecyclerViewAdapter adapter,
            DirectorySearchContact contact,
            int action
    ) {
        this.action = action;
        this.adapter = adapter;
        this.contact = contact;
    }

    // 0: add to contacts, 1: message, 2: call, otherwise open the contact
    @Override
    public final void onClick(View view) {
        // onBindViewHolder passes 3 for the row body, which lands in default. dialContact opens a
        // chat with processedNumber rather than notifying the fragment listener.
        switch (action) {
            case 0:
                SearchItemRecyclerViewAdapter.addToContacts(adapter, contact, view);
                break;
            case 1:
                SearchItemRecyclerViewAdapter.messageContact(adapter, contact, view);
                break;
            case 2:
                SearchItemRecyclerViewAdapter.callContact(adapter, contact, view);
                break;
            default:
                SearchItemRecyclerViewAdapter.dialContact(adapter, contact, view);
                break;
        }
    }

}
