/*
 * Click listener that carries one view binding and details activity into one of three group-name
 * actions chosen by kind: 0 shows the name editor, 1 hides it, and any other value saves the name.
 * Each action is a static method on BroadcastChatDetailsActivity that receives the binding, the
 * activity and the clicked view.
 */
package com.solnetro.base.im.broadCastChat;

import android.view.View;

import com.solnetro.base.im.databinding.ActivityBroadCastChatDetailsLayoutBinding;

public final class DetailsClickListener implements  View.OnClickListener{
    private final int kind;
    private final ActivityBroadCastChatDetailsLayoutBinding binding;
    private final BroadcastChatDetailsActivity activity;

    public DetailsClickListener(ActivityBroadCastChatDetailsLayoutBinding binding, BroadcastChatDetailsActivity activity, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        switch (kind){
            case 0: BroadcastChatDetailsActivity.showGroupNameEditor(binding, activity, view);break;
            case 1: BroadcastChatDetailsActivity.hideGroupNameEditor(binding, activity, view);break;
            default: BroadcastChatDetailsActivity.saveGroupName(binding, activity, view); break;
        }
    }
}
