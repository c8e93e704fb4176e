/*
 * Mutable holder for one upload or download request. It carries the target URL, headers, form data
 * or JSON body, files to upload, destination file, response listener and optional encryption
 * parameters. Fields are public and set directly. The getters add no logic except
 * getEncryptedFile, and toString renders the whole request as multi-line text for logging.
 */
package com.elvalio.api.fileApi;

import androidx.annotation.NonNull;

import com.elvalio.api.fileApi.types.RequestType;

import java.io.File;
import java.util.Map;
import java.util.Set;

import encryption.EncryptionParams;
import response.ResponseListener2;

/**
 * Holds the data of a single file transfer request.
 */
public final class FileTransferRequest {

    public RequestType requestType;
    public String url;
    /**
     * Raw maps. toString casts their key sets to Set<String>, so keys must be Strings or the loop
     * throws ClassCastException.
     */
    public Map headers;
    public Map formData;
    public String jsonBody;
    /**
     * Maps a form field name to the file sent under it; toString prints each pair.
     */
    public Map<String, File> uploadingFiles;
    public boolean isKtFile;
    public File downloadFile;
    public ResponseListener2 responseListener;
    public boolean isSecure;
    /**
     * A non-null value marks the transfer as encrypted in toString.
     */
    public EncryptionParams encryption;

    public final File getDownloadFile() {
        return downloadFile;
    }

    /**
     * Derives a sibling path by appending a suffix, so /data/a.jpg becomes /data/a.jpg.encrypted.
     * downloadFile must be set, or getAbsolutePath throws a NullPointerException.
     */
    public final File getEncryptedFile() {
        return new File(downloadFile.getAbsolutePath()+".encrypted");
    }

    public final EncryptionParams getEncryption() {
        return encryption;
    }

    public final Map getFormData() {
        return formData;
    }

    public final Map getHeaders() {
        return headers;
    }

    public final ResponseListener2 getResponseListener() {
        return responseListener;
    }

    public final String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public final String toString() {

        StringBuilder details = new StringBuilder();
        details.append(url+"\n");
        details.append("requestType="+requestType+"\n");
        details.append("ktFile: "+isKtFile+"\n");
        // The encryption line is driven by whether encryption is set, not by isSecure.
        details.append("isEncryptedFileTransfer: "+(encryption!=null)+"\n");

        if (headers != null) {
            details.append("******************* headers **************************\n");
            for (String key : (Set<String>) headers.keySet()) {
                details.append(key + ": " + headers.get(key) + "\n");
            }
            details.append("*********************************************************\n");
        }
        if (formData != null) {
            details.append("******************* form data ******************************\n");
            for (String key : (Set<String>) formData.keySet()) {
                details.append(key + ": " + formData.get(key) + "\n");
            }
            details.append("*********************************************************\n");
        }
        if(jsonBody !=null){
            details.append("******************* Json Body ******************************\n");
            details.append("json body: ").append(jsonBody);
            details.append("*********************************************************\n");
        }
        if (uploadingFiles != null) {
            details.append("******************** uploading files *******************************\n");
            for (String key : (Set<String>) uploadingFiles.keySet()) {
                details.append(key + ": " + uploadingFiles.get(key) + "\n");
            }
            details.append("**********************************************************\n");
        }
        // The destination line comes last and ends without a newline.
        if(downloadFile!=null){
            details.append("Download dest file :"+downloadFile.getAbsolutePath());
        }
        return details.toString();
    }
}
