package com.solnetro.base.im.tenor.tools.loaders;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnetro.base.im.tenor.tools.params.GlideTaskParams;

/** Loads an animated GIF into the params' view with Glide. */
public class GifLoader {

    public static <T extends ImageView> void loadGif(Context context, GlideTaskParams<T> params) {
        Glide.with(context)
                .asGif()
                .load(params.getPath())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(params.getTarget());
    }
}
