/*
 * Holds one process-wide list of the targets picked for forwarding, reached through getInstance.
 * addOrRemoveItem toggles an item by equals() matching, so the same call both selects and
 * deselects it. reinitialize empties the list between picker sessions, and getSelectedItemList
 * hands out the live backing list, so later toggles show up in it.
 */
package com.solnetro.base.im.forward;

import com.solnetro.base.data.db.entities.chat.MessageForwardSingleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageForwardSelectedItems {

    final private static MessageForwardSelectedItems ourInstance = new MessageForwardSelectedItems();
    HashMap<String,MessageForwardSelectedItems> messageForwardSelectedItemsHashMap=new HashMap<>();

    final private List<MessageForwardSingleItem> selectedItemList = new ArrayList<>();

    private MessageForwardSelectedItems() {
    }

    private void addItem(MessageForwardSingleItem item) {
         selectedItemList.add(item);
    }

    /**
     * Stops at the first equal entry; the break also ends the for-each right after the removal,
     * which keeps the loop from touching the changed list's iterator again.
     */
    private void removeItem(MessageForwardSingleItem item) {
        for(MessageForwardSingleItem i: selectedItemList) {
            if(i.equals(item)) {
                selectedItemList.remove(i);
                break;
            }
        }

    }

    /**
     * Calling this twice with equal items leaves the list as it was, with one add followed by one
     * remove.
     */
    public void addOrRemoveItem(MessageForwardSingleItem item) {
        if(isItemSelected(item)) {
            removeItem(item);
        } else {
            addItem(item);
        }
    }

    public boolean isItemSelected(MessageForwardSingleItem item) {
        boolean isSelected = false;
        for(MessageForwardSingleItem i: selectedItemList) {
            if(i.equals(item)) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    public void reinitialize() {
        selectedItemList.clear();
    }

    public static MessageForwardSelectedItems getInstance() {
        return ourInstance;
    }

    /**
     * Returns the list itself rather than a copy, so callers see every later change and can change
     * it too.
     */
    public List<MessageForwardSingleItem> getSelectedItemList() {
        return selectedItemList;
    }
}
