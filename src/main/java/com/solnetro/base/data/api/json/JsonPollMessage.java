/*
 * Poll payload holding the option texts, a title and the votes cast so far. Gson fills it from
 * "message-data", and the setters let code build or update it.
 */
package com.solnetro.base.data.api.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonPollMessage extends JsonMessageData {

    @SerializedName("options")
    List<String> options;
    /**
     * The title is read from and written to the JSON key "location", not "title".
     */
    @SerializedName("location")
    String pollTitle;
    @SerializedName("votes")
    List<JsonPollVoteMessage> votes;

    public List<String> getOptions(){
        return options;
    }

    public String getPollTitle(){
        return pollTitle;
    }

    public List<JsonPollVoteMessage> getVotes(){
        return votes;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setPollTitle(String pollTitle) {
        this.pollTitle = pollTitle;
    }

    public void setVotes(List<JsonPollVoteMessage> votes) {
        this.votes = votes;
    }

}
