/*
 * Two-value state telling whether something is blocked or unblocked.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.helper;

public enum  BlockType {
    BLOCKED,
    UNBLOCKED;
}
