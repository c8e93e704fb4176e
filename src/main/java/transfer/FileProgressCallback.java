package transfer;

import com.elvalio.api.fileApi.FileApiError;

/**
 * Hears one file upload: its progress in percent, the server's answer when it is done, or the
 * error that stopped it.
 */
public interface FileProgressCallback {

    void onUploadProgress(int progress);

    void onUploadFinished(String response);

    void onUploadError(FileApiError error);
}
