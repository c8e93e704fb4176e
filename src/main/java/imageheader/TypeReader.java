package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads the image type of one stream with one parser, for AppUtils.getImageTypeFromParsers;
 * UNKNOWN means the parser could not tell.
 */
public interface TypeReader {
    ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException;
}
