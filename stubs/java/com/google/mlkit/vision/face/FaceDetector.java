package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's face detector (ML Kit face detection is not served here): finds faces with
 * Android's own android.media.FaceDetector on the image's brightness, and rates an eye as open by
 * the contrast around it (an open eye shows dark iris on white, a shut lid is even skin).
 */
public final class FaceDetector {
    private static final int MAX_FACES = 4;
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(executor, () -> detect(luminance(image)));
    }

    public void close() {
    }

    private List<Face> detect(Bitmap gray) {
        // android.media.FaceDetector takes RGB_565 bitmaps of even width only
        Bitmap bitmap = Bitmap.createBitmap(gray.getWidth() & ~1, gray.getHeight(), Bitmap.Config.RGB_565);
        new android.graphics.Canvas(bitmap).drawBitmap(gray, 0f, 0f, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES).findFaces(bitmap, found);
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            float eyes = found[i].eyesDistance();
            if (eyes * 2f < options.minFaceSize * bitmap.getWidth()) {
                continue;
            }
            Rect box = new Rect((int) (mid.x - eyes), (int) (mid.y - eyes), (int) (mid.x + eyes), (int) (mid.y + eyes * 1.5f));
            Float left = null;
            Float right = null;
            if (options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL) {
                // facing the camera, the person's left eye is on the picture's right
                left = openness(gray, mid.x + eyes / 2f, mid.y, eyes / 4f);
                right = openness(gray, mid.x - eyes / 2f, mid.y, eyes / 4f);
            }
            faces.add(new Face(box, left, right));
        }
        return faces;
    }

    /** The spread of brightness in a square around the eye, 40 grey levels and more counting as wide open. */
    private static float openness(Bitmap gray, float x, float y, float half) {
        int x0 = Math.max(0, (int) (x - half));
        int y0 = Math.max(0, (int) (y - half));
        int x1 = Math.min(gray.getWidth(), (int) (x + half));
        int y1 = Math.min(gray.getHeight(), (int) (y + half));
        double sum = 0;
        double squares = 0;
        int n = 0;
        for (int j = y0; j < y1; j++) {
            for (int i = x0; i < x1; i++) {
                int v = Color.red(gray.getPixel(i, j));
                sum += v;
                squares += v * v;
                n++;
            }
        }
        if (n == 0) {
            return 0f;
        }
        double mean = sum / n;
        double spread = Math.sqrt(Math.max(0, squares / n - mean * mean));
        return (float) Math.min(1.0, spread / 40.0);
    }

    /** The image as grey levels, turned upright. */
    private static Bitmap luminance(InputImage image) {
        Bitmap source;
        Image media = image.getMediaImage();
        if (media != null) {
            // the Y plane of YUV_420_888 is the brightness
            Image.Plane plane = media.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int width = media.getWidth();
            int height = media.getHeight();
            int[] pixels = new int[width * height];
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    int v = buffer.get(j * plane.getRowStride() + i * plane.getPixelStride()) & 0xff;
                    pixels[j * width + i] = Color.rgb(v, v, v);
                }
            }
            source = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } else {
            source = image.getBitmapInternal();
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(image.getRotationDegrees());
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
