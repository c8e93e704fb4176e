/*
 * Callback that receives the single Sticker the user clicked.
 */
package com.solnetro.base.im.stickeroid;

import com.solnetro.base.other.helper_chat.Sticker;

public interface StickerClickListener {
    void onStickerClick(Sticker sticker);
}
