package download;

/** Hears a running download's progress, as the percentage text ("42%") for the file or message id. */
public interface FileDownloadProgressListener {

    void onDownloadProgress(String fileName, String progress);
}
