/*
 * List of Numbers entries under JSON key "mem", shared by the block request and its response. It
 * starts empty and setMembers rejects null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class WSBlockUnblockBody {
    @SerializedName("mem")
    private ArrayList<Numbers> members = new ArrayList<>();

    public final ArrayList<Numbers> getMembers() {
        return this.members;
    }

    public final void setMembers(ArrayList<Numbers> members) {
        Intrinsics.checkNotNullParameter(members, "<set-?>");
        this.members = members;
    }
}
