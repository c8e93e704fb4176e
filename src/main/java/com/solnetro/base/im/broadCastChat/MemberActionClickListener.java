/*
 * Click listener for the choices in a member's action dialog. It carries the details activity, the
 * member id and that dialog into one of three static handlers chosen by kind: 0 opens member info,
 * 1 starts an audio call, and any other value starts a video call.
 */
package com.solnetro.base.im.broadCastChat;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MemberActionClickListener implements View.OnClickListener {
    BroadcastChatDetailsActivity activity;
    String memberId;
    AlertDialog dialog;
    private final int kind;

    public MemberActionClickListener(BroadcastChatDetailsActivity activity, String memberId, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.memberId = memberId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:BroadcastChatDetailsActivity.onInfoOptionClick(activity,memberId,dialog,view); break;
            case 1:BroadcastChatDetailsActivity.onAudioCallOptionClick(activity,memberId,dialog,view);break;
            default:BroadcastChatDetailsActivity.onVideoCallOptionClick(activity,memberId,dialog,view);break;
        }
    }
}
