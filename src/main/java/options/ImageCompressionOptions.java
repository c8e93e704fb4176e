package options;

/**
 * How images are prepared before they are sent.
 */
public class ImageCompressionOptions {

    public boolean compressImages;
    public boolean resizeImages;
    public boolean stripMetadata;
}
