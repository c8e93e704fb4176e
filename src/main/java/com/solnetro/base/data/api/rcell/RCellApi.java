/*
 * Talks to the profile and login endpoints and keeps the resulting ProfileData in one static field
 * that every caller shares. A profile fetch is a two-step exchange: profileRequest filters and
 * throttles, then fetchNonce asks the server for a nonce, and profileRequestWithNonce sends a
 * password hash built from it and stores the returned "data". The three login methods post device
 * details to the login endpoint. On statusCode 0 they store the returned pinNumber as the
 * username, XOR-decode the returned password into preferences, and, in the two auto-login
 * variants, also cache profile data and the emergency-contact flag. doNotSkip() is the Wi-Fi
 * switch that IncomingService and OutgoingService use to decide whether restrictions apply.
 */
package com.solnetro.base.data.api.rcell;

import util.StringUtil;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;

import timber.log.Timber;

import app.util6.MiscUtils;

public class RCellApi
{
    /**
     * Every success path in this class passes the literal "Success" to onSuccess, so callers learn
     * nothing from the message. onFailed carries either server text or an exception description.
     */
    public interface RCellApiListener
    {
        void onFailed(String reason);

        void onSuccess(String message);
    }

    /**
     * profileRequest compares against a literal 5000 instead of this constant, so editing the
     * constant alone does not change the throttle.
     */
    public static final int MINIMUM_REQUEST_INTERVAL = 5000;

    /**
     * Epoch milliseconds of the last profileRequest that got past the throttle. It starts at 0, so
     * the first call always passes.
     */
    private static long finalLastReqTime;

    /**
     * Reassigned from Util.getBaseURL at the start of every request method, so its value always
     * comes from the latest lookup.
     */
    private static String BASE_URL = "";

    /**
     * Second XOR key used by decryptPassword after the username.
     */
    private static final String otherKey = "rcell";

    private static final String LOGIN_ENDPOINT = "api/v2/rcellLogin.jsp";

    private static final String PROFILE_ENDPONT = "api/v2/rcellProfile.jsp";

    /**
     * Declared volatile so the unlocked null check in getInstance sees a fully built object.
     */
    private static volatile RCellApi instance;

    /**
     * Static, so it is shared by all callers and by the instance getter getProfileData. It is
     * written by profile responses, both auto-login responses, setProfileData and the preference
     * restore in hasProfileData.
     */
    private static ProfileData profileData;

    // Service restrictions only apply when the device is not on Wi-Fi
    public static boolean doNotSkip()
    {
        // Returns true off Wi-Fi, which makes the service getters use the parsed values; on Wi-Fi
        // they return permissive defaults.
        return !Util.hasWiFiConnection(AppContext.getAccess().getContext());
    }

