/*
 * Sends two kinds of authenticated multipart POST requests about a virtual phone number and
 * records the outcome in PreferenceDataManager. Each request runs as a background AsyncTask. The
 * task first asks the same server URI for a nonce, hashes the nonce, user name and password with
 * MD5, and then posts its form with that hash and the nonce. One task uploads identity and address
 * fields plus optional front and back document images, which it copies to temporary files first
 * and deletes afterwards; the other sends a request ID and stores the activated number or clears
 * the pending request. Each task reports to its FileUploadListener on the main thread, where a
 * result of 0 means success.
 */
package com.solnetro.base.data.api.signup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solnetro.base.apputil.dialer.DialerServiceValues;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.dialer.appdata.R;
import org.apache.http.entity.ContentType;

import io.MediaExtensionUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import timber.log.Timber;

import util.StringUtil;

/**
 * Holds the Context used for string resources and toasts. Both task classes are inner (non-static)
 * classes, so they reach that Context and the parse helpers through VirtualNumberAPI.this.
 */
public class VirtualNumberAPI {
    /**
     * Matches the literal 15000 that each request method passes to setConnectTimeout. Those calls
     * do not read this constant, so a changed timeout must be edited at each call.
     */
    private static final int CONNECTION_TIMEOUT_IN_MILLS = 15000;
    public static final String DEFAULT_APP_NAME = "Salam!";
    private static final int OPERATION_FAILED = -1;
    public static final String OWN_PROPIC_FILENAME = "OwnPropic.jpg";
    /**
     * Matches the literal 20000 passed to setReadTimeout in each request method; as with the
     * connect timeout, the calls do not read this constant.
     */
    private static final int READ_TIMEOUT_IN_MILLS = 20000;
    private static final String REQUEST_TYPE_NONCE = "getNonce";
    private static final int RESPONSE_TYPE_SUCCESSFULL = 0;
    private static final String TAG = "Jdoe";
    /**
     * Built once, when the class loads, by appending a handler path to
     * DialerServiceValues.BILLING_URL. Assigning a new value later does not rebuild the URI below
     * it.
     */
    public static String mPictureServerUri = StringUtil.appendToString(new StringBuilder(), DialerServiceValues.BILLING_URL, "/profilePictureHandler.do");

    public static String mUploadDownloadFIleUploadUri = StringUtil.appendToString(new StringBuilder(), DialerServiceValues.BILLING_URL, "/UploadDownloadFile.do");
    /**
     * Used for string resources and, through getApplicationContext, for the toasts the tasks show.
     */
    private Context mContext;

    public VirtualNumberAPI(Context context) {
        this.mContext = context;
    }

