/*
 * Wraps one file download request as a Runnable so it can be handed to a thread or executor; run()
 * picks the download path from mode.
 */
package com.solnetro.base.data.api;

import com.solnetro.base.data.websocketim.fileExchange.WsFileExchangeInterface;

import download.FileDownloadListener;
import download.FileDownloadProgressListener;

public final class ExchangeTask implements Runnable {

    public final int mode;
    public final String fileName;
    public final FileDownloadListener callback;
    public final FileDownloadProgressListener request;

    public ExchangeTask(String fileName, FileDownloadListener callback, FileDownloadProgressListener request, int mode) {
        this.mode = mode;
        this.fileName = fileName;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // Mode 0 uses UploadDownloadApi.downloadFile; every other value, negative ones included,
        // goes through WsFileExchangeInterface, with the same three arguments passed on unchanged.
        switch (mode) {
            case 0:
                UploadDownloadApi.downloadFile(fileName, callback, request);
                break;

            default:
                WsFileExchangeInterface.Companion.runFileDownload(fileName, callback, request);
                break;
        }
    }
}
