/*
 * Envelope keys and their values, shared by builder and parser. The parser switches on these exact
 * literals, so changing one leaves strings already written with the old value unreadable.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

public class JsonMessageKeyword {

    public static final String CONTENT_TYPE = "content-type";
    public static final String MESSAGE_TYPE = "message-type";
    public static final String MESSAGE_DATA = "message-data";

    public static final String MESSAGE_TYPE_EVENT = "event";

    public static final String MESSAGE_TYPE_POLL_MESSAGE = "poll-message";
    public static final String MESSAGE_TYPE_POLL_VOTE = "poll-vote";

    public static final String MESSAGE_TYPE_REACTION_MESSAGE = "reaction-message";

    public static final String MESSAGE_TYPE_SYSTEM_MESSAGE = "system-message";

    /**
     * Written by every builder, never checked by the parser.
     */
    public static final String CONTENT_TYPE_APPLICATION_JSON = "json";
}
