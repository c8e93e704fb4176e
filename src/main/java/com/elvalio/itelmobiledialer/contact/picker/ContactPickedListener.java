package com.elvalio.itelmobiledialer.contact.picker;

import java.util.List;

/**
 * Callback carrying the items newly selected and those newly deselected.
 */
public interface ContactPickedListener {
    void onContactPicked(List selected, List deselected);
}
