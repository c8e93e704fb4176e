/*
 * Converts WebRTC session descriptions to a map of type and sdp strings, and parses them back from
 * JSON text.
 */
package app.sdp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

public abstract class SdpJson {

    public static HashMap toMap(SessionDescription sessionDescription){
        HashMap map = new HashMap<>();
        // A type other than these three leaves no "type" key in the map, but "sdp" is still added.
        if (sessionDescription.type == SessionDescription.Type.OFFER){
            map.put("type","offer");
        }
        else if(sessionDescription.type == SessionDescription.Type.ANSWER){
            map.put("type","answer");
        }
        else if(sessionDescription.type == SessionDescription.Type.PRANSWER){
            map.put("type","pranswer");
        }
        map.put("sdp",sessionDescription.description);
        return map;

    }

    /**
     * Parses x as a JSON object string. org.json's getString throws JSONException if "type" or
     * "sdp" is absent.
     */
    public static SessionDescription fromMap(String x) throws JSONException {
        JSONObject obj = new JSONObject(x);
        SessionDescription sessionDescription;
        // OFFER is the default, so a type string that matches none of the three branches still
        // yields an offer.
        SessionDescription.Type type = SessionDescription.Type.OFFER;
        if(obj.getString("type").equals("offer")){
            type = SessionDescription.Type.OFFER;
        }
        else if(obj.getString("type").equals("answer")){
            type = SessionDescription.Type.ANSWER;
        }
        else if(obj.getString("type").equals("pranswer")){
            type = SessionDescription.Type.PRANSWER;
        }
        sessionDescription = new SessionDescription(type,obj.getString("sdp"));
        return sessionDescription;
    }
}
