package appconfig;

/**
 * How images are cached.
 */
public class ImageCacheConfig {

    /**
     * The configuration in force: the one last applied.
     */
    public static ImageCacheConfig current;

    public boolean enablePreviewCaching;
    public boolean enableDiskCaching;
    public boolean keepDataForPreview;
    public boolean useBestQualityForPreview;
    public boolean useBestQualityForDiskCache;
    public boolean enableMemoryCaching;

    public void apply() {
        current = this;
    }
}
