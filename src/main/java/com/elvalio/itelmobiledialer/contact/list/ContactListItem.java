/*
 * Holds one row of a contact list and builds it from a Contact entity. fromContact copies the
 * entity's names, numbers, email and photo, then fills subscriber state, presence, block status
 * and the special-number flag from the subscriber, profile picture, contact repository and cache
 * lookups, and finally derives the presence icon. Equality goes by the processed number plus the
 * encrypted flag, so a plain and a secret entry for one number are not equal, while hashing uses
 * the number alone.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.text.TextUtils;

import app.state.AppGlobals;
import state.FeatureFlags;

import com.alaap.app.R;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.SubscriberStatusProvider;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.util.SpecialMessageCheckerCache;
import com.elvalio.itelmobiledialer.types.DialerType;

public final class ContactListItem {
    public String contactId;
    public String lookupKey;
    public String displayName;
    public String number;
    public String processedNumber;
    public String email;
    public int presenceIconRes;
    public int presenceStatus;
    public String subscribeNumber;
    public boolean isSubscriber = false;
    public String separator = "^";
    public String photoPath;
    public String phoneNumber;
    public boolean isSpecial;
    public int iconSize = 0;
    public int photoSize = 8;

    public boolean isBlocked = false;
    public boolean encrypted;
    /** A chat picker's row: "1"/"0" flags for a broadcast list and a one-to-one chat, and its texts. */
    public String broadcastFlag;
    public String singleChatFlag;
    public String status;
    public String time;
    public String sortKey;
    public String userId;
    public int presenceVisibility;
    public int checkboxVisibility;

    /**
     * Order matters here: phoneNumber and presenceStatus are set before updatePresenceIcon, which
     * reads both, and its subscriber check uses phoneNumber, the same value copied into
     * subscribeNumber.
     */
    public static ContactListItem fromContact(Contact contact) {
        ContactListItem item = new ContactListItem();

        item.contactId = contact.contactId;
        item.lookupKey = contact.lookupKey;

        item.presenceStatus = SubscriberStatusProvider.getPresenceStatus(contact.phoneNumber).getValue();
        SubscriberStatusProvider.isOnline(contact.phoneNumber);

        // Falls back to the processed number when the name is null or empty, so a nameless contact
        // shows as its number.
        item.displayName = TextUtils.isEmpty(contact.name) ? contact.processedNumber : contact.name;
        item.number = contact.number;
        item.processedNumber = contact.processedNumber;
        item.subscribeNumber = contact.phoneNumber;

        item.iconSize = 8;
        // A profile picture found for the subscriber number wins; the contact's own photo URI is
        // used only when that lookup returns null.
        item.photoPath = ProfilePictureDataProvider.getProfilePicturePath(item.subscribeNumber);
        item.isSubscriber = SubscriberStatusProvider.isSubscriber(item.subscribeNumber);
        if (item.photoPath == null) {
            item.photoPath = contact.photoUri;
        }
        // Worked values: with showContactPhoto on, photoSize is 0; with it off, it is 8, the
        // field's starting value.
        item.photoSize = FeatureFlags.showContactPhoto ? 0 : 8;
        item.email = contact.email;
        // In PBX mode every item counts as a subscriber, overriding the lookup above; otherwise
        // the passed-in contact's officeName is cleared, which changes the caller's entity as
        // well.
        if (AppGlobals.dialerType == DialerType.Pbx) {
            item.isSubscriber = true;
        } else {
            contact.officeName = null;
        }

        item.phoneNumber = contact.phoneNumber;

        item.isBlocked = ContactRepo.get().isBlockedContact(item.processedNumber);
        item.updatePresenceIcon();

        // isSpecial starts false and is only set here.
        if (SpecialMessageCheckerCache.INSTANCE.isSpecialNumber(item.processedNumber)) {
            item.isSpecial = true;
        }

        return item;
    }

    /**
     * Encrypted items get the suffix with no space, e.g. "Ann" becomes "Ann(Secret)".
     */
    public final String getDisplayName() {
        if (this.encrypted)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(displayName);
            sb.append("(Secret)");
            return sb.toString();
        }

        return this.displayName;
    }

    /**
     * Non-subscribers and unmapped status codes such as 3 get the transparent icon; codes 0, 1, 2,
     * 4 and 5 map to online, offline, busy, sleeping and voicemail.
     */
    public final void updatePresenceIcon() {
        if (SubscriberStatusProvider.isSubscriber(this.phoneNumber)) {

            switch (this.presenceStatus) {
                case 0:
                    this.presenceIconRes = R.drawable.ic_presence_online;
                    break;
                case 1:
                    this.presenceIconRes = R.drawable.ic_presence_offline;
                    break;
                case 2:
                    this.presenceIconRes = R.drawable.ic_presence_busy;
                    break;
                case 5:
                    this.presenceIconRes = R.drawable.ic_presence_voicemail;
                    break;
                case 4:
                    this.presenceIconRes = R.drawable.ic_presence_sleeping;
                    break;
                default:
                    this.presenceIconRes = R.drawable.ic_presence_transparant;
                    break;
            }

        } else {
            this.presenceIconRes = R.drawable.ic_presence_transparant;
        }
    }

    @Override
    public String toString() {
        return "ContactListItem => number " + number + " processedNumber " + processedNumber + " subscribeNumber " + subscribeNumber + "--Encrypted " + this.encrypted+ " => Group %s \n";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ContactListItem) {
            ContactListItem that = (ContactListItem) o;
            // An item whose processed number is null or empty equals nothing, not even itself;
            // "123" plain and "123" encrypted are also unequal.
            return !(TextUtils.isEmpty(that.processedNumber) || TextUtils.isEmpty(this.processedNumber)) && that.processedNumber.equals(this.processedNumber) && that.encrypted == this.encrypted;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return processedNumber.hashCode();
    }
}
