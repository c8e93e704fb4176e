/*
 * Poll-vote payload holding a sender, a vote index and a casting time, in fields that Gson fills
 * by name and that plain accessors expose.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

public class JsonPollVoteMessage extends JsonMessageData {
    String sender;
    int voteIndex;
    long castingTime;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getVoteIndex() {
        return voteIndex;
    }

    public void setVoteIndex(int voteIndex) {
        this.voteIndex = voteIndex;
    }

    public long getCastingTime() {
        return castingTime;
    }

    public void setCastingTime(long castingTime) {
        this.castingTime = castingTime;
    }
}