    /**
     * First leg of the profile exchange: it posts the username with empty nonce and password
     * fields to the profile endpoint. The server's "nonce" reply is then passed to
     * profileRequestWithNonce.
     */
    private static void fetchNonce(final RCellApiListener listener)
    {
        RCellApi.BASE_URL = Util.getBaseURL(AppContext.getAccess().getContext());
        String uri = StringUtil.buildUrl(new StringBuilder(), RCellApi.BASE_URL, RCellApi.PROFILE_ENDPONT);
        JsonObject request = new JsonObject();
        request.addProperty("username", PreferenceDataManager.getUserName());
        request.addProperty("nonce", "");
        request.addProperty("password", "");

        Timber.d("profile Request: uri: " + uri);

        Ion.with(AppContext.getAccess().getContext()).load(uri).setHeader("Content-Type", "application/json").setJsonObjectBody(request).asJsonObject().setCallback(new FutureCallback<JsonObject>()
        {
            @Override
            public void onCompleted(Exception e, JsonObject result)
            {
                // There is no return here, so a non-null result is still examined after a reported
                // exception.
                if (e != null)
                {
                    Timber.e("exception: %s", e.toString());
                    listener.onFailed("Exception : " + e.getMessage());
                }

                if (result != null)
                {
                    Timber.d("getNonce response: %s", result.toString());
                    String nonce;

                    // A reply without a "nonce" key fails at once and the second request is never
                    // sent.
                    if (result.has("nonce"))
                    {
                        nonce = result.get("nonce").getAsString();
                        sendProfileRequestWithNonce(listener, nonce);
                    }
                    else
                    {
                        listener.onFailed("Exception from server");
                    }
                }
            }
        });
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from each creating one.
     */
    public static RCellApi getInstance()
    {
        if (instance == null)
        {
            synchronized (RCellApi.class)
            {
                if (instance == null)
                {
                    instance = new RCellApi();
                }
            }
        }

        return instance;
    }

    /**
     * Looks in memory first, then in the cached preference JSON. Only if both are empty does it
     * start a network fetch, which is asynchronous, so that call still returns false. Example: on
     * a fresh install the first call returns false and calls profileRequest; after the reply is
     * stored, the next call returns true.
     */
    public static boolean hasProfileData()
    {
        String existingProfile = PreferenceDataManager.quickGet("profileData", "");

        // A default of "" from quickGet means nothing is cached, so Gson is never asked to parse
        // an empty string.
        if (profileData == null && !existingProfile.equals(""))
        {
            profileData = new Gson().fromJson(existingProfile, ProfileData.class);
        }
        else if (profileData == null)
        {
            // The listener only logs, and profileRequest may skip the fetch without calling it,
            // either through its throttle or through the emergency checks.
            profileRequest(new RCellApiListener()
            {
                @Override
                public void onFailed(String reason)
                {
                    Timber.d("RCellApi-Profile onFailed response: %s", reason);
                }

                @Override
                public void onSuccess(String message)
                {
                    Timber.d("RCellApi-Profile onSuccess response: %s", message);
                }
            });
        }

        return profileData != null;
    }

    /**
     * Filters out emergency-contact users and emergency-number usernames, then throttles. In every
     * skipped case the listener is never called, so callers must not wait on a callback.
     */
    public static void profileRequest(final RCellApiListener listener)
    {
        if (PreferenceDataManager.isUserEmergencyContact())
        {
            return;
        }

        if (NameResolver.isEmergencyNumber(PreferenceDataManager.getUserName()))
        {
            return;
        }

        // Example: the last accepted request was at 10,000 ms and now is 13,000 ms, so the
        // difference of 3,000 is under 5,000 and the call returns silently.
        long timeDiff = System.currentTimeMillis() - RCellApi.finalLastReqTime;
        if (timeDiff < 5000)
        {
            return;
        }

        // The timestamp is recorded before the network call, so a failed fetch still blocks
        // another one for 5 seconds.
        RCellApi.finalLastReqTime = System.currentTimeMillis();
        Executor.ex(() -> fetchNonce(listener));
    }

    /**
     * Second leg of the profile exchange. The password field is Util.createMD5Password built from
     * the server nonce, the username and the stored password, the same password that
     * decryptPassword saves after login.
     */
    private static void profileRequestWithNonce(final RCellApiListener listener, final String nonce)
    {
        RCellApi.BASE_URL = Util.getBaseURL(AppContext.getAccess().getContext());
        String uri = StringUtil.buildUrl(new StringBuilder(), RCellApi.BASE_URL, RCellApi.PROFILE_ENDPONT);
        JsonObject request = new JsonObject();
        request.addProperty("username", PreferenceDataManager.getUserName());
        request.addProperty("nonce", nonce);
        request.addProperty("password", Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()));

        Timber.d("profile Request: uri: " + uri + " \nbody: " + request);

        Ion.with(AppContext.getAccess().getContext()).load(uri).setHeader("Content-Type", "application/json").setJsonObjectBody(request).asJsonObject().setCallback(new FutureCallback<JsonObject>()
        {
            @Override
            public void onCompleted(Exception e, JsonObject result)
            {
                if (e != null)
                {
                    Timber.e("exception: %s", e.toString());
                    listener.onFailed("Exception : " + e.toString());
                }

                if (result != null)
                {
                    try
                    {
                        Timber.d("profileRequestWithNonce response: %s", result.toString());

                        Gson gson = new GsonBuilder().create();

                        // If "data" is missing, getAsJsonObject returns null and the toString
                        // below throws a NullPointerException. A non-object value throws a
                        // ClassCastException. The catch turns either one into onFailed.
                        JsonElement responseObject = result.getAsJsonObject("data");

                        Timber.d("profileData Obj: %s", responseObject.toString());

                        profileData = gson.fromJson(responseObject, ProfileData.class);

                        // onSuccess runs before the preference write, so the listener sees the new
                        // in-memory profileData while the cached copy may still be the old one.
                        listener.onSuccess("Success");

                        // store this profileData in pref
                        PreferenceDataManager.quickPut("profileData", responseObject.toString());
                    }
                    catch (Exception es)
                    {
                        Timber.e("exception: %s", es.toString());
                        listener.onFailed("Exception : " + es.toString());
                    }
                }
            }
        });
    }

