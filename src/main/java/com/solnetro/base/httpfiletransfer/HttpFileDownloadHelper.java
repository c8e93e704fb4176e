/*
 * Downloads a file by POSTing a multipart form, then either saves the response body to disk or
 * reads a server status from it. The public method builds the form and requires HTTP 200. It then
 * chooses a path from the Content-Disposition header. When that header names the requested file,
 * writeoutputFile streams the body to the output file and reports percentages to the listener.
 * Otherwise the body is read as text, parseResponse splits it into values, and isInteger checks
 * the first value before it becomes the result. A saved file yields 0, and every failure,
 * including thrown exceptions, yields -1.
 */
package com.solnetro.base.httpfiletransfer;

import org.apache.http.ParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import org.apache.http.entity.mime.content.StringBody;

import download.FileDownloadProgressListener;

import timber.log.Timber;

public class HttpFileDownloadHelper {

    private static final String TAG = "HTTPFILEDOWNLOAD";

    private static final int OPERATION_FAILED = -1;
    /**
     * Returned after a file is saved; it is also used as index 0 into the parsed reply values.
     */
    private static final int RESPONSE_TYPE_SUCCESSFULL = 0;

    private static final String REQUEST_TYPE_UPLOAD_DOWNLOAD_FILE_API_Download = "download";

    /**
     * Reads the stream line by line with the platform default charset and joins the lines with no
     * separator, so a multi-line reply reaches the parser as one line. The reader is not closed
     * here.
     */
    private String getBytesFromInputStream(InputStream is) throws IOException {
        Timber.e("NOT A FILE");
        StringBuilder baos = new StringBuilder();
        BufferedReader bis = new BufferedReader(new InputStreamReader(is));
        String s = null;

        while ((s = bis.readLine()) != null) {
            baos.append(s);
        }
        return baos.toString();
    }


