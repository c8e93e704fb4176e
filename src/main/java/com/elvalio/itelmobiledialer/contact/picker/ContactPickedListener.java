package com.elvalio.itelmobiledialer.contact.picker;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

import java.util.List;

/**
 * Callback carrying the picked numbers and the picked contacts (ContactPickerActivity.done).
 */
public interface ContactPickedListener {
    void onContactPicked(List<String> numbers, List<ContactListItem> contacts);
}
