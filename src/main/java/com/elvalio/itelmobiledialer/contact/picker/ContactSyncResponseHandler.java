/*
 * Runs after the contact list settles and reacts to how many rows the adapter holds, storing that
 * count in owner.itemCount. With contact sync on and an empty list, it shows the progress bar. If
 * the query differs from the last remote one, it sets readyFlag, records the query in the shared
 * static, clears earlier sync results and either starts a pin search or publishes an empty result.
 * A non-empty list updates the count and hides the progress bar. With sync off, only the count is
 * updated.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import com.solnetro.base.data.db.Gui;
import com.elvalio.itelmobiledialer.contact.list.ContactListViewModel;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;

import app.state.FeatureFlags2;
import app.ui.sheet.TaggedCallback;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ContactSyncResponseHandler implements Function0 {
    public final TabClickListener owner;

    public ContactSyncResponseHandler(TabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        TabClickListener warn = this.owner;
        int itemCount = warn.adapter.getItemCount();
        warn.itemCount = itemCount;
        if (FeatureFlags2.contactSyncEnabled) {
            if (itemCount == 0) {
                Timber.d("ContactSyncResponse: 1");
                Gui.get().run(new ProgressVisibilityRunnable(warn, 0));
                // lastSearchQuery is static and shared by every TabClickListener. The check keeps
                // an unchanged query from being searched remotely again, and lastSearchQuery must
                // be non-null.
                if (!TabClickListener.lastSearchQuery.equals(warn.searchQuery)) {
                    warn.viewModel.readyFlag.postValue(Boolean.TRUE);
                    TabClickListener.lastSearchQuery = warn.searchQuery;
                    warn.syncResultAdapter.updateValues(new ArrayList<>());
                    ContactListViewModel viewModel = warn.viewModel;
                    String query = warn.searchQuery;
                    // Only queries containing the substring "963" reach ContactSyncApi.searchPin.
                    // Any other query gets an empty result list and a total count of 0.
                    if (query.contains("963")) {
                        ContactSyncApi.getInstance().searchPin(query, 0, new TaggedCallback(viewModel, 24));
                    } else {
                        viewModel.refreshTrigger.setValue(new ArrayList<>());
                        viewModel.totalCount.postValue(Integer.valueOf(0));
                    }
                    Timber.i("ContactSyncResponse Search : Contact " + warn.contactType.name() + " List perform search = " + warn.searchQuery + " frag: " + warn.toString());
                }
            } else {
                Timber.d("ContactSyncResponse: 2");
                warn.updateCount(warn.itemCount);
                Gui.get().run(new ProgressVisibilityRunnable(warn, 1));
            }
        } else {
            warn.updateCount(itemCount);
        }

        return null;
    }
}
