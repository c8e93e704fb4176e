package download;

/** Hears whether a file download finished well, for the message or caller id that asked for it. */
public interface FileDownloadListener {

    void onDownloadFinished(String callerId, boolean success, boolean isToGroup);
}
