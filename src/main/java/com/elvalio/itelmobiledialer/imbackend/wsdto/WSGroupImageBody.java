/*
 * Maps the "gi" key to a group image value, which is null until set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupImageBody {
    @SerializedName("gi")
    private String groupImage;

    public final String getGroupImage() {
        return this.groupImage;
    }

    public final void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }
}
