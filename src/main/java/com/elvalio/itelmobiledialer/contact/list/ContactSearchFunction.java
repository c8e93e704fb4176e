/*
 * Adapts a contact list view model into a one-argument function for the filter mapping: selector 0
 * yields paged data, 1 the name query, and any other value the base class's prepareFilteredData.
 */
package com.elvalio.itelmobiledialer.contact.list;

import com.elvalio.itelmobiledialer.jetPackHelpers.viewModel.SearchViewModel;

import kotlin.jvm.functions.Function1;

public final class ContactSearchFunction implements Function1 {
    public final int selector;
    public final SearchViewModel viewModel;

    public ContactSearchFunction(SearchViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    /**
     * Selectors 0 and 1 need a ContactListViewModel; any other view model fails the cast.
     */
    @Override
    public final Object invoke(Object t) {
        switch (this.selector) {
            case 0:
                return ((ContactListViewModel) viewModel).prepareFilteredData((String) t);
            case 1:
                return ((ContactListViewModel) viewModel).queryContactsByName((String) t);
            default:
                return viewModel.prepareFilteredData((String) t);
        }
    }
}
