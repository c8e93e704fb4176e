package com.solnetro.base.other.helper_chat;

/** The message the user is replying to in the chat window, while a quote is open. */
public final class MessageQuoteInfo {

    public static boolean isInQuoteMode;
    public static String quoteMessageOriginatorCallId;

    private MessageQuoteInfo() {
    }

    /** Closes the quote. */
    public static void clear() {
        isInQuoteMode = false;
        quoteMessageOriginatorCallId = null;
    }
}
