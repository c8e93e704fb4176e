/*
 * Broadcast receiver that refreshes the owning contact list's adapter when subscriber info
 * finishes loading or someone changes a profile picture.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SubscriberUpdateReceiver extends BroadcastReceiver {

    public final ContactListFragment owner;

    public SubscriberUpdateReceiver(ContactListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        android.os.Bundle extras = intent.getExtras();
        // Only the presence of either key matters, not its value. Both cause a full adapter
        // refresh, and intents without extras are ignored.
        if (extras != null) {
            if (extras.containsKey("TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL")) {
                owner.adapter.notifyDataSetChanged();
            } else if (extras.containsKey("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE")) {
                owner.adapter.notifyDataSetChanged();
            }
        }

    }
}
