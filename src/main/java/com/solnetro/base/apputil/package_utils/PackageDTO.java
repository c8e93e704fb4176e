/*
 * Serializable holder for a single int thumbnail value, read and written by Gson under the JSON
 * key "thumbnail".
 */
package com.solnetro.base.apputil.package_utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PackageDTO implements Serializable {

    @SerializedName("thumbnail")
    private int thumbnail;

    public final int getThumbnail() {
        return thumbnail;
    }

    public final void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }
}
