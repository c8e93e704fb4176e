/*
 * Sends GET requests to the billing server's voicemail handler to list voicemails, read and change
 * voicemail settings, and delete one voicemail, then hands the results to callbacks. getInstance
 * must run first: its constructor loads the user name and password into static fields and derives
 * md5Password from nonce, user name and password, and the AsyncTasks read those static fields each
 * time they build a URL. When a JSON response carries a nonce, the nonce and md5Password are
 * replaced and a fresh task sends the same request again, until the shared static retry counter
 * runs out. Bodies are read in doInBackground and callbacks run from onPostExecute.
 */
package com.solnetro.base.data.api.voicemail;

import util.StringUtil;

import android.net.Uri;
import android.os.AsyncTask;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.GsonSingleton;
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

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import app.util6.StackTraceLogger;

public class RoamingPackAPI {

  /**
   * Static credentials shared by every instance and task; each constructor call overwrites them,
   * and nonce and md5Password also change whenever a response brings a new nonce.
   */
  public static String userName;
  public static String password;
  public static String md5Password;
  public static String contentTitle;
  public static String contentDescription;
  private static OkHttpClient client;
  /**
   * Computed once when the class loads, from the SIPProvider billing URL; it ends with '?' so the
   * tasks append query parameters directly.
   */
  private static String API_LINK_Voice_Handler =
      SIPProvider.getInstance().billingUrl.toString()
          + "api/v2/voiceMailHandler.jsp?";

  /**
   * Counter shared by all running tasks: every callApi method resets it to 5, and every
   * onPostExecute lowers it by 1 before it decides whether to retry.
   */
  private static int reTryLimit = 5;

  private static final String TAG = "VoicemailApi";
  public static String nonce;

  /**
   * Reloads user name and password from preferences, resets nonce to its fixed starting value and
   * recomputes md5Password, so a request chain started after getInstance begins from that starting
   * nonce.
   */
  private RoamingPackAPI() {

    userName = PreferenceDataManager.getUserName();
    password = PreferenceDataManager.getUserPassword();
    contentTitle = Supplier.getString(R.string.app_name);
    contentDescription = Supplier.getString(R.string.invitationText);

    Timber.tag("VoicemailApi");
    nonce = "abc";
    // Must come after the assignments above, because getMD5Password hashes the current nonce,
    // userName and password.
    md5Password = getMD5Password();

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    client = new OkHttpClient(builder);
    Timber.i("RoamingPackAPI()");
  }

  public static String getVoiceHandlerUrl() {
    return API_LINK_Voice_Handler;
  }

  public static int getReTryLimit() {
    return reTryLimit;
  }

  public static void setReTryLimit(int reTryLimit) {
    RoamingPackAPI.reTryLimit = reTryLimit;
  }

