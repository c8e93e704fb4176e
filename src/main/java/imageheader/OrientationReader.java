package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads the EXIF orientation of one stream with one parser, for AppUtils.getOrientationFromParsers;
 * -1 means the parser could not tell.
 */
public interface OrientationReader {
    int readOrientation(ImageHeaderParser parser) throws IOException;
}
