package com.elvalio.itelmobiledialer.contact.picker;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

import java.util.ArrayList;

/**
 * The contact pickers' shared selection: the picked contacts, the most that may be picked (-1 for
 * no limit) and the screen told of each change.
 */
public final class ContactPickerUtil {

    public static final ArrayList<ContactListItem> selectedContacts = new ArrayList<>();
    public static int maxSelectionLimit = -1;
    public static ContactSelectionListener pickerListener;
    public static ContactSelectionListener doneListener;

    private ContactPickerUtil() {
    }

    /**
     * Adds the contact; false when it was already picked. At the limit nothing is added and the
     * listener hears onMaxLimit.
     */
    public static boolean select(ContactListItem contact) {
        if (selectedContacts.contains(contact)) {
            return false;
        }
        if (maxSelectionLimit != -1 && selectedContacts.size() >= maxSelectionLimit) {
            if (pickerListener != null) pickerListener.onMaxLimit();
            return true;
        }
        selectedContacts.add(contact);
        if (pickerListener != null) pickerListener.onAdd(contact);
        return true;
    }

    public static void deselect(ContactListItem contact) {
        if (selectedContacts.remove(contact) && pickerListener != null) {
            pickerListener.onRemove(contact);
        }
    }

    public static int getSelectedCount() {
        return selectedContacts.size();
    }

    /** The number of picked contacts as the selection count's text shows it. */
    public static String getSelectedContactLabel() {
        return String.valueOf(selectedContacts.size());
    }
}
