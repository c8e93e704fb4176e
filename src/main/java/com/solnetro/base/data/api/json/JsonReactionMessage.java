/*
 * Reaction payload holding the sender, a reaction index and a time value, with setters for each
 * field.
 */
package com.solnetro.base.data.api.json;

import com.google.gson.annotations.SerializedName;

public class JsonReactionMessage extends JsonMessageData {
    @SerializedName("sender")
    private String sender;
    @SerializedName("")
    private int reactionIndex;
    /**
     * With no SerializedName, Gson maps this field to the JSON key "reactionTime", which is its
     * field name.
     */
    private long reactionTime;

    public  JsonReactionMessage(String sender, int reactionIndex, long reactionTime){
        this.sender=sender;
        this.reactionIndex=reactionIndex;
        this.reactionTime=reactionTime;
    }
    public int getReactionIndex() {
        return reactionIndex;
    }

    public long getReactionTime() {
        return reactionTime;
    }

    public String getSender() {
        return sender;
    }

    public void setReactionIndex(int reactionIndex) {
        this.reactionIndex = reactionIndex;
    }

    public void setReactionTime(long reactionTime) {
        this.reactionTime = reactionTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
