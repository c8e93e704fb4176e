package com.solnetro.base.im.chat_window.interfaces;

/**
 * Called after a select or deselect. The flag tells whether every item is now selected.
 */
public interface MessageSelectionInteractionListener {
    void onSelectOrDeselect(boolean areAllItemsSelected);
}
