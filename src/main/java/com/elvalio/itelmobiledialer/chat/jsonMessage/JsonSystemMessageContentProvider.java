/*
 * Turns a received system-message JSON string into the sentence shown in a chat.
 * getReadableSystemMessage parses it with JsonMessageParser. It then picks a localized string
 * resource by systemMessageType and by whether the own number from UserSession is the modifier or
 * the modification. The two helpers turn numbers into display names through NameResolver. When
 * parsing yields nothing or the type is not handled, the original JSON string is returned
 * unchanged. Resources come from the global AppContext.context, which must be set before any call.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

import com.alaap.app.R;
import app.helper.AppUtils;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.NameResolver;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.StringUtils;

import org.json.JSONException;

public class JsonSystemMessageContentProvider {

    public static String getReadableSystemMessage(String jsonStringReceived) {
        JsonSystemMessage jsonSystemMessage = null;
        try {
            // Expects a system-message string; another payload kind would reach the cast and raise
            // ClassCastException, which is not caught here.
            jsonSystemMessage = (JsonSystemMessage) JsonMessageParser.parse(jsonStringReceived);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Bad JSON or an unknown message-type leaves null, and the raw string is shown instead.
        if(jsonSystemMessage == null)
            return jsonStringReceived;

        boolean senderIsMe = UserSession.getOwnNumber().equals(jsonSystemMessage.modifier);
        // receiverIsMe holds only when modification is exactly the own number, so a list such as
        // "777;555" leaves it false and the member-name branches apply.
        boolean receiverIsMe = UserSession.getOwnNumber().equals(jsonSystemMessage.modification);

        switch (jsonSystemMessage.systemMessageType){
            case SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_CREATE:
                return AppContext.context.getString(R.string.group_has_been_created);

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_ADD_TO_GROUP:
                // When the own number is the sole added member, this branch wins even if the own
                // number is also the modifier.
                if(receiverIsMe)
                    return String.format(AppContext.context.getString(R.string.someone_has_added_you_to_this_group) , getModifier(jsonSystemMessage));
                if(senderIsMe)
                    return String.format(AppContext.context.getString(R.string.you_have_added_someone_to_this_group) , getModifiedMemberNames(jsonSystemMessage));

                return String.format(AppContext.context.getString(R.string.someone_has_added_someone_to_group), getModifier(jsonSystemMessage), getModifiedMemberNames(jsonSystemMessage));

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_REMOVE_FROM_GROUP:
                // A member removing only themselves, e.g. modifier "555" and modification "555",
                // is worded as leaving. This test comes first because receiverIsMe would also
                // match when that number is the own one.
                if(jsonSystemMessage.modifier.equals(jsonSystemMessage.modification)) { //leave group
                        if (senderIsMe) {
                            return AppContext.context.getString(R.string.you_left_the_group);
                        }
                        return String.format(AppContext.context.getString(R.string.someone_left_group), getModifier(jsonSystemMessage));
                }
                if(receiverIsMe)
                    return String.format(AppContext.context.getString(R.string.someone_has_removed_you_from_the_group), getModifier(jsonSystemMessage));
                if(senderIsMe)
                    return String.format(AppContext.context.getString(R.string.you_have_removed_someone_from_group), getModifiedMemberNames(jsonSystemMessage));

                return String.format(AppContext.context.getString(R.string.someone_has_removed_someone_from_the_group), getModifier(jsonSystemMessage), getModifiedMemberNames(jsonSystemMessage));

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_NAME_CHANGE:
                // The new name is inserted as stored, not run through NameResolver.
                if(senderIsMe)
                    return String.format(AppContext.context.getString(R.string.you_have_changed_group_name), jsonSystemMessage.modification);
                return String.format(AppContext.context.getString(R.string.someone_has_changed_group_name), getModifier(jsonSystemMessage), jsonSystemMessage.modification);

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_IMAGE_CHANGE:
                if(senderIsMe)
                    return AppContext.context.getString(R.string.you_have_changed_group_image);
                return String.format(AppContext.context.getString(R.string.someone_has_changed_group_image), getModifier(jsonSystemMessage));

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_GROUP_CALL:

                // modification holds the call duration in seconds
                String timeString = AppUtils.formatDurationShort(Long.parseLong(jsonSystemMessage.modification)*1000L).toString();
                // For example, modification "90" becomes 90000 ms for formatDurationShort, and the
                // formatted text follows the resource string directly. A non-numeric modification
                // throws NumberFormatException, which nothing here catches.
                return AppContext.context.getString(R.string.last_group_call_duration_was) + timeString;

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_ADMIN_CHANGE:
                if(senderIsMe)
                    return AppContext.context.getString(R.string.you_have_changed_group_admin_panel);
                return String.format(AppContext.context.getString(R.string.someone_has_changed_group_admin_panel), getModifier(jsonSystemMessage));

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_CHAT_CLEARED:
                return AppContext.context.getString(R.string.chat_cleared);

            case SystemMessageType.SYSTEM_MESSAGE_TYPE_BROADCAST_LIST_CREATE:
                return AppContext.context.getString(R.string.broadcast_list_created);

            // Voice mail carries no modifier, so the text is the same for everyone.
            case SystemMessageType.SYSTEM_VOICE_MAIL_MESSAGE:
                return AppContext.context.getString(R.string.you_received_a_voicemail);

            default:
                break;
        }
        // Any other type code falls back to the raw JSON string.
        return jsonStringReceived;
    }

    /**
     * Splits the ';'-joined list and maps each entry through NameResolver. The own number
     * is first replaced by the localized "you" text. The results are joined with ',': "a;b" turns
     * into the two resolved names separated by a comma.
     */
    private static String getModifiedMemberNames(JsonSystemMessage jsonSystemMessage){
        String[] names = jsonSystemMessage.modification.split(";");

        for (int i = 0; i < names.length; i++){
            if(names[i].equals(UserSession.getOwnNumber()))
                names[i] = AppContext.context.getString(R.string.you_);
            names[i] = NameResolver.getContactNameFromNumberOrEmail(names[i]);
        }
        return StringUtils.joinArray(",", names);
    }

    /**
     * The own number shows as the localized "you" text; any other modifier goes through
     * NameResolver.
     */
    private static String getModifier(JsonSystemMessage jsonSystemMessage){
        if(jsonSystemMessage.modifier.equals(UserSession.getOwnNumber()))
            return AppContext.context.getString(R.string.you_);
        return NameResolver.getContactNameFromNumberOrEmail(jsonSystemMessage.modifier);
    }
}