    /**
     * Copies the body into the file, replacing any existing content, in chunks of up to 65535
     * bytes. After every chunk it calls the listener with the running percentage of totalSize.
     * Exceptions from reading, writing or the listener propagate to the caller.
     */
    private void writeoutputFile(InputStream is, File file, long totalSize, String messageId, FileDownloadProgressListener fileDownloadProgressListener) throws IOException {
        Timber.e("Write image data");
        long current = 0;
        FileOutputStream bos = new FileOutputStream(file);

        // The output stream is closed however the loop ends.
        try {
            byte[] buffer = new byte[65535];
            int length;
            while ((length = is.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
                current += length;
                fileDownloadProgressListener.onDownloadProgress(messageId, getDonwnloadPercentage(totalSize, current));
            }
        } finally {
            bos.close();
        }
    }


    /**
     * Gives an integer percentage capped at 100. For example, 65535 of 200000 bytes gives 6553500
     * / 200000 = 32, so "32%". More bytes than the header announced still shows "100%", and a
     * totalSize of 0 throws ArithmeticException.
     */
    private String getDonwnloadPercentage(long totalSize, long current) {
        return ((current * 100 / totalSize) > 100 ? 100 : ((current * 100 / totalSize))) + "%";
    }


    /**
     * Accepts an optional leading minus followed by one or more ASCII digits, and rejects null,
     * empty and a lone "-". '/' and ':' are the characters just outside '0'..'9'. Length is not
     * checked, so values beyond int range pass.
     */
    private boolean isInteger( String input ) {
        if ( input == null ) {
            return false;
        }
        int length = input.length();
        if ( length == 0 ) {
            return false;
        }
        int i = 0;
        if ( input.charAt( 0 ) == '-' ) {
            if ( length == 1 ) {
                return false;
            }
            i = 1;
        }
        for ( ; i < length; i++ ) {
            char c = input.charAt( i );
            if ( c <= '/' || c >= ':' ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns a reply such as "result=0,file=a.jpg" into ["0", "a.jpg"]. Tags like <b> are stripped,
     * the text is split on commas, and each piece must split on '=' into exactly two parts. A
     * piece with no '=', an empty value or a second '=' makes the whole result null.
     */
    private String[] parseResponse(String strResponse) {
        Timber.e("Trying to parse server response");
        strResponse = strResponse.replaceAll("\\<[^>]*>", "");//remove html tag
        String[] keyValues = strResponse.split(",");
        for (int i = 0; i < keyValues.length; i++) {
            Timber.e(keyValues[i]);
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


    /**
     * Builds a form-urlencoded string such as "a=x+y&b=1". Keys and values are URL-encoded as
     * UTF-8 and joined with '&' in the map's iteration order; an empty map gives "".
     */
    private String getPostDataString(HashMap<String, String> requestParams) throws UnsupportedEncodingException {

        boolean first = true;

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();

    }


    /**
     * Returns 0 when the file was saved, or the server's code when a text reply's first value is
     * an integer, and -1 otherwise.
     */
    public int fileDownloadRequestHttpPost_old(String serverTransferURL, String userName, String userMD5, String nonce, String orginalFileName, File outPutFile, FileDownloadProgressListener fileDownloadProgressListener, String messageId) {
        Timber.e("*******Inside download file*******");
        Timber.e("download file HttpURLConnection " + serverTransferURL
                + " " + userName
                + "  fileName: " + orginalFileName
                + " Nonce: " + nonce);

        int statusCode = RESPONSE_TYPE_SUCCESSFULL;
        InputStream is;
        URL url;
        HttpURLConnection conn = null;

        try {
            url = new URL(serverTransferURL);

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.addPart("requestType", new StringBody(REQUEST_TYPE_UPLOAD_DOWNLOAD_FILE_API_Download));
            builder.addPart("user", new StringBody(userName));
            builder.addPart("nonce", new StringBody(nonce));
            builder.addPart("password", new StringBody(userMD5));
            builder.addPart("filename", new StringBody(orginalFileName));

            final HttpEntity entity = builder.build();
            conn.setRequestProperty("Connection", "close");
            // The multipart boundary reaches the server only through this Content-Type value taken
            // from the built entity.
            conn.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            final OutputStream os = conn.getOutputStream();
            entity.writeTo(os);
            os.close();
            int reponseCode = conn.getResponseCode();
            Timber.e("HTTP status code " + reponseCode);
            if (reponseCode != HttpURLConnection.HTTP_OK) {
                Timber.e("HTTP status code is not http ok!!!. status code : " + reponseCode);
                return OPERATION_FAILED;
            }
            Map<String, List<String>> map = conn.getHeaderFields();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            }

            // Keeps only the digits of the header, so "1024" gives 1024. A missing header throws
            // NullPointerException and a header with no digits throws NumberFormatException; both
            // end in -1 through the catch-all.
            long totalSize = Long.parseLong(conn.getHeaderField("Content-length").replaceAll("\\D", ""));
            String responseString = conn.getHeaderField("Content-Disposition");
            Timber.e(" total size:" + totalSize + "  content: " + responseString);
            // This is the only test that separates a file body from a text reply: the header just
            // has to contain the requested name somewhere.
            if (responseString != null && responseString.contains(orginalFileName)) {
                is = conn.getInputStream();
                writeoutputFile(is, outPutFile, totalSize, messageId, fileDownloadProgressListener);
            } else {
                responseString = getBytesFromInputStream(conn.getInputStream());
                Timber.e(" response: " + responseString);
                String[] strValues = parseResponse(responseString.trim());
                if (strValues == null) {
                    statusCode = OPERATION_FAILED;
                } else if (isInteger(strValues[RESPONSE_TYPE_SUCCESSFULL])) {
                    statusCode = Integer.parseInt(strValues[0]);
                } else {
                    statusCode = OPERATION_FAILED;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return OPERATION_FAILED;
        } catch (MalformedURLException e) {
            Timber.e("MalformedURLException in fileDownloadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return OPERATION_FAILED;
        } catch (SocketTimeoutException e) {
            Timber.e("SocketTimeoutException in fileDownloadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return OPERATION_FAILED;
        } catch (IOException e) {
            Timber.e("IOException in fileDownloadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return OPERATION_FAILED;
        } catch (Exception e) {
            Timber.e("Exception in fileDownloadRequestHttpPost - " + e.getMessage());
            e.printStackTrace();
            return OPERATION_FAILED;
        } finally {
            // Runs on every path, including the early returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return statusCode;
    }

}
