/*
 * Builds a ContactListViewModel for a ViewModelStoreOwner. get fills the three public fields of a
 * new factory, and the ViewModelProvider calls create only when the owner's store has no such
 * model yet.
 */
package com.elvalio.itelmobiledialer.contact.list;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elvalio.itelmobiledialer.types.ContactType;

import java.util.List;

public final class ContactListViewModelFactory implements ViewModelProvider.Factory {
    public boolean favoritesOnly;
    public List contacts;
    public ContactType contactType;

    @NonNull
    @Override
    public final ViewModel create(@NonNull Class modelClass) {
        // modelClass is ignored. The model always gets the current field values, so the fields
        // must be set before the provider calls create.
        return new ContactListViewModel(contactType, favoritesOnly, contacts);
    }

    /** The view model of owner for these contacts, made through a factory. */
    public static ContactListViewModel get(ViewModelStoreOwner owner, ContactType contactType, boolean favoritesOnly, List contacts) {
        ContactListViewModelFactory factory = new ContactListViewModelFactory();
        factory.contactType = contactType;
        factory.favoritesOnly = favoritesOnly;
        factory.contacts = contacts;
        // If this owner already stores a ContactListViewModel, that model is returned as is and
        // the new arguments go unused.
        return new ViewModelProvider(owner, factory).get(ContactListViewModel.class);
    }
}
