package appconfig;

/**
 * Where downloaded media is saved and whether it downloads by itself.
 */
public class FileDownloadSettings {

    /**
     * The configuration in force: the one last applied.
     */
    public static FileDownloadSettings current;

    /**
     * The second configuration BaseApplication gives: the starting values a reset returns to.
     */
    public static FileDownloadSettings defaults;

    public boolean saveImageToCustomPath;
    public boolean saveAudioToCustomPath;
    public boolean saveVideoToCustomPath;
    public boolean downloadNormalSms;
    public boolean saveImageToDedicatedDirectory;
    public boolean saveAudioToDedicatedDirectory;
    public boolean saveVideoToDedicatedDirectory;
    public boolean saveFileToCustomPath;
    public boolean saveFileToDedicatedDirectory;
    public boolean autoDownloadMedia;

    public void apply() {
        current = this;
    }

    public void applyAlternate() {
        defaults = this;
    }
}
