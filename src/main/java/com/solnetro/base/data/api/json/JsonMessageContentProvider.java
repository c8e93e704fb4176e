/*
 * Turns chat message payloads that are JSON strings into display text for the user.
 * getReadableMessage reads the payload's "message-type" through JsonMessageParser and handles only
 * number-change and system messages. Those two kinds are parsed into typed objects and then
 * formatted with localized string resources. Phone numbers and user names are shown as contact
 * names, looked up through NameResolver once its data is loaded and through ContactRepo before
 * that. Any parse failure or unrecognized type returns the input string unchanged, so callers
 * always get a non-empty fallback to show.
 */
package com.solnetro.base.data.api.json;

import android.text.TextUtils;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.date_time.TimeUtil;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.dialer.appdata.R;

import java.util.Locale;

import org.json.JSONException;

import app.chat.model.MessageEntry;

import timber.log.Timber;

public class JsonMessageContentProvider {

    /**
     * Builds the list of affected members for add and remove notices from the semicolon-separated
     * modification field. Each entry that equals the current user's name is first swapped for the
     * localized "you" string, and then every entry goes through the contact lookup. For example,
     * "111;222" becomes two looked-up names rejoined with a comma.
     */
    private static String getModifiedMemberNames(JsonSystemMessage messageData) {
        // usernames are joined by semicolon
        String[] nameArray = messageData.modification.split(";");
        String modifiedNames;
        for (int i = 0; i < nameArray.length; i++) {
            if (nameArray[i].equals(PreferenceDataManager.getUserName()))
                nameArray[i] = Supplier.getString(R.string.you_);
            // Picks the lookup source for each entry separately, so a list processed while data is
            // loading may mix results from both sources.
            if (NameResolver.isDataLoaded()) {
                nameArray[i] = NameResolver.getContactNameFromNumberOrEmail(nameArray[i]);

            } else {
                nameArray[i] = ContactRepo.get().getNameByNumber(nameArray[i]);

            }
        }

        // The output uses commas even though the input is split on semicolons, so the result is
        // display text and should not be parsed again as a modification list.
        modifiedNames = Util.join(",", nameArray);

        return modifiedNames;
    }

    /**
     * Resolves the acting user's display name and returns at the first rule that applies. A null
     * modifier gives the "someone" string, the current user gives "you", and anyone else goes
     * through the contact lookup.
     */
    private static String getModifier(JsonSystemMessage messageData) {
        String modifier;
        if (null == messageData.modifier) {
            modifier = Supplier.getString(R.string.someone);
            return modifier;
        }
        if (messageData.modifier.equals(PreferenceDataManager.getUserName())) {
            modifier = Supplier.getString(R.string.you_);
            return modifier;
        }

        if (NameResolver.isDataLoaded())
            modifier = NameResolver.getContactNameFromNumberOrEmail(messageData.modifier);
        else
            modifier = ContactRepo.get().getNameByNumber(messageData.modifier);

        // Falls back to the raw modifier when the lookup gives nothing usable, and the literal
        // text "null" counts as nothing. So for modifier "555" with an empty lookup result, the
        // notice shows "555".
        if ((null == modifier || modifier.equalsIgnoreCase("null") || TextUtils.isEmpty(modifier))) {
            modifier = messageData.modifier;
        }
        return modifier;

    }

    /**
     * Converts a dto message to human-readable string
     *
     * @param dtoMessage dto message
     * @return human-readable message
     */
    public static String getReadableMessage(String dtoMessage) {
        String transformedMessage = dtoMessage;
        // The default of transformedMessage is the raw input, so every path that does not replace
        // it hands back the original JSON.
        try {
            MimeType mimeType = JsonMessageParser.getMessageMimeType(dtoMessage);
            // getMessageMimeType returns null for message types it does not map, and these are
            // passed through untouched.
            if (mimeType == null)
                return dtoMessage;
            // Only NumberChange and System produce text here. Event, Reaction, Poll, PollVote and
            // UserDeleted fall out of the switch with the raw string.
            switch (mimeType) {
                case NumberChange:
                    transformedMessage = getReadableNumberChangeMessage(dtoMessage);
                    break;
                case System:
                    transformedMessage = getReadableSystemMessage(dtoMessage);
                    break;

            }
        } catch (JSONException e) {
            // Invalid JSON, or JSON without "message-type", ends up here and the raw string is
            // returned.
            e.printStackTrace();
        }


        return transformedMessage;
    }