    /**
     * Calls fetchNonce directly, bypassing the emergency checks and the throttle in
     * profileRequest, and runs on the caller's thread instead of through Executor.
     */
    public static void requestProfileNonce(final RCellApiListener listener)
    {
        RCellApi.fetchNonce(listener);
    }

    /**
     * Static bridge so the anonymous callbacks, which hold RCellApi.this, can reach the private
     * decryptPassword.
     */
    public static void decryptAndStorePassword(RCellApi rCellApi, String username, String encryptedPassword)
    {
        rCellApi.decryptPassword(username, encryptedPassword);
    }

    public static void setProfileData(ProfileData profileData)
    {
        RCellApi.profileData = profileData;
    }

    /**
     * Static bridge that fetchNonce's callback uses to start the second leg.
     */
    public static void sendProfileRequestWithNonce(final RCellApiListener listener, final String nonce)
    {
        RCellApi.profileRequestWithNonce(listener, nonce);
    }

    /**
     * Logs in without a username or password, identifying the client by IMEI, OS type, app
     * version, model and vendor.
     */
    public void autoLoginRequest(String version, final RCellApiListener listener)
    {
        RCellApi.BASE_URL = Util.getBaseURL(AppContext.getAccess().getContext());
        String uri = StringUtil.buildUrl(new StringBuilder(), RCellApi.BASE_URL, RCellApi.LOGIN_ENDPOINT);

        JsonObject request = new JsonObject();
        request.addProperty("lang", "en");
        request.addProperty("imei", ContextKeyProvider.getImei(AppContext.getAccess().getContext()));
        request.addProperty("osType", "Android");
        request.addProperty("dialerVersion", version);
        // Runs of whitespace become underscores, so a model "My Phone" is sent as "My_Phone".
        request.addProperty("model", Build.MODEL.replaceAll("\\s", "_"));
        request.addProperty("vendor", Build.MANUFACTURER.replaceAll("\\s", "_"));

        Timber.d("auto Login Request: uri: " + uri + " \nbody: " + request);

        Ion.with(AppContext.getAccess().getContext()).load(uri).setHeader("Content-Type", "application/json").setJsonObjectBody(request).asJsonObject().setCallback(new FutureCallback<JsonObject>()
        {
            @Override
            public void onCompleted(Exception e, JsonObject result)
            {
                // Returns right after the failure, so the listener is called only once for a
                // transport error.
                if (e != null)
                {
                    Timber.e("exception: %s", e.toString());
                    listener.onFailed("Exception : " + e.getMessage());
                    return;
                }

                if (result != null)
                {
                    Timber.d("autoLogin response received");

                    if (result.has("statusCode"))
                    {
                        int statusCode = result.get("statusCode").getAsInt();

                        // Only statusCode 0 counts as success. Any other code fails with the
                        // server's "reason" text, or with a generic message when the reason is
                        // absent or JSON null.
                        if (statusCode == 0)
                        {
                            String username = "";

                            // The pinNumber becomes both the stored username and the phone number.
                            if (result.has("pinNumber"))
                            {
                                username = result.get("pinNumber").getAsString();
                                PreferenceDataManager.setUserName(username);

                                PreferenceDataManager.setUserPhoneNo(username);
                            }

                            // A non-empty username is required because it is the XOR key in
                            // decryptPassword, and xorEncrypt would throw on an empty key.
                            if (result.has("password") && !username.isEmpty())
                            {
                                String base64Password = result.get("password").getAsString();

                                // The base64 bytes are turned into chars with the platform default
                                // charset before the XOR decoding.
                                byte[] bytePassword64 = MiscUtils.base64Decode(base64Password);
                                String decodedPassword = new String(bytePassword64);

                                decryptAndStorePassword(RCellApi.this, username, decodedPassword);
                            }

                            // A profile parse failure is only logged, and the login still reports
                            // success.
                            if (result.has("data"))
                            {
                                try
                                {
                                    Gson gson = new GsonBuilder().create();

                                    JsonElement responseObject = result.getAsJsonObject("data");

                                    Timber.d("data Obj: %s", responseObject.toString());

                                    profileData = gson.fromJson(responseObject, ProfileData.class);

                                    // store this profileData in pref
                                    PreferenceDataManager.quickPut("profileData", responseObject.toString());
                                }
                                catch (Exception profilEx)
                                {
                                    Timber.e("profileData exception: %s", profilEx.toString());
                                }
                            }

                            // The stored flag makes later profileRequest calls return at once.
                            if (result.has("isEmergencyContact") && !result.get("isEmergencyContact").isJsonNull())
                            {
                                PreferenceDataManager.setIsUserEmergencyContact(result.get("isEmergencyContact").getAsBoolean());
                            }

                            listener.onSuccess("Success");
                        }
                        else
                        {
                            if (result.has("reason") && !result.get("reason").isJsonNull())
                            {
                                String reason = result.get("reason").getAsString();
                                listener.onFailed(reason);
                            }
                            else
                            {
                                listener.onFailed("An unexpected error occurred");
                            }
                        }
                    }
                    else
                    {
                        listener.onFailed("Exception from server");
                    }
                }
                else
                {
                    listener.onFailed("Exception from server");
                }
            }
        });
    }

