/*
 * Keeps a caller-supplied list of chosen labels in step with a multi-choice dialog: each click
 * looks up the label at the clicked row and adds it when checked or removes it when unchecked.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class FilterSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ArrayList items;
    public final ArrayList selectedItems;

    /**
     * @param items         The items of current list.
     * @param selectedItems The selected items of current list.
     */
    public FilterSelectionListener(@NonNull final ArrayList items, @NonNull final ArrayList selectedItems) {
        this.items = items;
        this.selectedItems = selectedItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean b) {
        // The dialog reports a row index, so items must hold the labels in the same order the
        // dialog shows them.
        String selectedItem = (String) items.get(i);
        if (b) {
            selectedItems.add(selectedItem);
        } else if (selectedItems.contains(selectedItem)) {
            selectedItems.remove(selectedItem);
        }
    }
}
