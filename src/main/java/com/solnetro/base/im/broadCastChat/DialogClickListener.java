/*
 * Dialog button listener that casts its object according to kind. Kind 0 expects a
 * BroadcastChatDetailsActivity and confirms deleting the broadcast list; any other kind expects a
 * MemberAdapter and handles its remove dialog. Both receive the dialog and the pressed button.
 */
package com.solnetro.base.im.broadCastChat;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener{
    private final int kind;
    private final Object object;

    public DialogClickListener(Object object, int kind) {
        this.kind = kind;
        this.object = object;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind){
            case 0: BroadcastChatDetailsActivity.confirmDeleteBroadcastList((BroadcastChatDetailsActivity) object,dialog,which);break;
            default: BroadcastChatDetailsActivity.onRemoveDialogDismissed((BroadcastChatDetailsActivity.MemberAdapter) object,dialog,which);break;
        }
    }
}
