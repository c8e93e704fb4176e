package ce;

/**
 * Hears one upload: its progress in percent (or bytes when the size is unknown), the server's
 * answer, an answer that could not be handled, or a failed request.
 */
public interface UploadListener {

    void onProgress(int progress);

    void onSuccess(String response);

    void onError(Exception exception, String response);

    void onFailure(Exception exception);
}
