/*
 * Builds the JSON strings sent as structured chat messages. Every result has the same envelope: a
 * content-type of "json", a message-type naming the payload kind, and message-data holding the
 * payload object serialized by Gson. The five typed builders throw JSONException. The
 * system-message helpers fill a JsonSystemMessage with a type code, a modifier and a modification
 * text, call getJsonSystemMessage, and return an empty string if it throws. JsonMessageParser and
 * JsonSystemMessageContentProvider read these strings back, so keys and the ';' list separator
 * must stay in step with them.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

import com.google.gson.Gson;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMessageBuilder {
    /**
     * The result has the form {"content-type":"json","message-type":"event","message-data":{...}}.
     * Gson's string is parsed back into a JSONObject so message-data nests as an object rather
     * than a quoted string. JSONException comes from that parse or from the puts.
     */
    public static String getJsonEventMessage(JsonEventMessage data) throws JSONException {
        JSONObject jsonObjectRes = new JSONObject();
        jsonObjectRes.put(JsonMessageKeyword.CONTENT_TYPE, JsonMessageKeyword.CONTENT_TYPE_APPLICATION_JSON);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_TYPE, JsonMessageKeyword.MESSAGE_TYPE_EVENT);
        String jsonString = new Gson().toJson(data);
        JSONObject jsonObjectData = new JSONObject(jsonString);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_DATA, jsonObjectData);
        return jsonObjectRes.toString();
    }

    /**
     * Same envelope with message-type "poll-message"; JsonMessageParser maps it back to
     * JsonPollMessage.
     */
    public static String getJsonPollMessage(JsonPollMessage jsonPollMessage) throws JSONException {
        JSONObject jsonObjectRes = new JSONObject();
        jsonObjectRes.put(JsonMessageKeyword.CONTENT_TYPE, JsonMessageKeyword.CONTENT_TYPE_APPLICATION_JSON);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_TYPE, JsonMessageKeyword.MESSAGE_TYPE_POLL_MESSAGE);
        String jsonString = new Gson().toJson(jsonPollMessage);
        JSONObject jsonObjectData = new JSONObject(jsonString);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_DATA, jsonObjectData);
        return jsonObjectRes.toString();
    }

    /**
     * Same envelope with "poll-vote"; Gson writes sender, voteIndex and castingTime, leaving out a
     * null sender by default.
     */
    public static String getJsonPollVote(JsonPollVoteMessage jsonPollVoteMessage) throws JSONException {
        JSONObject jsonObjectRes = new JSONObject();
        jsonObjectRes.put(JsonMessageKeyword.CONTENT_TYPE, JsonMessageKeyword.CONTENT_TYPE_APPLICATION_JSON);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_TYPE, JsonMessageKeyword.MESSAGE_TYPE_POLL_VOTE);
        String jsonString = new Gson().toJson(jsonPollVoteMessage);
        JSONObject jsonObjectData = new JSONObject(jsonString);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_DATA, jsonObjectData);
        return jsonObjectRes.toString();
    }

    /**
     * Same envelope with "reaction-message", read back as JsonReactionMessage.
     */
    public static String getJsonReaction(JsonReactionMessage jsonReactionMessage) throws JSONException {
        JSONObject jsonObjectRes = new JSONObject();
        jsonObjectRes.put(JsonMessageKeyword.CONTENT_TYPE, JsonMessageKeyword.CONTENT_TYPE_APPLICATION_JSON);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_TYPE, JsonMessageKeyword.MESSAGE_TYPE_REACTION_MESSAGE);
        String jsonString = new Gson().toJson(jsonReactionMessage);
        JSONObject jsonObjectData = new JSONObject(jsonString);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_DATA, jsonObjectData);
        return jsonObjectRes.toString();
    }

    /**
     * Shared by every system-message helper below; each one catches its JSONException and returns
     * "" instead.
     */
    public static String getJsonSystemMessage(JsonSystemMessage jsonSystemMessage) throws JSONException {
        JSONObject jsonObjectRes = new JSONObject();
        jsonObjectRes.put(JsonMessageKeyword.CONTENT_TYPE, JsonMessageKeyword.CONTENT_TYPE_APPLICATION_JSON);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_TYPE, JsonMessageKeyword.MESSAGE_TYPE_SYSTEM_MESSAGE);
        String jsonString = new Gson().toJson(jsonSystemMessage);
        JSONObject jsonObjectData = new JSONObject(jsonString);
        jsonObjectRes.put(JsonMessageKeyword.MESSAGE_DATA, jsonObjectData);
        return jsonObjectRes.toString();
    }

    public static String getJsonSystemMessageOnGroupCreate(String na) {
        // When someone else created the group, this becomes an add-to-group entry with that
        // creator as modifier and the own number as the only added member. For example, na "555"
        // with own number "777" gives type 2, modifier "555", modification "777".
        if(!na.equals(UserSession.getOwnNumber()))
            return getJsonSystemMessageOnGroupMemberAdd(na, Collections.singletonList(UserSession.getOwnNumber()));

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        // Only the creator's own copy gets type 1, with an empty modifier and modification.
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_CREATE;
        jsonSystemMessage.modification = "";
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getJsonSystemMessageOnGroupMemberAdd(String senderNa, List<String> addedMemberNa) {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = senderNa;
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_ADD_TO_GROUP;
        // Members are joined with ';', which getModifiedMemberNames splits on, so ["a","b"]
        // becomes "a;b"; both sides must use the same separator.
        jsonSystemMessage.modification = StringUtils.joinList(";", addedMemberNa);
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Passing just the sender as the removed list, e.g. sender "x" with ["x"], makes the reader
     * show a leave-group sentence, since it compares modifier and modification.
     */
    public static String getJsonSystemMessageOnGroupMemberRemove(String senderNa, List<String> removedMemberNa) {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = senderNa;
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_REMOVE_FROM_GROUP;
        jsonSystemMessage.modification = StringUtils.joinList(";", removedMemberNa);
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getJsonSystemMessageOnGroupNameChange(String senderNa, String newGroupName) {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = senderNa;
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_NAME_CHANGE;
        // The new name is stored as given and later shown without name resolution.
        jsonSystemMessage.modification = newGroupName;
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getJsonSystemMessageOnGroupCall(long callTime) {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_CALL;
        // Stored as decimal text, e.g. 90 becomes "90"; the reader multiplies it by 1000 before
        // formatting, so it is read as seconds.
        jsonSystemMessage.modification = String.valueOf(callTime);
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only the sender is recorded; the reader shows a generic admin-panel change.
     */
    public static String getJsonSystemMessageOnGroupAdminChanged(String senderNa) {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = senderNa;
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_ADMIN_CHANGE;
        jsonSystemMessage.modification = "";
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This helper and the chat-cleared and voice-mail helpers below carry an empty modifier and
     * modification; the reader shows a fixed string for each.
     */
    public static String getJsonSystemMessageOnBroadcastGroupCreated() {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_BROADCAST_LIST_CREATE;
        jsonSystemMessage.modification = "";
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Records only who changed the image; the image itself is not part of the message.
     */
    public static String getJsonSystemMessageOnGroupImageChange(String senderNa) {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = senderNa;
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_IMAGE_CHANGE;
        jsonSystemMessage.modification = "";
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getJsonSystemMessageOnGroupChatCleared() {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_MESSAGE_TYPE_CHAT_CLEARED;
        jsonSystemMessage.modification = "";
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Type 10 is also what getMessageMimeType turns into MimeType.VoiceMail instead of System.
     */
    public static String getJsonSystemMessageOnVoiceMail() {
        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = SystemMessageType.SYSTEM_VOICE_MAIL_MESSAGE;
        jsonSystemMessage.modification = "";
        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

}
