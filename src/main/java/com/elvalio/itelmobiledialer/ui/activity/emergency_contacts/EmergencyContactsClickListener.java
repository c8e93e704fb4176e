/*
 * Handles the add-to-contact, call and message actions chosen on a directory search result in the
 * emergency contacts screen. Each action works on the contact's processed number and uses the
 * activity as context. Messaging is refused with a long toast when that number equals the stored
 * user name, so a user cannot open a chat with their own number.
 */
package com.elvalio.itelmobiledialer.ui.activity.emergency_contacts;

import android.widget.Toast;

import app.state.FeatureFlags2;

import app.chat.ChatStarter2;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.NativeContactUtil;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchFragment;
import com.elvalio.itelmobiledialer.util.CallLauncher;

public final class EmergencyContactsClickListener implements DirectorySearchFragment.OnItemClick {
    public final EmergencyContactsActivity activity;

    public EmergencyContactsClickListener(EmergencyContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddToContact(DirectorySearchContact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        NativeContactUtil.addToContact(this.activity, contact.processedNumber);
    }

    @Override
    public final void onCall(DirectorySearchContact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        CallLauncher.startCall(this.activity, contact.processedNumber, true);
    }

    @Override
    public final void onMessage(DirectorySearchContact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        // Any difference from the stored user name opens the chat, and the last flag passed to
        // openChat is read from FeatureFlags2 at click time.
        if (!Intrinsics.areEqual(PreferenceDataManager.getUserName(), contact.processedNumber)) {
            ChatStarter2.openChat(this.activity, contact.processedNumber, false, false, false, FeatureFlags2.isEnabled());
        } else {
            Toast.makeText(this.activity, R.string.you_shall_not_be_able_send_message_to_yourself, Toast.LENGTH_LONG).show();
        }
    }
}
