package app.filetransfer;

import android.text.TextUtils;

import com.elvalio.api.fileApi.FileApiRegistry;
import com.elvalio.api.fileApi.UploadManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;

import download.FileDownloadListener;
import download.FileDownloadProgressListener;

import java.io.File;
import java.util.HashMap;

/**
 * Builds upload and download requests for the file API.
 */
public abstract class FileTransferHelper {
    /**
     * TextUtils.isEmpty(null) is always true, so both uploads and downloads always use
     * "UploadDownloadFile.do".
     */
    public static final String uploadEndpoint = TextUtils.isEmpty(null) ? "UploadDownloadFile.do" : "uploadIMFiles";
    /**
     * isEncrypted only reaches the progress runnable; the request always sends e2e as "0".
     */
    public static void startDownload(String user, File file, String groupName, boolean isSent, FileDownloadListener imService, FileDownloadProgressListener imServiceB, boolean isEncrypted, int msgId) {
        // The "filename" parameter holds the user argument, not the local file's name.
        HashMap reqParam = new HashMap();
        reqParam.put("requestType", "download");
        reqParam.put("filename", user);
        reqParam.put("isBroadCastFile", "false");
        reqParam.put("downloadLargeTextZip", "false");
        reqParam.put("isConvert", "0");
        reqParam.put("e2e", "0");

        // The message's caller id (groupName) names the transfer to both listeners.
        download.DownloadCallback runnable = new download.DownloadCallback() {
            @Override
            public void onDownloadProgress(int progress) {
                imServiceB.onDownloadProgress(groupName, String.valueOf(progress));
            }

            @Override
            public void onDownloadFinished(String path) {
                imService.onDownloadFinished(groupName, true, isSent);
            }

            @Override
            public void onDownloadError(com.elvalio.api.fileApi.FileApiError fileApiError) {
                imService.onDownloadFinished(groupName, false, isSent);
            }
        };
        FileApiRegistry.download(
                uploadEndpoint, file, reqParam, null, runnable
        );
    }

    public static void startUpload(String toUser, String groupName, String filePath, String userAddress, int fileSize, IMInfo iMInfo, DialerService imService, DialerService imServiceB) {
        File file = new File(filePath);
        HashMap reqParam = new HashMap();
        reqParam.put("requestType", "upload");
        reqParam.put("toUser", toUser);
        reqParam.put("toGroup", groupName);
        HashMap files = new HashMap();
        // The same File is sent under both the "newFile" and "file" keys.
        files.put("newFile", (Object) file);
        files.put("file", (Object) file);
        reqParam.put("e2e", "0");
        reqParam.put("isConvert", "0");
        // Only the last path segment is sent as the filename, not the full path.
        reqParam.put("filename", file.getName());
        transfer.FileProgressCallback callback = new transfer.FileProgressCallback() {
            // body not in the tree
            @Override
            public void onUploadProgress(int progress) {
            }

            @Override
            public void onUploadFinished(String response) {
            }

            @Override
            public void onUploadError(com.elvalio.api.fileApi.FileApiError error) {
            }
        };
        UploadManager.postUploadSimple(uploadEndpoint, reqParam, files, callback);
    }
}
