/*
 * Supplies DiffUtil comparisons in one of two modes, fixed by which constructor is used. Mode 0
 * delegates identity and content checks to a DataBindingListAdapter's abstract methods. Mode 1
 * treats two ContactListItem entries as the same item with the same content exactly when their
 * processedNumber values are equal. Both lists are held by reference, so callers must not change
 * them until calculateDiff returns.
 */
package com.elvalio.itelmobiledialer.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {

    public final RecyclerView.Adapter adapter;

    public final List oldList;

    public final List newList;

    // 0: compares through the DataBindingListAdapter, 1: compares contacts by processed number.
    public final int mode;

    public ListDiffCallback(DataBindingListAdapter adapter, ArrayList oldList, List newList) {
        this.mode = 0;
        this.adapter = adapter;
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int currentMode = mode;
        List newItems = newList;
        List oldItems = oldList;
        switch (currentMode) {
            case 0:
                // This cast only succeeds because mode 0 is set solely by the constructor that
                // takes a DataBindingListAdapter.
                DataBindingListAdapter dataBindingListAdapter = (DataBindingListAdapter) adapter;
                return dataBindingListAdapter.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            default:
                // Contents use the same key as identity, so a contact whose number is unchanged is
                // never reported as changed even if its other fields differ; processedNumber must
                // be non-null on old items or equals throws.
                return ((ContactListItem) oldItems.get(oldItemPosition)).processedNumber.equals(((ContactListItem) newItems.get(newItemPosition)).processedNumber);
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        int currentMode = mode;
        List newItems = newList;
        List oldItems = oldList;
        switch (currentMode) {
            case 0:
                DataBindingListAdapter dataBindingListAdapter = (DataBindingListAdapter) adapter;
                return dataBindingListAdapter.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            default:
                return ((ContactListItem) oldItems.get(oldItemPosition)).processedNumber.equals(((ContactListItem) newItems.get(newItemPosition)).processedNumber);
        }
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        int currentMode = mode;
        List list = newList;
        // Both branches return the same size, so the mode does not affect the result.
        switch (currentMode) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        int currentMode = mode;
        List list = oldList;
        switch (currentMode) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    /**
     * In mode 1 the adapter is stored but never called by any method here, so only the two lists
     * matter.
     */
    public ListDiffCallback(ContactPickerAdapter pickerAdapter, ArrayList oldList, ArrayList newList) {
        this.mode = 1;
        this.adapter = pickerAdapter;
        this.oldList = oldList;
        this.newList = newList;
    }
}
