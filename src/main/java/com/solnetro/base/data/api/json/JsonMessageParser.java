/*
 * Reads the JSON envelope shared by chat payloads: a top-level "message-type" string and, for
 * parsing, a "message-data" object. One method only classifies the type, another turns the data
 * object into the matching typed message class with Gson, and a third checks whether a raw socket
 * payload is an encrypted file message. All of them throw or catch org.json JSONException when the
 * text is not a JSON object or lacks the keys they need.
 */
package com.solnetro.base.data.api.json;

import com.google.gson.Gson;
import com.solnetro.base.data.mime.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonMessageParser {
    /**
     * Checks the json message if it is a secure file transfer of information for chat.
     *
     * @param wssContent json string.
     * @return true if json string has secure file transfer information.
     */
    public static boolean checkIfJsonFileMessage(String wssContent) {
        Timber.d("Wss content %s", wssContent);
        boolean isJson = false;
        // A cheap substring check runs before the JSON parse, so payloads that do not mention both
        // "content-type" and "json" are rejected without parsing.
        if (wssContent.contains("content-type") && wssContent.contains("json")) {
            try {
                JSONObject jObj = new JSONObject(wssContent);
                String messageType = jObj.getString("message-type");
                // True only when "message-type" is exactly "encrypted-file-message". A missing key
                // throws JSONException, which is caught, and false is returned.
                isJson = (messageType.equals("encrypted-file-message"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return isJson;
    }

    /**
     * Classifies a payload by its "message-type" value alone, without reading "message-data". The
     * caller has to handle the JSONException thrown for invalid JSON or a missing type key.
     */
    public static MimeType getMessageMimeType(String dtoJsonMessage) throws JSONException {
        JSONObject headerJson = new JSONObject(dtoJsonMessage);
        final String messageType = headerJson.getString("message-type");
        switch (messageType) {
            case "number-change-message":
                return MimeType.NumberChange;
            case "system-message":
                return MimeType.System;
            case "event":
                return MimeType.Event;
            case "reaction-message":
                return MimeType.Reaction;
            case "poll-message":
                return MimeType.Poll;
            case "poll-vote":
                return MimeType.PollVote;
            case "message-type-user-delete":
                return MimeType.UserDeleted;
            // Any unlisted type yields null rather than an exception, and callers treat null as
            // "show the raw text".
            default:
                return null;
        }
    }

    /**
     * Deserializes "message-data" into the class chosen by "message-type", so callers cast the
     * result to the subclass they expect. A missing "message-data" object throws JSONException,
     * and an unmatched type returns null.
     */
    public static JsonMessageData parse(String dtoJsonMessage) throws JSONException {


        JSONObject headerJson = new JSONObject(dtoJsonMessage);
        final String messageType = headerJson.getString("message-type");
        final JSONObject dataJson = headerJson.getJSONObject("message-data");

        // A new Gson instance is created on every call. The data object is turned back into text
        // because Gson reads JSON strings, not org.json objects.
        Gson gson = new Gson();
        JsonMessageData data = null;

        switch (messageType) {
            case "number-change-message":
                data = gson.fromJson(dataJson.toString(), JsonNumberChangeMessage.class);
                break;
            case "system-message":
                data = gson.fromJson(dataJson.toString(), JsonSystemMessage.class);
                break;
            case "event":
                data = gson.fromJson(dataJson.toString(), JsonEventMessage.class);
                break;
            case "reaction-message":
                data = gson.fromJson(dataJson.toString(), JsonReactionMessage.class);
                break;
            case "poll-message":
                data = gson.fromJson(dataJson.toString(), JsonPollMessage.class);
                break;
            case "poll-vote":
                data = gson.fromJson(dataJson.toString(), JsonPollVoteMessage.class);
                break;
            case "encrypted-file-message":
                data = gson.fromJson(dataJson.toString(), JsonFileMessage.class);
                break;
        }
        return data;
    }
}
