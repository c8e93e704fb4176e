package gif;

/**
 * One GIF search result: the sizes and addresses of its full, tiny and nano renditions, and
 * whether it stands for a preview entry.
 */
public class ImageCompressionSettings {
    public boolean isPreview;
    public int width;
    public int height;
    public int nanoWidth;
    public int nanoHeight;
    public String nanoGifUrl;
    public String tinyGifUrl;
    public String gifUrl;
}
