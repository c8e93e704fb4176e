/*
 * Sends news feed requests from a singleton client to one JSP route on the billing server, using a
 * two-step handshake for each of four request types: getMyNewsfeed, saveMyNewsfeed, getAllNewsFeed
 * and getFeedCategory. Each public method posts only user and type; when the JSON reply carries a
 * nonce, its private follow-up posts the same user and type plus the nonce and an MD5 password
 * from Util.createMD5Password. The listener gets the server's statusCode with the whole reply as a
 * string, or -1 and an error message when a reply is missing or lacks the expected key. The base
 * URL is read anew on every request.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.util.ArrayList;

import timber.log.Timber;

public class NewsFeedApi {
    private NewsFeedApi() {
    }

    /**
     * Appended to the trimmed billing URL in every request; all operations share it and differ
     * only by the type field.
     */
    private static String route = "/api/v2/newsFeed.jsp";
    private static NewsFeedApi newsFeedApi;


    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static NewsFeedApi getInstance() {

        if (newsFeedApi == null) {
            synchronized (NewsFeedApi.class) {
                if (newsFeedApi == null) {
                    newsFeedApi = new NewsFeedApi();
                }
            }
        }
        return newsFeedApi;
    }

    // Each call first asks the server for a nonce, then repeats the request with the nonce and an MD5 password digest.
    public void getMyNewsfeed(Context context, NewsFeedApiListener newsFeedApiListener) {
        // The first step sends no password, only the user and type, so the server can answer with
        // a nonce.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "getMyNewsfeed");

        Builders.Any.B rtcManager;
        // Trimming keeps stray whitespace around the stored billing URL from ending up inside the
        // request address.
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                // A null result covers a failed request or an unparsable reply; streamError is not
                // inspected, so every such case maps to -1 with the same message.
                if (result != null) {
                    if (result.has("nonce")) {
                        String nonce = result.get("nonce").getAsString();
                        Timber.d("getMyNewsfeed nonce " + nonce);
                        // The nonce from this reply is passed straight on, and the context and
                        // listener captured here are reused by the follow-up.
                        makeRequestForGetMyNewsfeed(context, nonce, newsFeedApiListener);

                    } else {
                        // Reached when the server answered but gave no nonce; no authenticated
                        // request follows.
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }


            }
        });

    }


    /**
     * The category list is not sent in this first step; the callback holds it and attaches it only
     * to the authenticated follow-up.
     */
    public void saveMyNewsfeed(Context context, ArrayList<String> category, NewsFeedApiListener newsFeedApiListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "saveMyNewsfeed");

        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);

        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    Timber.d("result " + result.toString());
                    if (result.has("nonce")) {
                        String nonce = result.get("nonce").getAsString();
                        Timber.d("saveMyNewsfeed nonce " + nonce);
                        makeRequestForsaveMyNewsfeed(context, nonce, category, newsFeedApiListener);

                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }


            }
        });
    }

    /**
     * Second step of saving: authenticates with the nonce and sends the categories nested under
     * feeds.
     */
    private void makeRequestForsaveMyNewsfeed(final Context context, String nonce, ArrayList<String> category, NewsFeedApiListener newsFeedApiListener) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "saveMyNewsfeed");
        // The digest is computed from the nonce and the stored user name and password; the plain
        // password itself is not put in the body.
        final String password = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("nonce", nonce);

        Gson contactSql = new GsonBuilder().create();

        final JsonObject obj = new JsonObject();
        // Gson turns the list into a JSON array, so categories a and b produce feeds
        // {"category":["a","b"]}; an empty list gives an empty array.
        obj.add("category",contactSql.toJsonTree(category));
        jsonObject.add("feeds",obj);
        Timber.d("feeds -> "+obj.toString());
        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    Timber.d("makeRequestForsaveMyNewsfeed result " + result.toString());
                    // Any statusCode the server sends is passed through unchanged along with the
                    // full reply text, so callers can tell local failures apart by -1.
                    if (result.has("statusCode")) {
                        int statusCode = result.get("statusCode").getAsInt();
                        newsFeedApiListener.onResponse(statusCode, result.toString());

                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }


            }
        });


    }

    /**
     * Second step of fetching the user's saved feed, built with the same credentials as every
     * other follow-up.
     */
    private void makeRequestForGetMyNewsfeed(final Context context, String nonce, NewsFeedApiListener newsFeedApiListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "getMyNewsfeed");
        final String password = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        jsonObject.addProperty("password", password);
        // The nonce is sent back together with the digest that was computed from it.
        jsonObject.addProperty("nonce", nonce);
        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    Timber.d("makeRequestForGetMyNewsfeed result " + result.toString());
                    if (result.has("statusCode")) {
                        int statusCode = result.get("statusCode").getAsInt();
                        // The listener receives result.toString(), so callers must parse the JSON
                        // themselves to reach the feed data.
                        newsFeedApiListener.onResponse(statusCode, result.toString());
                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }


            }
        });


    }

    /**
     * Starts the handshake for type getAllNewsFeed; a reply without a nonce ends the call with -1
     * and no second request is made.
     */
    public void getAllNewsFeed_v2(Context context, NewsFeedApiListener newsFeedApiListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "getAllNewsFeed");

        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    if (result.has("nonce")) {
                        String nonce = result.get("nonce").getAsString();
                        makeRequestForAllNewsFeed_v2(context, nonce, newsFeedApiListener);
                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }
            }
        });

    }

    /**
     * Authenticated request for all feeds; its reply is logged before the statusCode check.
     */
    private void makeRequestForAllNewsFeed_v2(final Context context, String nonce, NewsFeedApiListener newsFeedApiListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "getAllNewsFeed");
        final String password = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("nonce", nonce);
        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    Timber.d("makeRequestForAllNewsFeed_v2 result " + result.toString());
                    if (result.has("statusCode")) {
                        int statusCode = result.get("statusCode").getAsInt();
                        newsFeedApiListener.onResponse(statusCode, result.toString());

                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }


            }
        });


    }

    /**
     * Uses type getFeedCategory; its failure message is spelled "Error Response from Server",
     * unlike the other methods, which matters to callers comparing message text.
     */
    public void getCategoryList_v2(Context context, NewsFeedApiListener newsFeedApiListener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "getFeedCategory");

        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    if (result.has("nonce")) {
                        String nonce = result.get("nonce").getAsString();
                        makeRequestForCategoryList_v2(context, nonce, newsFeedApiListener);

                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response from Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response from Server");
                }

            }
        });
    }

    /**
     * Follow-up for getFeedCategory; unlike the other follow-ups it does not log the reply.
     */
    private void makeRequestForCategoryList_v2(Context context, String nonce, NewsFeedApiListener newsFeedApiListener) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user", PreferenceDataManager.getUserName());
        jsonObject.addProperty("type", "getFeedCategory");
        final String password = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("nonce", nonce);
        Builders.Any.B rtcManager;
        final String url = SIPProvider.O().billingUrl.toString().trim() + route;
        rtcManager = Ion.with(context).load(url);
        rtcManager.setJsonObjectBody(jsonObject);
        rtcManager.asJsonObject().setCallback(new FutureCallback<JsonObject>() {

            @Override
            public void onCompleted(Exception streamError, JsonObject result) {
                if (result != null) {
                    if (result.has("statusCode")) {
                        int statusCode = result.get("statusCode").getAsInt();
                        newsFeedApiListener.onResponse(statusCode, result.toString());
                    } else {
                        newsFeedApiListener.onResponse(-1, "Error Response From Server");
                    }
                } else {
                    newsFeedApiListener.onResponse(-1, "Error Response From Server");
                }


            }
        });


    }


    /**
     * Receives the outcome of each operation: either the server's statusCode with the reply text,
     * or -1 with a fixed error message.
     */
    public interface NewsFeedApiListener {
        void onResponse(int statusCode, String message);
    }

}