    /**
     * Sends the same body as autoLoginRequest but passes rCellNumber in the X-SUB-MSISDN header.
     * The password argument is never sent; it is only checked locally.
     */
    public void autoLoginRequestWithNumber(String rCellNumber, String password, String version, final RCellApiListener listener)
    {
        // Any password other than the fixed expected string fails at once, before any URL or
        // network work.
        if (!password.equals("PASSWORD_PLACEHOLDER"))
        {
            listener.onFailed("invalid password");
            return;
        }

        RCellApi.BASE_URL = Util.getBaseURL(AppContext.getAccess().getContext());
        String uri = StringUtil.buildUrl(new StringBuilder(), RCellApi.BASE_URL, RCellApi.LOGIN_ENDPOINT);

        JsonObject request = new JsonObject();
        request.addProperty("lang", "en");
        request.addProperty("imei", ContextKeyProvider.getImei(AppContext.getAccess().getContext()));
        request.addProperty("osType", "Android");
        request.addProperty("dialerVersion", version);
        request.addProperty("model", Build.MODEL.replaceAll("\\s", "_"));
        request.addProperty("vendor", Build.MANUFACTURER.replaceAll("\\s", "_"));

        Timber.d("autoLoginRequestWithNumber Request: uri: " + uri + " \nbody: " + request);

        Ion.with(AppContext.getAccess().getContext()).load(uri).setHeader("Content-Type", "application/json").setHeader("X-SUB-MSISDN", rCellNumber).setJsonObjectBody(request).asJsonObject().setCallback(new FutureCallback<JsonObject>()
        {
            @Override
            public void onCompleted(Exception e, JsonObject result)
            {
                if (e != null)
                {
                    Timber.e("exception: %s", e.toString());
                    listener.onFailed("Exception : " + e.getMessage());
                    return;
                }

                if (result != null)
                {
                    Timber.d("autoLoginRequestWithNumber response received");

                    if (result.has("statusCode"))
                    {
                        int statusCode = result.get("statusCode").getAsInt();

                        if (statusCode == 0)
                        {
                            String username = "";

                            if (result.has("pinNumber"))
                            {
                                username = result.get("pinNumber").getAsString();
                                PreferenceDataManager.setUserName(username);
                                PreferenceDataManager.setUserPhoneNo(username);
                            }

                            if (result.has("password") && !username.isEmpty())
                            {
                                String base64Password = result.get("password").getAsString();

                                byte[] bytePassword64 = MiscUtils.base64Decode(base64Password);
                                String decodedPassword = new String(bytePassword64);

                                decryptAndStorePassword(RCellApi.this, username, decodedPassword);
                            }

                            if (result.has("data"))
                            {
                                try
                                {
                                    Gson gson = new GsonBuilder().create();

                                    JsonElement responseObject = result.getAsJsonObject("data");

                                    Timber.d("data Obj: %s", responseObject.toString());

                                    profileData = gson.fromJson(responseObject, ProfileData.class);

                                    // store this profileData in pref
                                    PreferenceDataManager.quickPut("profileData", responseObject.toString());
                                }
                                catch (Exception profilEx)
                                {
                                    Timber.e("profileData exception: %s", profilEx.toString());
                                }
                            }

                            if (result.has("isEmergencyContact") && !result.get("isEmergencyContact").isJsonNull())
                            {
                                PreferenceDataManager.setIsUserEmergencyContact(result.get("isEmergencyContact").getAsBoolean());
                            }

                            listener.onSuccess("Success");
                        }
                        else
                        {
                            if (result.has("reason") && !result.get("reason").isJsonNull())
                            {
                                String reason = result.get("reason").getAsString();
                                listener.onFailed(reason);
                            }
                            else
                            {
                                listener.onFailed("An unexpected error occurred");
                            }
                        }
                    }
                    else
                    {
                        listener.onFailed("Exception from server");
                    }
                }
                else
                {
                    listener.onFailed("Exception from server");
                }
            }
        });
    }

