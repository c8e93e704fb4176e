/*
 * Builds the form-style request maps for chat file uploads and downloads against one file API
 * endpoint, and turns the file API's progress, finish and error callbacks into calls on the chat's
 * listeners, each tagged with an id. Plain and end-to-end uploads share sendFile and differ only
 * in the e2e field. Downloads share downloadRequest for their parameters, and all but
 * startDownload go through fetchFile to pick the local target. sendFile and fetchFile queue their
 * work on the file API's executors, so the caller returns before any listener call.
 */
package app.filetransfer;

import android.text.TextUtils;

import com.google.firebase.crashlytics.internal.settings.e_2;
import com.elvalio.api.fileApi.FileApiError;
import com.elvalio.api.fileApi.FileApiRegistry;
import com.elvalio.api.fileApi.UploadManager;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileDownloadListener;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileUploadListener;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.message.IMInfo;

import download.FileDownloadListener;
import download.FileDownloadProgressListener;
import encryption.EncryptionParams;
import transfer.FileProgressCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * Builds upload and download requests for the file API.
 */
public abstract class FileTransferHelper {
    /**
     * TextUtils.isEmpty(null) is true, so this always holds "UploadDownloadFile.do", and every
     * upload and download in this class posts to it.
     */
    public static final String uploadEndpoint = TextUtils.isEmpty(null) ? "UploadDownloadFile.do" : "uploadIMFiles";
    /**
     * Fetches the server file named by user into the given file with e2e set to "0". Success and
     * error both end in onDownloadFinished, with true or false and isSent passed through, while
     * progress goes to the second listener as a string.
     */
    public static void startDownload(String user, File file, String groupName, boolean isSent, FileDownloadListener imService, FileDownloadProgressListener imServiceB, boolean isEncrypted, int msgId) {
        HashMap reqParam = downloadRequest(user, "0");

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
        // Called directly rather than queued on downloadExecutor as fetchFile does, and given no
        // encryption parameters.
        FileApiRegistry.download(
                uploadEndpoint, file, reqParam, null, runnable
        );
    }

    /**
     * Posts a plain upload of filePath to toUser within groupName, with e2e and convert both "0".
     * postUploadSimple gets the request, the files map and a callback built from all the message
     * details, including both service references.
     */
    public static void startUpload(String toUser, String groupName, String filePath, String userAddress, int fileSize, IMInfo iMInfo, DialerService imService, DialerService imServiceB) {
        File file = new File(filePath);
        HashMap reqParam = new HashMap();
        reqParam.put("requestType", "upload");
        reqParam.put("toUser", toUser);
        reqParam.put("toGroup", groupName);
        HashMap files = new HashMap();
        files.put("newFile", file);
        files.put("file", file);
        reqParam.put("e2e", "0");
        reqParam.put("isConvert", "0");
        reqParam.put("filename", file.getName());
        e_2 callback = new e_2(toUser, imService, groupName, filePath, userAddress, fileSize, iMInfo, imServiceB);
        UploadManager.postUploadSimple(uploadEndpoint, reqParam, files, callback);
    }

    /**
     * What a plain download fetches. A group image is reported to its listener under the group id.
     */
    public enum DownloadType {
        GroupImage
    }

    /**
     * Uploads a file for the chat: the listener hears progress, then the server's path for the file
     * or the reason it failed, each with the call id.
     */
    public static void wsFileUploadApi(String callId, String groupId, String number, String filePath, boolean isSecure, E2EFileUploadListener listener) {
        // The same request as e2eFileUploadApi except for the e2e field, which is "0" here.
        sendFile(callId, groupId, number, filePath, isSecure, "0", listener);
    }

    /**
     * The upload of an end-to-end chat's file; the request is marked e2e. Every caller passes no
     * encryption parameters.
     */
    public static void e2eFileUploadApi(String callId, String groupId, String number, String filePath, boolean isSecure, EncryptionParams encryption, E2EFileUploadListener listener) {
        // Only the e2e field differs from wsFileUploadApi: it is "1" here.
        sendFile(callId, groupId, number, filePath, isSecure, "1", listener);
    }

