/*
 * Receives contact picker results and forwards the selected and not-selected lists to one of two
 * broadcast screens, chosen by kind.
 */
package com.solnetro.base.im.broadCastChat;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;

import java.util.ArrayList;
import java.util.List;

public final class ContactPickListener implements ContactPickedListener {

    private final int kind;
    private final BaseDialerActivity activity;

    public ContactPickListener(BaseDialerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onContactPicked(List selected, List not_selected) {
        // Kind 0 needs the activity to be a BroadCastChatListActivity, or the cast throws
        // ClassCastException, and casts both lists to ArrayList<String>. Any other kind needs a
        // BroadcastChatDetailsActivity and passes the lists as given.
        switch (kind){
            case 0 : BroadCastChatListActivity.createBroadcastGroup((BroadCastChatListActivity) activity,(ArrayList<String>) selected,(ArrayList<String>) not_selected);break;
            default: BroadcastChatDetailsActivity.onRecipientsPicked((BroadcastChatDetailsActivity) activity, selected, not_selected);break;
        }
    }
}
