package com.solnetro.base.data.api.json;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one number, which the constructor checks for null before storing.
 */
public final class JsonUserDeleteMessage extends JsonMessageData {

    @SerializedName("number")
    private final String number;

    public final String getNumber() {
        return this.number;
    }

    public JsonUserDeleteMessage(String number) {
        super();
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
    }
}
