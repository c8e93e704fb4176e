package com.solnetro.base.apputil.utils.image;

import android.net.Uri;

/** Hears what ImagePickerWithCrop got: a picture, its removal, or nothing. */
public interface ImagePickerListener {

    void onImagePicked(Uri uri, int requestCode);

    void onImageRemoved(Uri uri);

    void pickCancelled(int requestCode);
}
