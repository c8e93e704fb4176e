/*
 * Converts ICE candidates to and from JSON with the keys id, label and candidate, and holds one
 * lazily created single-thread executor. Every caller of execute shares that executor, so queued
 * tasks run one at a time in submission order, and a long task delays the rest.
 */
package com.elvalio.itelmobiledialer.apprtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.StatsObserver;

public abstract class IceCandidateHelper implements StatsObserver {

    public static volatile ExecutorService executor;

    public static IceCandidate parseIceCandidate(String candidate) throws JSONException {
        final JSONObject json = new JSONObject(candidate);
        // Needs a string id (sdpMid), an int label (sdpMLineIndex) and a string candidate; a
        // missing key throws JSONException.
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }

    public static IceCandidate[] parseIceCandidates(String candidates) throws JSONException {
        final JSONArray json = new JSONArray(candidates);
        final IceCandidate[] out = new IceCandidate[json.length()];
        for(int i = 0; i< json.length(); i++){
            // Each element is turned back into text and parsed by parseIceCandidate, so one bad
            // element fails the whole array.
            out[i] = parseIceCandidate(json.getJSONObject(i).toString());
        }
        return out;
    }

    public static JSONArray toJsonArray(final IceCandidate[] candidates) {
        ArrayList list = new ArrayList<>();
        for (final IceCandidate candidate : candidates) {
            list.add(candidateToMap(candidate));
        }
        return new JSONArray(list);
    }

    public static HashMap candidateToMap(final IceCandidate candidate) {
        HashMap json = new HashMap();
        json.put("id", candidate.sdpMid);
        json.put("label", candidate.sdpMLineIndex);
        json.put("candidate", candidate.sdp);
        // Also adds type "candidate", which the parsers here ignore.
        json.put("type", "candidate");
        return json;
    }

    public static void execute(Runnable runnable){
        // Double-checked creation under a lock, with a volatile field, keeps two threads from each
        // creating an executor; a shut-down executor is replaced.
        if (executor == null || executor.isShutdown()) {
            synchronized (ExecutorService.class) {
                if (executor == null || executor.isShutdown()) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        executor.execute(runnable);
    }

}
