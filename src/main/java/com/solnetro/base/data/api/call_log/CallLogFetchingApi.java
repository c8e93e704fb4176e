/*
 * Pulls call history records from the server for three categories (incoming, outgoing and missed)
 * and merges them into the local call log store. fetchCallLog picks categories from feature flags.
 * Each fetch method throttles itself with an in-memory timestamp, builds a time window from a
 * persisted marker and posts on a background queue. A response without "errorCode" goes through
 * dispatchResponse to processResponse, which advances that category's stored marker and creates or
 * updates a CallLogEntry per record on Executor. The in-memory request times are set when a
 * request is sent and read when its response is processed, so a newer request before that shifts
 * the stored value.
 */
package com.solnetro.base.data.api.call_log;

import app.state.FeatureFlags2;

import callback.ResultCallback;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CallLogFetchingApi {

    public static final String TAG = "CallLogFetchingApi";

    private static final String callLogApiEndPoint = "api/v2/clientCallHistory.jsp";
    /**
     * Preference keys holding, per category, the request time of the last response that
     * processResponse accepted; each is read as the start of that category's next window.
     */
    private static final String LAST_REQUEST_TIME_IN = "last_call_history_req_time_in";
    private static final String LAST_REQUEST_TIME_OUT = "last_call_history_req_time_out";
    private static final String LAST_REQUEST_TIME_MISSED = "last_call_history_req_time_missed";
    /**
     * Minimum gap in milliseconds between two requests of one category in this process, checked
     * against the in-memory fields below, not against the stored preferences.
     */
    public static final int MINIMUM_REQUEST_INTERVAL = 5 * 1000;
    /**
     * Account type codes, compared with the record's "callType" string after integer parsing in
     * processResponse; only the paid code and the free video code change the created entry.
     */
    public static final int CALL_ACCT_TYPE_PAID_CALL = 0;
    public static final int CALL_ACCT_TYPE_FREE_AUDIO_CALL = 1;
    public static final int CALL_ACCT_TYPE_FREE_VIDEO_CALL = 2;
    public static final int CALL_ACCT_TYPE_CALLBACK_CALL = 3;
    public static final int CALL_ACCT_TYPE_CALLING_CARD_CALL = 4;

    /**
     * Send time of each category's latest request. It is set before posting, so throttling holds
     * while a request is in flight, and it is copied to preferences only when a response is
     * processed. All three start at 0, so the first call in a process passes the throttle.
     */
    private static long finalLastReqTimeIn;
    private static long finalLastReqTimeOut;
    private static long finalLastReqTimeMissed;

    /**
     * When both flags are set, the missed-only fetch is not made; processResponse then keeps the
     * missed marker current through incoming responses.
     */
    public static void fetchCallLog() {
        if (FeatureFlags2.fetchAllCallLogEnabled) {
            Timber.d("fetch all call log called");
            fetchCallLogIncoming();
            fetchCallLogOutgoing();
        } else if (FeatureFlags2.fetchMissedCallLogEnabled) {
            Timber.d("fetch only missed call log called");
            fetchMissedCallLog();

        } else {
            Timber.w("call log fetch called but feature not enabled");
        }
    }

    /**
     * responseType picks which stored marker processResponse advances and how it classifies
     * records; any value other than 0 or 1 is handled as missed.
     */
    public static void dispatchResponse(String response, short responseType) {
        processResponse(response, responseType);
    }

    public static void fetchCallLogIncoming() {

        // Example: a call at 10,000 ms after one at 7,000 ms has a gap of 3,000, below 5,000, so
        // it returns without sending anything.
        if ((System.currentTimeMillis() - finalLastReqTimeIn) < MINIMUM_REQUEST_INTERVAL) {
            return;
        }

        long lastRequestTime = PreferenceDataManager.quickGet(LAST_REQUEST_TIME_IN, 0l);
        if (lastRequestTime <= 0l) {
            // about two months back
            lastRequestTime = System.currentTimeMillis() - 5259492000L;

        }
        finalLastReqTimeIn = System.currentTimeMillis();

        HashMap<String, String> params = new HashMap<>();
        params.put("service_type", "1");
        // The window starts 2 minutes before the stored time and ends an hour after now. Example:
        // stored 1,000,000,000 and now 1,000,600,000 give from 999,880,000 and to 1,004,200,000.
        // Records near the old edge are fetched again, and the callID check below turns a repeat
        // into an update.
        params.put("fromTimeStamp", lastRequestTime - 2 * (1000 * 60) + "");
        params.put("toTimeStamp", finalLastReqTimeIn + (60 * 60 * 1000) + "");
        params.put("currentTimeStamp", System.currentTimeMillis() + "");
        params.put("callType", "INCOMING");
        params.put("callStatus", "ALL");
        // The user and nonce map goes to postInBackgroundQueued as a separate argument from the
        // form params.
        HashMap<String, String> auth = new HashMap<>();
        auth.put("user", PreferenceDataManager.getUserName());
        auth.put("nonce", "");

        Timber.d("CallLogFetchingApi URL: %s", callLogApiEndPoint);
        Timber.d("CallLogFetchingApi INCOMING params: %s", params);

        ApiClient.getInstance2().postInBackgroundQueued(callLogApiEndPoint, params, auth, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.d("CallLogFetchingApi incoming onSuccess: %s", response);
                // Any body containing the text "errorCode" anywhere is dropped without touching
                // the stored marker, so the next fetch starts from the same point again.
                if (!response.contains("errorCode")) {
                    // 1 = incoming
                    dispatchResponse(response, (short) 1);
                }
            }

            @Override
            public void onFailed(String response) {
                Timber.e("CallLogFetchingApi onFailed");
            }

            @Override
            public void onFailed(Exception e, String s) {

            }
        }, false);
    }

    /**
     * Same as fetchCallLogIncoming but with callType OUTGOING and its own throttle field and
     * marker; here the user and nonce map is built before the params.
     */
    public static void fetchCallLogOutgoing() {

        if ((System.currentTimeMillis() - finalLastReqTimeOut) < MINIMUM_REQUEST_INTERVAL) {
            return;
        }

        long lastRequestTime = PreferenceDataManager.quickGet(LAST_REQUEST_TIME_OUT, 0l);
        if (lastRequestTime <= 0l) {
            // about two months back
            lastRequestTime = System.currentTimeMillis() - 5259492000L;
        }
        finalLastReqTimeOut = System.currentTimeMillis();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("user", PreferenceDataManager.getUserName());
        headers.put("nonce", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("service_type", "1");
        params.put("fromTimeStamp", lastRequestTime - 2 * (1000 * 60) + "");
        params.put("toTimeStamp", finalLastReqTimeOut + (60 * 60 * 1000) + "");
        params.put("currentTimeStamp", System.currentTimeMillis() + "");
        params.put("callType", "OUTGOING");
        params.put("callStatus", "ALL");

        Timber.d("CallLogFetchingApi OUTGOING params: %s", params);

        ApiClient.getInstance2().postInBackgroundQueued(callLogApiEndPoint, params, headers, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.d("CallLogFetchingApi outgoing onSuccess: %s", response);
                if (!response.contains("errorCode")) {
                    // 0 = outgoing
                    dispatchResponse(response, (short) 0);
                }
            }

            @Override
            public void onFailed(String response) {
                Timber.e("CallLogFetchingApi  onFailed");
            }

            @Override
            public void onFailed(Exception e, String s) {

            }
        }, false);
    }

    /**
     * Missed-only fetch with callStatus FAILED. With no stored marker, its window starts one hour
     * back instead of the longer default the other two use.
     */
    public static void fetchMissedCallLog() {
        if ((System.currentTimeMillis() - finalLastReqTimeMissed) < MINIMUM_REQUEST_INTERVAL) {
            return;
        }

        long lastRequestTime = PreferenceDataManager.quickGet(LAST_REQUEST_TIME_MISSED, 0l);
        if (lastRequestTime <= 0l) {
            lastRequestTime = System.currentTimeMillis() - (3600 * 1000);
        }
        finalLastReqTimeMissed = System.currentTimeMillis();

        HashMap<String, String> params = new HashMap<>();
        params.put("service_type", "1");
        params.put("fromTimeStamp", lastRequestTime - 2 * (1000 * 60) + "");
        params.put("toTimeStamp", finalLastReqTimeMissed + (60 * 60 * 1000) + "");
        params.put("currentTimeStamp", System.currentTimeMillis() + "");
        params.put("callType", "INCOMING");
        params.put("callStatus", "FAILED");

        HashMap<String, String> auth = new HashMap<>();
        auth.put("user", PreferenceDataManager.getUserName());
        auth.put("nonce", "");

        Timber.d("CallLogFetchingApi URL: %s", callLogApiEndPoint);
        Timber.d("CallLogFetchingApi MISSED CALL params: %s", params);

        ApiClient.getInstance2().postInBackgroundQueued(callLogApiEndPoint, params, auth, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.d("CallLogFetchingApi missed call onSuccess: %s", response);
                if (!response.contains("errorCode")) {
                    // 2 = missed
                    dispatchResponse(response, (short) 2);
                }
            }

            @Override
            public void onFailed(String response) {
                Timber.e("CallLogFetchingApi onFailed");
            }

            @Override
            public void onFailed(Exception e, String s) {

            }
        }, false);
    }

    /**
     * A response without "cdrs" returns before any marker changes. Otherwise the marker is
     * advanced before the records are parsed, so a record that fails below is fetched again only
     * if it falls inside the 2-minute overlap.
     */
    private static void processResponse(String s, short type) {
        try {
            JSONObject obj = new JSONObject(s);
            if (!obj.has("cdrs")) {
                return;
            }

            if (type == 0) {
                PreferenceDataManager.quickPut(LAST_REQUEST_TIME_OUT, finalLastReqTimeOut);
            } else if (type == 1) {
                PreferenceDataManager.quickPut(LAST_REQUEST_TIME_IN, finalLastReqTimeIn);
                // An incoming fetch covers every call status, so it also moves the missed marker;
                // a later missed-only fetch then starts from this point.
                PreferenceDataManager.quickPut(LAST_REQUEST_TIME_MISSED, finalLastReqTimeIn);
            } else {
                PreferenceDataManager.quickPut(LAST_REQUEST_TIME_MISSED, finalLastReqTimeMissed);
            }

            JSONArray dataArray = obj.getJSONArray("cdrs");
            for (int i = 0; i < dataArray.length(); i++) {
                // Per-record try: a record missing any of the nine required fields throws here and
                // is skipped, and the loop goes on.
                try {
                    JSONObject resultObj = dataArray.getJSONObject(i);
                    ServerCallLogInfo info = new ServerCallLogInfo();
                    info.setDuration(resultObj.getString("duration"));
                    info.setCall_cost(resultObj.getString("call_cost"));
                    info.setConnectTimestamp(resultObj.getString("connectTimestamp"));
                    info.setSi(resultObj.getString("si"));
                    info.setCallerID(resultObj.getString("callerID"));
                    info.setRegion(resultObj.getString("region"));
                    info.setDialed_no(resultObj.getString("dialed_no"));
                    info.setCdrID(resultObj.getString("cdrID"));
                    info.setCallType(resultObj.getString("callType"));
                    // A record without "callID" is parsed but never stored.
                    if (resultObj.has("callID")) {
                        info.setCallID(resultObj.getString("callID"));
                        // The repo lookup and write are passed to Executor.ex as one task per
                        // record, and the loop does not read any result back.
                        Executor.ex(() -> {
                            if (!CallLogRepo.get().isCallIDPresentInAllCallList(info.getCallID())) {
                                //create entry
                                CallLogEntry entry = new CallLogEntry();
                                entry.callID = info.getCallID();
                                entry.callRate = 0;
                                entry.callStarted = false;

                                entry.callType = 0;
                                // The server's duration is taken as whole seconds and stored in
                                // milliseconds: "45" becomes 45,000.
                                entry.duration = Integer.parseInt(info.getDuration()) * 1000;
                                entry.isVideoCall = false;
                                entry.time = Long.parseLong(info.getConnectTimestamp());

                                // An outgoing response gives type 0 with the dialed number.
                                // Otherwise a zero duration gives type 2 and any other duration
                                // gives type 1, both with the caller ID, so a 0-second incoming
                                // record is stored as missed.
                                if (type == 0) {
                                    entry.type = 0;
                                    entry.number = info.getDialed_no();
                                } else if (entry.duration == 0) {
                                    entry.type = 2;
                                    entry.number = info.getCallerID();
                                } else {
                                    entry.type = 1;
                                    entry.number = info.getCallerID();
                                }

                                try {
                                    int callAcctType = Integer.parseInt(info.callType);
                                    // The paid code gives callType 1 unless the entry is type 2;
                                    // any other code sets isVideoCall only for the free video
                                    // code. A non-numeric code leaves callType 0 and isVideoCall
                                    // false.
                                    if (callAcctType == CallLogFetchingApi.CALL_ACCT_TYPE_PAID_CALL && entry.type != 2) {
                                        entry.callType = 1;
                                    } else {
                                        entry.isVideoCall = callAcctType == CallLogFetchingApi.CALL_ACCT_TYPE_FREE_VIDEO_CALL;
                                    }
                                } catch (Exception e) {
                                    Timber.w(e);
                                }

                                try {
                                    // callRate is cost per millisecond: a cost of 0.90 over 45,000
                                    // ms gives 0.00002. A zero or negative cost, or a zero
                                    // duration, leaves the rate at 0.
                                    double callRate = Double.parseDouble(info.call_cost);
                                    if (callRate > 0) {
                                        if (entry.duration > 0) {
                                            entry.callRate = callRate / entry.duration;
                                        }
                                    }
                                } catch (Exception e) {
                                    Timber.w(e);
                                }

                                CallLogRepo.get().createCallLog(entry);

                            } else {
                                //update entry
                                long duration = Integer.parseInt(info.getDuration()) * 1000L;
                                int callType = type == 0 ? 0 : duration == 0 ? 2 : 1;
                                double callRate = 0l;

                                try {
                                    double callCost = Double.parseDouble(info.call_cost);
                                    if (callCost > 0 && duration > 0) {
                                        callRate = callCost / duration;
                                    }
                                } catch (Exception e) {
                                    Timber.w(e);
                                }

                                CallLogRepo.get().updateCallLogTypeCostAndDuration(info.getCallID(), callType, duration, callRate);
                            }
                        });
                    }

                } catch (Exception e) {
                    Timber.w(e);
                }
            }
        } catch (JSONException e) {
            Timber.w(e);
        }
    }

}
