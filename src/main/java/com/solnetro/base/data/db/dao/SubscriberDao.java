package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.entities.subscribe.Subscriber;

import java.util.List;

public interface SubscriberDao extends BaseDao<Subscriber> {

    void updateE2EPublicKeyAndSeedForBuddy(String number, String buddyPublicKey, String buddySeed);

    void createOrUpdateSubscriber(String userPhoneNumber, String callerId);

    void deleteSubscriberHash(String senderNumber);

    void deleteSubscriberByNumber(String number);

    void deleteOldSubscriberByNumberList(List<String> numbers);

    void updateSubscriber(String senderNumber, int presencesStatus);

    void updateSubscriber(String senderNumber, int presencesStatus, Long lastOnlineTime);

    void updateSubscriber(String senderNumber, String subscribersLookUpKey, String subscriberHash);

    void updateSubscriber(String senderNumber, int presencesStatus, String subscribersLookUpKey, String subscriberHash);

    void updateSubscriber(String senderNumber, int presenceStatus, String presenceNote, Long lastOnlineTime);

    void updateSubscriberName(String subscribersPhoneNumber, String name, String subscribersLookUpKey);

    void _deleteAllSubscribers();

    void _deleteSubscriber(String phoneNumberBuddy);

    void resetSubscriber();

    void makeAllUserOffline();

    List<Subscriber> getSubscriber();

    Cursor getSubscriberCursor();

    List<Subscriber> getSubscribersHavingSpecifiedNumbers(String[] subscribersNumbers);

    Cursor getSubscribersExcludingSpecifiedNumbers(String[] subscribersNumbers);

    Subscriber getSubscriberByNumber(String number);

    Subscriber checkForSubscriberNumberAndKey(String phNumber, String lookUpKey);

    Cursor _searchSubscriberCursor(String searchNumberOrName);

    List<String> isSubscriber(List<String> setNumbers);

    Subscriber getSubscriberByCallerId(String subscriberNumber);

    String getSubscriberCallerId(String callerIdOrSubscriberNumber);

    String getSubscriberNumber(String callerIdOrSubscriberNumber);

    List<String> getSubscriberNumbers();

    String getPresenceNote(String senderNumber);

    String presenceNoteByNumber(String senderNumber);

    int getPresenceStatus(String senderNumber);

    String getSubscriberHash(String senderNumber);

    long getLastOnlineTime(String senderNumber);

    Cursor getNonSubscriberContacts();

    Cursor _getNonSubscriberContacts(String queryText);

    LiveData<List<Subscriber>> getSubscriberLive();

    LiveData<List<Subscriber>> getLiveSubscriberRawDevTools();

    LiveData<Subscriber> getLiveSubscriberInfo(String buddyNumber);

    LiveData<Boolean> isSubscriberLiveData(String phoneNumber);
}
