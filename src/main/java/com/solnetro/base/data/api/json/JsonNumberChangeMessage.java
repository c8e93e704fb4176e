/*
 * Carries the old and new phone number of a number-change notice, filled from "oldNumber" and
 * "newNumber".
 */
package com.solnetro.base.data.api.json;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class JsonNumberChangeMessage extends JsonMessageData {

    @SerializedName("newNumber")
    private final String newNumber;
    @SerializedName("oldNumber")
    private final String oldNumber;

    public final String getNewNumber() {
        return this.newNumber;
    }

    public final String getOldNumber() {
        return this.oldNumber;
    }

    /**
     * The Kotlin Intrinsics checks throw NullPointerException if either number is null, which
     * rejects such calls before any field is set.
     */
    public JsonNumberChangeMessage(String newNumber, String oldNumber) {
        super();
        Intrinsics.checkNotNullParameter(newNumber, "newNumber");
        Intrinsics.checkNotNullParameter(oldNumber, "oldNumber");
        this.newNumber = newNumber;
        this.oldNumber = oldNumber;
    }
}
