/*
 * Sends authenticated GET requests to a billing server to buy a package, list available packages,
 * read or change voicemail settings, list voicemails and request a DID callback, each as an
 * AsyncTask on the shared thread pool. Credentials, the nonce and its MD5 hash are static fields,
 * filled by the private constructor that getInstance calls. Every task builds its URL from those
 * fields at run time. When a response carries a new nonce, isNonceValid stores it and rehashes,
 * and the task starts a copy of itself while the shared retry counter stays positive. Otherwise
 * the response is parsed and passed to the caller's listener on the main thread.
 */
package com.solnetro.base.data.api.roaming;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.GsonSingleton;
import com.solnetro.base.data.api.voicemail.IVoiceMailResponse;
import com.solnetro.base.data.api.voicemail.IVoiceMailSetting;
import com.solnetro.base.data.api.voicemail.VoiceResponseData;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.dialer.appdata.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import app.util6.StackTraceLogger;

public class RoamingPackAPI {

    /**
     * These base URLs are built once, when the class is initialized, from the billing URL current
     * at that moment. The callback endpoint and the package and voicemail handlers all get their
     * query strings appended to them directly.
     */
    private static String API_LINK_Package_Handler = SIPProvider.I().billingUrl.toString() + "api/v2/packageHandler.jsp?";
    private static String API_LINK_Voice_Handler = SIPProvider.I().billingUrl.toString() + "api/v2/voiceMailHandler.jsp?";
    private static String API_LINK_DID_Callback = SIPProvider.I().billingUrl.toString() + "api/v2/callBackAPI.jsp?";

    /**
     * These static fields are shared by every task and overwritten by each getInstance call. Tasks
     * read them only when doInBackground runs, so a task always uses the latest nonce and hash.
     */
    public static String userName;
    public static String password;
    public static String contentTitle ;
    public static String contentDescription;
    public static String nonce;
    public static String md5Password;
    /**
     * One counter serves every task type, so requests running at the same time all decrement the
     * same value.
     */
    private static int reTryLimit = 5;

    public static int getReTryLimit() {
        return reTryLimit;
    }

    public static void setReTryLimit(int reTryLimit) {
        RoamingPackAPI.reTryLimit = reTryLimit;
    }

    public static String getApiLinkDIDCallback() {
        return API_LINK_DID_Callback;
    }

    public static String getApiLinkPackageHandler() {
        return API_LINK_Package_Handler;
    }

    public static String getApiLinkVoiceHandler() {
        return API_LINK_Voice_Handler;
    }


    /**
     * Loads the user name and password from preferences, resets the nonce to "abc" and hashes it
     * with them. Because getInstance builds a new instance on every call, every call also resets
     * the shared nonce and hash.
     */
    private RoamingPackAPI() {

        userName = PreferenceDataManager.getUserName();
        password = PreferenceDataManager.getUserPassword();

        contentTitle = Supplier.getString(R.string.app_name);
        contentDescription = Supplier.getString(R.string.invitationText);
        Timber.d("ReferAFriend");
        nonce = "abc";
        md5Password = getMD5Password();
    }

