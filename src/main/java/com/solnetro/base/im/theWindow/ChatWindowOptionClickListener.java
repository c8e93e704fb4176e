/*
 * Routes a dialog click to one of three static handlers through two Object fields whose real types
 * depend on option. Option 0 expects a ChatWindowActivity and an ArrayList, option 1 a
 * ChatWindowActivity and a CheckBox, and any other option a ChatWindowEditTextManager and an
 * ArrayList. The dialog and button index pass through unchanged.
 */
package com.solnetro.base.im.theWindow;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.ArrayList;

public final class ChatWindowOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Despite its name, this is the handler's data argument and is cast per option; a mismatched
     * type fails at click time, not at construction.
     */
    public final Object kind;
    public final int option;
    public final Object target;

    public ChatWindowOptionClickListener(int option, Object target, Object kind) {
        this.option = option;
        this.target = target;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int option = this.option;
        Object kind = this.kind;
        Object target = this.target;
        switch (option) {
            case 0:
                ChatWindowActivity.onListDialogClick((ChatWindowActivity) target, (ArrayList) kind, dialogInterface, which);
                return;
            case 1:
                ChatWindowActivity.onCheckBoxDialogClick((ChatWindowActivity) target, (CheckBox) kind, dialogInterface, which);
                return;
            default:
                ChatWindowEditTextManager.onMentionItemSelected((ChatWindowEditTextManager) target, (ArrayList) kind, dialogInterface, which);
                return;
        }
    }
}
