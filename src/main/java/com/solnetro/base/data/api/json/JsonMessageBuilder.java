/*
 * Builds and inspects the JSON envelopes used for chat messages. Each builder writes a top-level
 * object with content-type "json", a message-type label and a "message-data" object. That object
 * comes from serializing the payload with Gson and parsing the text back into a JSONObject. System
 * messages all go through getJsonSystemMessage with a JsonSystemMessage holding a modifier, a
 * numeric type and a modification string. Some builders pass JSONException to the caller, while
 * others catch it and return "".
 */
package com.solnetro.base.data.api.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.ConcurrentMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonMessageBuilder {
    /**
     * The Gson text is parsed back into a JSONObject so that put nests it as an object; putting
     * the raw string would store it as an escaped string value. A null body serializes to "null",
     * which the JSONObject constructor rejects with JSONException.
     */
    public static String getConcurrentMessage(ConcurrentMessageBody body) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "live_location");

        String messageData = new Gson().toJson(body);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    /**
     * getString also accepts a nested object, returning its JSON text, so this works whether
     * "message-data" is an object (as the builders here write it) or a string. For example,
     * {"message-data":{"originalFileName":"a.pdf"}} gives "a.pdf". Invalid JSON or a missing key
     * gives "".
     */
    public static String getFileName(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            String messageDataString = object.getString("message-data");

            JSONObject messageDataObject = new JSONObject(messageDataString);
            return messageDataObject.getString("originalFileName");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getE2EFileMessage(JsonFileMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "encrypted-file-message");

        String messageData = new Gson().toJson(message);
        jsonObject.put("message-data", new JSONObject(messageData));

        return jsonObject.toString();
    }

    /**
     * The output is the same as getE2EFileMessage's; any broadcast marking travels in the
     * message's broadCast field.
     */
    public static String getE2EFileMessageBroadCast(JsonFileMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "encrypted-file-message");

        String messageData = new Gson().toJson(message);
        jsonObject.put("message-data", new JSONObject(messageData));

        return jsonObject.toString();
    }

    /**
     * True only when both labels match exactly. Unparsable input or a missing key is caught and
     * returns false instead of throwing.
     */
    public static boolean isE2EFileMessage(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            Boolean isJson = jsonObject.getString("content-type").equals("json");
            Boolean isFile = jsonObject.getString("message-type").equals("encrypted-file-message");

            Timber.d("quoteData:5 %s", isJson);
            Timber.d("quoteData:6 %s", isFile);

            return isJson && isFile;

        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The same envelope pattern as the other builders, differing only in the label; a
     * JSONException from the put calls or from reparsing reaches the caller.
     */
    public static String getGroupSenderKeyDistributionMessage(GroupSenderKeyDistributionMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "secure-group-sender-key-distribution");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    public static String getJsonEventMessage(JsonEventMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "event");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);
        return jsonObject.toString();
    }

    public static String getJsonPollMessage(JsonPollMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "poll-message");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    public static String getJsonPollVote(JsonPollVoteMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "poll-vote");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    public static String getJsonReaction(JsonReactionMessage message) throws JSONException {


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "reaction-message");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();

    }

    public static String getSecureSessionCreation(SecureSessionCreationMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "secure-session-created");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    /**
     * The label here differs from the creation label only in its last word, so receivers can tell
     * the two apart by an exact match.
     */
    public static String getSecureSessionDeletion(SecureSessionDeleteMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "secure-session-deleted");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    /**
     * Unlike the builders above, this one catches JSONException and returns "", so callers must
     * treat "" as failure.
     */
    public static String getJsonNumberChangeMessage(JsonNumberChangeMessage message) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("content-type", "json");
            jsonObject.put("message-type", "number-change-message");

            String messageData = new Gson().toJson(message);

            JSONObject messageObject = new JSONObject(messageData);

            jsonObject.put("message-data", messageObject);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonUserDeleteMessage(JsonUserDeleteMessage message) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("content-type", "json");
            // This label carries the "message-type-" prefix inside its value.
            jsonObject.put("message-type", "message-type-user-delete");

            String messageData = new Gson().toJson(message);

            JSONObject messageObject = new JSONObject(messageData);

            jsonObject.put("message-data", messageObject);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * When the current user created the group, type 1 is built with empty fields. Otherwise it is
     * reported as the modifier adding the current user: with modifier "bob" and current user
     * "alice", a type 2 message listing only "alice". modifier must not be null, because equals is
     * called on it.
     */
    public static String getJsonSystemMessageOnGroupCreate(String modifier) {
        if (modifier.equals(PreferenceDataManager.getUserName())) {
            JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
            jsonSystemMessage.modifier = "";
            jsonSystemMessage.systemMessageType = 1;
            jsonSystemMessage.modification = "";

            try {
                return getJsonSystemMessage(jsonSystemMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }

        return getJsonSystemMessageOnGroupMemberAdd(modifier, Collections.singletonList(PreferenceDataManager.getUserName()));
    }

    /**
     * The generic admin-change message, type 7, names no admins; the overloads below fall back to
     * it.
     */
    public static String getJsonSystemMessageOnGroupAdminChanged(String modifier) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = modifier;
        jsonSystemMessage.systemMessageType = 7;
        jsonSystemMessage.modification = "";

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupAdminAdd(String modifier, List<String> list) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = modifier;
        jsonSystemMessage.systemMessageType = 12;
        // The admin names are passed to Util.join with ";" as the separator, to form a single
        // modification string.
        jsonSystemMessage.modification = Util.join(";", list);


        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupAdminRemove(String modifier, List<String> list) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = modifier;
        jsonSystemMessage.systemMessageType = 13;
        jsonSystemMessage.modification = Util.join(";", list);

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * For type 4 the modification holds the new group name instead of a list of names.
     */
    public static String getJsonSystemMessageOnGroupNameChange(String modifier, String groupName) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = modifier;
        jsonSystemMessage.systemMessageType = 4;
        jsonSystemMessage.modification = groupName;

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupMemberAdd(String modifier, List<String> list) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = modifier;
        jsonSystemMessage.systemMessageType = 2;
        jsonSystemMessage.modification = Util.join(";", list);

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupMemberRemove(String modifier, List<String> list) {

        try {
            JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
            jsonSystemMessage.modifier = modifier;
            jsonSystemMessage.systemMessageType = 3;
            jsonSystemMessage.modification = Util.join(";", list);

            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupImageChange(String modifier) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = modifier;
        jsonSystemMessage.systemMessageType = 5;
        jsonSystemMessage.modification = "";

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupCall(long duration) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = 6;
        // The duration is written as its decimal text, so 125 becomes "125".
        jsonSystemMessage.modification = String.valueOf(duration);

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupChatCleared() {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = 8;
        jsonSystemMessage.modification = "";

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnBroadcastGroupCreated() {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = 9;
        jsonSystemMessage.modification = "";

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnGroupInfoFetched(String url) {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = 11;
        jsonSystemMessage.modification = "";

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getJsonSystemMessageOnVoiceMail() {

        JsonSystemMessage jsonSystemMessage = new JsonSystemMessage();
        jsonSystemMessage.modifier = "";
        jsonSystemMessage.systemMessageType = 10;
        jsonSystemMessage.modification = "";

        try {
            return getJsonSystemMessage(jsonSystemMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The shared envelope for every system message; the wrappers above catch its JSONException and
     * return "".
     */
    public static String getJsonSystemMessage(JsonSystemMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content-type", "json");
        jsonObject.put("message-type", "system-message");

        String messageData = new Gson().toJson(message);

        JSONObject messageObject = new JSONObject(messageData);

        jsonObject.put("message-data", messageObject);

        return jsonObject.toString();
    }

    public static String getJsonSystemMessageOnGroupAdminChanged(String modifier, List<String> olderAdmins, List<String> newAdmins) {
        // Falls back to type 7 when either list is missing or empty, or when the sizes are equal,
        // since equal counts cannot show whether admins were added or removed. For example, older
        // [a,b] and new [a,c] give type 7.
        if (olderAdmins == null || newAdmins == null || olderAdmins.size() == newAdmins.size() || olderAdmins.size() == 0 || newAdmins.size() == 0) {
            return getJsonSystemMessageOnGroupAdminChanged(modifier);
        }

        // The entries present only in the larger list are the ones reported
        List<String> changed = new ArrayList<>();

        // Example: older [a,b,c] and new [a] leave [b,c], which goes to the type 13 builder.
        // removeAll drops every occurrence of a name.
        if (olderAdmins.size() > newAdmins.size()) {
            // If the larger list holds only names also found in the smaller one, the result is
            // empty: older [a,a] and new [a] pass [] to the type 13 builder.
            changed.addAll(olderAdmins);
            changed.removeAll(newAdmins);
            return getJsonSystemMessageOnGroupAdminRemove(modifier, changed);
        } else {
            // Example: older [a] and new [a,b] leave [b], which goes to the type 12 builder.
            changed.addAll(newAdmins);
            changed.removeAll(olderAdmins);
            return getJsonSystemMessageOnGroupAdminAdd(modifier, changed);
        }
    }

    /**
     * An empty modifier or an empty or missing list gives type 7 with the given modifier;
     * otherwise admin picks type 12 for added admins and type 13 for removed ones.
     */
    public static String getJsonSystemMessageOnGroupAdminChanged(String modifier, List<String> changedAdminList, boolean admin) {

        if (TextUtils.isEmpty(modifier) || changedAdminList == null || changedAdminList.size() == 0) {
            return getJsonSystemMessageOnGroupAdminChanged(modifier);
        } else {
            if (admin) {
                return getJsonSystemMessageOnGroupAdminAdd(modifier, changedAdminList);
            } else {
                return getJsonSystemMessageOnGroupAdminRemove(modifier, changedAdminList);
            }
        }
    }
}
