/*
 * Uploads a file, with sender and recipient fields, as a multipart POST and reads back a status
 * code and, when present, the name the server stored the file under. fileUploadRequest builds and
 * streams the body and requires HTTP 200. It then passes the text reply to parseResponse and picks
 * the status and file name by how many values came back. The name is kept in an instance field
 * returned by getServerFileName, so that call belongs after fileUploadRequest on the same
 * instance. The field keeps its earlier value when a reply carries no name.
 */
package com.solnetro.base.httpfiletransfer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import listener.FileUploadProgressListener;

import timber.log.Timber;

public class HttpFileUploadHelper {

    private static final String TAG = "HTTPFILEUPLOAD";

    /**
     * Also the starting status, so an exception before the reply is parsed yields it.
     */
    private static final int OPERATION_FAILED = -1;

    private static final String REQUEST_TYPE_UPLOAD_DOWNLOAD_FILE_API_UPLOAD = "upload";
    /**
     * Holds the server-side file name from the last reply that had one; it is empty until then.
     */
    private String fileName = "";
    public static final int CONNECTION_TIMEOUT_IN_MILLS = 60 * 1000;
    public static final int READ_TIMEOUT_IN_MILLS = 60 * 1000;

    private FileUploadProgressListener fileUploadProgressListener;

    /**
     * Parses like the download helper: "result=0,file=a.jpg" gives ["0", "a.jpg"], and any
     * comma-separated piece that does not split on '=' into exactly two parts makes the result
     * null.
     */
    private String[] parseResponse(String strResponse) {
        Timber.e("Trying to parse server response");
        strResponse = strResponse.replaceAll("\\<[^>]*>", "");//remove html tag
        String[] keyValues = strResponse.split(",");
        for (int i = 0; i < keyValues.length; i++) {
            Timber.i(keyValues[i]);
        }
        String[] values = new String[keyValues.length];

        for (int i = 0; i < keyValues.length; i++) {
            String[] pair = keyValues[i].split("=");
            for (int j = 0; j < pair.length; j++) {
                Timber.i(pair[j]);
            }

            if (pair.length != 2) {
                return null;
            } else {
                Timber.i(keyValues[i].trim());
                values[i] = pair[1];
                Timber.i(values[i] + " " + pair[1]);
            }
        }
        return values;
    }


    private void disableConnectionReuseIfNecessary() {
    }

    public String getServerFileName() {
        return fileName;
    }

    /**
     * Returns the server's integer code, or -1 on a non-200 status, an unparseable reply, an
     * unexpected value count or any exception. filePath may be null, in which case no file part is
     * sent and the length passed on is 0.
     */
    public int fileUploadRequest(String recipientUrl, String userName,
                                 String userMD5, String nonce, String toUser, String toGroup, String filePath, String messageId, FileUploadProgressListener fileUploadProgressListener) {

        Timber.e("*******Inside upload file HttpURLConnection *******");

        this.fileUploadProgressListener = fileUploadProgressListener;
        int statusCode = OPERATION_FAILED;
        HttpURLConnection connection = null;
        disableConnectionReuseIfNecessary();

        try {
            // Open a HTTP connection to the URL
            URL url = new URL(recipientUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECTION_TIMEOUT_IN_MILLS);
            connection.setReadTimeout(READ_TIMEOUT_IN_MILLS);
            long fileLength = 0;

            if (filePath != null) {
                // File.length() is 0 for a missing file.
                fileLength = new File(filePath).length();
                Timber.e(fileLength + "");
            }

            final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.addPart("requestType", new StringBody(REQUEST_TYPE_UPLOAD_DOWNLOAD_FILE_API_UPLOAD));
            builder.addPart("user", new StringBody(userName));
            builder.addPart("password", new StringBody(userMD5));
            builder.addPart("nonce", new StringBody(nonce));
            builder.addPart("toUser", new StringBody(toUser));
            builder.addPart("toGroup", new StringBody(toGroup));


            if (filePath != null) {
                File file = new File(filePath);
                builder.addPart("newFile", new FileBody(file));
            }
            final HttpEntity entity = builder.build();


            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            // Fixed-length streaming sends the body without buffering it all in memory. The entity
            // length is cast to int, so it must fit that range.
            connection.setFixedLengthStreamingMode((int) entity.getContentLength());
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            final OutputStream os = connection.getOutputStream();

            // The body is written through a CountingOutputStream that receives the listener,
            // message id, recipients and file length. Closing os afterwards ends the body before
            // the response is read.
            entity.writeTo(new CountingOutputStream(os, fileUploadProgressListener, messageId, toUser, toGroup, fileLength));
            os.close();

            Timber.e("uploading done");

            // Read the SERVER RESPONSE
            int status = connection.getResponseCode();
            Timber.e("HTTP status code " + status);
            if (status != HttpURLConnection.HTTP_OK) {
                Timber.e("HTTP status code is not http ok!!!. status code : " + status);
                return OPERATION_FAILED;
            }
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = inputReader.readLine()) != null) {
                sb.append(line);
            }
            inputReader.close();
            Timber.e("Response before parsing " + sb.toString().trim());

            final String[] strValues = parseResponse(sb.toString().trim());

            // Chosen by value count. One value is the status only; two give status then file name;
            // three put the name third, so "r=0,id=7,file=a.jpg" gives 0 and "a.jpg". Any other
            // count leaves the status at -1 and the name unchanged.
            if (strValues != null) {
                if (strValues.length == 1)
                    statusCode = Integer.parseInt(strValues[0]);
                else if (strValues.length == 2) {
                    // A non-integer first value throws NumberFormatException before fileName is
                    // touched, and the catch-all returns -1.
                    statusCode = Integer.parseInt(strValues[0]);
                    fileName = strValues[1];
                    Timber.d("fileName: " + fileName);

                } else if (strValues.length == 3) {
                    statusCode = Integer.parseInt(strValues[0]);
                    fileName = strValues[2];
                    Timber.d("fileName: " + fileName);

                }
            } else {
                Timber.e("Response can not be parsed properly");
            }

            Timber.e("statusCode:" + statusCode);

        } catch (MalformedURLException e) {
            Timber.e("MalformedURLException in fileUploadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            // statusCode is still -1 here unless parsing had already set it.
            return statusCode;
        } catch (SocketTimeoutException e) {
            Timber.e("SocketTimeoutException in fileUploadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return statusCode;
        } catch (IOException e) {
            Timber.e("IOException in fileUploadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return statusCode;
        } catch (Exception e) {
            Timber.e("Exception in fileUploadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return statusCode;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return statusCode;
    }

}
