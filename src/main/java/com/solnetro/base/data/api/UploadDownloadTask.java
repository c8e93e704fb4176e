/*
 * Holds every argument of one file transfer as final fields and, when run, passes them in a fixed
 * order to UploadDownloadApi$1.a or UploadDownloadApi$2.a. Which of the two is used is fixed at
 * construction: the constructor chosen sets mode, and run() only reads it.
 */
package com.solnetro.base.data.api;

import transfer.FileTransferListener;

import com.elvalio.itelmobiledialer.signalling.message.IMInfo;

public final class UploadDownloadTask implements Runnable {

    public final int mode;
    public final String localPath, fileId;
    public final FileTransferListener listener;
    public final String serverUrl, token, uid, sessionId;
    public final int chunkSize;
    public final IMInfo message;

    /**
     * Picked when fileId comes before the listener in the call; sets mode 0 so run() uses
     * UploadDownloadApi$1.a.
     */
    public UploadDownloadTask(String localPath,
                              String fileId,
                              FileTransferListener listener,
                              String serverUrl,
                              String token,
                              String uid,
                              String sessionId,
                              int chunkSize, IMInfo message) {
        mode = 0;

        this.localPath = localPath;
        this.fileId = fileId;

        this.listener = listener;
        this.serverUrl = serverUrl;
        this.token = token;
        this.uid = uid;
        this.sessionId = sessionId;

        this.chunkSize = chunkSize;
        this.message = message;
    }

    /**
     * Same fields as the other constructor, told apart only by the order of the second and third
     * arguments; sets mode 1, which sends run() to UploadDownloadApi$2.a.
     */
    public UploadDownloadTask(String localPath,
                              FileTransferListener listener,
                              String fileId,
                              String serverUrl,
                              String token,
                              String uid,
                              String sessionId,
                              int chunkSize, IMInfo message) {

        mode = 1;
        this.localPath = localPath;
        this.listener = listener;

        this.fileId = fileId;
        this.serverUrl = serverUrl;
        this.token = token;
        this.uid = uid;
        this.sessionId = sessionId;
        this.chunkSize = chunkSize;
        this.message = message;
    }

    @Override
    public void run() {

        // Both branches pass the listener before fileId, whatever order the constructor took them
        // in.
        switch (mode) {
            case 0:
                UploadDownloadApi$1.a(localPath, listener,fileId, serverUrl, token, uid, sessionId, chunkSize, message);
                break;
            default:
                UploadDownloadApi$2.a(localPath, listener,fileId, serverUrl, token, uid, sessionId, chunkSize, message);
                break;
        }
    }
}
