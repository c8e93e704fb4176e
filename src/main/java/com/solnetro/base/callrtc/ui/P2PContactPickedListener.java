/*
 * Receives two picked contact lists from a contact picker and forwards them to a peer-to-peer call
 * activity: action 0 calls addPickedContacts, 1 calls invitePickedContacts and any other code
 * calls callPickedContacts.
 */
package com.solnetro.base.callrtc.ui;

import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;

import java.util.ArrayList;
import java.util.List;

public final class P2PContactPickedListener implements ContactPickedListener {

    public final int action;
    public final P2PCallActivity activity;

    public P2PContactPickedListener(P2PCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onContactPicked(List list, List secondList) {
        int action = this.action;
        P2PCallActivity activity = this.activity;
        ArrayList firstContacts = (ArrayList) list;
        ArrayList secondContacts = (ArrayList) secondList;
        switch (action) {
            case 0:
                P2PCallActivity.addPickedContacts(activity, firstContacts, secondContacts);
                return;
            case 1:
                P2PCallActivity.invitePickedContacts(activity, firstContacts, secondContacts);
                return;
            default:
                P2PCallActivity.callPickedContacts(activity, firstContacts, secondContacts);
                return;
        }
    }
}