  /**
   * Parses a nonce from the response and regenerates md5Password if one is found.
   *
   * @param responce server response
   * @return false if a new nonce was found (or the JSON could not be parsed), true otherwise
   */
  private static boolean checkNonceValidity(String responce, boolean isJson) {

    if (!isJson) { // key=value text
      if (responce.contains("nonce=")) {
        nonce = responce.split("=")[1].substring(1, responce.split("=")[1].length() - 2);
        md5Password = getMD5Password();
        return false;
      }
      return true;
    } else { // for json
      JSONObject jsonObject;
      try {
        // A body that fails to parse as JSON reaches the catch and returns false, so callers treat
        // it like a new nonce and answer it with a retry.
        jsonObject = new JSONObject(responce);
        // A nonce key replaces the static nonce and rehashes md5Password, so the next URL built by
        // a task carries both new values.
        if (jsonObject.has("nonce")) {
          nonce = jsonObject.getString("nonce");
          md5Password = getMD5Password();
          return false;
        }
        return true;
      } catch (JSONException e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  // true when the JSON response carries no new nonce
  public static boolean updateNonceFromJson(String response) {
    // Both task classes call this from onPostExecute; a true result lets them parse the body, and
    // false sends them into the retry branch.
    return checkNonceValidity(response, true);
  }

  /**
   * @param apiUrl : Url
   * @return response : null if the request fails
   */
  public static String fetchApiResponse(String apiUrl) {
    // Delegates to getResponseFromApiUrl, so the call blocks on network I/O and belongs in
    // doInBackground, not on the main thread.
    return getResponseFromApiUrl(apiUrl);
  }

  /**
   * Returns a new object on every call instead of a cached one, so each call re-runs the
   * constructor and resets the credentials, nonce and md5Password.
   */
  public static RoamingPackAPI getInstance() {
    Timber.d("RoamingPackAPI called");
    StackTraceLogger.logStackTrace();
    return new RoamingPackAPI();
  }

  /**
   * Hashes the string nonce + userName + password with MD5 and returns the digest as lowercase
   * hex; getBytes uses the platform default charset.
   */
  private static String getMD5Password() {
    String resultMD5Password = "";
    String temp = nonce + userName + password;

    byte[] arr_temp = temp.getBytes();
    try {
      MessageDigest m_md5 = MessageDigest.getInstance("MD5");
      m_md5.reset();
      m_md5.update(arr_temp);
      byte[] digest = m_md5.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < digest.length; i++) {
        // Masking with 0xFF maps a negative byte to 0–255, and toHexString drops leading zeros, so
        // byte 0x0A gives "a" and is padded to "0a"; the 16 digest bytes always give 32
        // characters.
        String hex = Integer.toHexString(0xFF & digest[i]);
        if (hex.length() == 1) hexString.append('0');
        hexString.append(hex);
      }
      resultMD5Password = hexString.toString();
    } catch (Exception e) {
    }
    return resultMD5Password;
  }

  /**
   * Sends a plain GET, which is the HttpURLConnection default, and reads the whole body line by
   * line; lines are rejoined with '\n' and the result is trimmed. A malformed URL or any
   * IOException, including the one getInputStream throws for an HTTP error status, makes it return
   * null.
   */
  private static String getResponseFromApiUrl(String url) {

    Timber.d(StringUtil.concat("CallApiForVoicemail url:", url));
    HttpURLConnection connection = null;
    try {

      URL mURL = new URL(url);
      connection = (HttpURLConnection) mURL.openConnection();
      BufferedReader rd =
          new BufferedReader(new InputStreamReader(connection.getInputStream()));

      StringBuilder sb = new StringBuilder();
      String line;
      while ((line = rd.readLine()) != null) {
        sb.append(line + "\n");
      }
      rd.close();
      Timber.i("getResponseFromApiUrl Response = " + sb.toString().trim());
      return sb.toString().trim();

    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Runs on every path, including the successful return, so the connection is released either
      // way.
      if (connection != null) connection.disconnect();
    }
    return null;
  }

  /**
   * Starts a voicemail-list request; the IVoiceMailResponse gets the parsed list or onFail. The
   * counter is reset first so this call gets the full five attempts.
   */
  public void callApiForVoiceMail(
      EVOiceMailApi evOiceMailApi, IVoiceMailResponse iVoiceCallback) {
    Timber.i(
        "callApiForVoiceMail(EVOiceMailApi evOiceMailApi,IVoiceMailResponse listener)");
    reTryLimit = 5;
    VoiceReportAsyncTasks voiceAsyncTask = new VoiceReportAsyncTasks(evOiceMailApi, iVoiceCallback);
    voiceAsyncTask.execute();
  }

  /**
   * Same flow for deleting one voicemail: the task reads the ID from voiceMail.getVoiceMailID()
   * when it builds its URL, and the callback gets onSuccess or onFailed.
   */
  public void callApiForVoiceMailDelete(
      VoiceMailModel voiceMail, IVoiceMailDeleteResponse iVoiceCallback) {

    reTryLimit = 5;
    VoiceMailDeleteAsyncTask voiceMailDeleteAsyncTask =
        new VoiceMailDeleteAsyncTask(voiceMail, iVoiceCallback);
    voiceMailDeleteAsyncTask.execute();
  }

  /**
   * Used for VoiceSttingGet: the setting callback receives true only when the server reports
   * success and an enabled status.
   */
  public void callApiForVoiceMail(
      EVOiceMailApi evOiceMailApi, IVoiceMailSetting iVoiceMailSetting) {
    Timber.i(
        "callApiForVoiceMail(EVOiceMailApi evOiceMailApi, IVoiceMailSetting iVoiceMailSetting)");
    reTryLimit = 5;
    VoiceReportAsyncTasks voiceAsyncTask = new VoiceReportAsyncTasks(evOiceMailApi, iVoiceMailSetting);
    voiceAsyncTask.execute();
  }

  /**
   * For VoiceMailSet without a condition, the task keeps its default NO_ANSWER condition.
   */
  public void callApiForVoiceMail(
      EVOiceMailApi evOiceMailApi, boolean isVoiceMailEnable, IVoiceMailSetting iVoiceMailSetting) {
    reTryLimit = 5;
    VoiceReportAsyncTasks voiceAsyncTask =
        new VoiceReportAsyncTasks(evOiceMailApi, isVoiceMailEnable, iVoiceMailSetting);
    voiceAsyncTask.execute();
  }

  /**
   * The condition string goes into the URL as given, without encoding.
   */
  public void callApiForVoiceMail(
      EVOiceMailApi evOiceMailApi,
      boolean isVoiceMailEnable,
      IVoiceMailSetting iVoiceMailSetting,
      String voiceMailCondition) {
    reTryLimit = 5;
    VoiceReportAsyncTasks voiceAsyncTask =
        new VoiceReportAsyncTasks(
            evOiceMailApi, isVoiceMailEnable, iVoiceMailSetting, voiceMailCondition);
    voiceAsyncTask.execute();
  }

  /**
   * Runs one handler request for the list, the settings read or the settings write, as chosen by
   * evOiceMailApi. Each constructor fills only the callback that its request type uses:
   * VoiceMailList needs the IVoiceMailResponse constructor, and the other types need an
   * IVoiceMailSetting, because onPostExecute calls only that one. An AsyncTask instance can run
   * just once, so retries build a new task from the same fields.
   */
  public static class VoiceReportAsyncTasks extends AsyncTask<Void, Void, String> {

    String apiUrl;
    EVOiceMailApi evOiceMailApi;
    IVoiceMailResponse listener;
    boolean isVoiceMailEnabled;
    IVoiceMailSetting iVoiceMailSetting;
    /**
     * Default used when no condition is passed, that is by the two- and three-argument
     * constructors.
     */
    String voiceMailCondition = "NO_ANSWER";
    String[] conditions = {"NO_ANSWER", "ALWAYS"};

    public VoiceReportAsyncTasks(
        EVOiceMailApi evOiceMailApi, IVoiceMailResponse listener) {
      this.evOiceMailApi = evOiceMailApi;
      this.listener = listener;
    }

    public VoiceReportAsyncTasks(
        EVOiceMailApi evOiceMailApi, IVoiceMailSetting iVoiceMailSetting) {
      this.evOiceMailApi = evOiceMailApi;
      this.iVoiceMailSetting = iVoiceMailSetting;
    }

    public VoiceReportAsyncTasks(
        EVOiceMailApi evOiceMailApi,
        boolean isVoiceMailEnabled,
        IVoiceMailSetting iVoiceMailSetting) {
      this.evOiceMailApi = evOiceMailApi;
      this.isVoiceMailEnabled = isVoiceMailEnabled;
      this.iVoiceMailSetting = iVoiceMailSetting;
    }

    public VoiceReportAsyncTasks(
        EVOiceMailApi evOiceMailApi,
        boolean isVoiceMailEnabled,
        IVoiceMailSetting iVoiceMailSetting,
        String voiceMailCondition) {
      this.evOiceMailApi = evOiceMailApi;
      this.isVoiceMailEnabled = isVoiceMailEnabled;
      this.iVoiceMailSetting = iVoiceMailSetting;
      this.voiceMailCondition = voiceMailCondition;
    }

    @Override
    public String doInBackground(Void... params) {
      // The URL is built at run time from the static fields, so a retry after a nonce change
      // carries the new nonce and md5Password.
      if (evOiceMailApi == EVOiceMailApi.VoiceMailList) {
        apiUrl =
            getVoiceHandlerUrl()
                + "user="
                + userName
                + "&password="
                + md5Password
                + "&nonce="
                + nonce
                + "&requestType=voiceMailDetails";
        Timber.i("doInBackground apiUrl = " + apiUrl);

      } else if (evOiceMailApi == EVOiceMailApi.VoiceSttingGet) {
        apiUrl =
            getVoiceHandlerUrl()
                + "user="
                + userName
                + "&password="
                + md5Password
                + "&nonce="
                + nonce
                + "&requestType=getVoiceMailSettings";
        Timber.i("doInBackground apiUrl = " + apiUrl);
      } else if (evOiceMailApi == EVOiceMailApi.VoiceMailSet) {
        // The enabled flag is sent as 1 or 0.
        String isVoiceMailEnableStr = isVoiceMailEnabled ? "1" : "0";

        String voiceEmail = "";
        // The e-mail address is sent only while forwarding to e-mail is on in preferences;
        // otherwise voiceEmail is empty. Uri.encode keeps characters such as '@' and '+' from
        // breaking the query string.
        if (PreferenceDataManager.isVoicemailToEmailEnabled()) {
          voiceEmail = PreferenceDataManager.getEmail();
        }

        apiUrl =
            new StringBuilder()
                .append(getVoiceHandlerUrl())
                .append("user=")
                .append(userName)
                .append("&password=")
                .append(md5Password)
                .append("&nonce=")
                .append(nonce)
                .append("&requestType=setVoiceMailSettings")
                .append("&voiceMailStatus=")
                .append(isVoiceMailEnableStr)
                .append("&voiceEmail=")
                .append(Uri.encode(voiceEmail))
                .append("&voiceMailPassword=123")
                .append("&voiceMailCondition=")
                .append(voiceMailCondition)
                .toString();
        Timber.i("doInBackground apiUrl = " + apiUrl);
      }

      return fetchApiResponse(apiUrl);
    }

    @Override
    public void onPostExecute(String response) {

      Timber.i(StringUtil.concat("onPostExecute response = ", response));

      // The counter drops on every response, including null and successful ones, before any retry
      // decision. Trace: callApi sets 5 and the first response leaves 4. Each further nonce retry
      // lowers it again, so the fifth response leaves 0 and the chain ends, after at most five
      // requests.
      setReTryLimit(getReTryLimit() - 1);

      if (response != null) {
        if (updateNonceFromJson(response)) { // true when the response carries no new nonce

          Timber.i("checkNonceValidity true");
          Timber.d(response);
          if (evOiceMailApi == EVOiceMailApi.VoiceMailList) {
            Timber.i("evOiceMailApi == EVOiceMailApi.VoiceMailList");

            // Gson maps the body onto VoiceResponseData; a status of 0 counts as success, and its
            // voicemail list is handed to the listener.
            final VoiceResponseData voiceResponseData =
                GsonSingleton.getInstance().getObject(response, VoiceResponseData.class);
            if (voiceResponseData.getStatus() == 0) {

              listener.onSuccess(voiceResponseData.getVoiceMailSets());
            } else {
              listener.onFail();
            }
          } else if (evOiceMailApi == EVOiceMailApi.VoiceSttingGet) {
            Timber.i("evOiceMailApi == EVOiceMailApi.VoiceSttingGet");
            final VoiceSettingItem voiceSettingItem =
                GsonSingleton.getInstance().getObject(response, VoiceSettingItem.class);
            if (voiceSettingItem.getStatusCode() == 0) {

              // Only statusCode 0 together with a settings status of 1 reports enabled; every
              // other combination reports false, so false covers both disabled and failed.
              if (voiceSettingItem.getVoiceMailSettings().getStatus() == 1) {
                iVoiceMailSetting.getSettingStatus(true);
              } else {
                iVoiceMailSetting.getSettingStatus(false);
              }
            } else {
              iVoiceMailSetting.getSettingStatus(false);
            }
          } else if (evOiceMailApi == EVOiceMailApi.VoiceMailSet) {
            Timber.i("evOiceMailApi == EVOiceMailApi.VoiceSttingSet");

            JSONObject jsonObject = null;
            try {
              jsonObject = new JSONObject(response);
              // getInt throws when statusCode is missing or not a number, which ends in the catch
              // and reports false.
              final int statusCode = jsonObject.getInt("statusCode");
              if (statusCode == 0) {
                iVoiceMailSetting.getSettingStatus(true);
              } else {

                iVoiceMailSetting.getSettingStatus(false);
              }
            } catch (JSONException e) {
              iVoiceMailSetting.getSettingStatus(false);
              e.printStackTrace();
            }
          }
        } else { // return false then retry API

          // A retry is sent only while the shared counter is above 0, as a new task built from
          // this task's own fields.
          if (getReTryLimit() > 0) {
            Timber.i("reTryLimit > 0");
            if (evOiceMailApi == EVOiceMailApi.VoiceMailList) {
              new VoiceReportAsyncTasks(evOiceMailApi, listener).execute();
            } else if (evOiceMailApi == EVOiceMailApi.VoiceSttingGet) {
              new VoiceReportAsyncTasks(evOiceMailApi, iVoiceMailSetting).execute();
            } else if (evOiceMailApi == EVOiceMailApi.VoiceMailSet) {
              new VoiceReportAsyncTasks(
                      evOiceMailApi, isVoiceMailEnabled, iVoiceMailSetting, voiceMailCondition)
                  .execute();
            }
          } else {
            // If reTryLimit=0, stop retry automatically
            if (evOiceMailApi == EVOiceMailApi.VoiceMailList) {
              // Out of attempts: the caller gets the same failure signal it would get for a null
              // response.
              listener.onFail();
            } else {
              iVoiceMailSetting.getSettingStatus(false);
            }
          }
        }
      } else {
        // A null response means the request failed in fetchApiResponse; each type gets its failure
        // callback, with no retry.
        if (evOiceMailApi == EVOiceMailApi.VoiceMailList) {
          listener.onFail();
        } else if (evOiceMailApi == EVOiceMailApi.VoiceSttingGet) {
          iVoiceMailSetting.getSettingStatus(false);
        } else {
          iVoiceMailSetting.getSettingStatus(false);
        }
      }
    }
  }

  /**
   * Sends deleteVoiceMail for one voicemail and reports onSuccess only when the JSON statusCode is
   * 0; nonce handling and retries follow the same counter rules as VoiceReportAsyncTasks.
   */
  public static class VoiceMailDeleteAsyncTask extends AsyncTask<Void, Void, String> {

    String apiUrl;
    IVoiceMailDeleteResponse listener;
    VoiceMailModel voiceMail;

    public VoiceMailDeleteAsyncTask(
        VoiceMailModel voiceMail, IVoiceMailDeleteResponse listener) {
      this.listener = listener;
      this.voiceMail = voiceMail;
    }

    @Override
    public String doInBackground(Void... params) {
      apiUrl =
          getVoiceHandlerUrl()
              + "user="
              + userName
              + "&password="
              + md5Password
              + "&nonce="
              + nonce
              + "&requestType=deleteVoiceMail"
              + "&voiceMailID="
              + voiceMail.getVoiceMailID();

      Timber.i("VoiceMailDeleteAsyncTask apiUrl " + apiUrl);

      return fetchApiResponse(apiUrl);
    }

    @Override
    public void onPostExecute(String response) {

      Timber.i(StringUtil.concat("[VoiceMailDelete][onPostExecute] response ", response));
      setReTryLimit(getReTryLimit() - 1);

      // A failed request ends at once with onFailed and is not retried, even though the counter
      // was already lowered.
      if (response == null) {
        listener.onFailed();
        return;
      }
      if (updateNonceFromJson(response)) { // true when the response carries no new nonce
        try {
          JSONObject jsonObject = new JSONObject(response);
          int statusCode = jsonObject.getInt("statusCode");
          if (statusCode == 0) {
            listener.onSuccess();
          } else {
            listener.onFailed();
          }
        } catch (JSONException e) {
          listener.onFailed();
          e.printStackTrace();
        }
      } else { // return false then retry API
        if (getReTryLimit() > 0) {

          Timber.i("reTryLimit > 0");

          // The new task reuses voiceMail and listener; its doInBackground rebuilds the URL with
          // the nonce just stored.
          new VoiceMailDeleteAsyncTask(voiceMail, listener).execute();
        } else {
          // If reTryLimit=0, stop retry automatically
          listener.onFailed();
        }
      }
    }
  }

  public interface IDialerCallback {

    void callBackNumber(JSONObject callBackNumber);

    void failedCallback();

    /**
     * @param isShow show and hide progress bar
     */
    void showProgress(boolean isShow);
  }

  /**
   * VoiceReportAsyncTasks branches on the first three values; deletion goes through
   * VoiceMailDeleteAsyncTask and its own callApi method.
   */
  public enum EVOiceMailApi {
    VoiceMailList,
    VoiceSttingGet,
    VoiceMailSet,
    VoiceMailDelete
  }
}
