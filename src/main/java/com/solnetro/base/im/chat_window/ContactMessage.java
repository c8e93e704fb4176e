package com.solnetro.base.im.chat_window;

/**
 * A contact card sent in a chat, as ContactMessageCache keeps it by key.
 */
public class ContactMessage {
}
