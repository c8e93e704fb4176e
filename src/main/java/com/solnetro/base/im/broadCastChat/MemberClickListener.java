/*
 * Click listener that holds three untyped values and casts them according to kind before calling a
 * static handler. Kind 0 opens member options, kind 1 dismisses a dialog and removes a member, and
 * any other kind handles a click on a message's text.
 */
package com.solnetro.base.im.broadCastChat;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder;
import com.solnetro.base.im.group.AdapterGroupMemberItem;

public final class MemberClickListener implements View.OnClickListener{
    private final int kind;

    private final Object object;

    private final Object tag;
    private final Object other;

    /**
     * Typed shortcut for kind 1 that puts the dialog, adapter and member into the slots that the
     * kind 1 case casts them from.
     */
    public MemberClickListener(AlertDialog dialog, BroadcastChatDetailsActivity.MemberAdapter adapter, AdapterGroupMemberItem member) {
        this.kind = 1;
        this.object = dialog;
        this.other = adapter;
        this.tag = member;
    }

    /**
     * The caller must supply values whose types match the chosen case; for example, kind 0 takes
     * the activity, member item and adapter in object, tag and other. A mismatch fails only at
     * click time, with ClassCastException.
     */
    public MemberClickListener(Object object,int kind,Object tag,Object other) {
        this.kind = kind;
        this.object = object;
        this.tag = tag;
        this.other = other;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0: BroadcastChatDetailsActivity.MemberAdapter.onMemberOptionsClick((BroadcastChatDetailsActivity) object,(AdapterGroupMemberItem) tag,(BroadcastChatDetailsActivity.MemberAdapter) other,view);break;
            case 1: BroadcastChatDetailsActivity.MemberAdapter.dismissAndRemoveMember((AlertDialog) object, (BroadcastChatDetailsActivity.MemberAdapter) other,(AdapterGroupMemberItem) tag,view);break;
            default: TextMessageViewHolder.onMessageTextClick((TextMessageViewHolder)object,(Message)tag,(String) other, view);break;
        }   }
}