    /**
     * Returns true when the response carries no nonce, meaning it is a real answer to parse.
     * Returns false after storing a server-issued nonce and recomputing md5Password, meaning the
     * caller should retry. The JSON path looks for a "nonce" key. Text that does not parse as JSON
     * falls back to the plain-text path.
     */
    private static boolean checkNonceValidity(String response, boolean isJson) {
        if (!isJson) {
            if (response.contains("nonce=")) {
                String[] responses = response.split("=");
                // Takes the text after the first "=" and drops its first character and its last
                // two. For nonce="xyz"; the piece is "xyz"; with length 6, and substring(1, 4)
                // gives xyz. Text after a second "=" is ignored.
                nonce = responses[1].substring(1, responses[1].length() - 2);
                md5Password = getMD5Password();
                return false;
            } else
                return true;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("nonce")) {
                    nonce = jsonObject.getString("nonce");
                    md5Password = getMD5Password();
                    return false;
                } else
                    return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return checkNonceValidity(response, false);
            }
        }
    }

    // Check for nonce in the response when type is JSON
    public static boolean isNonceValid(String response) {
        // The JSON check always runs first. A non-JSON body reaches the plain-text check through
        // the JSONException fallback.
        return checkNonceValidity(response, true);
    }

    public static String fetchApiResponse(String apiUrl) {
        return getResponseFromApiUrl(apiUrl);
    }

    public static RoamingPackAPI getInstance() {
        Timber.d("RoamingPackAPI called");
        StackTraceLogger.logStackTrace();
        return new RoamingPackAPI();
    }



    /**
     * Hashes nonce + userName + password, joined in that order with no separator, into lowercase
     * hex, two characters per byte. If the digest cannot be created, the empty string from the
     * initial value is returned.
     */
    private static String getMD5Password() {
        String valid = nonce+userName+password;
        byte[] md5Valid = valid.getBytes();
        String valid_md5 = "";

        try{
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(md5Valid);
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and then "ff"
                // instead of a negative number.
                int a = digest[i] & 0xFF;
                String hex = Integer.toHexString(a);

                // Pads single-digit values: byte 0x0A gives "a", which is written as "0a", so the
                // hex string is always twice the digest length.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            valid_md5 = sb.toString();
        }
        catch (Exception e)
        {

        }

        return valid_md5;
    }

    /**
     * Issues a plain GET, since no method is set, and joins the body's lines with "\n". The final
     * trim removes the trailing newline. Returns null on a malformed URL or any IOException,
     * including an error status that makes getInputStream throw. The finally block closes the
     * reader and disconnects on every path.
     */
    private static String getResponseFromApiUrl(String apiUrl) {
        Timber.d("CallApiForReferUrlAsyncTask url:" + apiUrl);
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            URL url = new URL(apiUrl);
            conn = (HttpURLConnection) url.openConnection();

            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String inputLine;
            StringBuilder builder = new StringBuilder();

            while ((inputLine = in.readLine()) != null) {
                builder.append(inputLine);
                builder.append("\n");
            }
            in.close();
            Timber.d("Response:" + builder.toString().trim());
            return builder.toString().trim();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null)
                conn.disconnect();
        }

        return null;
    }

    /**
     * Resets the shared retry budget to 5 before starting, so each new purchase gets fresh
     * attempts.
     */
    public void callApiForButpack(String packageId, final IBuyPackage buyPackage) {
        setReTryLimit(5);
        new PackageBuyAsyncTasks(packageId, buyPackage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    public static class PackageBuyAsyncTasks extends AsyncTask<Void, Void, String> {

        IBuyPackage listener;
        String packageId;
        long currentTime, fromTime, toTime;
        int mediaID, status;
        String apiUrl;

        public PackageBuyAsyncTasks(String packageId, IBuyPackage listener) {
            this.listener = listener;
            this.packageId = packageId;
            currentTime = System.currentTimeMillis();
            fromTime = 0;
            toTime = System.currentTimeMillis();
            mediaID = -1;
            status = -1;
        }

        @Override
        public String doInBackground(Void... params) {
            // Built in the background so a retried task picks up the nonce and hash refreshed by
            // the previous response. The values are concatenated as they are.
            apiUrl = getApiLinkPackageHandler() + "user=" + userName + "&password=" + md5Password + "&packageID=" + packageId+ "&description=&nonce=" + nonce + "&type=subscribePackage";

            return fetchApiResponse(apiUrl);
        }

        @Override
        public void onPostExecute(String response) {
            // Decrements before looking at the response. From 5, attempts leave 4, 3, 2, 1, 0, and
            // a retry starts only while the counter is above 0. At most five requests are sent,
            // and the fifth nonce response ends in failure code 1.
            setReTryLimit(getReTryLimit()-1);

            // Status 1 is reported as the failure code whenever no usable answer arrives.
            if (response == null)
                listener.onBuyPackage(1);
            else {
                if (isNonceValid(response)) {
                    Timber.d(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A JSON body without a "status" key also reports 1.
                        listener.onBuyPackage(jsonObject.optInt("status", 1));
                    } catch (JSONException e) {
                        // Plain-text fallback reads the number after the first colon. For "status:
                        // 0", a[1] is " 0", which trims to 0.
                        String[] a = response.split(":");
                        if (a.length < 2)
                            listener.onBuyPackage(1);
                        else
                            listener.onBuyPackage(Integer.valueOf(a[1].trim()));
                        e.printStackTrace();
                    }
                }else
                {
                    // The retry reuses the same package and listener. The new nonce was already
                    // stored by isNonceValid.
                    if (getReTryLimit()>0)
                        new PackageBuyAsyncTasks(packageId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        listener.onBuyPackage(1);
                }
            }
        }
    }

    /**
     * Only this overload sets the IVoiceMailResponse listener, and only the VoiceMailList type
     * calls that listener. Pair them together.
     */
    public void callApiForVoiceMail(EVOiceMailApi voiceAPI, IVoiceMailResponse voiceMailResponse)
    {
        setReTryLimit(5);
        new VoiceReportAsyncTasks(voiceAPI, voiceMailResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sets only the settings listener, which the VoiceSttingGet and VoiceMailSet types report to.
     */
    public void callApiForVoiceMail(EVOiceMailApi voiceAPI, IVoiceMailSetting voiceMailSetting)
    {
        setReTryLimit(5);
        new VoiceReportAsyncTasks(voiceAPI, voiceMailSetting).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Carries the desired enabled state, which only the VoiceMailSet request uses.
     */
    public void callApiForVoiceMail(EVOiceMailApi voiceAPI, boolean isEnable, IVoiceMailSetting voiceMailSetting)
    {
        setReTryLimit(5);
        new VoiceReportAsyncTasks(voiceAPI, isEnable, voiceMailSetting).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Selects the requestType query value and the way the response is parsed.
     */
    public enum EVOiceMailApi
    {
        VoiceMailList,
        VoiceSttingGet,
        VoiceMailSet,
    }

    public static class VoiceReportAsyncTasks extends AsyncTask<Void, Void, String>
    {

        IVoiceMailResponse listener;
        IVoiceMailSetting iVoiceMailSetting;
        EVOiceMailApi evOiceMailApi;
        boolean isVoiceMailEnabled;
        String apiUrl;

        public VoiceReportAsyncTasks(EVOiceMailApi evOiceMailApi, IVoiceMailResponse listener) {
            this.evOiceMailApi = evOiceMailApi;
            this.listener = listener;
        }

        public VoiceReportAsyncTasks(EVOiceMailApi evOiceMailApi, IVoiceMailSetting iVoiceMailSetting) {
            this.evOiceMailApi = evOiceMailApi;
            this.iVoiceMailSetting = iVoiceMailSetting;
        }

        public VoiceReportAsyncTasks(EVOiceMailApi evOiceMailApi, boolean isVoiceMailEnabled, IVoiceMailSetting iVoiceMailSetting) {
            this.evOiceMailApi = evOiceMailApi;
            this.isVoiceMailEnabled = isVoiceMailEnabled;
            this.iVoiceMailSetting = iVoiceMailSetting;
        }

        @Override
        public String doInBackground(Void... params) {
            // All three types share credentials and the nonce. VoiceMailSet also sends status 1 or
            // 0 from isVoiceMailEnabled, plus the fixed password and condition values shown.
            if(evOiceMailApi == EVOiceMailApi.VoiceMailList)
            apiUrl = getApiLinkVoiceHandler() + "user=" + userName + "&password=" + md5Password + "&nonce=" + nonce+"&requestType=voiceMailDetails";
            else if(evOiceMailApi == EVOiceMailApi.VoiceSttingGet)
                apiUrl = getApiLinkVoiceHandler() + "user=" + userName + "&password=" + md5Password + "&nonce=" + nonce+"&requestType=getVoiceMailSettings";
            else if(evOiceMailApi==EVOiceMailApi.VoiceMailSet)
                apiUrl = getApiLinkVoiceHandler() + "user=" + userName + "&password=" + md5Password + "&nonce=" + nonce+"&requestType=setVoiceMailSettings&voiceMailPassword=12345&voiceMailStatus="+((isVoiceMailEnabled)?"1":"0")+"&voiceMailCondition=UNAVAILABLE";

            return fetchApiResponse(apiUrl);
        }

        @Override
        public void onPostExecute(String response) {
            // Same shared five-attempt budget as the package purchase.
            setReTryLimit(getReTryLimit()-1);

            // A null response means the network request failed. It is reported through whichever
            // listener the type uses.
            if (response == null){
                if(evOiceMailApi == EVOiceMailApi.VoiceMailList)
                    listener.onFail();
                else if(evOiceMailApi == EVOiceMailApi.VoiceSttingGet)
                    iVoiceMailSetting.getSettingStatus(false);
                else
                    iVoiceMailSetting.getSettingStatus(false);
            }
            else {
                if (isNonceValid(response)) {
                    Timber.d(response);
                    if(evOiceMailApi == EVOiceMailApi.VoiceMailList) {

                            // Gson maps the body. Status 0 means success and hands over the parsed
                            // voicemail entries.
                            VoiceResponseData data = GsonSingleton.getInstance().getObject(response,VoiceResponseData.class);

                        if (data.getStatus() == 0) {
                            listener.onSuccess(data.getVoiceMailSets());
                        } else {
                            listener.onFail();
                        }
                    } else if(evOiceMailApi == EVOiceMailApi.VoiceSttingGet) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Settings are nested under "VoiceMailSettings". Status 1 there means
                            // voicemail is enabled.
                            jsonObject = jsonObject.getJSONObject("VoiceMailSettings");

                            int status = jsonObject.getInt("status");
                            iVoiceMailSetting.getSettingStatus(status == 1);

                        } catch (JSONException e) {
                            iVoiceMailSetting.getSettingStatus(false);
                            e.printStackTrace();
                            // Runs in onPostExecute, on the main thread, so the toast can be shown
                            // directly.
                            Toast.makeText(AppContext.getAccess().getContext(), R.string.server_error, Toast.LENGTH_LONG).show();
                        }
                    }
                    else  if(evOiceMailApi==EVOiceMailApi.VoiceMailSet)
                    {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The set call reports through "statusCode", where 0 means success.
                            // This is the opposite of the get call's status 1.
                            int status = jsonObject.getInt("statusCode");
                            iVoiceMailSetting.getSettingStatus(status == 0);

                        } catch (JSONException e) {
                            iVoiceMailSetting.getSettingStatus(false);
                            e.printStackTrace();
                            Toast.makeText(AppContext.getAccess().getContext(), R.string.server_error, Toast.LENGTH_LONG).show();
                        }
                    }
                } else  {
                    // Rebuilds the task with the constructor that matches its type, so the right
                    // listener and enabled flag carry over.
                    if (getReTryLimit()>0) {
                        if(evOiceMailApi == EVOiceMailApi.VoiceMailList)
                            new VoiceReportAsyncTasks(evOiceMailApi, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else if(evOiceMailApi == EVOiceMailApi.VoiceSttingGet)
                            new VoiceReportAsyncTasks(evOiceMailApi, iVoiceMailSetting).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else if(evOiceMailApi==EVOiceMailApi.VoiceMailSet)
                            new VoiceReportAsyncTasks(evOiceMailApi, isVoiceMailEnabled,iVoiceMailSetting).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else if(evOiceMailApi == EVOiceMailApi.VoiceMailList)
                        listener.onFail();
                    else
                        iVoiceMailSetting.getSettingStatus(false);
                }
            }
        }
    }

    public void callApiForDialerCallback(String dialNumber, final IDialerCallback dialerCallback)
    {
        setReTryLimit(5);
        new DIDCallbackAsync(dialNumber, dialerCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Callbacks for the DID callback request. Every finished or cancelled run ends with
     * showProgress(false).
     */
    public interface IDialerCallback
    {
        void showProgress(boolean show);
        void callBackNumber(JSONObject jsonObject);
        void failedCallback();
    }

    public static class DIDCallbackAsync extends AsyncTask<Void, Void, String>
    {

        IDialerCallback listener;
        String dialNumber, apiUrl;

        public DIDCallbackAsync(String dialNumber, IDialerCallback listener) {
            this.listener = listener;
            this.dialNumber = dialNumber;
        }

        /**
         * Runs on the main thread before the request, so the progress indicator appears on each
         * attempt, retries included.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            listener.showProgress(true);
        }

        @Override
        public String doInBackground(Void... params) {
            // Only the dial number is URI-encoded, so characters such as "+" or spaces reach the
            // server intact.
            apiUrl = getApiLinkDIDCallback() + "user=" + userName + "&password=" + md5Password +
                    "&nonce=" + nonce+"&dialNumber="+Uri.encode(dialNumber);

            return fetchApiResponse(apiUrl);
        }

        @Override
        public void onCancelled(String string) {
            super.onCancelled(string);
        }

        @Override
        public void onPostExecute(String response) {
            setReTryLimit(getReTryLimit()-1);

            // A failed request reports failure first, then hides the progress indicator.
            if (response == null) {
               listener.failedCallback();
                listener.showProgress(false);
            }
            else {
                if (isNonceValid(response)) {
                    // The progress indicator is hidden before the body is parsed, so it also goes
                    // away when parsing fails.
                    listener.showProgress(false);
                    Timber.d(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        listener.callBackNumber(jsonObject);
                    } catch (JSONException e) {
                        listener.failedCallback();
                        e.printStackTrace();
                    }
                } else {
                    // On a retry the progress indicator stays visible, and the new task's
                    // onPreExecute shows it again.
                    if (getReTryLimit()>0)
                        new DIDCallbackAsync(dialNumber, listener)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else {
                        listener.failedCallback();
                        listener.showProgress(false);
                    }
                }
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            listener.showProgress(false);
        }
    }

    /**
     * Resets the shared retry budget and requests the package list, sorted by popularity.
     */
    public void callApiForOutCallPackage(String countryCode, IPackageHandlerResponse packageHandlerResponse)
    {
        setReTryLimit(5);
        new OutcallPackageUrlAsyncTask(countryCode, packageHandlerResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class OutcallPackageUrlAsyncTask extends AsyncTask<Void, Void, String> {

        IPackageHandlerResponse listener;
        String countryCode, apiUrl;

        public OutcallPackageUrlAsyncTask(String countryCode, IPackageHandlerResponse listener) {
            this.countryCode = countryCode;
            this.listener = listener;
        }

        @Override
        public String doInBackground(Void... params) {
            apiUrl = getApiLinkPackageHandler() + "user=" + userName + "&password=" + md5Password + "&nonce=" + nonce+"&type=getAvailablePackages&sortedBy=popular";
            // An empty or null country code leaves out the filter, so packages are listed without
            // a country restriction.
            if (!TextUtils.isEmpty(countryCode))
                apiUrl = apiUrl + "&countryCode=" + countryCode;

            return fetchApiResponse(apiUrl);
        }

        @Override
        public void onPostExecute(String response) {
            // Same shared five-attempt budget as the other tasks.
            setReTryLimit(getReTryLimit()-1);

            if (response == null)
                listener.onFail();
            else {
                if (isNonceValid(response)) {
                    Timber.d(response);
                    Timber.d("OutcallPackageUrlAsyncTask %s OutcallPackageUrlAsyncTask 1: %s",countryCode, response);
                    try {

                        // Parsing sits inside a catch-all, so Gson failures and any missing fields
                        // end in onFail, a server-error toast and a log line. They do not escape
                        // the main thread.
                        PackageResponseData data = GsonSingleton.getInstance().getObject(response,PackageResponseData.class);
                        if (data.getStatus() == 0) {
                            listener.onSuccess(data.getResponse());
                        } else
                            listener.onFail();
                    } catch (Exception e) {
                        listener.onFail();
                        e.printStackTrace();
                        Toast.makeText(AppContext.getAccess().getContext(), R.string.server_error, Toast.LENGTH_LONG).show();
                        Timber.d("OutcallPackageUrlAsyncTask OutcallPackageUrlAsyncTask 2: %s", e.getMessage());
                    }
                } else {
                    // Retries with the same country code and listener after a nonce refresh. Once
                    // the budget is spent, it reports failure.
                    if (getReTryLimit()>0)
                        new OutcallPackageUrlAsyncTask(countryCode, listener)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        listener.onFail();
                }
            }
        }
    }
}
