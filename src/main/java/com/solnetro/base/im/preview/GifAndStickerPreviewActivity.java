/*
 * Shows one GIF or sticker full screen, chosen by a URL intent extra, with a back button that
 * closes the screen. The GIF extra is checked first, so if both extras are present the sticker is
 * ignored. If neither is present nothing is loaded and the screen stays open, while an empty or
 * null URL closes it at once.
 */
package com.solnetro.base.im.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.im.R;
import com.solnetro.base.im.tenor.tools.loaders.GifLoader;
import com.solnetro.base.im.tenor.tools.params.GlideTaskParams;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

public class GifAndStickerPreviewActivity extends BaseDialerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_preview_acivity_layout);

        ImageView ivPreview = findViewById(R.id.ivPreview);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //if message is gif
        if (getIntent().hasExtra("KEY_GIF_URL")) {
            String imgUrlString = getIntent().getStringExtra("KEY_GIF_URL");

            if (TextUtils.isEmpty(imgUrlString)) {
                finish();
            } else {
                GlideTaskParams<ImageView> params=new GlideTaskParams<>(ivPreview,imgUrlString);

                // GIF loading is left to GifLoader, which gets the image view and URL bundled in
                // GlideTaskParams and uses the application context.
                GifLoader.loadGif(AppContext.getAccess().getContext(),params);
            }
        } else if (getIntent().hasExtra("KEY_STICKER_URL")) {
            String imgUrlString = getIntent().getStringExtra("KEY_STICKER_URL");

            if (TextUtils.isEmpty(imgUrlString)) {
                finish();
            } else {

                // Stickers are decoded as a still bitmap, and the loader animation is shown until
                // the image arrives.
                RequestBuilder builder = (RequestBuilder) Glide
                        .with(AppContext.getAccess().getContext())
                        .asBitmap().load(imgUrlString)
                        .placeholder(com.alaap.app.R.drawable.loader_animation);
                BitmapTransitionOptions options = new BitmapTransitionOptions();
                // The cross-fade swaps the placeholder for the bitmap, and DiskCacheStrategy.DATA
                // below keeps the downloaded source data in the disk cache rather than the decoded
                // result.
                options.crossFade();

                ((RequestBuilder) builder.transition(options)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(ivPreview);
            }
        }
    }
}