    /**
     * Builds the 32-character lowercase hex MD5 that the request forms send in the "password"
     * field. The hash covers the UTF-8 bytes of whatever MediaExtensionUtil.join returns for
     * nonce, user name and password, in that order.
     */
    private String createMD5Password(String nonce, String userName, String userPassword) {
        String s = MediaExtensionUtil.join(nonce, userName, userPassword);
        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("MD5");
            instance.update(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // digest() completes the hash over the bytes passed to update. MD5 always yields 16 bytes,
        // so the loop below appends 16 two-character pairs.
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Each byte is masked to 0..255, and adding 256 forces three hex digits; substring(1)
            // drops the leading "1". For example, byte 0x0A gives 10+256=266, which is "10a" in
            // hex and "0a" after the substring. This keeps the zero padding that
            // Integer.toHexString alone would lose.
            sb.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Posts a small multipart form and extracts a nonce from the reply. Callers treat a non-null
     * nonce as success. When a nonce is found, statusCode stays at its default of -1; a one-value
     * reply sets statusCode and leaves nonce null. Every exception path returns the holder with
     * its defaults of nonce null and statusCode -1.
     */
    private ResponseHolder getNonceHttpPostNew(String serverUri, String user, String password, String requestType) {
        Timber.i("**********Inside get nonce new************", new Object[0]);
        ResponseHolder responseHolder = new ResponseHolder();
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(serverUri).openConnection();
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(20000);
            // The nonce form carries only the requestType and user parts; no password-derived
            // value is sent at this step.
            MultipartEntity multipartForm = new MultipartEntity();
            multipartForm.addPart("requestType", new StringBody(requestType));
            multipartForm.addPart("user", new StringBody(user));
            StringBuilder sb = new StringBuilder();
            sb.append("serverUri: ");
            sb.append(serverUri);
            Timber.i(sb.toString(), new Object[0]);
            Timber.i("requesttype: ".concat(requestType), new Object[0]);
            Timber.i("username: ".concat(user), new Object[0]);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            // Fixed-length streaming sends the body without buffering it. The number of bytes
            // written later must equal this content length, so the form must not be changed after
            // this point. The length is narrowed to int.
            httpURLConnection.setFixedLengthStreamingMode((int) multipartForm.getContentLength());
            httpURLConnection.setRequestProperty("Connection", "close");
            // The Content-Type header comes from the entity so that it carries the multipart
            // boundary the body was written with.
            httpURLConnection.setRequestProperty(multipartForm.getContentType().getName(), multipartForm.getContentType().getValue());
            OutputStream outputStream = httpURLConnection.getOutputStream();
            multipartForm.writeTo(outputStream);
            // Closing the stream completes the request body, and getResponseCode then waits for
            // the server's status line.
            outputStream.close();
            int responseCode = httpURLConnection.getResponseCode();
            StringBuilder sb5 = new StringBuilder();
            sb5.append("HTTP status code ");
            sb5.append(responseCode);
            Timber.i(sb5.toString(), new Object[0]);
            if (responseCode == 200) {
                // Lines are joined with no separator, so a reply split over several lines is
                // parsed as one string.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                bufferedReader.close();
                StringBuilder sb6 = new StringBuilder();
                sb6.append("Response before parsing ");
                sb6.append(stringBuilder.toString().trim().replaceAll("\\<[^>]*>", ""));
                Timber.i(sb6.toString(), new Object[0]);
                // Any HTML-style tag is removed before parsing. For example, "<html><body>nonce=
                // ab12</body></html>" becomes "nonce= ab12", and the parser then yields the nonce
                // "ab12".
                String[] parseNonceResponse = parseNonceResponse(stringBuilder.toString().trim().replaceAll("\\<[^>]*>", ""));
                StringBuilder sb7 = new StringBuilder();
                sb7.append("Response after parsing ");
                sb7.append(parseNonceResponse.length);
                sb7.append(" ");
                sb7.append(parseNonceResponse[0]);
                Timber.i(sb7.toString(), new Object[0]);
                // A one-value reply such as "status=5" produces ["5"], so statusCode becomes 5 and
                // there is no nonce. A two-value reply stores the second value as the nonce.
                if (parseNonceResponse.length == 1) {
                    responseHolder.statusCode = Integer.parseInt(parseNonceResponse[0]);
                    responseHolder.nonce = null;
                } else if (parseNonceResponse.length == 2) {
                    responseHolder.nonce = parseNonceResponse[1];
                }
                return responseHolder;
            }
            StringBuilder sb8 = new StringBuilder();
            sb8.append("HTTP status code is not http ok!!!. status code : ");
            sb8.append(responseCode);
            Timber.e(sb8.toString(), new Object[0]);
            // Any HTTP status other than 200 yields statusCode -1 and no nonce, the same values as
            // a network failure.
            responseHolder.statusCode = -1;
            responseHolder.nonce = null;
            return responseHolder;
        } catch (MalformedURLException e) {
            StringBuilder sb9 = new StringBuilder();
            sb9.append("MalformedURLException in getNonceHttpPost - ");
            sb9.append(e.getMessage());
            Timber.e(sb9.toString(), new Object[0]);
            e.printStackTrace();
            return responseHolder;
        } catch (SocketTimeoutException e) {
            StringBuilder sb10 = new StringBuilder();
            sb10.append("SocketTimeoutException in getNonceHttpPost - ");
            sb10.append(e.getMessage());
            Timber.e(sb10.toString(), new Object[0]);
            e.printStackTrace();
            return responseHolder;
        } catch (IOException e) {
            StringBuilder sb11 = new StringBuilder();
            sb11.append("IOException in getNonceHttpPost - ");
            sb11.append(e.getMessage());
            Timber.e(sb11.toString(), new Object[0]);
            e.printStackTrace();
            return responseHolder;
        } catch (Exception e) {
            StringBuilder sb12 = new StringBuilder();
            sb12.append("Exception in getNonceHttpPost - ");
            sb12.append(e.getMessage());
            Timber.e(sb12.toString(), new Object[0]);
            e.printStackTrace();
            return responseHolder;
        } finally {
            // The connection is released on every path, including after a return inside the try
            // block.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Shows a long toast made of the localized connection-error text, a space, and the error
     * description that an earlier server reply stored in preferences. Toasts must be shown on a
     * looper thread, so showVirtualNumberFailedDialog posts this call to the main looper.
     */
    void invokeShowFailedDialog() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.mContext.getString(R.string.connection_error));
        sb.append(" ");
        sb.append(PreferenceDataManager.getErrorDescription());
        Toast.makeText(mContext.getApplicationContext(), sb.toString(), 1).show();
    }

    /**
     * Has two formats. If "nonce=" appears anywhere, the text is split on "nonce": "nonce= ab12"
     * gives ["", "= ab12"], and the result becomes [marker, "ab12"] with a fixed marker value in
     * slot 0. Otherwise the text is split on commas, and each segment contributes the part after
     * its "=". For example, "a=1,b=2" gives ["1","2"].
     */
    private String[] parseNonceResponse(String str) {
        Timber.i("Trying to parse server response", new Object[0]);
        String str2 = "nonce";
        if (str.contains(str2 + "=")) {
            String[] split = str.split(str2);
            if (split.length > 1) {
                // Slot 0 is overwritten so that callers see an array of length 2, which is the
                // shape getNonceHttpPostNew reads as "nonce found". Only slot 1 is cleaned of "="
                // and surrounding spaces.
                split[0] = "106";
                split[1] = split[1].replace("=", "");
                split[1] = split[1].trim();
                return split;
            }
        }
        String[] split2 = str.split(",");
        String[] strArr = new String[split2.length];
        for (int i = 0; i < split2.length; i++) {
            String[] split3 = split2[i].split("=");
            if (split3.length != 2) {
                // A segment without exactly one "=" (for example "a=b=c" or "abc") makes the whole
                // parse return null rather than a partial array.
                return null;
            }
            Timber.i(split2[i].trim(), new Object[0]);
            strArr[i] = split3[1];
        }
        return strArr;
    }

    /**
     * Splits a reply on "<br/>" and keeps the value after "=" for the first two segments only. For
     * example, "responseCode=0<br/>requestID=77" gives ["0","77"]. The array is sized to all
     * segments, so slots after index 1 stay null. If either of the first two segments lacks
     * exactly one "=", the method returns null.
     */
    private String[] parseResponse(String str) {
        Timber.i("Trying to parse server response", new Object[0]);
        String[] split = str.split("<br/>");
        String[] strArr = new String[split.length];
        for (int i = 0; i < split.length && i < 2; i++) {
            String[] split2 = split[i].split("=");
            if (split2.length != 2) {
                return null;
            }
            Timber.i(split[i].trim(), new Object[0]);
            strArr[i] = split2[1];
        }
        return strArr;
    }

    /**
     * Like parseResponse, but reads up to four "<br/>"-separated segments and never returns null.
     * For example, "code=0<br/>status=Successful<br/>number=555" gives ["0","Successful","555"].
     */
    private String[] parseResponseVirtualNumber(String str) {
        Timber.i("Trying to parse server response", new Object[0]);
        String[] split = str.split("<br/>");
        String[] strArr = new String[split.length];
        for (int i = 0; i < split.length && i < 4; i++) {
            String[] split2 = split[i].split("=");
            if (split2.length != 2) {
                // A malformed segment is replaced by a default instead of aborting the parse: "-1"
                // in the code slot, "Failed" in the status slot, and "" in the number and
                // description slots. A garbled reply is therefore read as a failure.
                strArr[i] = i == 0 ? "-1" : i == 1 ? "Failed" : "";
            } else {
                Timber.i(split[i].trim(), new Object[0]);
                strArr[i] = split2[1];
            }
        }
        return strArr;
    }

    private void showVirtualNumberFailedDialog() {
        // Posting to the main looper lets this be called from any thread, because the toast in
        // invokeShowFailedDialog needs a looper.
        new Handler(Looper.getMainLooper()).post(() -> invokeShowFailedDialog());
    }

    /**
     * Starts the request-ID task on AsyncTask.THREAD_POOL_EXECUTOR, so it can run in parallel with
     * other AsyncTasks instead of queueing on the serial executor.
     */
    public void getSalaamONumber(String serverUri, String requestID, FileUploadListener fileUploadListener, FileUploadProgressListener fileUploadProgressListener) {
        new AsyncSalamONumberRequest(fileUploadListener, fileUploadProgressListener, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{serverUri, requestID});
    }

    /**
     * Packs the arguments into the positional array that doInBackground reads by index. fio sits
     * at index 22 and requestType at 23, not in parameter order, so any change here must be
     * matched there. execute() uses the default serial executor.
     */
    public void uploadInfos(String serverUri, String fio, String user, String password, String didNumber, String msisdn, String citizen, String docType, String docNumber, String issueDate, String issuingAuthority, String birthDate, String codeWord, String countryId, String area, String district, String city, String street, String house, String apartment, String contactNumber, String frontDocImagePath, String backDocImagePath, FileUploadListener fileUploadListener, FileUploadProgressListener fileUploadProgressListener, String requestType) {
        new AsyncSalamONumberInfosUpload(fileUploadListener, fileUploadProgressListener, 0).execute(new String[]{serverUri, user, password, didNumber, msisdn, citizen, docType, docNumber, issueDate, issuingAuthority, birthDate, codeWord, countryId, area, district, city, street, house, apartment, contactNumber, frontDocImagePath, backDocImagePath, fio, requestType});
    }

    private void disableConnectionReuseIfNecessary() {
        // Intentionally left empty.
    }

    /**
     * Receives true only when a task's final result is 0, and false for every other result. It is
     * called from onPostExecute on the main thread.
     */
    public interface FileUploadListener {
        void OnUploadFinished(boolean z);
    }

    /**
     * Passed through the task constructors and request methods with a pair of strings.
     */
    public interface FileUploadProgressListener {
        void onUploadProgress(String str, String str2);
    }

    /**
     * Carries a nonce result between getNonceHttpPostNew and the tasks. The defaults, nonce null
     * and statusCode -1, are what callers get on any failure.
     */
    public static class ResponseHolder {
        public String nonce = null;
        public int statusCode = -1;
    }


    /**
     * Uploads identity, address and document-image data. doInBackground copies the images to
     * temporary files, fetches a nonce and posts the form. onPostExecute deletes the copies and
     * reports whether the server's code was 0.
     */
    @SuppressLint("InlinedApi")
    public class AsyncSalamONumberInfosUpload extends AsyncTask<String, Void, Integer> {
        private String apartment;
        private String area;
        private String backDocImagePath;
        private String birthDate;
        private String citizen;
        private String city;
        private String codeWord;
        private String contactNumber;
        private String countryId;
        private String didNumber;
        private String district;
        private String docNumber;
        private String docType;
        private FileUploadListener fileUploadListener;
        private FileUploadProgressListener fileUploadProgressListener;
        public String fio;
        private String frontDocImagePath;
        private String house;
        private String issueDate;
        private String issuingAuthority;
        /**
         * The mainFile fields point at the caller's images and the tempFile fields at their
         * copies. The temp fields are kept so that onPostExecute can delete the copies after the
         * upload.
         */
        private File mainFileOne;
        private File mainFileTwo;
        private String msisdn;
        /**
         * Parsed from index 23 of the task arguments. It decides whether the front image is
         * required, and it is sent back to the server as its decimal string.
         */
        public int requestType;
        private String street;
        private File tempFileOne;
        private File tempFileTwo;
        private String user;

        /**
         * Delegates to the private constructor, which stores both listeners. The int argument is
         * not kept.
         */
        public AsyncSalamONumberInfosUpload(FileUploadListener fileUploadListener2, FileUploadProgressListener fileUploadProgressListener2, int number) {
            this(fileUploadListener2, fileUploadProgressListener2);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        private AsyncSalamONumberInfosUpload(FileUploadListener fileUploadListener2, FileUploadProgressListener fileUploadProgressListener2) {
            this.fileUploadListener = fileUploadListener2;
            this.fileUploadProgressListener = fileUploadProgressListener2;
        }

        /**
         * Forwards to fileUploadRequest, adding the requestType field as a string. It returns -1
         * if that call throws.
         */
        private int uploadFileNew(String serverUri, String user, String password, String nonce, String didNumber, String msisdn, String citizen, String docType, String docNumber, String issueDate, String issuingAuthority, String birthDate, String codeWord, String countryId, String area, String district, String city, String street, String house, String apartment, String contactNumber, String frontDocImagePath, String backDocImagePath, String fio, FileUploadProgressListener fileUploadProgressListener2) {
            int responseCode = -1;
            try {
                responseCode = fileUploadRequest(serverUri, user, password, nonce, didNumber, msisdn, citizen, docType, docNumber, issueDate, issuingAuthority, birthDate, codeWord, countryId, area, district, city, street, house, apartment, contactNumber, frontDocImagePath, backDocImagePath, Integer.toString(requestType), fio, fileUploadProgressListener2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseCode;
        }

        /**
         * Copies src to dst in 1 KB chunks until read returns 0 or -1. The return inside the inner
         * try still runs both finally blocks, which close the output stream and then the input
         * stream.
         */
        public void copy(File src, File dst) throws IOException {
            FileInputStream inputStream = new FileInputStream(src);
            try {
                FileOutputStream outputStream = new FileOutputStream(dst);
                try {
                    byte[] buf = new byte[1024];
                    while (true) {
                        int len = inputStream.read(buf);
                        if (len > 0) {
                            outputStream.write(buf, 0, len);
                        } else {
                            return;
                        }
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        }

        /**
         * Builds a UTF-8 multipart form of text fields and optional image files, posts it, and
         * turns the reply into a result code. It returns the server's first value as an int, or -1
         * for a non-200 status, an unparsable reply or an exception raised before that value is
         * read. When that value is 0, it also stores either the request code or the activated
         * number in preferences.
         */
        public int fileUploadRequest(String serverUri, String user, String password, String nonce, String didNumber, String msisdn, String citizen, String docType, String docNumber, String issueDate, String issuingAuthority, String birthDate, String codeWord, String countryId, String area, String district, String city, String street, String house, String apartment, String contactNumber, String frontDocImagePath, String backDocImagePath, String requestType, String fio, FileUploadProgressListener fileUploadProgressListener2) {
            Timber.i("*******Inside Virtual Number file HttpURLConnection *******", new Object[0]);
            int responseCode = -1;
            disableConnectionReuseIfNecessary();
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(serverUri).openConnection();
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setReadTimeout(20000);
                MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
                // Both the builder charset and each text part's UTF-8 content type are set, so
                // non-ASCII names and addresses are encoded consistently in the part bodies.
                entityBuilder.setCharset(Charset.forName("utf-8"));
                ContentType textUtf8 = ContentType.create("text/plain", StandardCharsets.UTF_8);
                entityBuilder.addPart("user", new StringBody(user, textUtf8));
                entityBuilder.addPart("password", new StringBody(password, textUtf8));
                entityBuilder.addPart("nonce", new StringBody(nonce, textUtf8));
                entityBuilder.addPart("msisdn", new StringBody(msisdn, textUtf8));
                entityBuilder.addPart("fio", new StringBody(fio, textUtf8));
                // Optional fields that are null are sent as empty strings, so every part name
                // always appears in the form. user, password, nonce, msisdn and fio are added
                // without this substitution.
                if (citizen == null) {
                    citizen = "";
                }
                entityBuilder.addPart("citizen", new StringBody(citizen, textUtf8));
                if (docType == null) {
                    docType = "";
                }
                entityBuilder.addPart("docType", new StringBody(docType, textUtf8));
                if (docNumber == null) {
                    docNumber = "";
                }
                entityBuilder.addPart("docNumber", new StringBody(docNumber, textUtf8));
                if (issueDate == null) {
                    issueDate = "";
                }
                entityBuilder.addPart("issueDate", new StringBody(issueDate, textUtf8));
                if (issuingAuthority == null) {
                    issuingAuthority = "";
                }
                entityBuilder.addPart("issuingAuthority", new StringBody(issuingAuthority, textUtf8));
                if (birthDate == null) {
                    birthDate = "";
                }
                entityBuilder.addPart("birthDate", new StringBody(birthDate, textUtf8));
                if (codeWord == null) {
                    codeWord = "";
                }
                entityBuilder.addPart("codeWord", new StringBody(codeWord, textUtf8));
                if (countryId == null) {
                    countryId = "";
                }
                entityBuilder.addPart("countryId", new StringBody(countryId, textUtf8));
                if (area == null) {
                    area = "";
                }
                entityBuilder.addPart("area", new StringBody(area, textUtf8));
                if (district == null) {
                    district = "";
                }
                entityBuilder.addPart("district", new StringBody(district, textUtf8));
                if (city == null) {
                    city = "";
                }
                entityBuilder.addPart("city", new StringBody(city, textUtf8));
                if (street == null) {
                    street = "";
                }
                entityBuilder.addPart("street", new StringBody(street, textUtf8));
                if (house == null) {
                    house = "";
                }
                entityBuilder.addPart("house", new StringBody(house, textUtf8));
                if (apartment == null) {
                    apartment = "";
                }
                entityBuilder.addPart("apartment", new StringBody(apartment, textUtf8));
                if (contactNumber == null) {
                    contactNumber = "";
                }
                entityBuilder.addPart("contactNumber", new StringBody(contactNumber, textUtf8));
                if (requestType == null) {
                    requestType = "";
                }
                entityBuilder.addPart("requestType", new StringBody(requestType, textUtf8));
                // A file part is added only for a non-empty path. The paths passed in here are the
                // temporary copies made in doInBackground.
                if (!TextUtils.isEmpty(frontDocImagePath)) {
                    File file = new File(frontDocImagePath);
                    entityBuilder.addPart("frontDocImage", new FileBody(file, ContentType.DEFAULT_BINARY, file.getName()));
                }
                if (!TextUtils.isEmpty(backDocImagePath)) {
                    File file2 = new File(backDocImagePath);
                    entityBuilder.addPart("backDocImagePath", new FileBody(file2, ContentType.DEFAULT_BINARY, file2.getName()));
                }
                HttpEntity formBody = entityBuilder.build();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setUseCaches(false);
                // Narrowed to int for fixed-length streaming. The file parts are included in this
                // length, so the image files must not change between build() and writeTo().
                httpURLConnection.setFixedLengthStreamingMode((int) formBody.getContentLength());
                httpURLConnection.setRequestProperty("Connection", "close");
                httpURLConnection.setRequestProperty(formBody.getContentType().getName(), formBody.getContentType().getValue());
                OutputStream outputStream = httpURLConnection.getOutputStream();
                formBody.writeTo(outputStream);
                outputStream.close();
                int responseCode2 = httpURLConnection.getResponseCode();
                StringBuilder sb = new StringBuilder();
                sb.append("HTTP status code ");
                sb.append(responseCode2);
                Timber.i(sb.toString(), new Object[0]);
                if (responseCode2 == 200) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        stringBuilder.append(readLine);
                    }
                    bufferedReader.close();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Response before parsing ");
                    sb2.append(stringBuilder.toString().trim());
                    Timber.i(sb2.toString(), new Object[0]);
                    // Tags are not stripped here, unlike in the nonce call, because "<br/>" is the
                    // segment separator parseResponse splits on.
                    String[] parseResponse = VirtualNumberAPI.this.parseResponse(stringBuilder.toString().trim());
                    if (parseResponse != null) {
                        // Requires at least two values: the first is the result code and the
                        // second is the payload stored below.
                        if (parseResponse.length != 1 && parseResponse.length >= 2) {
                            responseCode = Integer.parseInt(parseResponse[0]);
                            if (responseCode == 0) {
                                // Which preference is updated depends on whether the raw body
                                // contains "requestID" or "virtualNumber". The "requestID" check
                                // wins if both appear. For example,
                                // "responseCode=0<br/>requestID=77" stores "77" as the request
                                // code for a later status request.
                                if (stringBuilder.toString().trim().contains("requestID")) {
                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append("Request Code for Salam Number: ");
                                    sb3.append(parseResponse[1]);
                                    Timber.i(sb3.toString(), new Object[0]);
                                    PreferenceDataManager.setRequestCodeForSalamNumber(parseResponse[1].trim());
                                } else {
                                    if (stringBuilder.toString().trim().contains("virtualNumber")) {
                                        StringBuilder sb4 = new StringBuilder();
                                        sb4.append("  Salam o! Number: ");
                                        sb4.append(parseResponse[1]);
                                        Timber.i(sb4.toString(), new Object[0]);
                                        PreferenceDataManager.setVirtualNumberActivated(true);
                                        PreferenceDataManager.setVirtualNumber(parseResponse[1].trim());
                                    }
                                }
                            }
                        }
                    } else {
                        Timber.i("Response can not be parsed properly", new Object[0]);
                    }
                } else {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("HTTP status code is not http ok!!!. status code : ");
                    sb5.append(responseCode2);
                    Timber.e(sb5.toString(), new Object[0]);
                    // A non-200 reply always maps to -1, whatever status the server sent.
                    responseCode = -1;
                }
                return responseCode;
            } catch (MalformedURLException e) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append("MalformedURLException in fileUploadRequestHttpPost - ");
                sb6.append(e.getMessage());
                Timber.e(sb6.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } catch (SocketTimeoutException e) {
                StringBuilder sb7 = new StringBuilder();
                sb7.append("SocketTimeoutException in fileUploadRequestHttpPost - ");
                sb7.append(e.getMessage());
                Timber.e(sb7.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } catch (IOException e) {
                StringBuilder sb8 = new StringBuilder();
                sb8.append("IOException in fileUploadRequestHttpPost - ");
                sb8.append(e.getMessage());
                Timber.e(sb8.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } catch (Exception e) {
                StringBuilder sb9 = new StringBuilder();
                sb9.append("Exception in fileUploadRequestHttpPost - ");
                sb9.append(e.getMessage());
                Timber.e(sb9.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } finally {
                // The connection is released on every return path, including the error paths.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }

        /**
         * Returns whole seconds since the epoch as a decimal string, because the milliseconds are
         * divided by 1000. It is used only to name temporary files.
         */
        public String getCurrentTimeInMillis() {
            return Long.valueOf(System.currentTimeMillis() / 1000).toString();
        }

        /**
         * Returns the text after the last dot: "scan.front.jpg" gives "jpg". With no dot,
         * lastIndexOf returns -1, so the whole string is returned.
         */
        public String getFileExt(String str) {
            return str.substring(str.lastIndexOf(".") + 1);
        }

        /**
         * Reads the positional arguments built by uploadInfos and checks that the URI, user and
         * password are present. The front image is required unless requestType is 1. It then
         * copies the images, fetches a nonce and uploads. It returns -1 when validation fails,
         * when no nonce arrives, or when any step throws.
         */
        @Override
        public Integer doInBackground(String... strArr) {
            int i2 = -1;
            try {
                String str = strArr[0];
                this.user = strArr[1];
                String str2 = strArr[2];
                this.didNumber = strArr[3];
                this.msisdn = strArr[4];
                this.citizen = strArr[5];
                this.docType = strArr[6];
                this.docNumber = strArr[7];
                this.issueDate = strArr[8];
                this.issuingAuthority = strArr[9];
                this.birthDate = strArr[10];
                this.codeWord = strArr[11];
                this.countryId = strArr[12];
                this.area = strArr[13];
                this.district = strArr[14];
                this.city = strArr[15];
                this.street = strArr[16];
                this.house = strArr[17];
                this.apartment = strArr[18];
                this.contactNumber = strArr[19];
                this.frontDocImagePath = strArr[20];
                this.backDocImagePath = strArr[21];
                this.fio = strArr[22];
                int parseInt = Integer.parseInt(strArr[23]);
                this.requestType = parseInt;
                // Integer.parseInt has already run on index 23, so a missing or non-numeric
                // requestType throws here and the task returns -1.
                if (str == null || this.user == null || str2 == null || (parseInt != 1 && this.frontDocImagePath == null)) {
                    Timber.i("ImageUploader params not properly set", new Object[0]);
                } else {
                    // Upload temporary copies of the document images
                    if (!TextUtils.isEmpty(this.frontDocImagePath)) {
                        // Both copies go to the received-media directory and are named from the
                        // same seconds value. The front copy is "<secs>.<ext>" and the back copy
                        // "<secs>_back.<ext>", so the two names differ even when made in the same
                        // second.
                        File file = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(), getCurrentTimeInMillis() + "." + getFileExt(this.frontDocImagePath));
                        this.tempFileOne = file;
                        this.mainFileOne = new File(this.frontDocImagePath);
                        copy(this.mainFileOne, this.tempFileOne);
                        // From here on, the path field refers to the copy, so the upload sends the
                        // copy and not the caller's file.
                        this.frontDocImagePath = this.tempFileOne.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(this.backDocImagePath)) {
                        File file2 = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(), getCurrentTimeInMillis() + "_back." + getFileExt(this.backDocImagePath));
                        this.tempFileTwo = file2;
                        this.mainFileTwo = new File(this.backDocImagePath);
                        copy(this.mainFileTwo, this.tempFileTwo);
                        this.backDocImagePath = this.tempFileTwo.getAbsolutePath();
                    }
                    // The nonce is requested with the stored user name and password and
                    // requestType "1". The form itself uses the user and password passed in at
                    // indexes 1 and 2.
                    ResponseHolder nonceHttpPostNew = getNonceHttpPostNew(str, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword(), "1");
                    if (nonceHttpPostNew.nonce != null) {
                        // The hash joins the received nonce with this.user and the password from
                        // index 2, and the same nonce is also sent as its own part.
                        i2 = uploadFileNew(str, this.user, createMD5Password(nonceHttpPostNew.nonce, this.user, str2), nonceHttpPostNew.nonce, this.didNumber, this.msisdn, this.citizen, this.docType, this.docNumber, this.issueDate, this.issuingAuthority, this.birthDate, this.codeWord, this.countryId, this.area, this.district, this.city, this.street, this.house, this.apartment, this.contactNumber, this.frontDocImagePath, this.backDocImagePath, this.fio, this.fileUploadProgressListener);
                    } else {
                        Timber.i("Nonce was not properly received", new Object[0]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.i("Exception inside do in background backgroundimagepath", new Object[0]);
                return -1;
            }
            return i2;
        }

        @Override
        public void onPostExecute(Integer num) {
            try {
                if (this.tempFileOne != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("temp file one deleted: ");
                    sb.append(this.tempFileOne.delete());
                    Timber.d(sb.toString());
                }
                if (this.tempFileTwo != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("temp file two deleted: ");
                    sb2.append(this.tempFileTwo.delete());
                    Timber.d(sb2.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (num.intValue() == 0) {
                this.fileUploadListener.OnUploadFinished(true);
            } else {
                this.fileUploadListener.OnUploadFinished(false);
            }
        }
    }

    /**
     * Sends a stored request ID to ask about a virtual number. On success it saves the number and
     * shows a toast. When the server reports "Failed", it clears the pending request and shows the
     * failure toast with the server's description.
     */
    public class AsyncSalamONumberRequest extends AsyncTask<String, Void, Integer> {
        private FileUploadListener fileUploadListener;
        private FileUploadProgressListener fileUploadProgressListener;
        /**
         * Request ID from index 1 of the task arguments. A null value skips the network calls and
         * the task returns -1.
         */
        String returnID;

        public AsyncSalamONumberRequest(FileUploadListener fileUploadListener2, FileUploadProgressListener fileUploadProgressListener2, int number) {
            this(fileUploadListener2, fileUploadProgressListener2);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        private AsyncSalamONumberRequest(FileUploadListener fileUploadListener2, FileUploadProgressListener fileUploadProgressListener2) {
            this.fileUploadListener = fileUploadListener2;
            this.fileUploadProgressListener = fileUploadProgressListener2;
        }

        /**
         * Posts the request ID with the hashed password and nonce, then interprets a reply of up
         * to four values: code, status, number and description. A non-zero code is returned as is.
         * Code 0 returns 0 only for "Successful" with a non-empty number, returns -101355 for
         * "Failed", and otherwise stays -1.
         */
        public int getSalamONumberRequest(String serverUri, String user, String password, String nonce, String requestID, String requestType, FileUploadProgressListener fileUploadProgressListener2) {
            Timber.i("*******Inside SalamONumber get HttpURLConnection *******", new Object[0]);
            disableConnectionReuseIfNecessary();
            int responseCode = -1;
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(serverUri).openConnection();
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setReadTimeout(20000);
                MultipartEntity multipartForm = new MultipartEntity();
                multipartForm.addPart("user", new StringBody(user));
                multipartForm.addPart("password", new StringBody(password));
                multipartForm.addPart("nonce", new StringBody(nonce));
                multipartForm.addPart("requestType", new StringBody(requestType));
                // Only the copy sent in the form is trimmed; the log line below prints the ID as
                // received.
                multipartForm.addPart("requestID", new StringBody(requestID.trim()));
                StringBuilder sb = new StringBuilder();
                sb.append("serverUri: ");
                sb.append(serverUri);
                Timber.i(sb.toString(), new Object[0]);
                Timber.i("requesttype: ".concat(requestType), new Object[0]);
                Timber.i("username: ".concat(user), new Object[0]);
                Timber.i("nonce: ".concat(nonce), new Object[0]);
                Timber.i("requestID: ".concat(requestID), new Object[0]);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setFixedLengthStreamingMode((int) multipartForm.getContentLength());
                httpURLConnection.setRequestProperty("Connection", "close");
                httpURLConnection.setRequestProperty(multipartForm.getContentType().getName(), multipartForm.getContentType().getValue());
                OutputStream outputStream = httpURLConnection.getOutputStream();
                multipartForm.writeTo(outputStream);
                outputStream.close();
                int responseCode2 = httpURLConnection.getResponseCode();
                StringBuilder sb7 = new StringBuilder();
                sb7.append("HTTP status code ");
                sb7.append(responseCode2);
                Timber.i(sb7.toString(), new Object[0]);
                if (responseCode2 != 200) {
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append("HTTP status code is not http ok!!!. status code : ");
                    sb10.append(responseCode2);
                    Timber.e(sb10.toString(), new Object[0]);
                    // A non-200 status returns -1 right away and leaves all preferences untouched.
                    return -1;
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                }
                bufferedReader.close();
                StringBuilder sb8 = new StringBuilder();
                sb8.append("Response before parsing ");
                sb8.append(stringBuilder.toString().trim());
                Timber.i(sb8.toString(), new Object[0]);
                String[] parseResponseVirtualNumber = VirtualNumberAPI.this.parseResponseVirtualNumber(stringBuilder.toString().trim());
                if (parseResponseVirtualNumber == null) {
                    Timber.i("Response can not be parsed properly", new Object[0]);
                } else if (parseResponseVirtualNumber.length >= 2) {
                    int parsedCode = Integer.parseInt(parseResponseVirtualNumber[0]);
                    // A non-zero code from the server is passed straight to onPostExecute, which
                    // reports it as a plain failure with no dialog.
                    if (parsedCode != 0) {
                        responseCode = parsedCode;
                    } else {
                        if (parseResponseVirtualNumber.length > 2) {
                            // Status matching ignores case and surrounding spaces. "Successful"
                            // with an empty number leaves the result at -1 and changes no
                            // preference.
                            if (parseResponseVirtualNumber[1].trim().equalsIgnoreCase("Successful")) {
                                if (!TextUtils.isEmpty(parseResponseVirtualNumber[2])) {
                                    PreferenceDataManager.setVirtualNumberActivated(true);
                                    PreferenceDataManager.setVirtualNumber(parseResponseVirtualNumber[2].trim());
                                    responseCode = 0;
                                }
                            } else if (parseResponseVirtualNumber[1].trim().equalsIgnoreCase("Failed")) {
                                PreferenceDataManager.setVirtualNumberActivated(false);
                                PreferenceDataManager.setRequestCodeForSalamNumber("");
                                // Marks a request the server rejected, so the caller shows the failure dialog
                                responseCode = -101355;
                            }
                        }
                        // The description is stored only when the code was 0, and it may be the ""
                        // default from the parser. invokeShowFailedDialog later shows whatever
                        // value is stored here.
                        if (parseResponseVirtualNumber.length > 3 && parseResponseVirtualNumber[3] != null) {
                            StringBuilder sb9 = new StringBuilder();
                            sb9.append("Error Description: ");
                            sb9.append(parseResponseVirtualNumber[3]);
                            Timber.i(sb9.toString(), new Object[0]);
                            PreferenceDataManager.setErrorDescription(parseResponseVirtualNumber[3]);
                        }
                    }
                }
                // Exceptions below return the current responseCode. That value is still -1 unless
                // a later step throws after a code has been assigned.
                return responseCode;
            } catch (MalformedURLException e) {
                StringBuilder sb11 = new StringBuilder();
                sb11.append("MalformedURLException in fileUploadRequestHttpPost - ");
                sb11.append(e.getMessage());
                Timber.e(sb11.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } catch (SocketTimeoutException e) {
                StringBuilder sb12 = new StringBuilder();
                sb12.append("SocketTimeoutException in fileUploadRequestHttpPost - ");
                sb12.append(e.getMessage());
                Timber.e(sb12.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } catch (IOException e) {
                StringBuilder sb13 = new StringBuilder();
                sb13.append("IOException in fileUploadRequestHttpPost - ");
                sb13.append(e.getMessage());
                Timber.e(sb13.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } catch (Exception e) {
                StringBuilder sb14 = new StringBuilder();
                sb14.append("Exception in fileUploadRequestHttpPost - ");
                sb14.append(e.getMessage());
                Timber.e(sb14.toString(), new Object[0]);
                e.printStackTrace();
                return responseCode;
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }

        /**
         * Sends the request with the fixed requestType "2" and maps any exception to -1.
         */
        private int getSalamONumber(String serverUri, String user, String password, String nonce, String requestID, FileUploadProgressListener fileUploadProgressListener2) {
            try {
                return getSalamONumberRequest(serverUri, user, password, nonce, requestID, "2", fileUploadProgressListener2);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }

        /**
         * Shows a long toast with the localized "number updated" text using the application
         * context.
         */
        void showUpdatedToast() {
            Toast.makeText(mContext.getApplicationContext(), R.string.salam_o_number_updated, 1).show();
        }

        /**
         * Gets a nonce with requestType "2", then sends the request ID. Both the nonce call and
         * the hashed password use the user name and password stored in preferences. The result is
         * -1 when the ID is null, no nonce arrives or any step throws.
         */
        @Override
        public Integer doInBackground(String... strArr) {
            int i = -1;
            try {
                String str = strArr[0];
                this.returnID = strArr[1];
                if (this.returnID == null) {
                    Timber.i("ImageUploader params not properly set", new Object[0]);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("API Data: returnID: ");
                    sb.append(this.returnID);
                    Timber.e(sb.toString(), new Object[0]);
                    ResponseHolder nonceHttpPostNew = getNonceHttpPostNew(str, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword(), "2");
                    if (nonceHttpPostNew.nonce != null) {
                        // The hash joins the new nonce with the stored user name and password, and
                        // the same nonce is sent alongside it.
                        int salamONumber = getSalamONumber(str, PreferenceDataManager.getUserName(), createMD5Password(nonceHttpPostNew.nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()), nonceHttpPostNew.nonce, this.returnID, this.fileUploadProgressListener);
                        return Integer.valueOf(salamONumber);
                    }
                    Timber.i("Nonce was not properly received", new Object[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.i("Exception inside do in background responsecode", new Object[0]);
                return -1;
            }
            return Integer.valueOf(i);
        }

        /**
         * Runs on the main thread. A result of 0 reports true and queues the "updated" toast after
         * the listener call. -101355 queues the failure toast and reports false. Every other
         * result reports false. Exceptions thrown by the listener are caught and printed.
         */
        @Override
        public void onPostExecute(Integer num) {
            try {
                if (num.intValue() == 0) {
                    this.fileUploadListener.OnUploadFinished(true);
                    new Handler(Looper.getMainLooper()).post(() -> showUpdatedToast());
                } else if (num.intValue() == -101355) {
                    VirtualNumberAPI.this.showVirtualNumberFailedDialog();
                    this.fileUploadListener.OnUploadFinished(false);
                } else {
                    this.fileUploadListener.OnUploadFinished(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
