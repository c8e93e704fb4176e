package com.solnetro.base.data.common;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.subscribe.Subscriber;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lookups the screens read without a query: contact names and pictures by number, subscribers
 * with their lookup keys, group names and blocked numbers. initialize() keeps them in step with
 * the contacts, subscriber and group tables for as long as the activity lives.
 */
public final class CommonData {

    public static final Map<String, String> contactNumberToContactName = new ConcurrentHashMap<>();
    public static final Map<String, String> contactNumberToContactImageUri = new ConcurrentHashMap<>();
    public static final Map<String, String> subscriberPhoneNumberToLookUpKey = new ConcurrentHashMap<>();
    public static final Map<String, String> groupIdToGroupName = new ConcurrentHashMap<>();
    public static final Set<String> blockedNumber = ConcurrentHashMap.newKeySet();

    private CommonData() {
    }

    public static boolean isSubscriber(String number) {
        return number != null && subscriberPhoneNumberToLookUpKey.containsKey(number);
    }

    @SuppressWarnings("unchecked")
    public static void initialize(FragmentActivity activity) {
        CommonDataViewModel viewModel = new ViewModelProvider(activity).get(CommonDataViewModel.class);
        viewModel.getContactsLiveData().observe(activity, contacts -> onContactsChanged((List<Contact>) contacts));
        viewModel.getSubscriberLiveData().observe(activity, subscribers -> onSubscribersChanged((List<Subscriber>) subscribers));
        viewModel.getGroupLiveData().observe(activity, groups -> onGroupsChanged((List<Group>) groups));
    }

    /** A contact is found under its processed number and under its phone number. */
    private static void onContactsChanged(List<Contact> contacts) {
        contactNumberToContactName.clear();
        contactNumberToContactImageUri.clear();
        blockedNumber.clear();
        for (Contact contact : contacts) {
            for (String number : new String[]{contact.processedNumber, contact.phoneNumber}) {
                if (number == null) {
                    continue;
                }
                if (contact.name != null) {
                    contactNumberToContactName.put(number, contact.name);
                }
                String picture = contact.profilePicture != null ? contact.profilePicture : contact.photoUri;
                if (picture != null) {
                    contactNumberToContactImageUri.put(number, picture);
                }
                if (contact.isBlocked) {
                    blockedNumber.add(number);
                }
            }
        }
    }

    private static void onSubscribersChanged(List<Subscriber> subscribers) {
        subscriberPhoneNumberToLookUpKey.clear();
        for (Subscriber subscriber : subscribers) {
            subscriberPhoneNumberToLookUpKey.put(subscriber.number,
                    subscriber.lookUpKey == null ? "" : subscriber.lookUpKey);
        }
    }

    private static void onGroupsChanged(List<Group> groups) {
        groupIdToGroupName.clear();
        for (Group group : groups) {
            if (group.groupName != null) {
                groupIdToGroupName.put(group.groupId, group.groupName);
            }
        }
    }
}
