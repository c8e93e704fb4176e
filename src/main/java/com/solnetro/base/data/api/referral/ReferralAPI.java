/*
 * Sends referral actions as queued background POSTs and passes the parsed results to listener
 * interfaces. Each request carries action parameters plus a second map holding the stored user
 * name and password. The constructor writes the credentials, title and description into static
 * fields, so every getInstance call overwrites values that all instances share. The get-URL path
 * reads the media entries and takes a referral id from each entry's URL file name. It then asks
 * Branch for one short link per entry, and the asynchronous link callbacks collect packs until the
 * list is complete. The other actions report only success or failure, or a list of report rows.
 */
package com.solnetro.base.data.api.referral;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ReferralAPI {
    /**
     * All four actions post to this one relative path and differ only by the actionType parameter.
     */
    private static final String route = "api/v2/referralAPI.jsp";
    private static int reTryLimit = 5;
    /**
     * Static, so these hold whatever the most recent constructor call stored, and
     * parseCampaignResult reads userName from here when it tags each link.
     */
    public static String userName;
    public static String password;
    public static String contentTitle;
    public static String contentDescription;

    /**
     * Credentials are read from preferences only here, so a later change there is not seen until
     * the next getInstance call.
     */
    private ReferralAPI(String title, String body) {
        userName = PreferenceDataManager.getUserName();
        password = PreferenceDataManager.getUserPassword();
        contentTitle = title;
        contentDescription = body;
    }

    public static ReferralAPI getInstance(String contentTitle, String contentDescription) {
        return new ReferralAPI(contentTitle, contentDescription);
    }

    /**
     * Builds the second map passed to postInBackgroundQueued; for mediaID -1 it holds
     * "mediaID"="-1". Concatenating with "" turns a null userName into the text "null", while
     * password is stored as it is.
     */
    public HashMap<String, String> getNonceFetchParams(int mediaID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaID", mediaID + "");
        params.put("user", userName + "");
        params.put("password", password);
        params.put("nonce", "");
        return params;
    }

    /**
     * The response goes to parseCampaignResult, so the listener may be answered only later, from
     * the Branch link callbacks. A failure with only a response string calls onFail(), and the
     * exception overload calls nothing on the listener.
     */
    public void callApiForReferUrl(final ReferralAPIGetUrlResponseListener listener) {
        // The same -1 goes into both the action map and the credential map.
        int mediaID = -1;
        String actionType = "GetReferURL";
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaID", String.valueOf(mediaID));
        params.put("actionType", actionType);

        ApiClient.getInstance2().postInBackgroundQueued(route, params, getNonceFetchParams(mediaID), new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {
                parseCampaignResult(responseString, listener);
            }

            @Override
            public void onFailed(String responseString) {
                listener.onFail();
            }

            @Override
            public void onFailed(Exception ex, String responseString) {

            }
        }, false);
    }

    /**
     * Asks for the report over the window from time 0 to the current clock. currentTime and toTime
     * read the clock separately, so they can differ by a millisecond.
     */
    public void callApiForDetailedReport(final ReferralAPIDetailedReportResponseListener listener) {
        int mediaID = -1;
        String actionType = "GetDetailedReport";

        HashMap<String, String> params = new HashMap<>();
        params.put("mediaID", String.valueOf(mediaID));
        params.put("currentTime", System.currentTimeMillis() + "");
        params.put("fromTime", "0");
        params.put("toTime", System.currentTimeMillis() + "");
        params.put("status", "-1");
        params.put("actionType", actionType);
        params.put("skipGetURLEvents", "1");

        ApiClient.getInstance2().postInBackgroundQueued(route, params, getNonceFetchParams(mediaID), new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {
                if (null == responseString) {
                    listener.onFail();
                    return;
                }
                Timber.v(responseString);

                // Rows are collected here and handed over only after the whole array has parsed.
                ArrayList<ReferralDetailedReport> referralDetailedReport = new ArrayList<>();
                // A JSON error ends parsing and calls onFail.
                try {
                    JSONObject root = new JSONObject(responseString);
                    JSONArray dataList = root.getJSONArray("data");
                    // Every entry must hold all seven keys, because one missing key throws
                    // JSONException and drops the whole list rather than returning the rows read
                    // so far.
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject item = (JSONObject) dataList.get(i);
                        int eventID = item.getInt("eventID");
                        double referrerBonusAmount = item.getDouble("referrerBonusAmount");
                        String friendContact = item.getString("friendContact");
                        long eventTime = item.getLong("eventTime");
                        String friendPin = item.getString("friendPin");
                        int channelID = item.getInt("channelID");
                        int status = item.getInt("status");
                        referralDetailedReport.add(ReferralDetailedReport.newBuilder().setEventID(eventID)
                                .setReferrerBonusAmount(referrerBonusAmount).setFriendContact(friendContact)
                                .setEventTime(eventTime).setFriendPin(friendPin).setChannelId(channelID).setStatus(status).build());

                    }
                } catch (JSONException e) {
                    Timber.w(e);
                    listener.onFail();
                    return;
                }
                listener.onSuccess(referralDetailedReport);
            }

            @Override
            public void onFailed(String responseString) {
                listener.onFail();
            }

            @Override
            public void onFailed(Exception ex, String responseString) {

            }
        }, false);
    }

    /**
     * Success is judged by the body text and statusCode, as described below; a null body counts as
     * failure.
     */
    public void callApiForConfirmInvite(String referrer, String contact, final ReferralAPIListener listener) {
        int mediaID = -1;
        String actionType = "ConfirmInvite";
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaID", String.valueOf(mediaID));
        params.put("referrer", referrer);
        params.put("contact", contact);
        params.put("actionType", actionType);

        ApiClient.getInstance2().postInBackgroundQueued(route, params, getNonceFetchParams(mediaID), new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {

                if (null == responseString) {
                    listener.onFail();
                    return;
                }

                // If the body is not JSON or has no statusCode, the value stays -1 and the error
                // is only logged, so the text check below decides alone.
                int statusCode = -1;
                try {
                    JSONObject object = new JSONObject(responseString);
                    statusCode = object.getInt("statusCode");
                } catch (Exception e) {
                    Timber.e("Referral api error: %s", e.getMessage());
                }
                //statusCode "0" for success
                if (responseString.contains("true")) {
                    // The substring test runs first and matches "true" anywhere in the body. For
                    // example, {"statusCode":3,"ok":true} still reaches onSuccess.
                    listener.onSuccess();

                } else if (0 == statusCode) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onFailed(String responseString) {
                listener.onFail();
            }

            @Override
            public void onFailed(Exception ex, String responseString) {

            }
        }, false);
    }

    /**
     * Uses the same success rule as callApiForConfirmInvite: the body contains "true" or
     * statusCode is 0.
     */
    public void callApiForReportReferralSignUp(String referrer, final ReferralAPIListener listener) {
        int mediaID = -1;
        String actionType = "RecordReferredSignUp";
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaID", String.valueOf(mediaID));
        params.put("referrer", referrer);
        params.put("actionType", actionType);

        ApiClient.getInstance2().postInBackgroundQueued(route, params, getNonceFetchParams(mediaID), new ResultCallback() {
            @Override
            public void onSuccess(String responseString) {

                if (null == responseString) {
                    listener.onFail();
                    return;
                }

                int statusCode = -1;
                try {
                    JSONObject object = new JSONObject(responseString);
                    statusCode = object.getInt("statusCode");
                } catch (Exception e) {
                    Timber.e("Referral api error: %s", e.getMessage());
                }
                //statusCode "0" for success
                if (responseString.contains("true")) {
                    listener.onSuccess();

                } else if (0 == statusCode) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onFailed(String responseString) {
                listener.onFail();
            }

            @Override
            public void onFailed(Exception ex, String responseString) {

            }
        }, false);
    }

    /**
     * Needs statusCode 0 and a "medias" array, and calls onFail("") otherwise. Any exception
     * thrown while parsing or building the links is caught below and also ends in onFail("").
     */
    public void parseCampaignResult(String responseString, final ReferralAPIGetUrlResponseListener listener) {
        if (null == responseString) {
            listener.onFail();
            return;
        }
        Timber.v(responseString);

        try {
            JSONObject response = new JSONObject(responseString);
            Timber.i("response : %s", response.toString(1));

            if ((response.has("statusCode")) && (response.getInt("statusCode") == 0)) {
                ArrayList<ReferralIdPack> idPackList = new ArrayList<>();
                if (response.has("medias")) {
                    JSONArray mediaList = response.getJSONArray("medias");
                    if (mediaList.length() == 0) {
                        // An empty array is reported here as an empty list, and the loop below
                        // does not run.
                        listener.onSuccess(idPackList);
                    }

                    for (int i = 0; i < mediaList.length(); i++) {
                        ReferralIdPack idPack = new ReferralIdPack();

                        JSONObject mediaObject = mediaList.getJSONObject(i);
                        Timber.i("media at [i] = %s", mediaObject.toString(i));

                        idPack.setMediaId(mediaObject.getString("media"));
                        String urlString = mediaObject.getString("url");
                        Timber.e("Referrer %s", urlString);
                        // Keeps the last path segment and then the part before the first dot, so
                        // "a/b/xyz9.html" becomes "xyz9.html" and then "xyz9". A segment with no
                        // dot makes indexOf return -1, the substring call throws, and the outer
                        // catch calls onFail("").
                        urlString = urlString.substring(urlString.lastIndexOf("/") + 1);
                        Timber.e("Referrer %s", urlString);
                        urlString = urlString.substring(0, urlString.indexOf('.'));
                        String REFERRAL_ID = urlString;
                        Timber.e("Referrer %s", REFERRAL_ID);
                        Timber.i("referrer set REFERRAL_ID %s", REFERRAL_ID);
                        String REFERRAL_SENDER = userName;
                        Timber.i("userName set REFERRAL_SENDER %s", REFERRAL_SENDER);

                        // The extracted id, not the full URL, is stored as the billing refer URL.
                        idPack.setBillingReferURL(REFERRAL_ID);

                        String mediaText = mediaObject.getString("message");
                        idPack.setShareMessage(mediaText);

                        // Generate url with builder
                        BranchUniversalObject bup = new BranchUniversalObject();
                        // Five random characters make each link's canonical identifier different
                        // from the others.
                        bup.setCanonicalIdentifier("item/" + getSaltString());
                        bup.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
                        //(1) REFERRAL_ID, (2) REFERRAL_SENDER
                        bup.getContentMetadata().addCustomMetadata("referral_id", REFERRAL_ID);
                        // The link metadata carries the referral id together with the sender,
                        // which is the static userName.
                        bup.getContentMetadata().addCustomMetadata("referral_sender", REFERRAL_SENDER);

                        // Link properties keep their default values, and the log line below prints
                        // those defaults.
                        LinkProperties lp = new LinkProperties();

                        Timber.e("Referrer %s %s %s %s", lp.getCampaign(), lp.getAlias(), lp.getChannel(), lp.getControlParams());

                        int index = i;
                        // generateShortUrl answers asynchronously, so packs enter idPackList in
                        // the order the callbacks complete, which may differ from the media order.
                        bup.generateShortUrl(AppContext.getAccess().getContext(), lp, new ReferralUrlCallback(idPack, idPackList, index, mediaList, listener));
                    }
                } else {
                    listener.onFail("");
                }
            } else {
                // something went wrong
                listener.onFail("");
            }

        } catch (Exception e) {
            listener.onFail("");
        }
    }

    /**
     * The link callback of parseCampaignResult, run through ReferralUrlCallback.
     */
    static void onBranchLinkCreated(ReferralIdPack idPack, ArrayList<ReferralIdPack> idPackList, int index, JSONArray mediaList,
                                    ReferralAPIGetUrlResponseListener listener, String url, BranchError error) {
        // A failed link still yields a pack, with a null Branch URL, so the count can still reach
        // the media total.
        if (error == null) {
            Timber.v("branch url: mediaId " + idPack.getMediaId() + " url :" + url);
            idPack.setBranchReferURL(url);
        } else {
            Timber.v("branch url generate error %s", error.getMessage());
            idPack.setBranchReferURL(null);
        }

        // Every call for one response shares this list, and its size is the only sign that all
        // links have returned.
        idPackList.add(idPack);
        Timber.e("Refer List Item %s", idPack);

        // Report the list once every media item has its link
        if (idPackList.size() == mediaList.length()) {
            listener.onSuccess(idPackList);
        }
    }

    /**
     * Draws five characters from a 36-character alphabet. nextFloat lies in [0,1), so the index
     * runs from 0 to 35; for example 0.5 × 36 = 18 picks 'S'.
     */
    public static String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder saltBuilder = new StringBuilder();
        Random rnd = new Random();
        while (saltBuilder.length() < 5) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            saltBuilder.append(SALTCHARS.charAt(index));
        }
        return saltBuilder.toString();
    }


}
