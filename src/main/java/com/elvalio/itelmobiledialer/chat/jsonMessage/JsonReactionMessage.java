/*
 * Reaction payload holding a sender, a reaction index and a reaction time; Gson writes and reads
 * the private fields by their names.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

public class JsonReactionMessage extends JsonMessageData {
    private String sender;
    private int reactionIndex;
    private long reactionTime;

    /**
     * The only constructor sets all three fields; Gson can still create instances without a
     * no-argument constructor when parsing.
     */
    public JsonReactionMessage(String sender, int reactionIndex, long reactionTime) {
        this.sender = sender;
        this.reactionIndex = reactionIndex;
        this.reactionTime = reactionTime;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getReactionIndex() {
        return reactionIndex;
    }

    public void setReactionIndex(int reactionIndex) {
        this.reactionIndex = reactionIndex;
    }

    public long getReactionTime() {
        return reactionTime;
    }

    public void setReactionTime(long reactionTime) {
        this.reactionTime = reactionTime;
    }
}
