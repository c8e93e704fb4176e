/*
 * Observes one of three LiveData streams for a TabClickListener, chosen by type. Type 0 turns a
 * list of names into the letter index, type 1 feeds paged contacts to the adapter, and any other
 * type applies remote sync results.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public final class PickerObserver implements Observer {
    public final int type;
    public final TabClickListener owner;

    public PickerObserver(TabClickListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        int type = this.type;
        TabClickListener owner = this.owner;
        switch (type) {
            case 0:
                List<String> list = (List<String>) o;
                ContactPickerAdapter adapter = owner.adapter;

                HashMap<String, Integer> positions = adapter.sectionPositions;
                // Positions are rebuilt from scratch on every emission. For example,
                // ["apple","Avocado","bean"] gives A→0 and B→2, with chars [A,B]. An empty string
                // in the list would throw at substring.
                positions.clear();

                ArrayList<String> chars = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String str = list.get(i);
                    String firstChar = str.substring(0, 1).toUpperCase();
                    if (!positions.containsKey(firstChar)) {
                        positions.put(firstChar, i);
                        chars.add(firstChar);
                    }
                }
                adapter.alphabetIndexView.setItems(positions, chars);
                break;
            case 1:
                PagingData pagingData = (PagingData) o;
                String lastQuery = TabClickListener.lastSearchQuery;

                Timber.d("getPagedData: called");
                // readyFlag is posted false before submitData, the reverse of the true that
                // ContactSyncResponseHandler posts when it starts a remote search.
                owner.viewModel.readyFlag.postValue(Boolean.FALSE);
                owner.adapter.submitData(owner.getLifecycle(), pagingData);

                break;
            default:
                List items = (List) o;
                // Results apply only when totalCount is known and no larger than the list. For
                // example, with a total of 5, a list of 3 is ignored and a list of 5 is shown and
                // counted.
                if (owner.viewModel.totalCount.getValue() != null && ((Integer) owner.viewModel.totalCount.getValue()).intValue() <= items.size()) {
                    Timber.d("ContactSyncResponse: %s", items.size());

                    owner.syncResultAdapter.updateValues(items);

                    owner.updateCount(items.size());
                }
                break;
        }
        return;
    }
}
