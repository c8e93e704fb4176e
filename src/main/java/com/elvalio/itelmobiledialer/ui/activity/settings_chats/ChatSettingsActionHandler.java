package com.elvalio.itelmobiledialer.ui.activity.settings_chats;

/**
 * The handler of the chat settings binding: the screen itself, which the binding's clicks cast
 * back to.
 */
public interface ChatSettingsActionHandler {
}
