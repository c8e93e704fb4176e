package com.elvalio.itelmobiledialer.chat.jsonMessage;

public class JsonSystemMessage extends JsonMessageData {

    /**
     * systemMessageType:
     * 1: group create
     * 2: group member add
     * 3: group member removed
     * 4: group name changed
     * 5: group image changed
     * 6: group call
     * 7: group admin changed
     * 8: chat cleared
     * 9: broadcast list created
     * 10: voice mail
     */

    int systemMessageType;
    /**
     * The sender's na as passed to the builder. Create, call, chat-cleared, broadcast and
     * voice-mail messages leave it empty.
     */
    String modifier;

    /**
     * Add and remove messages hold several na values joined by ';'. For a call it is a number of
     * seconds as text.
     */
    String modification;
    // na who added in a group
    // na who deleted from a group
    // new group name
    // total group call time

}
