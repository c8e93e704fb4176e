/*
 * Refreshes every row of the owner's adapter when a broadcast carries either the
 * subscriber-info-loaded key or the profile-picture-changed key. Only the presence of a key is
 * checked, not its value. Broadcasts without extras or with neither key are ignored.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

public final class ProfileUpdateReceiver extends BroadcastReceiver {
    public final TabClickListener owner;

    public ProfileUpdateReceiver(TabClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle extra = intent.getExtras();
        if (extra != null) {
            if (extra.containsKey("TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL")) {
                this.owner.adapter.notifyDataSetChanged();
            } else if (extra.containsKey("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE")) {
                this.owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
