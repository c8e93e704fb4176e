package listener;

/** The upload listener under the name HttpFileUploadHelper takes. */
public interface FileUploadProgressListener extends filetransfer.FileUploadListener {
}
