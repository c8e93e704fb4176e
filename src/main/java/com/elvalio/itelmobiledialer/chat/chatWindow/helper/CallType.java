/*
 * Separates audio calls from video calls with two constants.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.helper;

public enum CallType {
    AUDIO,
    VIDEO;
}
