/*
 * Click listener shared by two kinds of list item. Kinds 0 and 1 forward the clicked row's
 * position and view to an ActiveDeviceListAdapter action. Any other kind treats the target as an
 * EmojiPicker and reports that row's emoji to the picker's listener. The target's type must match
 * the kind, or the cast throws ClassCastException.
 */
package com.solnetro.base.im.ui;

import android.view.View;

import com.elvalio.emoji.emoji.Emojicon;

import emoji.EmojiPicker;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Note the order: position comes first, then kind, then the target object.
     */
    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActiveDeviceListAdapter.openSignalFingerprint((ActiveDeviceListAdapter) target, position, v);
                return;
            case 1:
                ActiveDeviceListAdapter.showSignOutDialog((ActiveDeviceListAdapter) target, position, v);
                return;
            default:
                // The item at position is cast to Emojicon, so the picker must hold only Emojicon
                // items.
                EmojiPicker emojiPicker = (EmojiPicker) target;
                emojiPicker.listener.onEmojiconClicked((Emojicon) emojiPicker.getItem(position));
                return;
        }
    }
}
