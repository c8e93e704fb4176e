/*
 * Handles the picker's search text and its add and remove selection events. Adding or removing
 * forwards the contact to the contact list fragment's onChangeContact. It then rewrites the
 * toolbar subtitle with the selected count and the group maximum, clears any search and refreshes
 * the selected-contacts view. Each text change toggles the direct SMS row from the digits typed
 * and reruns the fragment's contact search. All activity state is reached through
 * ContactPickerActivity's static accessors.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

import java.util.Locale;

import timber.log.Timber;

public final class ContactPickerCallbacks implements SearchView.OnQueryTextListener, ContactSelectionListener {
    public final ContactPickerActivity activity;

    public ContactPickerCallbacks(ContactPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd(final ContactListItem contact) {
        ContactPickerActivity activity = this.activity;
        // Unlike onQueryTextChange, this path does not check whether the fragment exists, so one
        // must be present when a contact is added.
        ContactPickerActivity.getContactListFragment(activity).onChangeContact(contact);

        // With 3 selected and a maximum of 50, selectedContactCount is formatted with 3 and "50".
        // The count comes from ContactPickerUtil, not from this contact.
        Object[] formatArgs = new Object[2];
        String maxCount = String.valueOf(FeatureFlags2.maxGroupMembers);
        formatArgs[0] = ContactPickerUtil.getSelectedCount();
        formatArgs[1] = maxCount;

        ContactPickerActivity.getToolbar(activity).setSubtitle(String.format(Locale.getDefault(),
                this.activity.getString(R.string.selectedContactCount), formatArgs));

        this.activity.clearSearchIfExists();
        ContactPickerActivity.getSelectedContactsView(this.activity).refresh();
    }

    @Override
    public void onAddAll() {
        // Only refreshes the selected-contacts view; the toolbar subtitle is not recomputed on
        // this path.
        ContactPickerActivity.getSelectedContactsView(this.activity).refresh();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onMaxLimit() {
        ContactPickerActivity activity = this.activity;
        // The toast appears only while the activity's max-limit alert is enabled. Duration 1 is
        // Toast.LENGTH_LONG.
        if (ContactPickerActivity.isMaxLimitAlertEnabled(activity)) {
            Toast.makeText(this.activity,
                    String.format(this.activity.getString(R.string.max_group_member_alert_message),
                            FeatureFlags2.maxGroupMembers), 1).show();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Object[] obj = new Object[2];
        obj[0] = newText;
        // Strips every non-digit character. For example, " +1 (555) 123 " becomes "1555123".
        String digits = newText.trim().replaceAll("\\D", "");
        obj[1] = digits;
        Timber.d("OnQueryTextChange %s --> %s", obj);
        // The direct SMS row appears only when the feature is supported and not disabled, and more
        // than three digits remain. For example, "555" hides the row and "5551" shows it.
        if (!FeatureFlags2.isDirectSmsDisabled() && FeatureFlags2.isDirectSmsSupported()) {
            if (!TextUtils.isEmpty(digits) && digits.length() > 3) {
                this.activity.binding.directSmsLayout.setVisibility(View.VISIBLE);
                // The number is stored on the activity first because the label text reads it back
                // through getDirectSmsNumber.
                ContactPickerActivity.setDirectSmsNumber(this.activity, digits);
                this.activity.binding.directSmsText.setText(String.format(this.activity.getString(R.string.send_sms_directly_to_user), ContactPickerActivity.getDirectSmsNumber(this.activity)));
            } else {
                this.activity.binding.directSmsLayout.setVisibility(View.GONE);
            }
        } else {
            this.activity.binding.directSmsLayout.setVisibility(View.GONE);
        }

        // The search is skipped when the activity has no contact list fragment. A null or empty
        // query searches with the empty string.
        if (ContactPickerActivity.getContactListFragment(this.activity) != null) {
            if (TextUtils.isEmpty(newText)) {
                ContactPickerActivity.getContactListFragment(this.activity).performSearch(SearchEvent.CONTACT_SEARCH, "");
            } else {
                ContactPickerActivity.getContactListFragment(this.activity).performSearch(SearchEvent.CONTACT_SEARCH, newText);
            }
        }

        // Returning true marks the change as handled. Returning false from submit lets SearchView
        // apply its default action.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onRemove(ContactListItem contact) {
        ContactPickerActivity.getContactListFragment(this.activity).onChangeContact(contact);
        // When nothing is left selected, the subtitle is blanked instead of showing a zero count.
        if (ContactPickerUtil.selectedContacts.size() == 0) {
            ContactPickerActivity.getToolbar(this.activity).setSubtitle("");
        } else {
            Object[] formatArgs = new Object[2];
            String maxCount = String.valueOf(FeatureFlags2.maxGroupMembers);
            formatArgs[0] = ContactPickerUtil.getSelectedCount();
            formatArgs[1] = maxCount;

            ContactPickerActivity.getToolbar(this.activity).setSubtitle(String.format(Locale
                    .getDefault(), this.activity.getString(R
                    .string.selectedContactCount), formatArgs));
        }

        this.activity.clearSearchIfExists();
        ContactPickerActivity.getSelectedContactsView(this.activity).refresh();
    }
}
