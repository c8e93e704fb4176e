/*
 * A single poll vote holding the voter, a time value and the index of the chosen entry. It appears
 * both as its own payload and inside a poll's vote list.
 */
package com.solnetro.base.data.api.json;

import com.google.gson.annotations.SerializedName;

public class JsonPollVoteMessage extends JsonMessageData{
    @SerializedName("castingTime")
    long castingTime;
    @SerializedName("sender")
    String sender;
    @SerializedName("voteIndex")
    int voteIndex;

    public long getCastingTime(){
        return  castingTime;
    }

    public String getSender(){
        return sender;
    }

    public int getVoteIndex(){
        return voteIndex;
    }

    public void setCastingTime(long castingTime) {
        this.castingTime = castingTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setVoteIndex(int voteIndex) {
        this.voteIndex = voteIndex;
    }
}
