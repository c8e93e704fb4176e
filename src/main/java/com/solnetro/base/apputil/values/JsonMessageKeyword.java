/*
 * Keys and fixed values for JSON message payloads. CONTENT_TYPE pairs with the value "json",
 * MESSAGE_DATA holds the body, and MESSAGE_TYPE carries one of the MESSAGE_TYPE_ strings below.
 * The strings are matched exactly as written.
 */
package com.solnetro.base.apputil.values;

public class JsonMessageKeyword {

    public static final String CONTENT_TYPE = "content-type";
    public static final String CONTENT_TYPE_APPLICATION_JSON = "json";

    public static final String MESSAGE_DATA = "message-data";

    public static final String MESSAGE_TYPE = "message-type";

    public static final String MESSAGE_TYPE_REACTION_MESSAGE = "reaction-message";

    public static final String MESSAGE_TYPE_USER_DELETE_MESSAGE = "message-type-user-delete";

    public static final String MESSAGE_TYPE_EVENT = "event";

    public static final String MESSAGE_TYPE_NUMBER_CHANGE_MESSAGE = "number-change-message";

    public static final String MESSAGE_TYPE_SYSTEM_MESSAGE = "system-message";
    public static final String MESSAGE_TYPE_POLL_MESSAGE = "poll-message";
    public static final String MESSAGE_TYPE_POLL_VOTE = "poll-vote";


}
