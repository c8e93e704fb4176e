/*
 * Reads strings in the JsonMessageBuilder envelope back into payload objects and classifies them
 * by kind. parse picks the Gson target class from message-type and maps message-data onto it.
 * getMessageMimeType maps message-type to a MimeType without reading the payload, except for
 * system messages, where it calls parse to tell voice mail from other system messages. Both
 * methods propagate JSONException and return null for a message-type they don't know.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

import com.google.gson.Gson;
import com.elvalio.itelmobiledialer.chat.mimeType.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

// JSON types
//      event: JsonEventMessage
//      poll-message : JsonPollMessage
//      poll-vote : JsonPollVoteMessage
//      reaction-message : JsonReactionMessage
//      system-message : JsonSystemMessage

public class JsonMessageParser {

    public static JsonMessageData parse(String jsonStringReceived) throws JSONException {

        JSONObject jsonObjectReceived = new JSONObject(jsonStringReceived);

        // getString throws JSONException when message-type is missing; getJSONObject below throws
        // when message-data is missing or not an object.
        String messageType = jsonObjectReceived.getString(JsonMessageKeyword.MESSAGE_TYPE);

        JSONObject jsonObjectData = jsonObjectReceived.getJSONObject(JsonMessageKeyword.MESSAGE_DATA);

        Gson gson = new Gson();

        switch (messageType) {
            case JsonMessageKeyword.MESSAGE_TYPE_EVENT: {
                // Re-serializing the data object lets Gson map it onto the target class; keys with
                // no matching field are dropped, and absent fields keep Java defaults.
                JsonEventMessage jsonEventMessage = gson.fromJson(jsonObjectData.toString(), JsonEventMessage.class);
                return jsonEventMessage;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_POLL_MESSAGE: {
                JsonPollMessage jsonPollMessage = gson.fromJson(jsonObjectData.toString(), JsonPollMessage.class);
                return jsonPollMessage;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_POLL_VOTE: {
                JsonPollVoteMessage jsonPollVoteMessage = gson.fromJson(jsonObjectData.toString(), JsonPollVoteMessage.class);
                return jsonPollVoteMessage;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_REACTION_MESSAGE: {
                JsonReactionMessage jsonReactionMessage = gson.fromJson(jsonObjectData.toString(), JsonReactionMessage.class);
                return jsonReactionMessage;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_SYSTEM_MESSAGE: {
                JsonSystemMessage jsonSystemMessage = gson.fromJson(jsonObjectData.toString(), JsonSystemMessage.class);
                return jsonSystemMessage;
            }

            default:
                break;
        }
        // An unknown message-type, e.g. "text", yields null rather than an exception.
        return null;
    }

    public static MimeType getMessageMimeType(String jsonStringReceived) throws JSONException {

        JSONObject jsonObjectReceived = new JSONObject(jsonStringReceived);
        String messageType = jsonObjectReceived.getString(JsonMessageKeyword.MESSAGE_TYPE);

        switch (messageType) {
            case JsonMessageKeyword.MESSAGE_TYPE_EVENT: {
                return MimeType.Event;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_POLL_MESSAGE: {
                return MimeType.Poll;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_POLL_VOTE: {
                return MimeType.PollVote;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_REACTION_MESSAGE: {
                return MimeType.Reaction;
            }

            case JsonMessageKeyword.MESSAGE_TYPE_SYSTEM_MESSAGE: {
                // Only this branch needs message-data and re-parses the whole string; the cast
                // holds because parse returns a JsonSystemMessage for this message-type.
                JsonSystemMessage jsonSystemMessage = (JsonSystemMessage) parse(jsonStringReceived);

                // Only code 10 becomes VoiceMail; any other code, including an unknown one, stays
                // System.
                if ( jsonSystemMessage != null && jsonSystemMessage.systemMessageType == SystemMessageType.SYSTEM_VOICE_MAIL_MESSAGE) {
                    return MimeType.VoiceMail;
                } else {
                    return MimeType.System;
                }
            }

            default:
                break;
        }

        return null;

    }

}
