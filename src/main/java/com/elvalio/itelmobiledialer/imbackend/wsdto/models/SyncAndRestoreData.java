/*
 * Extends WSMessageBody with a list of MessageRestoreData under "messages"; Gson writes the
 * inherited body keys alongside it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyncAndRestoreData extends WSMessageBody {

   @SerializedName("messages")
    private ArrayList<MessageRestoreData> messages;

    public SyncAndRestoreData() {
        // Replaces the base default type 5001 with 5007; a "type" key that Gson reads afterwards
        // still overwrites it.
        this.setType(5007);
    }

    public final ArrayList<MessageRestoreData> getMessages() {
        return this.messages;
    }

    public final void setMessages(ArrayList<MessageRestoreData> messages) {
        this.messages = messages;
    }
}
