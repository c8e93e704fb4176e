package com.solnetro.base.apputil.utils.image;

/** How ImagePickerWithCrop gets a picture: asks the user (as a list or with icons), from the camera or the gallery, or offers its removal. */
public enum ImagePickerType {
    ASK_USER,
    ASK_USER_WITH_ICON,
    FROM_CAMERA,
    FROM_GALLERY,
    OPTION_REMOVE
}