    /**
     * Sends the username and password in the body along with the device fields. Unlike the
     * auto-login variants, it ignores any "data" or "isEmergencyContact" in the reply.
     */
    public void loginRequest(String username, String password, String version, final RCellApiListener listener)
    {
        RCellApi.BASE_URL = Util.getBaseURL(AppContext.getAccess().getContext());
        String uri = StringUtil.buildUrl(new StringBuilder(), RCellApi.BASE_URL, RCellApi.LOGIN_ENDPOINT);

        JsonObject request = new JsonObject();
        request.addProperty("username", username);
        request.addProperty("password", password);
        request.addProperty("lang", "en");
        request.addProperty("imei", ContextKeyProvider.getImei(AppContext.getAccess().getContext()));
        request.addProperty("osType", "Android");
        request.addProperty("dialerVersion", version);
        request.addProperty("model", Build.MODEL.replaceAll("\\s", "_"));
        request.addProperty("vendor", Build.MANUFACTURER.replaceAll("\\s", "_"));

        Timber.d("login Request: uri: " + uri);

        Ion.with(AppContext.getAccess().getContext()).load(uri).setHeader("Content-Type", "application/json").setJsonObjectBody(request).asJsonObject().setCallback(new FutureCallback<JsonObject>()
        {
            @Override
            public void onCompleted(Exception e, JsonObject result)
            {
                if (e != null)
                {
                    Timber.e("exception: %s", e.toString());
                    listener.onFailed("Exception : " + e.getMessage());
                    return;
                }

                if (result != null)
                {
                    Timber.d("login response received");

                    if (result.has("statusCode"))
                    {
                        int statusCode = result.get("statusCode").getAsInt();

                        if (statusCode == 0)
                        {
                            // Falls back to the username the caller passed when the reply has no
                            // pinNumber, and that value is then the XOR key for the returned
                            // password.
                            String loginUsername = username;

                            if(result.has("pinNumber"))
                            {
                                loginUsername = result.get("pinNumber").getAsString();
                                PreferenceDataManager.setUserName(loginUsername);
                                PreferenceDataManager.setUserPhoneNo(loginUsername);
                            }

                            if (result.has("password") && !loginUsername.isEmpty())
                            {
                                String base64Password = result.get("password").getAsString();

                                byte[] bytePassword64 = MiscUtils.base64Decode(base64Password);
                                String decodedPassword = new String(bytePassword64);

                                decryptAndStorePassword(RCellApi.this, loginUsername, decodedPassword);
                            }

                            listener.onSuccess("Success");
                        }
                        else
                        {
                            if (result.has("reason") && !result.get("reason").isJsonNull())
                            {
                                String reason = result.get("reason").getAsString();
                                listener.onFailed(reason);
                            }
                            else
                            {
                                listener.onFailed("An unexpected error occurred");
                            }
                        }
                    }
                    else
                    {
                        listener.onFailed("Exception from server");
                    }
                }
                else
                {
                    listener.onFailed("Exception from server");
                }
            }
        });
    }

    // The server password is XOR-ed with the username and then with a fixed key
    private void decryptPassword(String username, String encryptedPassword)
    {
        // Each character ends up XOR-ed with the username character and the otherKey character at
        // its position. Each key repeats independently, cycling by its own length.
        String decrypt1 = xorEncrypt(encryptedPassword, username);
        String decrypt2 = xorEncrypt(decrypt1, otherKey);

        // The stored password is what profileRequestWithNonce later hashes with the nonce.
        PreferenceDataManager.setUserPassword(decrypt2);
    }

    /**
     * XOR is its own inverse, so the same call both encodes and decodes. The key must be
     * non-empty, because i % 0 throws ArithmeticException.
     */
    public String xorEncrypt(String message, String key)
    {
        StringBuilder outKeyString = new StringBuilder();

        for (int i = 0; i < message.length(); i++)
        {
            // Example: 'A' (65) with key char 'r' (114) gives 65 ^ 114 = 51, which is '3'. With
            // the five-char key "rcell", index 5 wraps back to key index 0.
            outKeyString.append((char) (message.charAt(i) ^ key.charAt(i % key.length())));
        }

        return outKeyString.toString();
    }

    /**
     * Returns the shared static field, which stays null until a login, a profile response,
     * setProfileData or hasProfileData fills it.
     */
    public ProfileData getProfileData()
    {
        return profileData;
    }
}
