package com.solnetro.base.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;

import java.io.File;

/**
 * The profile pictures stored on this device: the folder "profile_images" that
 * ProfilePicUploadDownloadHelper downloads into, one "number.jpg" per contact and "OwnPropic.jpg"
 * for the user. A path or bitmap is null when no readable picture is stored.
 */
public final class ProfilePictureDataProvider {

    private static final String OWN_PROPIC_FILENAME = "OwnPropic.jpg";

    private ProfilePictureDataProvider() {
    }

    public static String getOwnProfilePicturePath(Context context) {
        return readablePath(context, OWN_PROPIC_FILENAME);
    }

    public static String getProfilePicturePath(String number) {
        return getProfilePicturePath(AppContext.getAccess().getContext(), number);
    }

    public static String getProfilePicturePath(Context context, String number) {
        String digits = PhoneNumberUtil.stripAlpha(number);
        return digits.isEmpty() ? null : readablePath(context, digits + ".jpg");
    }

    public static Bitmap getProfilePictureAsBitmap(String number) {
        return getProfilePictureAsBitmap(AppContext.getAccess().getContext(), number);
    }

    public static Bitmap getProfilePictureAsBitmap(Context context, String number) {
        String path = getProfilePicturePath(context, number);
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    private static String readablePath(Context context, String fileName) {
        String folder = AppContext.getAccess().getName() + File.separator + "files" + File.separator
                + ".nomedia" + File.separator + "profile_images";
        File picture = new File(new File(context.getFilesDir(), folder), fileName);
        if (!picture.isFile()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0 ? picture.getAbsolutePath() : null;
    }
}
