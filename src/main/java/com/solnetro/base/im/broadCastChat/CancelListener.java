/*
 * Dialog cancel callback that routes by kind: 0 goes to the broadcast member adapter's
 * remove-dialog cancel handler, and any other value goes to the group details dismiss handler,
 * each receiving the cancelled dialog.
 */
package com.solnetro.base.im.broadCastChat;

import android.content.DialogInterface;

import com.solnetro.base.im.group.GroupDetailsViewListenerImpl;

public final class CancelListener implements DialogInterface.OnCancelListener {
    private final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (kind){
            case 0: BroadcastChatDetailsActivity.MemberAdapter.onRemoveDialogCancelled(dialogInterface);break;
            default: GroupDetailsViewListenerImpl.dismissDialog(dialogInterface);break;
        }
    }
}
