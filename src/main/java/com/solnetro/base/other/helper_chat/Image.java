package com.solnetro.base.other.helper_chat;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnetro.base.data.util.Message;

/** Preview of a media message (image, video or GIF): its file on this device, drawn by Glide. */
public final class Image {

    private Image() {
    }

    public static void handleImagePreview(Message message, ImageView view) {
        Glide.with(view.getContext()).load(message.filePathLocal).into(view);
    }
}