    /**
     * Converts a number change message to human-readable string
     *
     * @param dtoJsonMessage number change dto message
     * @return human-readable message
     */
    private static String getReadableNumberChangeMessage(String dtoJsonMessage) {

        JsonNumberChangeMessage numberChangeMessage;
        String transformedMessage = dtoJsonMessage;

        // Parses the payload a second time to get the typed object. A failure, or a result that is
        // not a number-change object, leads to the raw-string return below.
        try {
            numberChangeMessage = (JsonNumberChangeMessage) JsonMessageParser.parse(dtoJsonMessage);
        } catch (JSONException e) {
            numberChangeMessage = null;
            e.printStackTrace();
        }

        if (numberChangeMessage == null)
            return dtoJsonMessage;

        String oldNumberName;
        // Resolves the old number to a contact name, using NameResolver when its data is loaded
        // and the repository otherwise.
        if (NameResolver.isDataLoaded()) {
            oldNumberName = NameResolver.getContactNameFromNumberOrEmail(numberChangeMessage.getOldNumber());
        } else {
            oldNumberName = ContactRepo.get().getNameByNumber(numberChangeMessage.getOldNumber());
        }

        // If the lookup returns the old number itself, the notice names only the two numbers.
        // Otherwise it also puts the contact's name in front of them.
        if (oldNumberName.equals(numberChangeMessage.getOldNumber())) {
            transformedMessage = String.format(Locale.getDefault(),
                    Supplier.getString(R.string.number_has_been_changed),
                    numberChangeMessage.getOldNumber(),
                    numberChangeMessage.getNewNumber());
        } else {
            transformedMessage = String.format(Locale.getDefault(),
                    Supplier.getString(R.string.someone_replaced_old_number_by_new_number),
                    oldNumberName,
                    numberChangeMessage.getOldNumber(),
                    numberChangeMessage.getNewNumber());
        }

        return transformedMessage;
    }


