/*
 * Pulls the past month of SMS history from the billing server in two GET requests and stores
 * entries not yet known locally. The first request sends only the user and yields a nonce. The
 * second sends the lowercase MD5 hex of nonce, user and secret, together with the time window as
 * epoch milliseconds. The JSON data array in its response becomes SmsLogEntry rows. The
 * constructor fixes the window and builds a non-cancelable wait dialog, which onPostExecute
 * dismisses if it is showing.
 */
package app.task;

import androidx.fragment.app.FragmentActivity;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.sms.SmsLogEntry;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import util.StringUtil;

public final class SmsHistoryTask extends BackgroundTask {

    public static final int DEFAULT_TYPE = 0;
    public final String baseUrl;
    public final String currentTime;
    public final String fromTime;
    public final WaitDialog progressDialog;
    /**
     * Selects the sender branch and message type 4 while parsing; the value 1 would read receiver
     * and type 5 instead.
     */
    public final int serviceType;
    public final String toTime;
    /**
     * Name of the JSON status field in both responses.
     */
    public final String statusKey = "statusCode";
    public final String secret;
    public final String user;

    public SmsHistoryTask(String user, String secret, FragmentActivity mActivity) {
        String URL = SIPProvider.I().billingUrl.toString();

        this.baseUrl = URL + "api/smsHistoryAPI.jsp?";
        this.user = user;
        this.secret = secret;

        serviceType = 2;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dF = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        Date newCurrentDate = calendar.getTime();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);

        // toTime and currentTime are the same instant, formatted to the second in the default time
        // zone.
        toTime = dF.format(newCurrentDate);
        currentTime = dF.format(newCurrentDate);
        Timber.d("setFromAndToTimeDate: now " + toTime);
        // Field 2 is MONTH, so this steps back one calendar month; a day past the end of the
        // shorter month is clamped to that month's last day.
        calendar.add(2, -1);
        Date aMonthLessDate = calendar.getTime();

        fromTime = dF.format(aMonthLessDate);
        Timber.d("setFromAndToTimeDate: one month ago " + fromTime);

        String progressMessage = mActivity.getString(R.string.please_wait);
        progressDialog = new WaitDialog(mActivity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(progressMessage);
    }

