/*
 * System notice data read directly by JsonMessageContentProvider through its package-private
 * fields.
 */
package com.solnetro.base.data.api.json;

import com.google.gson.annotations.SerializedName;

public class JsonSystemMessage extends JsonMessageData {
    @SerializedName("modification")
    String modification;
    @SerializedName("systemMessageType")
    int systemMessageType;
    @SerializedName("modifier")
    String modifier;

    public JsonSystemMessage(){
    }

}
