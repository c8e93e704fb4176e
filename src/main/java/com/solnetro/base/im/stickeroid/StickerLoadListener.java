/*
 * Callback pair for sticker loading: the full list of stickers on success, or an error description
 * on failure.
 */
package com.solnetro.base.im.stickeroid;

import com.solnetro.base.other.helper_chat.Sticker;

import java.util.ArrayList;

public interface StickerLoadListener {
    void onStickerLoad(ArrayList<Sticker> stickerArrayList);

    void onStickerLoadError(String errorDescription);
}
