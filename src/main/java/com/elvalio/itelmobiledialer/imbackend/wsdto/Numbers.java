/*
 * One phone-number entry serialized under "no". It starts as an empty string, and setNumber
 * rejects null, so that setter can never make it null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class Numbers {
    @SerializedName("no")
    private String number = "";

    public final String getNumber() {
        return this.number;
    }

    public final void setNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }
}
