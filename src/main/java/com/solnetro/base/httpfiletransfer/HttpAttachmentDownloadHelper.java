/*
 * Builds an authenticated GET request for an attachment and sends it through
 * HttpRequestSenderImpl, logging any exception instead of throwing it. Private helpers cover the
 * text and file side of a transfer. They read a stream or file into one string without line
 * breaks, check for integer strings, and parse comma-separated key=value responses after stripping
 * markup tags. They also copy a stream to a file while reporting a percentage to a
 * FileDownloadProgressListener. The only mutable state is a request counter kept per instance.
 */
package com.solnetro.base.httpfiletransfer;

import com.solnetro.base.apputil.Util;
import org.apache.http.ParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import download.FileDownloadProgressListener;

import httpsender.HttpRequestSender;
import httpsender.HttpRequestSenderImpl;

import httprequest.HttpGetRequest;

import timber.log.Timber;

/**
 * The Http Attachment Download Helper Class
 *
 */
public class HttpAttachmentDownloadHelper {

    private static final String TAG = "FileDownloadBI";
    /**
     * Incremented at the start of each download request made through this instance.
     */
    private int retryCount = 0;
    private final static int MAX_RETRY_COUNT = 3;
    private final static int RESPONSE_TYPE_SUCCESSFULL = 0;
    private final static int OPERATION_FAILED = -1;

    private String getBytesFromInputStream(InputStream is) throws IOException {

        Timber.e("NOT A FILE");
        StringBuilder sb = new StringBuilder();
        // InputStreamReader uses the platform default charset, and readLine drops line
        // terminators, so "a\nb" comes back as "ab".
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String read;

        while ((read = br.readLine()) != null) {
            sb.append(read);
        }
        return sb.toString();
    }

    private String getDonwnloadPercentage(long length, long downloaded) {
        // Integer division truncates, and length must be nonzero, since zero throws
        // ArithmeticException. For example, length 200 with 50 downloaded gives "25%", and 250
        // downloaded is capped to "100%".
        long perscentage = (downloaded * 100) / length;
        if (perscentage > 100) {
            perscentage = 100;
        }
        return perscentage + "%";
    }

    /**
     * Gets the text from a file
     *
     * @param fileName The file name
     */
    private String getTextFromFile(String fileName) {
        BufferedReader bufferedReader = null;
        StringBuffer returnStringBuffer = new StringBuffer();
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(fileName)));
            String currLine;
            while ((currLine = bufferedReader.readLine()) != null) {
                returnStringBuffer.append(currLine);
            }
        } catch (IOException e) {
            // The exception is only printed, and the text read so far is returned, so a missing
            // file yields an empty string.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing in finally releases the file whether or not reading failed.
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnStringBuffer.toString();
    }

    /**
     * Checks whether a string holds an optionally negative decimal integer
     *
     * @param str The string to check
     * @return true if the string is an integer
     */
    private boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        int length = str.length();
        if (length == 0) {
            return false;
        }
        int i = 0;
        // A leading minus is allowed only when digits follow, so "-" alone is rejected.
        if (str.charAt(0) == '-') {
            if (length == 1) {
                return false;
            }
            i = 1;
        }
        for (; i < length; i++) {
            char c = str.charAt(i);
            // Rejects any character at or below '/' or at or above ':', which leaves only '0' to
            // '9'. For example, "-12" passes, while "1.5" and "" fail.
            if (c <= '/' || c >= ':') {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses a HTTP server response
     *
     * @param responseMsg The message to parse
     */
    private String[] parseResponse(String responseMsg) {
        Timber.e("Trying to parse server response");
        // Markup tags are removed before splitting, so "<b>a=1,b=2</b>" becomes "a=1,b=2".
        responseMsg = responseMsg.replaceAll("\\<[^>]*>", "");
        String[] dataArray = responseMsg.split(",");

        for (int i = 0; i < dataArray.length; i++) {
            Timber.e(dataArray[i]);

        }
        String[] valueArray = new String[dataArray.length];
        for (int i = 0; i < dataArray.length; i++) {
            String[] data = dataArray[i].split("=");

            for (int j = 0; j < data.length; j++) {
                Timber.i(data[j]);
            }

            // One malformed pair makes the whole parse return null. Both "a=1=2" and "a=" fail,
            // because split drops the trailing empty part. Otherwise "a=1,b=2" yields ["1","2"],
            // with the keys dropped and the values left untrimmed.
            if (data.length != 2)
                return null;
            Timber.i(dataArray[i].trim());
            valueArray[i] = data[1];
            Timber.i(valueArray[i] + " " + data[1]);
        }
        return valueArray;
    }

    /**
     * Writes out a file
     *
     * @param inputStream        The input stream
     * @param file               The file
     * @param totalContentLength The total content length
     * @param fileName           The file name
     * @param progressListener   The file download progress listener
     * @throws IOException if reading or writing fails
     */
    private void writeoutputFile(InputStream inputStream, File file, long totalContentLength, String fileName, FileDownloadProgressListener progressListener) throws IOException {
        Timber.e("Write image data");

        // FileOutputStream creates the file or truncates an existing one before any data is
        // copied.
        FileOutputStream fos = new FileOutputStream(file);
        byte[] data = new byte[65535];

        int bytesRead = 0;
        long bytesReadSum = 0;
        try {
        while ((bytesRead = inputStream.read(data)) != -1) {
            // A read may fill less than the 65535-byte buffer, so only bytesRead bytes are written
            // each time.
            fos.write(data, 0, bytesRead);
            bytesReadSum += bytesRead;
            // Progress is reported after every chunk, relative to totalContentLength, so that
            // length must be nonzero and the listener must not be null.
            progressListener.onDownloadProgress(fileName, getDonwnloadPercentage(totalContentLength, bytesReadSum));
        }
        } finally {
        // The stream is closed even when a read or write throws, and the exception still reaches
        // the caller.
        fos.close();
        }
    }

    /**
     * Sends a download request for an attachment
     *
     * @param requestedServerUrl The requested server url
     * @param username           The username
     * @param password           The password
     * @param user               The nonce used for the password hash
     * @param fileName           The file name
     * @param file               The file
     * @param progressListener   The download progress listener
     */
    public int attachmentDownloadRequestHttpPost(String requestedServerUrl, String username, String password, String user, String fileName, File file, FileDownloadProgressListener progressListener, String authToken) {
        Timber.e("*******Inside download file*******");
        String passwordMD5 = Util.createMD5Password(user, username, password);
        try {
            retryCount++;
            HttpRequestSender httpRequestSender = new HttpRequestSenderImpl();

            if (user != null) {
                passwordMD5 = Util.createMD5Password(user, username, password);
            }

            // Only fileName is URL-encoded as UTF-8, for example "a b.jpg" becomes "a+b.jpg". The
            // nonce in user feeds both the hash and the nonce parameter.
            String downloadFileURI = requestedServerUrl + "?fileName="
                    + URLEncoder.encode(fileName, "UTF-8") + "&user=" + username
                    + "&password=" + passwordMD5 + "&nonce=" + user;
            Timber.e("download file HttpURLConnection: serverUri:" + requestedServerUrl + " fileName:" + fileName);

            httpRequestSender.send(new HttpGetRequest(downloadFileURI));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            Timber.e("MalformedURLException in fileDownloadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            Timber.e("SocketTimeoutException in fileDownloadRequestHttpPost - "
                    + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Timber.e("IOException in fileDownloadRequestHttpPost - "
                    + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Timber.e("Exception in fileDownloadRequestHttpPost - "
                    + e.getMessage());
            e.printStackTrace();
        }

        return OPERATION_FAILED;
    }
}
