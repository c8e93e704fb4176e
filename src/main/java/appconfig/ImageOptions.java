package appconfig;

/**
 * Which image encodings and compression the app uses.
 */
public class ImageOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static ImageOptions current;

    public boolean testCompressionApis;
    public boolean disableWebpEncoding;
    public boolean disablePngEncoding;
    public boolean disableJpegEncoding;
    public boolean disableCompression;
    public boolean disableAlpha;

    public void apply() {
        current = this;
    }
}
