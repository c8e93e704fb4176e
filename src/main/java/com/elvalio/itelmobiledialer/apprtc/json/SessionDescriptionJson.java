package com.elvalio.itelmobiledialer.apprtc.json;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

import java.util.HashMap;

/**
 * A session description as the call screen's signalling carries it: {"type":"offer","sdp":"v=0..."},
 * the type in its canonical form ("offer", "pranswer", "answer", "rollback").
 */
public final class SessionDescriptionJson {

    private SessionDescriptionJson() {
    }

    public static SessionDescription fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new SessionDescription(SessionDescription.Type.fromCanonicalForm(object.getString("type")),
                object.getString("sdp"));
    }

    public static HashMap<String, String> toJson(SessionDescription sdp) {
        HashMap<String, String> json = new HashMap<>();
        json.put("type", sdp.type.canonicalForm());
        json.put("sdp", sdp.description);
        return json;
    }
}
