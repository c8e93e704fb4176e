package com.elvalio.itelmobiledialer.contact.picker;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

/**
 * Told of each change of the contact pickers' shared selection (ContactPickerUtil).
 */
public interface ContactSelectionListener {
    void onAdd(ContactListItem contact);

    void onAddAll();

    void onRemove(ContactListItem contact);

    /** A pick refused because the selection is at maxSelectionLimit. */
    void onMaxLimit();

    /** A single-select pick is complete. */
    void onDone();
}
