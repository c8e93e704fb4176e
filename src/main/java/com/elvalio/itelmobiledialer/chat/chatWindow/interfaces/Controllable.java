/*
 * Defines one callback through which a component receives one of eleven request kinds, such as
 * showing input panels, leaving quote mode or starting a call.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.interfaces;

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
        PAID_CALL
    }

    void handleRequest(Controllable.RequestType requestType);

}
