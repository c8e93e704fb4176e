package com.elvalio.api.fileApi;

import android.content.Context;

import androidx.camera.camera2.internal.g2_2;

import com.elvalio.api.fileApi.CompressionSettings;
import com.elvalio.api.fileApi.imageProcessors.CompressionListener;
import com.elvalio.api.fileApi.imageProcessors.FileCompressor;
import com.elvalio.api.fileApi.imageProcessors.ImageCompressionSettings;
import com.elvalio.itelmobiledialer.base.BaseApplication;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

import response.ResponseListener2;

import timber.log.Timber;

/**
 * Thread class to handle all compressions and processing of file before uploading
 */
public final class CompressorThread extends Thread {
   public final ArrayBlockingQueue requestQueue;
   public final ArrayBlockingQueue compressedQueue;
   public final String THREAD_NAME;

   public boolean running;

   public CompressionSettings compressionConfig;
   // BaseApplication.onTerminate clears it when the thread stops
   public CompressionListener listener;
   public static final int DEFAULT_MODE = 0;

   public Context context;

   public CompressorThread(
      BaseApplication context,
      ArrayBlockingQueue requestQueue,
      ArrayBlockingQueue compressedQueue
   ) {
      this.THREAD_NAME = "CompressorThread";
      this.context = context;
      this.requestQueue = requestQueue;
      this.compressedQueue = compressedQueue;
   }

   @Override
   public final void run() {
      this.running = true;
      while (running) {
         try {
            // take() waits until a request arrives. Exceptions are caught per request, so one
            // failure does not end the loop.
            FileTransferRequest request = (FileTransferRequest) requestQueue.take();
            if (request == null) {
               continue;
            }
            if (FileApiConfig.loggingEnabled) {
               Timber.tag("FileApi")
                  .i("CompressorThread: Going to compress");
            }
            this.compressAndQueue(request);
         } catch (Exception e) {
            Timber.tag(this.THREAD_NAME)
               .i(e, "Error : ");
         }
      }
   }

   /**
    * Function to start compressing the files user is trying process and
    * add it to upload queue
    * @param request: Request to process
    */
   public final void compressAndQueue(FileTransferRequest request) {
      try {
         // messageId values must be Strings; the casts below throw otherwise, and the catch passes
         // that error to the listener.
         if (request.formData.containsKey("messageId")) {
            Timber.tag("FileApi")
               .d(
                  "compressorQueue: MESSAGE_ID: %s",
                  request.formData.get("messageId")
               );
            FileApiConfig.activeRequests.put(
               (String) request.formData.get("messageId"),
               new FileUploadDownloadParams((String) request.formData.get("messageId"), null)
            );
         }

         boolean canSkipCompression = false;
         // isRawFile counts only when it is exactly "1", and a non-String value throws
         // ClassCastException.
         if (request.formData.containsKey("isRawFile")) {
            Timber.tag("FileApi")
               .d(
                  "compressorQueue: IS_RAW_FILE: %s",
                  request.formData.get("isRawFile")
               );
            canSkipCompression = ((String) request.formData.get("isRawFile")).equals("1");
         }

         // Files are compressed only when a config exists, keepOriginal is true and the file is
         // not raw. Every other request goes straight to compressedQueue unchanged; when that
         // bounded queue is full, the request's listener gets the error.
         if (compressionConfig == null || (!compressionConfig.keepOriginal || canSkipCompression)) {
            if (FileApiConfig.loggingEnabled) {
               Timber.tag("FileApi")
                  .i("CompressorThread: compression is not supported adding to request queue");
            }
            if (!compressedQueue.offer(request)) {
               throw new IllegalStateException("Upload queue is full");
            }
         } else {
            // Without outputPath the request is reported and ends here; it never reaches
            // compressedQueue.
            if (compressionConfig.outputPath == null) {
               ResponseListener2 responseListener2 = request.responseListener;
               responseListener2.onError(new Exception("Temporary File Directory Not Set in FileCompressionConfig"));
               return;
            } else {
               request.responseListener.onStatusCode(-1);
            }

            this.compressFiles(
               request.uploadingFiles,
               new androidx.camera.camera2.internal.m0_2(
                  20,
                  this,
                  request
               )
            );
         }
      } catch (Exception e) {
         e.printStackTrace();
         ResponseListener2 responseListener = request.responseListener;
         if (responseListener != null) {
            responseListener.onError(e);
         }
      }
   }

   /**
    * A null map returns at once, so nothing is compressed and the callback object is not used.
    */
   public final void compressFiles(Map files, androidx.camera.camera2.internal.m0_2 callback) {
      if (files == null) {
         return;
      }

      for (String serviceName : (Set<String>) files.keySet()) {
         File file = (File) files.get(serviceName);

         File outputDirectory = new File(compressionConfig.outputPath);

         // These are static fields of ImageCompressionSettings. They are set before each compress
         // call and apply to every other user of that class at the same time.
         ImageCompressionSettings.width = compressionConfig.maxDimension;
         ImageCompressionSettings.quality = compressionConfig.quality;
         ImageCompressionSettings.videoConfiguration = compressionConfig.videoQuality;

         FileCompressor.compress(
            context, file, outputDirectory, new g2_2(files, serviceName, file, callback, 4)
         );
      }
   }
}
