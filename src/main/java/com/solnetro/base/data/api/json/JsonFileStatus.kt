/*
 * Integer codes for the stages a JSON file goes through: processing, encryption, upload, download
 * and decryption. A label is given for each code, and a check tells whether a code is still in
 * progress.
 */
package com.solnetro.base.data.api.json

class JsonFileStatus{
    companion object{
        val PROCESSING       = 0;

        val ENCRYPTING       = 1;
        val ENCRYPTION_FAILED= 2;

        val UPLOADING        = 3;
        val UPLOAD_FAILED    = 4;

        val DOWNLOADING      = 5;
        val DOWNLOAD_FAILED  = 6;
        /**
         * SUCCESSFUL (7) sits between the download and decryption codes, so the numbers do not
         * follow stage order; test codes by equality, not by range.
         */
        val SUCCESSFUL       = 7;
        val DECRYPTING       = 8;
        val DECRYPTION_FAILED= 9;

        /**
         * Any code outside 0 to 9, such as -1 or 10, returns "Unknown".
         */
        fun getSatusString(status: Int): String{
            return if(status == PROCESSING)
                "Processing"
            else if(status==ENCRYPTING)
                "Encrypting"
            else if(status==ENCRYPTION_FAILED)
                "Encryption failed"
            else if(status == UPLOADING)
                "Uploading"
            else if(status == UPLOAD_FAILED)
                "Upload failed"
            else if(status==DOWNLOADING)
                "Downloading"
            else if(status == DOWNLOAD_FAILED)
                "Download failed"
            else if(status == DECRYPTING)
                "Decrypting"
            else if(status == DECRYPTION_FAILED)
                "Decryption failed"
            else if(status == SUCCESSFUL)
                "Successful"
            else
                "Unknown"

        }

        /**
         * Only in-flight stages count: failed codes and SUCCESSFUL return false, so 3 (UPLOADING)
         * gives true while 4 (UPLOAD_FAILED) gives false.
         */
        fun isProgressingStatus(status: Int):Boolean{
            return (status== PROCESSING || status==ENCRYPTING || status==UPLOADING
                    || status==DOWNLOADING || status==DECRYPTING)
        }
    }
}
