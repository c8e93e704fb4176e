/*
 * Holds one sticker's metadata, filled either by Gson through the serialized names or from a JSON
 * object whose image paths are prefixed with Stickeroid.getRoot(). The no-argument constructor
 * marks a placeholder, and sanity() later decides from the dimensions whether the sticker may be
 * shown.
 */
package com.solnetro.base.other.helper_chat;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import timber.log.Timber;

public class Sticker {
    public boolean isAcceptable;
    @SerializedName("id") public String id;
    @SerializedName("title") public String title;
    @SerializedName("img") public String imageUrl;
    @SerializedName("thumb") public String thumbUrl;
    @SerializedName("width") public int width;
    @SerializedName("height") public int height;
    public boolean isPlaceHolder;

    public Sticker() {
        isAcceptable = true;
        isPlaceHolder = true;
    }

    /**
     * Sets id and title nowhere. A missing key or a bad value throws partway through, so the
     * fields after it keep their defaults while isPlaceHolder is already false.
     */
    public Sticker(JSONObject obj) {
        isAcceptable = true;
        try {
            isPlaceHolder = false;
            imageUrl = Stickeroid.getRoot() + obj.getString("img");
            thumbUrl = Stickeroid.getRoot() + obj.getString("thumb");
            width = obj.getInt("width");
            height = obj.getInt("height");
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e);
        }
    }

    public void sanity() {
        // When either side is zero, only a placeholder stays acceptable.
        if (width == 0 || height == 0) {
            isAcceptable = isPlaceHolder;
            return;
        }
        // Divides the larger side by the smaller with integer division, so 300x100 and 399x100
        // both give 3 and are accepted, while 400x100 gives 4 and is rejected.
        isAcceptable = (width > height ? width / height : height / width) < 4;
    }

    @Override
    public String toString() {
        return "Sticker{" +
                "  id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
