package com.solnetro.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.solnetro.base.apputil.arch.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Loads pictures into image views with Glide. When a picture is missing or fails to load, the view
 * shows either the given placeholder or a "text image": the name's initials on a coloured circle.
 * A hash, where given, keys the cache, so that a changed picture under the same path is loaded again.
 */
public class ImageUtil {
    private static final int CROP_REQUEST_CODE = 203;

    /** The default profile picture, written by saveBitmap. */
    public static File defalutProfilePictureFile;

    public static void setImageButDefaultOnException(Context context, Object image, ImageView view, int placeholder) {
        load(context, image, null, false).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void setImageButDefaultOnException(ImageView view, Object image, Drawable placeholder) {
        load(view.getContext(), image, null, false).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void setImageButDefaultOnException(Object image, ImageView view, int placeholder, boolean circular) {
        load(view.getContext(), image, null, circular).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void setImageButTextImageOnException(Object image, ImageView view, String name) {
        setFormattedImage(image, view, name, null, true);
    }

    public static void setImageButTextImageOnException(Object image, ImageView view, String name, boolean circular) {
        setFormattedImage(image, view, name, null, circular);
    }

    public static void setImageButTextImageOnException(Object image, ImageView view, String name, String hash) {
        setFormattedImage(image, view, name, hash, true);
    }

    public static void setImageButTextImageOnException(Context context, Object image, ImageView view, String name) {
        setFormattedImage(image, view, name, null, true);
    }

    public static void setImageButTextImageOnExceptionWithHash(Object image, ImageView view, String name, String hash) {
        setFormattedImage(image, view, name, hash, true);
    }

    public static void setFormattedImage(Object image, ImageView view, String name, String hash, boolean circular) {
        Drawable textImage = new BitmapDrawable(view.getResources(), TextImage.getTextImageBitmap(name, 128));
        load(view.getContext(), image, hash, circular).placeholder(textImage).error(textImage).into(view);
    }

    private static RequestBuilder<Drawable> load(Context context, Object image, String hash, boolean circular) {
        if (image instanceof String && TextUtils.isEmpty((String) image)) {
            image = null;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(image);
        if (hash != null) {
            request = request.signature(new ObjectKey(hash));
        }
        return circular ? request.circleCrop() : request;
    }

    /** Writes the bitmap as a PNG under the app's files folder and keeps it as the default profile picture. */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        File file = new File(AppContext.getAccess().getContext().getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            defalutProfilePictureFile = file;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getCircularImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * Offers the picture to the device's crop activity.
     *
     * @return false when the device has none; the caller then uses the picture as it is.
     */
    public static boolean performCropForNid(Activity activity, Uri uri, String title) {
        Intent crop = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra(Intent.EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (crop.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(crop, CROP_REQUEST_CODE);
        return true;
    }

    /** Square bitmaps of a name's initials on a colour picked from the name. */
    public static class TextImage {
        private static final int[] COLORS = {
                0xFF1565C0, 0xFF2E7D32, 0xFF6A1B9A, 0xFFC62828, 0xFFEF6C00, 0xFF00838F, 0xFF4E342E};

        public static Bitmap getTextImageBitmap(String text, int size) {
            String name = text == null ? "" : text;
            return draw(initials(name), COLORS[Math.abs(name.hashCode()) % COLORS.length], size);
        }

        public static Bitmap getTextImageBitmapWithAccentBg(String text, int size) {
            return draw(initials(text == null ? "" : text), COLORS[0], size);
        }

        private static String initials(String name) {
            StringBuilder initials = new StringBuilder();
            for (String word : name.trim().split("\\s+")) {
                if (!word.isEmpty() && initials.length() < 2) {
                    initials.appendCodePoint(word.codePointAt(0));
                }
            }
            return initials.toString().toUpperCase(Locale.getDefault());
        }

        private static Bitmap draw(String initials, int color, int size) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(color);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect();
            paint.getTextBounds(initials, 0, initials.length(), bounds);
            canvas.drawText(initials, size / 2f, size / 2f + bounds.height() / 2f, paint);
            return bitmap;
        }
    }
}
