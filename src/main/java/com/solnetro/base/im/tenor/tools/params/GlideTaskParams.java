package com.solnetro.base.im.tenor.tools.params;

import android.widget.ImageView;

/** What one Glide load needs: the view that shows the image and the path or URL it comes from. */
public class GlideTaskParams<T extends ImageView> {
    private final T target;
    private final String path;

    public GlideTaskParams(T target, String path) {
        this.target = target;
        this.path = path;
    }

    public T getTarget() {
        return target;
    }

    public String getPath() {
        return path;
    }
}
