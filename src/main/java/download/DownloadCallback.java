package download;

import com.elvalio.api.fileApi.FileApiError;

/** Hears how a file download from the file API goes. */
public interface DownloadCallback {

    void onDownloadProgress(int progress);

    void onDownloadFinished(String path);

    void onDownloadError(FileApiError fileApiError);
}
