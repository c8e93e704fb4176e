package app.filetransfer;

import android.text.TextUtils;

import com.google.firebase.crashlytics.internal.settings.e_2;
import com.elvalio.api.fileApi.FileApiRegistry;
import com.elvalio.api.fileApi.UploadManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;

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
    public static void startDownload(String user, File file, String groupName, boolean isSent, DialerService imService, DialerService imServiceB, boolean isEncrypted, int msgId) {
        // The "filename" parameter holds the user argument, not the local file's name.
        HashMap reqParam = com.google.android.gms.internal.mlkit_vision_face.a.k("requestType", "download", "filename", user);
        reqParam.put("isBroadCastFile", "false");
        reqParam.put("downloadLargeTextZip", "false");
        reqParam.put("isConvert", "0");
        reqParam.put("e2e", "0");

        UploadProgressRunnable runnable = new UploadProgressRunnable(
                isEncrypted, groupName, msgId, imService, isSent, imServiceB
        );
        FileApiRegistry.download(
                uploadEndpoint, file, reqParam, null, runnable
        );
    }

    public static void startUpload(String toUser, String groupName, String filePath, String userAddress, int fileSize, IMInfo iMInfo, DialerService imService, DialerService imServiceB) {
        File file = new File(filePath);
        HashMap reqParam = com.google.android.gms.internal.mlkit_vision_face.a.k("requestType", "upload", "toUser", toUser);
        reqParam.put("toGroup", groupName);
        HashMap files = new HashMap();
        // The same File is sent under both the "newFile" and "file" keys.
        files.put("newFile", (Object) file);
        files.put("file", (Object) file);
        reqParam.put("e2e", "0");
        reqParam.put("isConvert", "0");
        // Only the last path segment is sent as the filename, not the full path.
        reqParam.put("filename", file.getName());
        e_2 callback = new e_2(toUser, imService, groupName, filePath, userAddress, fileSize, iMInfo, imServiceB);
        UploadManager.postUploadSimple(uploadEndpoint, reqParam, files, callback);
    }
}
