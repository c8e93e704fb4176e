/*
 * Refreshes the dial pad's contact list when a broadcast carries either the subscriber-info-loaded
 * key or the profile-picture-changed key. Only the presence of a key matters, not its value, and
 * intents without extras are ignored.
 */
package app.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

public final class ContactUpdateReceiver extends BroadcastReceiver {
    public final DialpadFragment fragment;

    public ContactUpdateReceiver(DialpadFragment dialpadFragment) {
        this.fragment = dialpadFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL") || extras.containsKey("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE")) {
                this.fragment.callbacks.notifyDataSetChanged();
            }
        }
    }
}
