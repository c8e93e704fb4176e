package filetransfer;

/** Hears how far an upload has gone: the id it was started with and the share sent, such as "40%". */
public interface FileUploadListener {

    void onUploadProgress(String id, String progress);
}
