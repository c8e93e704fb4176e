/*
 * Sends voicemail requests as POSTs to the voicemail handler route through
 * ApiClient.getInstance2().postInBackground and passes the results to small listener interfaces.
 * The requests read settings, change settings, list details or delete one voicemail. Every request
 * is a map of form parameters keyed by requestType, and this class adds no user name, password or
 * nonce. The setting changers share sendRequestToChangeVoiceMailSettings and store the new enabled
 * state in PreferenceDataManager on statusCode 0. getCurrentVoiceMailStatus writes both the
 * enabled flag and the forward-to-e-mail flag from the server reply, while list and delete results
 * are passed on as raw strings.
 */
package com.solnetro.base.data.api.voicemail;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import callback.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class VoiceMailApi {

  private static final String TAG = "VoiceMailApi";

  /**
   * volatile so that the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile VoiceMailApi instance;

  /**
   * Creates the shared instance lazily; the second null check inside the lock stops two threads
   * that both passed the first check from each creating one.
   */
  public static VoiceMailApi getInstance() {
    if (VoiceMailApi.instance == null) {
      synchronized (VoiceMailApi.class) {
        if (VoiceMailApi.instance == null) {
          VoiceMailApi.instance = new VoiceMailApi();
        }
      }
    }
    return VoiceMailApi.instance;
  }

  /**
   * Builds the setVoiceMailSettings parameters from the given status ("1" on, "0" off) and
   * condition, then forwards the raw reply or error message to listener without parsing.
   * voiceEmail is the stored e-mail only while forwarding to e-mail is enabled, and empty
   * otherwise.
   */
  private void sendRequestToChangeVoiceMailSettings(
      String status, String condition, VoicemailApiListener listener) {

    final HashMap<String, String> params = new HashMap<>();
    params.put("requestType", "setVoiceMailSettings");
    params.put("voiceMailStatus", status);

    if (PreferenceDataManager.isVoicemailToEmailEnabled()) {
      params.put("voiceEmail", PreferenceDataManager.getEmail());
    } else {
      params.put("voiceEmail", "");
    }

    params.put("voiceMailPassword", "123");
    params.put("voiceMailCondition", condition);
    ApiClient.getInstance2()
        .postInBackground(
            getRoute(),
            params,
            null,
            new ResultCallback() {
              @Override
              public void onFailed(Exception e, String message) {}

              @Override
              public void onSuccess(String response) {
                Timber.d("sendRequestToChangeVoiceMailSettings onSuccess %s", response);
                listener.onSuccess(response);
              }

              @Override
              public void onFailed(String errorMessage) {
                Timber.e("sendRequestToChangeVoiceMailSettings onFailed %s", errorMessage);
                listener.onFailed(errorMessage);
              }
            });
  }

  /**
   * Posts deleteVoiceMail with the given ID and passes the raw reply or error message straight
   * through; unlike the settings methods, it checks no statusCode and changes no preference.
   */
  public void deleteVoicemail(String id, VoicemailApiListener listener) {
    final HashMap<String, String> params = new HashMap<>();
    params.put("requestType", "deleteVoiceMail");
    params.put("voiceMailID", id);
    ApiClient.getInstance2()
        .postInBackground(
            getRoute(),
            params,
            null,
            new ResultCallback() {
              @Override
              public void onFailed(Exception e, String message) {}

              @Override
              public void onSuccess(String response) {
                Timber.d("sendRequestToChangeVoiceMailSettings onSuccess %s", response);
                listener.onSuccess(response);
              }

              @Override
              public void onFailed(String errorMessage) {
                Timber.e("sendRequestToChangeVoiceMailSettings onFailed %s", errorMessage);
                listener.onFailed(errorMessage);
              }
            });
  }

  /**
   * Turns voicemail off. The preference becomes false only after a statusCode 0 reply, so a failed
   * or unparsable reply leaves the stored flag unchanged and reports false.
   */
  public void disableVoiceMail(VoiceMailSetRequestListener listener) {
    sendRequestToChangeVoiceMailSettings(
        "0",
        "ALWAYS",
        new VoicemailApiListener() {

          @Override
          public void onSuccess(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              final int statusCode = jsonObject.getInt("statusCode");
              if (statusCode == 0) {
                PreferenceDataManager.setVoicemailEnabled(false);
                listener.onResponse(true);
              } else {
                listener.onResponse(false);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              listener.onResponse(false);
            }
          }

          @Override
          public void onFailed(String errorMessage) {
            listener.onResponse(false);
          }
        });
  }

  /**
   * Reads the settings and reports three flags: whether the request and parse worked, whether
   * voicemail is on, and whether it forwards to e-mail. Example: statusCode 0, status 1 and
   * forwardVoiceMailToEmail 1 store both preferences as true and report (true, true, true); status
   * 0 stores enabled as false and reports (true, false, false).
   */
  public void getCurrentVoiceMailStatus(VoiceMailCurrentStatusListener listener) {
    final HashMap<String, String> params = new HashMap<>();
    params.put("requestType", "getVoiceMailSettings");

    ApiClient.getInstance2()
        .postInBackground(
            getRoute(),
            params,
            null,
            new ResultCallback() {
              @Override
              public void onFailed(Exception e, String message) {}

              @Override
              public void onSuccess(String response) {
                Timber.d("getCurrentVoiceMailStatus onSuccess %s", response);
                try {
                  JSONObject jsonObject = new JSONObject(response);

                  final int statusCode = jsonObject.getInt("statusCode");
                  if (statusCode == 0) {
                    final JSONObject voicemailSettings =
                        jsonObject.getJSONObject("VoiceMailSettings");

                    Timber.d(
                        "getCurrentVoiceMailStatus VoiceMailSettings %s",
                        voicemailSettings.toString());

                    final int status = voicemailSettings.getInt("status");
                    Timber.d("getCurrentVoiceMailStatus status %s", status);
                    if (status == 1) {
                      // Enabled
                      PreferenceDataManager.setVoicemailEnabled(true);
                      // This key is read only when voicemail is enabled; if it is missing, the
                      // JSONException reaches the catch after the enabled flag was already stored,
                      // and the listener gets all false.
                      final int forwardToEmail =
                          voicemailSettings.getInt("forwardVoiceMailToEmail");
                      Timber.d("getCurrentVoiceMailStatus forwardVoiceMailToEmail %s", forwardToEmail);
                      if (forwardToEmail == 1) {
                        // Forward to email
                          PreferenceDataManager.setVoicemailToEmailEnabled(true);
                      } else {
                          PreferenceDataManager.setVoicemailToEmailEnabled(false);
                      }

                      listener.voiceMailStatus(true, true, forwardToEmail == 1);

                    } else {
                      // Disabled
                      PreferenceDataManager.setVoicemailEnabled(false);
                      listener.voiceMailStatus(true, false, false);
                    }

                  } else {
                    // A non-zero statusCode leaves the preferences as they were.
                    listener.voiceMailStatus(false, false, false);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                  listener.voiceMailStatus(false, false, false);
                }
              }

              @Override
              public void onFailed(String errorMessage) {
                Timber.e("getCurrentVoiceMailStatus onFailed %s", errorMessage);
                listener.voiceMailStatus(false, false, false);
              }
            });
  }

  /**
   * Returns the voiceMailDetails reply unparsed, so the caller decodes the list.
   */
  public void getVoicemailDetails(VoicemailApiListener listener) {
    final HashMap<String, String> params = new HashMap<>();
    params.put("requestType", "voiceMailDetails");

    ApiClient.getInstance2()
        .postInBackground(
            getRoute(),
            params,
            null,
            new ResultCallback() {
              @Override
              public void onFailed(Exception e, String message) {}

              @Override
              public void onSuccess(String response) {
                Timber.d("getVoicemailDetails onSuccess %s", response);
                listener.onSuccess(response);
              }

              @Override
              public void onFailed(String errorMessage) {
                Timber.e("getVoicemailDetails onFailed %s", errorMessage);
                listener.onFailed(errorMessage);
              }
            });
  }

  /**
   * Enables voicemail for every call with condition ALWAYS; on statusCode 0 the enabled preference
   * becomes true.
   */
  public void setVoiceMailAlways(VoiceMailSetRequestListener listener) {
    sendRequestToChangeVoiceMailSettings(
        "1",
        "ALWAYS",
        new VoicemailApiListener() {

          @Override
          public void onSuccess(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              final int statusCode = jsonObject.getInt("statusCode");
              if (statusCode == 0) {
                PreferenceDataManager.setVoicemailEnabled(true);
                listener.onResponse(true);
              } else {
                listener.onResponse(false);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              listener.onResponse(false);
            }
          }

          @Override
          public void onFailed(String errorMessage) {
            listener.onResponse(false);
          }
        });
  }

  /**
   * Same flow as setVoiceMailAlways, but with condition NO_ANSWER.
   */
  public void setVoiceMailNoAnswer(VoiceMailSetRequestListener listener) {
    sendRequestToChangeVoiceMailSettings(
        "1",
        "NO_ANSWER",
        new VoicemailApiListener() {

          @Override
          public void onSuccess(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              final int statusCode = jsonObject.getInt("statusCode");
              if (statusCode == 0) {
                  PreferenceDataManager.setVoicemailEnabled(true);
                listener.onResponse(true);
              } else {
                listener.onResponse(false);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              listener.onResponse(false);
            }
          }

          @Override
          public void onFailed(String errorMessage) {
            listener.onResponse(false);
          }
        });
  }

  /**
   * Same flow with condition UNAVAILABLE, the only method here that sends it.
   */
  public void setVoiceMailUnreachable(VoiceMailSetRequestListener listener) {
    sendRequestToChangeVoiceMailSettings(
        "1",
        "UNAVAILABLE",
        new VoicemailApiListener() {

          @Override
          public void onSuccess(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              final int statusCode = jsonObject.getInt("statusCode");
              if (statusCode == 0) {
                  PreferenceDataManager.setVoicemailEnabled(true);
                listener.onResponse(true);
              } else {
                listener.onResponse(false);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              listener.onResponse(false);
            }
          }

          @Override
          public void onFailed(String errorMessage) {
            listener.onResponse(false);
          }
        });
  }

  /**
   * Relative path shared by all requests here; it names the same handler page that RoamingPackAPI
   * appends to the billing URL.
   */
  private static String getRoute() {
    return "/api/v2/voiceMailHandler.jsp";
  }

  public interface VoicemailApiListener {
    void onSuccess(String response);

    void onFailed(String errorMessage);
  }

  /**
   * Gives true only for a statusCode 0 reply and false for every failure, so callers can't tell a
   * network error from a rejected request.
   */
  public interface VoiceMailSetRequestListener {
    void onResponse(boolean isSuccess);
  }

  public interface VoiceMailCurrentStatusListener {
    /**
     * success is false for a failed request, a non-zero statusCode or a parse error, and then both
     * other flags are false too.
     */
    void voiceMailStatus(boolean success, boolean isVoicemailEnabled, boolean isForwardToEmail);
  }
}
