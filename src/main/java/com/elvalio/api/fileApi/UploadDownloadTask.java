/*
 * Runs one queued transfer on an executor thread: mode 0 uploads and any other mode downloads. An
 * upload first adds an image hash for secure requests, then hands the request to
 * FileApiClient.uploadFiles. A download picks its path by isKtFile. In both cases an exception
 * thrown by the call goes to the request's responseListener.onError instead of escaping the
 * executor.
 */
package com.elvalio.api.fileApi;

import response.ResponseListener2;

import timber.log.Timber;

public final class UploadDownloadTask implements Runnable {
   public final int mode;
   public final UploadDownloadThread thread;
   public final FileTransferRequest request;

   public UploadDownloadTask(UploadDownloadThread thread, FileTransferRequest request, int i) {
      this.mode = i;
      this.thread = thread;
      this.request = request;
   }

   @Override
   public final void run() {
      int i = this.mode;
      FileTransferRequest fileTransferRequest = this.request;
      UploadDownloadThread uploadDownloadThread = this.thread;
      switch (i) {
         case 0:
            {
               try {
                  if (FileApiConfig.loggingEnabled) {
                     Timber.tag("FileApi")
                        .i("UploadDownloadThread: makeUploadRequest() requestParam: \n %s", fileTransferRequest);
                  }

                  if (fileTransferRequest.isSecure) {
                     // Runs before uploadFiles so that the "hash" entry is already in formData
                     // when encryption and upload start. A hash failure is logged inside
                     // addImageHash and the upload still goes ahead.
                     uploadDownloadThread.addImageHash(fileTransferRequest);
                  }
                  Timber.tag("FileApi")
                     .i(fileTransferRequest.toString());

                  FileApiClient.uploadFiles(fileTransferRequest);
               } catch (Exception e) {
                  e.printStackTrace();
                  if (fileTransferRequest != null) {
                     ResponseListener2 responseListener = fileTransferRequest.responseListener;
                     if (responseListener != null) {
                        responseListener.onError(e);
                     }
                  }
               }

               return;
            }
         default:
            {
               if (FileApiConfig.loggingEnabled) {
                  Timber.tag("FileApi")
                     .i("UploadDownloadThread: makeDownloadRequest() requestParam: \n %s", fileTransferRequest);
               }

               try {
                  // Kt files use the static TransferManager.downloadWithRetry and others the
                  // shared FileApiClient.transferManager instance; both start with 0 as their
                  // second argument.
                  if (fileTransferRequest.isKtFile) {
                     TransferManager.downloadWithRetry(fileTransferRequest, 0);
                  } else {
                     FileApiClient.transferManager.download(fileTransferRequest, 0);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  if (fileTransferRequest != null) {
                     ResponseListener2 responseListener = fileTransferRequest.responseListener;
                     if (responseListener != null) {
                        responseListener.onError(e);
                     }
                  }
               }

               return;
            }
      }
   }
}
