/*
 * Sends referral requests to the billing server over plain HTTP GET: recording a referred sign-up,
 * confirming an invite, fetching a detailed report and fetching refer URLs. The user name,
 * password, nonce and MD5 digest live in static fields. The constructor fills them, and the call
 * methods are instance methods, so these fields are set before any task starts. Each call method
 * resets the shared retry budget and starts an AsyncTask on the thread pool. The task builds its
 * query from the statics in doInBackground and handles the reply on the main thread in
 * onPostExecute. A reply carrying a nonce replaces the nonce and digest, and the task retries
 * while the budget lasts. Refer URL rows are further turned into Branch short links before
 * reaching the listener.
 */
package com.solnetro.base.data.api.referral;

import android.os.AsyncTask;


import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.dialer.appdata.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ReferralAPIOld {
    
    /**
     * Relative endpoint path, appended after the billing server URL.
     */
    private static final String route = "api/v2/referralAPI.jsp";
    private static final String TAG = "ReferralAPI";
    /**
     * Computed once when the class loads, from the SIP profile's billing URL at that moment. The
     * constructor rebuilds API_LINK from it but never recomputes this value.
     */
    private static String BILLING_URL = SIPProvider.getProfile().billingUrl.toString() + "/" + route + "?";
    /**
     * Prefix that every task's query string is appended to directly. The tasks add no separator of
     * their own before the first pair.
     */
    private static String API_LINK = BILLING_URL + route;
    
    /**
     * Retry budget shared by all tasks. Each call method resets it to 5, and each onPostExecute
     * decrements it before deciding whether to retry. Requests running at the same time therefore
     * draw from one count.
     */
    private static int reTryLimit = 5;
    /**
     * Digest sent as the password parameter. It is recomputed every time nonce is replaced, so the
     * two stay paired.
     */
    public static String md5Password;
    public static String nonce;
    public static String userName;
    public static String password;
    
    public static String contentTitle;
    public static String contentDescription;
    
    /**
     * Returns true when the reply holds no nonce, meaning it is a real answer. Returns false when
     * it carries a new nonce; that nonce is stored with a fresh digest so the retry sends matching
     * credentials. In text mode the value comes from the segment between the first and second '=',
     * minus its first character and last two characters: the segment 'xAB12yz' yields 'AB12'. A
     * JSON reply that fails to parse falls through to false, which callers handle like a nonce
     * reply.
     */
    private static boolean checkNonceValidity(String response, boolean isJson) {
        if (!isJson) {
            if (response.contains("nonce=")) {
                String[] nonceStrings = response.split("=");
                nonce = nonceStrings[1].substring(1, nonceStrings[1].length() - 2);
                md5Password = getMD5Password();
                return false;
            } else {
                return true;
            }
        } else {
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (jsonObj.has("nonce")) {
                    nonce = jsonObj.getString("nonce");
                    md5Password = getMD5Password();
                    return false;
                } else {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    public static boolean isResponseValid(String response, boolean isJson) {
        return checkNonceValidity(response, isJson);
    }
    
    /**
     * Blocking network read. In this class it is called only from doInBackground, so it runs off
     * the main thread.
     */
    public static String fetchResponse(String url) {
        return getResponseFromApiUrl(url);
    }
    
    /**
     * Refills the shared credentials from preferences and resets nonce to a fixed starting
     * literal. Every getInstance call therefore discards a nonce learned from an earlier reply.
     * The first request then carries a digest over the starting nonce until a nonce reply replaces
     * it.
     */
    private ReferralAPIOld() {
        userName = PreferenceDataManager.getUserName();
        password = PreferenceDataManager.getUserPassword();
        API_LINK = BILLING_URL + route;
        contentTitle = Supplier.getString(R.string.app_name);
        contentDescription = Supplier.getString(R.string.invitationText);
        Timber.d("ReferAFriend");
        nonce = "abc";
        md5Password = getMD5Password();
    }
    
    public static String getApiLink() {
        return API_LINK;
    }
    
    public static int getReTryLimit() {
        return reTryLimit;
    }
    
    public static void setReTryLimit(int reTryLimit) {
        ReferralAPIOld.reTryLimit = reTryLimit;
    }
    
    /**
     * Returns a new object on each call. Only the constructor's effect on the static fields
     * matters, since the instance holds no fields of its own.
     */
    public static ReferralAPIOld getInstance() {
        return new ReferralAPIOld();
    }
    
    /**
     * Hex MD5 of nonce, user name and password concatenated in that order, with bytes taken in the
     * platform default charset. Each byte becomes two lowercase hex digits, so 0x0A gives '0a' and
     * a successful result is 32 characters long. If the digest cannot be produced, an empty string
     * is returned.
     */
    private static String getMD5Password() {
        String toEncrypt, saltedPass;
        byte[] defaultBytes, digest;
        String nonce2 = nonce;
        String username = userName;
        String password2 = password;
        saltedPass = nonce2 + username + password2;
        toEncrypt = saltedPass;
        defaultBytes = toEncrypt.getBytes();
        try {
            MessageDigest algorithm = MessageDigest
                    .getInstance("MD5");
            algorithm.reset();
            algorithm.update(defaultBytes);
            digest = algorithm.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, printed as 'ff'.
                // Without it the value would sign-extend to 'ffffffff'.
                String hex = Integer.toHexString(0xFF & digest[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception exception) {
        
        }
        return "";
    }
    
    /**
     * Reads the whole body, joins its lines with '\n' and trims the result. Returns null on a
     * malformed URL or any I/O failure, including the IOException that getInputStream throws for
     * an HTTP error status. Every onPostExecute checks for that null before parsing.
     */
    private static String getResponseFromApiUrl(String url) {
        HttpURLConnection connection = null;
        try {
            Timber.d("CallApiForReferUrlAsyncTask url: %s", url);
            URL jsonURL = new URL(url);
            connection = (HttpURLConnection) jsonURL.openConnection();
            
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String inputLine;
            StringBuilder stringBuilder = new StringBuilder();
            
            while ((inputLine = in.readLine()) != null) {
                stringBuilder.append(inputLine).append("\n");
            }
            in.close();
            
            Timber.d("Response:" + stringBuilder.toString().trim());
            return stringBuilder.toString().trim();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * The retry budget is reset here, so a new request restores the count for any requests still
     * in flight.
     */
    public void callApiForDetailedReport(ReferralAPIDetailedReportResponseListener listener) {
        reTryLimit = 5;
        new GetReferralDetailedReportAsyncTasks(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    public void callApiForReportReferralSignUp(String userId, ReferralAPIListener listener) {
        reTryLimit = 5;
        new ReportReferralAsyncTask(userId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    public void callApiForConfirmInvite(String referralId, String contact, ReferralAPIListener listener) {
        reTryLimit = 5;
        new ConfirmInviteAsyncTask(referralId, contact, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    public void callApiForReferUrl(ReferralAPIGetUrlResponseListener listener) {
        reTryLimit = 5;
        new CallApiForReferUrlAsyncTask("-1", listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    
    /**
     * Builds five characters, each drawn from the 36 letters and digits. nextFloat is below 1, so
     * the index stays within 0 to 35.
     */
    public static String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 5) {
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        String saltStr = salt.toString();
        return saltStr;
        
    }
    
    /**
     * Records a sign-up credited to referralId, reporting success or failure from the reply text.
     */
    public static class ReportReferralAsyncTask extends AsyncTask<Void, Void, String> {
        
        String apiUrl;
        String referralId;
        ReferralAPIListener listener;
        
        public ReportReferralAsyncTask(String referralId, ReferralAPIListener listener) {
            this.referralId = referralId;
            this.listener = listener;
        }
        
        @Override
        public String doInBackground(Void... voids) {
            // Reads the shared statics at run time, so the query carries the nonce and digest
            // stored most recently.
            apiUrl = getApiLink() + "referrer=" +
                    referralId + "&user=" +
                    userName +
                    "&password=" +
                    md5Password +
                    "&nonce=" +
                    nonce +
                    "&actionType=RecordReferredSignUp";
            return fetchResponse(apiUrl);
            
        }
        
        @Override
        public void onPostExecute(String response) {
            // Decremented before any check, so a null reply or a final answer also uses up one
            // unit of the shared budget.
            setReTryLimit(getReTryLimit() - 1);
            if (response == null) {
                listener.onFail();
                return;
            }
            // By this point isResponseValid has already stored the new nonce and digest, and the
            // retry resends with them. This retry uses execute(), the serial executor, while the
            // other tasks use the thread pool.
            if (!isResponseValid(response, false)) {
                if (getReTryLimit() > 0) {
                    //keep trying
                    new ReportReferralAsyncTask(referralId, listener).execute();
                }
            } else {
                // Success means the substring 'true' appears anywhere in the reply.
                if (response.contains("true")) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
            
            
        }
        
    }
    
    public static class ConfirmInviteAsyncTask extends AsyncTask<Void, Void, String> {
        
        String apiUrl;
        String referralId;
        String contact;
        ReferralAPIListener listener;
        
        public ConfirmInviteAsyncTask(String referralId, String contact, ReferralAPIListener listener) {
            this.referralId = referralId;
            this.contact = contact;
            this.listener = listener;
        }
        
        @Override
        public String doInBackground(Void... voids) {
            apiUrl = getApiLink() + "referrer=" +
                    referralId + "&contact=" + contact + "&user=" +
                    userName +
                    "&password=" +
                    md5Password +
                    "&nonce=" +
                    nonce +
                    "&actionType=ConfirmInvite";
            
            return fetchResponse(apiUrl);
            
        }
        
        @Override
        public void onPostExecute(String response) {
            setReTryLimit(getReTryLimit() - 1);
            // A null reply ends this task without calling the listener.
            if (response == null) {
                return;
            }
            Timber.i("[ConfirmInviteAPI] onPostExecute response %s", response);
            // The success check runs before the nonce check and does not depend on it.
            if (response.contains("true")) {
                listener.onSuccess();
            }
            if (isResponseValid(response, false)) {
                Timber.d(response);
            } else {
                if (getReTryLimit() > 0) {
                    //keep trying
                    new ConfirmInviteAsyncTask(referralId, contact, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }
    
    /**
     * Asks for the whole report window, from 0 to construction time, with mediaID and status of
     * -1. Each retry is a new task, so currentTime and toTime are taken again.
     */
    public static class GetReferralDetailedReportAsyncTasks extends AsyncTask<Void, Void, String> {
        
        ReferralAPIDetailedReportResponseListener listener;
        long currentTime;
        long fromTime;
        long toTime;
        int mediaID;
        String apiUrl;
        int status;
        
        public GetReferralDetailedReportAsyncTasks(ReferralAPIDetailedReportResponseListener listener) {
            this.listener = listener;
            this.currentTime = System.currentTimeMillis();
            this.fromTime = 0;
            this.toTime = System.currentTimeMillis();
            this.mediaID = -1;
            this.status = -1;
            
        }
        
        
        @Override
        public String doInBackground(Void... voids) {
            apiUrl = getApiLink() + "mediaID=" +
                    mediaID +
                    "&user=" + userName +
                    "&password=" + md5Password +
                    "&nonce=" + nonce +
                    "&currentTime=" + currentTime +
                    "&fromTime=" + fromTime +
                    "&toTime=" + toTime +
                    "&status=" + status +
                    "&actionType=GetDetailedReport&skipGetURLEvents=1";
            return fetchResponse(apiUrl);
        }
        
        @Override
        public void onPostExecute(String response) {
            setReTryLimit(getReTryLimit() - 1);
            if (response == null) {
                listener.onFail();
                
                return;
            } else {
                // JSON mode: a top-level 'nonce' key marks a challenge rather than report data.
                boolean isValidResponse = isResponseValid(response, true);
                
                if (isValidResponse) {
                    Timber.d(response);
                    ArrayList<ReferralDetailedReport> referralDetailedReportArrayList = new ArrayList<>();
                    // Each element of 'data' needs all seven keys with matching types. A missing
                    // key or wrong type throws JSONException and stops the loop. The listener
                    // still receives the rows parsed before that element, which may be none.
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray jArray = obj.getJSONArray("data");
                        JSONObject currObj;
                        
                        for (int i = 0; i < jArray.length(); i++) {
                            ReferralDetailedReport referralDetailedReport;
                            
                            currObj = (JSONObject) jArray.get(i);
                            int eventID = currObj.getInt("eventID");
                            double referrerBonusAmount = currObj.getDouble("referrerBonusAmount");
                            String friendContact = currObj.getString("friendContact");
                            long eventTime = currObj.getLong("eventTime");
                            String friendPin = currObj.getString("friendPin");
                            int channelId = currObj.getInt("channelID");
                            int status = currObj.getInt("status");
                            
                            referralDetailedReport = ReferralDetailedReport.newBuilder().setEventID(eventID)
                                    .setReferrerBonusAmount(referrerBonusAmount)
                                    .setFriendContact(friendContact)
                                    .setEventTime(eventTime)
                                    .setFriendPin(friendPin)
                                    .setChannelId(channelId)
                                    .setStatus(status)
                                    .build();
                            referralDetailedReportArrayList.add(referralDetailedReport);
                            
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    listener.onSuccess(referralDetailedReportArrayList);
                } else {
                    if (getReTryLimit() > 0) {
                        //keep trying
                        new GetReferralDetailedReportAsyncTasks(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        listener.onFail();
                    }
                    
                }
            }
            
        }
    }
    
    /**
     * Fetches refer URLs for mediaId, which callApiForReferUrl passes as -1. It then asks Branch
     * for one short link per returned row.
     */
    public static class CallApiForReferUrlAsyncTask extends AsyncTask<Void, Void, String> {
        
        ReferralAPIGetUrlResponseListener listener;
        String apiUrl;
        String mediaId;
        
        public CallApiForReferUrlAsyncTask(String mediaId, ReferralAPIGetUrlResponseListener listener) {
            this.mediaId = mediaId;
            this.listener = listener;
        }
        
        @Override
        public String doInBackground(Void... voids) {
            apiUrl = getApiLink() + "mediaID=" + mediaId + "&user="
                    + userName
                    + "&password=" + md5Password
                    + "&nonce=" + nonce
                    + "&actionType=GetReferURL";
            return fetchResponse(apiUrl);
        }
        
        @Override
        public void onPostExecute(String response) {
            setReTryLimit(getReTryLimit() - 1);
            if (response == null) {
                listener.onFail();
                return;
            } else {
                boolean isValidResponse = isResponseValid(response, false);
                if (isValidResponse) {
                    Timber.d(response);
                    //response is like this :
                    //  true<br>Media ID Field;Refer URL Field<br>1;<refer url><br>2;<refer url>
                    
                    final ArrayList referralAPIPackArrayList = new ArrayList<ReferralIdPack>();
                    
                    // Splitting on '<br>' puts the status at index 0, the header at index 1 and
                    // data rows from index 2. This is why the loop below starts at 2.
                    String responseDetails[] = response.split("<br>");
                    
                    Timber.i("response %s", response);
                    Timber.i("responseDetails length %s", "" + responseDetails.length);
                    
                    if (responseDetails[0].contains("true")) {
                        for (int i = 2; i < responseDetails.length; i++) {
                            //response example :  media id;refer url
                            final ReferralIdPack pack = new ReferralIdPack();
                            String via = responseDetails[i];
                            Timber.i("referLink/responseDetails[i] = %s", via);
                            final String[] referValues = via.split(";");
                            Timber.i("referValueList[0] %s", referValues[0]);
                            Timber.i("referValueList[1] %s", referValues[1]);
                            pack.setMediaId(referValues[0]);
                            // The referral id is the last path segment of the refer URL up to its
                            // first '.': a URL ending in '/AB12.html' gives 'AB12'. A row without
                            // ';' throws at the log line above. A segment without '.' throws when
                            // the next line takes its substring.
                            String referrer = referValues[1].substring(referValues[1].lastIndexOf("/") + 1);
                            final String referrer2 = referrer.substring(0, referrer.indexOf('.'));
                            Timber.i("referrer set REFERRAL_ID %s", referrer2);
                            Timber.i("userName set REFERRAL_SENDER %s", userName);
                            pack.setBillingReferURL(referrer2);
                            // k holds this row's index for the callback, which runs after the loop
                            // has moved on.
                            final int k = i;
                            
                            // The referral id and the sender's user name travel in the link's
                            // custom metadata.
                            ContentMetadata metadata = new ContentMetadata();
                            metadata.addCustomMetadata("referral_id", referrer2);
                            metadata.addCustomMetadata("referral_sender", ReferralAPIOld.userName);
                            
                            // A fresh 5-character salt gives each link object its own canonical
                            // identifier.
                            BranchUniversalObject buo = new BranchUniversalObject()
                                    .setCanonicalIdentifier("item/" + ReferralAPIOld.getSaltString())
                                    
                                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                                    .setContentMetadata(metadata);
                            
                            LinkProperties lp = new LinkProperties();
                            
                            // Link creation is asynchronous. The callback object is handed this
                            // task, the row's split values, its pack, the shared list, the row
                            // index and the full split reply.
                            buo.generateShortUrl(AppContext.getAccess().getContext(), lp,
                                    new ReferralUrlCallback2(this, referValues, pack, referralAPIPackArrayList, k, responseDetails));
                        }
                        
                    } else {
                        // A reply whose first segment lacks 'true' fails without a retry.
                        listener.onFail();
                    }
                    
                } else {
                    if (getReTryLimit() > 0) {
                        // Retries always request media id -1, whatever this task's mediaId was.
                        new CallApiForReferUrlAsyncTask("-1", listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        listener.onFail();
                    }
                    
                }
                
            }
            
        }
        
        /**
         * Stores the Branch link, or null when creation failed, and appends the pack to the shared
         * list. Success is reported once, when the call for index responseDetails.length - 1
         * arrives, with the packs the list holds at that moment. For a four-part reply with rows
         * at indices 2 and 3, the index-3 call triggers it.
         */
        void onBranchUrlGenerated(String[] referValues, ReferralIdPack pack, ArrayList referralAPIPackArrayList, int n, String[] responseDetails, String url, BranchError referError) {
            if (referError == null) {
                Timber.d("branch url: mediaId " + referValues[0] + "url :" + url);
                pack.setBranchReferURL(url);
            } else {
                //if branch api failes set value as null
                Timber.e("branch url: error " + referError);
                pack.setBranchReferURL(null);
            }
            
            referralAPIPackArrayList.add(pack);
            
            if (n == responseDetails.length - 1) {
                listener.onSuccess(referralAPIPackArrayList);
            }
        }
        
    }
}
