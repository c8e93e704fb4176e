/*
 * Drains a blocking request queue on its own thread and dispatches each request by type to one of
 * two single-thread executors. Uploads therefore run one at a time in queue order, and so do
 * downloads, while an upload and a download may overlap. For secure uploads, addImageHash reads
 * the image file and stores a checksum built from two 16-bit running sums in formData. The loop
 * ends when the thread is interrupted.
 */
package com.elvalio.api.fileApi;

import com.elvalio.api.fileApi.types.RequestType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Thread class to process the requests
 */
public final class UploadDownloadThread extends Thread {
   public final ArrayBlockingQueue requestQueue;

   public final ExecutorService uploadExecutor;
   public final ExecutorService downloadExecutor;
   public final String THREAD_NAME;

   public boolean running;

   public UploadDownloadThread(ArrayBlockingQueue requestQueue) {
      this.THREAD_NAME = "CompressorThread";
      this.requestQueue = requestQueue;
      // Separate executors keep a slow download from holding up uploads, and the reverse.
      this.downloadExecutor = Executors.newSingleThreadExecutor();
      this.uploadExecutor = Executors.newSingleThreadExecutor();
   }

   @Override
   public final void run() {
      this.running = true;
      while (running) {
         try {
            FileTransferRequest request = (FileTransferRequest) requestQueue.take();
            if (request == null) {
               continue;
            }
            if (FileApiConfig.loggingEnabled) {
               Timber.tag("FileApi")
                  .i("UploadDownloadThread: going to process upload/download "+ request.requestType);
            }

            // A request whose type is neither UPLOAD nor DOWNLOAD is taken off the queue and not
            // run.
            if (request.requestType == RequestType.UPLOAD) {
               if (FileApiConfig.loggingEnabled) {
                  Timber.tag("FileApi")
                     .i("UploadDownloadThread: makeSynchronizedRequest() UPLOAD");
               }

               uploadExecutor.execute(new UploadDownloadTask(this, request, 0));
            } else if (request.requestType == RequestType.DOWNLOAD) {
               if (FileApiConfig.loggingEnabled) {
                  Timber.tag("FileApi")
                     .i("UploadDownloadThread: makeSynchronizedRequest() DOWNLOAD");
               }

               downloadExecutor.execute(new UploadDownloadTask(this, request, 1));
            }
         } catch (InterruptedException e) {
            // Clears running and restores the interrupt flag so the loop exits; requests still in
            // the queue stay unprocessed.
            running = false;
            Thread.currentThread().interrupt();
         } catch (Exception e) {
            Timber.tag(THREAD_NAME)
               .i(e, "Error : ");
         }
      }
   }

   /**
    * Only the "imageFile" entry is hashed. With no such entry, or on any read error, formData gets
    * no "hash" key.
    */
   public final void addImageHash(FileTransferRequest request) {
      File imageFile = request.uploadingFiles.get("imageFile");
      if (imageFile != null) {
         try {
            String filePath;
            filePath = imageFile.getAbsolutePath();

            File file = new File(filePath);
            InputStream inputStream = new FileInputStream(file);

            ByteArrayOutputStream res = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
               res.write(buf, 0, len);
            }
            inputStream.close();

            byte[] str = res.toByteArray();
            //from here add hash

            // pad to an even length so the data can be read as 16-bit words
            byte[] DataBytes;
            // For example, 3 bytes become 4 with a trailing zero, giving 2 big-endian words.
            if (str.length % 2 == 1) {
               ByteBuffer b = ByteBuffer.allocate(str.length + 1);
               b.put(str);
               b.put((byte) 0x00);
               DataBytes = b.array();
            } else {
               DataBytes = str;
            }
            int intCount = DataBytes.length / 2;
            long intBuff, Checksum = 0xFFFF, carry = 0xFFFF;
            int pos = 0;

            while (intCount > 0) {
               int intLength;
               // Words are summed in blocks of at most 359, and both sums are folded toward 16
               // bits after each block. For example, 800 words run as blocks of 359, 359 and 82.
               if (intCount > 359) {
                  intLength = 359;
               } else {
                  intLength = intCount;
               }
               intCount = intCount - intLength;
               do {
                  intBuff = (DataBytes[pos] & 0xFF) << 8 | (DataBytes[pos + 1] & 0xFF);
                  Checksum = Checksum + intBuff;
                  carry = carry + Checksum;
                  pos += 2;
                  intLength--;
               } while (intLength > 0);
               Checksum = (Checksum & 0xFFFF) + (Checksum >> 16);
               carry = (carry & 0xFFFF) + (carry >> 16);
            }

            // A last fold after the loop. With no data both sums stay 0xFFFF, so an empty file
            // hashes to 4294967295.
            carry = (carry & 0xFFFF) + (carry >> 16);
            Checksum = (Checksum & 0xFFFF) + (Checksum >> 16);

            // carry fills the high 16 bits and Checksum the low 16 bits. For bytes 0x01, 0x02,
            // Checksum 65535+258 folds to 258 and carry 65535+65793 folds to 258, so hash is
            // 258*65536+258 = 16908546, stored as decimal text.
            long hash = (carry << 16) | Checksum;

            String hashCode = String.valueOf(hash);

            request.formData.put("hash", hashCode);

         } catch (Exception e) {
            Timber.tag(THREAD_NAME)
               .e(e, "Cannot generate image hash");
         }
      }
   }
}