    /**
     * Builds the upload form with the call id as messageId and the given e2e flag. It wraps the
     * listener so every callback carries callId, and queues the upload on
     * UploadManager.uploadExecutor so the caller returns at once. isSecure is passed through to
     * uploadFile.
     */
    private static void sendFile(String callId, String groupId, String number, String filePath, boolean isSecure, String e2e, E2EFileUploadListener listener) {
        File file = new File(filePath);
        HashMap reqParam = new HashMap();
        reqParam.put("requestType", "upload");
        reqParam.put("toUser", number);
        reqParam.put("toGroup", groupId);
        reqParam.put("messageId", callId);
        reqParam.put("e2e", e2e);
        reqParam.put("isConvert", "0");
        reqParam.put("filename", file.getName());
        // The same File is registered under both part names, "newFile" and "file".
        HashMap files = new HashMap();
        files.put("newFile", file);
        files.put("file", file);
        FileProgressCallback callback = new FileProgressCallback() {
            @Override
            public void onUploadProgress(int progress) {
                // Progress is sent as a percent string, so 42 becomes "42%".
                listener.onUploadProgress(progress + "%", callId);
            }

            @Override
            public void onUploadFinished(String response) {
                // A response that is not JSON, or that lacks "filename", throws JSONException.
                // That case is reported as a failure carrying the exception's message instead of
                // as a success.
                try {
                    listener.onUploadSuccessful(serverFilePath(response), callId);
                } catch (JSONException e) {
                    listener.onUploadFailed(e.getMessage(), callId);
                }
            }

            @Override
            public void onUploadError(FileApiError error) {
                listener.onUploadFailed(error.getMessage(), callId);
            }
        };
        UploadManager.uploadExecutor.execute(() -> UploadManager.uploadFile(uploadEndpoint, reqParam, files, null, callback, isSecure));
    }

    /** The file's path on the server: the file name the upload's answer gives. */
    public static String serverFilePath(String response) throws JSONException {
        return new JSONObject(response).getString("filename");
    }

    /**
     * For a group image the listener hears the group id, otherwise the message id. The server path
     * also serves as the local file name.
     */
    public static void wsFileDownloadListener(String messageId, String groupId, String serverFilePath, DownloadType type, E2EFileDownloadListener listener) {
        fetchFile(type == DownloadType.GroupImage ? groupId : messageId, serverFilePath, serverFilePath, null, listener);
    }

    /**
     * Keeps the server path as the local name. A non-null encryption argument turns on the e2e
     * flag and is handed on to the download.
     */
    public static <T> void e2eFileDownloadListener(String messageId, String groupId, String serverFilePath, EncryptionParams encryption, E2EFileDownloadListener listener) {
        fetchFile(messageId, serverFilePath, serverFilePath, encryption, listener);
    }

    /**
     * Like the overload above, but names the local file after originalFileName. A null or empty
     * name falls back to the server path.
     */
    public static <T> void e2eFileDownloadListener(String messageId, String groupId, String serverFilePath, String originalFileName, EncryptionParams encryption, E2EFileDownloadListener listener) {
        fetchFile(messageId, serverFilePath, originalFileName, encryption, listener);
    }

    /**
     * Downloads a chat file into the received media directory under its own name (decrypted when
     * encryption parameters are given); the listener hears progress, then the local path or the
     * reason it failed, each with the id.
     */
    private static void fetchFile(String id, String serverFilePath, String fileName, EncryptionParams encryption, E2EFileDownloadListener listener) {
        // Only the last path segment is kept, so a server path such as "a/b/c.jpg" lands as c.jpg
        // in the received media directory.
        File file = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(), new File(TextUtils.isEmpty(fileName) ? serverFilePath : fileName).getName());
        // The e2e field follows the encryption argument: null gives "0", anything else gives "1".
        HashMap reqParam = downloadRequest(serverFilePath, encryption == null ? "0" : "1");
        download.DownloadCallback callback = new download.DownloadCallback() {
            @Override
            public void onDownloadProgress(int progress) {
                listener.onDownloadProgress(String.valueOf(progress), id);
            }

            @Override
            public void onDownloadFinished(String path) {
                listener.onDownloadSuccessful(path, id);
            }

            @Override
            public void onDownloadError(FileApiError fileApiError) {
                listener.onDownloadFailed(fileApiError.getMessage(), id);
            }
        };
        // Queued on downloadExecutor, so the callback runs later and the caller returns at once.
        // The encryption parameters go to downloadFile along with the target file.
        FileApiRegistry.downloadExecutor.execute(() -> FileApiRegistry.downloadFile(uploadEndpoint, file, reqParam, null, callback, encryption));
    }

    /**
     * The shared download form. fileName is the server-side name, and the broadcast,
     * large-text-zip and convert options are always off; only the e2e flag varies by caller.
     */
    private static HashMap downloadRequest(String fileName, String e2e) {
        HashMap reqParam = new HashMap();
        reqParam.put("requestType", "download");
        reqParam.put("filename", fileName);
        reqParam.put("isBroadCastFile", "false");
        reqParam.put("downloadLargeTextZip", "false");
        reqParam.put("isConvert", "0");
        reqParam.put("e2e", e2e);
        return reqParam;
    }
}