    /**
     * Converts a system message to human-readable string
     *
     * @param dtoJsonMessage system dto message
     * @return human-readable message
     */
    private static String getReadableSystemMessage(String dtoJsonMessage) {
        JsonSystemMessage systemMessage;

        String finalMessage = dtoJsonMessage;

        try {
            systemMessage = (JsonSystemMessage) JsonMessageParser.parse(dtoJsonMessage);
        } catch (JSONException e) {
            systemMessage = null;
            e.printStackTrace();
        }

        if (systemMessage == null)
            return dtoJsonMessage;

        // Both flags are compared against the current user name. actorIsMe is true only when
        // modification is exactly that name, so a semicolon list that contains the name among
        // others does not set it.
        boolean modifierIsMe = PreferenceDataManager.getUserName().equals(systemMessage.modifier);
        boolean actorIsMe = PreferenceDataManager.getUserName().equals(systemMessage.modification);

        // Maps each systemMessageType code to a localized string. Codes with no case leave
        // finalMessage as the raw JSON.
        switch (systemMessage.systemMessageType) {
            case 11:
                finalMessage = Supplier.getString(R.string.you_are_a_member);
                break;
            case 10:
                finalMessage = Supplier.getString(R.string.you_have_received_a_voice_mail);
                break;
            case 5:
                finalMessage = (modifierIsMe) ? Supplier.getString(R.string.you_have_changed_group_image) : String
                        .format(Locale.getDefault(), Supplier.getString(R.string.someone_has_changed_group_image), getModifier(systemMessage));
                break;
            // The zero-prefixed labels such as 02 and 06 are octal literals in Java, but single
            // digits below 8 have the same value as in decimal, so they match 2 and 6.
            case 02:
                if (actorIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_added_you_to_this_group), getModifier(systemMessage));
                } else if (modifierIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.you_have_added_someone_to_this_group), getModifiedMemberNames(systemMessage));
                } else {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_added_someone_to_group), getModifier(systemMessage), getModifiedMemberNames(systemMessage));
                }

                break;
            case 06:
                // modification must hold a whole number in seconds, which is scaled to
                // milliseconds. For example, "90" becomes 90000 before TimeUtil formats it, and
                // the result is appended after a space.
                String durationString = " " + TimeUtil.getDurationTime(Long.parseLong(systemMessage.modification) * 1000);
                finalMessage = Supplier.getString(R.string.last_group_call_duration_was) + durationString;
                break;
            case 01:
                finalMessage = Supplier.getString(R.string.group_has_been_created);
                break;
            case 9:
                finalMessage = Supplier.getString(R.string.broadcast_list_created);
                break;
            case 7:
                finalMessage = (modifierIsMe) ? Supplier.getString(R.string.you_have_changed_group_admin_panel) : String.format(Locale.getDefault(),
                        Supplier.getString(R.string.someone_has_changed_group_admin_panel), getModifier(systemMessage));

                break;
            case 04:

                if (modifierIsMe) {
                    // Logs the default locale, the country of the first configured locale and the
                    // formatted text, for checking the locale-dependent group-name string.
                    Timber.d("CurrentLocale %s--%s\n%s", Locale.getDefault(), Supplier.getResources().
                            getConfiguration().getLocales().get(0).getCountry(), String.format(
                            Supplier.getString(R.string.you_have_changed_group_name), systemMessage.modification));
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.you_have_changed_group_name), systemMessage.modification);
                } else {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_changed_group_name), getModifier(systemMessage), systemMessage.modification);
                }
                break;
            case 03:
                // When modifier and modification are the same user, the member removed themselves,
                // so the "left" wording is used rather than "removed".
                if (systemMessage.modifier != null && systemMessage.modifier.equals(systemMessage.modification)) {
                    finalMessage = (modifierIsMe) ? Supplier.getString(R.string.you_left_the_group) : String.format(Locale.getDefault(), Supplier.getString(R.string
                            .someone_left_group), getModifier(systemMessage));
                } else if (actorIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_removed_you_from_the_group), getModifier(systemMessage));
                } else if (modifierIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.you_have_removed_someone_from_group), getModifiedMemberNames(systemMessage));
                } else {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_removed_someone_from_the_group), getModifier
                            (systemMessage), getModifiedMemberNames(systemMessage));

                }
                break;
            case 12:
                if (actorIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_added_you_to_this_panel), getModifier(systemMessage));
                } else if (modifierIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.you_have_added_someone_to_this_panel), getModifiedMemberNames
                            (systemMessage));
                } else {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_added_someone_to_panel), getModifier
                            (systemMessage), getModifiedMemberNames(systemMessage));
                }

                break;
            case 13:
                // Panel version of the leave and remove rules used for case 03, with the same
                // order of checks: self-leave, then the user being removed, then the user removing
                // others, then a third party.
                if (systemMessage.modifier != null && systemMessage.modifier.equals(systemMessage.modification)) {
                    finalMessage = (modifierIsMe) ? Supplier.getString(R.string.you_left_this_panel) : String.format(Locale.getDefault(), Supplier.getString(R
                            .string.someone_left_panel), getModifier(systemMessage));
                } else if (actorIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_removed_you_from_this_panel), getModifier(systemMessage));
                } else if (modifierIsMe) {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.you_have_removed_someone_from_panel), getModifiedMemberNames(systemMessage));
                } else {
                    finalMessage = String.format(Locale.getDefault(), Supplier.getString(R.string.someone_has_removed_someone_from_the_panel), getModifier
                            (systemMessage), getModifiedMemberNames(systemMessage));

                }
                break;
            case 8:
                finalMessage = Supplier.getString(R.string.chat_cleared);
                break;
        }

        return finalMessage;

    }

    /**
     * Works like the string overload but starts from a stored entry. Only entries whose mimeType
     * is Text are treated as possible JSON payloads, and failures are logged through Timber
     * instead of printed.
     */
    public static String getReadableMessage(MessageEntry msg) {
        String content = msg.content;
        String finalMessage = content;
        // Compares against the enum constant's name, because the entry stores its mime type as a
        // string.
        if (msg.mimeType.equals(MimeType.Text.name())) {
            try {
                MimeType mimeType = JsonMessageParser.getMessageMimeType(content);
                if (mimeType == null)
                    return finalMessage;
                switch (mimeType) {
                    case NumberChange:
                        finalMessage = getReadableNumberChangeMessage(content);
                        break;
                    case System:
                        finalMessage = getReadableSystemMessage(content);
                        break;

                }
            } catch (JSONException e) {
                Timber.e("getReadableMessage JSONException: %s", e.getMessage());
            }


        } else {
            // Entries that are not text, such as media, get a title built from their mime type
            // string, and their content is ignored.
            finalMessage = Util.createFormattedTitle(msg.mimeType);
        }
        return finalMessage;
    }


}
