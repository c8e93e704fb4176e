/*
 * Callback through which a chat component asks its host to carry out one of the UI or call actions
 * listed in RequestType.
 */
package com.solnetro.base.apputil.chat;

public interface Controllable {

    enum RequestType {
        HideBottomFragments,
        ShowEmojiKeyboard,
        ShowGif,
        ShowStickers,
        ShowStaticStickers,
        ShowLocation,
        OpenOptionMenu,
        ExitQuoteMode,
        AUDIO_CALL,
        VIDEO_CALL,
        PAID_CALL,
    }

    void onControlRequest(RequestType type);
}