    /**
     * Parses the constructor's format back to epoch milliseconds as a decimal string. Because the
     * format carries no milliseconds, the result ends in 000, and text that does not parse gives
     * an empty string.
     */
    public static String toTimestamp(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            long time = date.getTime();
            String timeStr = String.valueOf(time);
            Timber.d("convertDateToUrlFormat: " + timeStr);
            return timeStr;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens a GET connection and returns the body; on the first request readNonce consumes the
     * stream instead. Lines are joined without separators, any IOException yields null, and the
     * finally block disconnects on every path, including the early return.
     */
    public final String fetchUrl(String urlStr, boolean isFirstRequest) {
        String sRet = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
            if (isFirstRequest) {
                return readNonce(in);
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            try {
                for (; ; ) {
                    String linePart = br.readLine();
                    if (linePart != null)
                        sRet += linePart;
                    else
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return sRet;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The first request carries only the user; a null nonce ends the task before any hashing.
        String url = this.baseUrl + "user=" + this.user;
        Timber.d(StringUtil.concat("doInBackground: firstUrl: ", url));
        String nonce = fetchUrl(url, true);
        Timber.d(StringUtil.concat("doInBackground: nonce ", nonce));
        if (nonce == null) {
            return null;
        }
        // Concatenated in the order nonce, user, secret and hashed as UTF-8 bytes.
        String stringUnhashed = nonce + this.user + this.secret;

        byte[] bytesHashed;
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = stringUnhashed.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bytesHashed = messageDigest.digest();
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytesHashed.length; i++) {
            // Adding 256 forces three hex digits, so substring(1) keeps two with a leading zero:
            // byte 0x0A gives 266, "10a", then "0a"; byte -1 gives 511, "1ff", then "ff".
            String hexStr = Integer.toString((bytesHashed[i] & 255) + 256, 16).substring(1);
            hexString.append(hexStr);
        }
        String md5 = hexString.toString();
        Timber.e(StringUtil.concat("md5= ", md5));

        // Each window bound goes out as epoch milliseconds via toTimestamp.
        String toTimeStamp = toTimestamp(toTime);
        String fromTimeStamp = toTimestamp(fromTime);
        String currentTimeStamp = toTimestamp(currentTime);

        StringBuilder secondRequestUrl = new StringBuilder();
        secondRequestUrl.append(baseUrl);
        secondRequestUrl.append("user=");
        secondRequestUrl.append(user);
        secondRequestUrl.append("&password=");
        secondRequestUrl.append(md5);
        secondRequestUrl.append("&nonce=");
        secondRequestUrl.append(nonce);
        secondRequestUrl.append("&from_time=");
        secondRequestUrl.append(fromTimeStamp);
        secondRequestUrl.append("&to_time=");
        secondRequestUrl.append(toTimeStamp);
        secondRequestUrl.append("&current_time=");
        secondRequestUrl.append(currentTimeStamp);
        secondRequestUrl.append("&service_type=");
        secondRequestUrl.append(serviceType);
        String secondUrl = secondRequestUrl.toString();
        Timber.d(StringUtil.concat("doInBackground: secondUrl: ", secondUrl));
        String secondresponse = fetchUrl(secondUrl, false);
        Timber.d(StringUtil.concat("doInBackground: secondresponse ", secondresponse));
        try {
            JSONObject jsonObject = new JSONObject(secondresponse);
            String statusCode = jsonObject.getString(statusKey);
            try {
                // Pretty-printing is only for the log, so a failure here is swallowed and parsing
                // continues.
                String prettyJson = jsonObject.toString(1);
                Timber.d("parseSecondResponse: statusCode: %s", statusCode + " message: " + prettyJson);
            } catch (Exception e) {
            }
            // Only status 0 with a data array stores anything; other statuses return null with
            // nothing written.
            if (statusCode.equals("0") && jsonObject.has("data")) {
                JSONArray mainArray = jsonObject.getJSONArray("data");
                Timber.d("parseSecondResponse: length %s", mainArray.length());
                // For each entry, requestTime must parse as a long and the number is normalised
                // through PhoneNumberUtil. referenceID round-trips through Long, so leading zeros
                // vanish. A non-numeric value throws into the outer catch, dropping the remaining
                // entries.
                for (int i = 0; i < mainArray.length(); i++) {
                    JSONObject jsonArray = mainArray.getJSONObject(i);
                    String requestTimeStr = jsonArray.getString("requestTime");
                    Timber.d("parseSecondResponse: requestTime (" + i + ")" + jsonArray.getString("requestTime"));
                    long requestTime = Long.parseLong(requestTimeStr);
                    String smsContent = jsonArray.getString("smsContent");
                    String number;
                    int messageType;
                    if (serviceType == 1) {
                        number = jsonArray.getString("receiver");
                        messageType = 5;
                    } else {
                        number = jsonArray.getString("sender");
                        messageType = 4;
                    }
                    number = PhoneNumberUtil.translateNumber(number);
                    long requestId = Long.parseLong(jsonArray.getString("referenceID"));
                    Timber.d("parseSecondResponse: id %s", requestId);
                    // Skips entries whose reference id MessageRepo reports as existing; the insert
                    // itself is handed to Executor.ex.
                    if (!MessageRepo.get().doesAPISMSExist("" + requestId)) {
                        SmsLogEntry smsl = SmsLogEntry.newBuilder().number(number).time(requestTime).content(smsContent).status((short) 1).request_id("" + requestId).messagetype((short) messageType).build();
                        Executor.ex(() -> SMSRepo.get().createSMSLog(smsl));
                    }
                }
            }
            return null;
        } catch (Exception e) {
            Timber.w(e);
            return null;
        }
    }

    /**
     * Joins the body, then returns the nonce only when statusCode, read as an int, is 110, and
     * null for any other status. An IOException or JSONException returns the initial empty nonce
     * instead of null, so doInBackground continues to the second request with it.
     */
    public final String readNonce(BufferedInputStream in) {
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String line;
        String sRet = "";
        String nonce = "";
        try {
            for (; ; ) {
                line = br.readLine();
                if (line != null) {
                    sRet += line;
                } else
                    break;
            }
            Timber.d("readStreamFirstRequest: " + sRet);
            JSONObject jObject = new JSONObject(sRet);
            String statusCode = String.valueOf(jObject.getInt(statusKey));
            nonce = jObject.getString("nonce");
            if (statusCode.equals("110") && nonce != null) {
                Timber.e("Nonce= %s", nonce);
                return nonce;
            } else {
                return null;
            }
        } catch (IOException e) {
            Timber.w(e);
        } catch (JSONException e1) {
            Timber.w(e1);
        }
        return nonce;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object o) {
        // The dialog is dismissed only if something showed it; onPreExecute does not show it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
