package com.solnetro.base.data.db.repo;

import e2e.ExchangeParams;
import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.subscribe.Subscriber;

import java.util.Collections;
import java.util.List;

/**
 * Singleton front for subscriberDao. Every call reaches the database through AppDatabase.get().
 */
public class SubscriberRepo {

    private SubscriberRepo() {
    }

    private static final SubscriberRepo ourInstance = new SubscriberRepo();

    public static SubscriberRepo get() {
        return ourInstance;
    }

    /** True when the number is stored as a subscriber. */
    public boolean checkForSubscriber(String number) {
        return AppDatabase.get().subscriberDao().getSubscriberByNumber(number) != null;
    }

    public boolean isSubscriber(String number) {
        return !AppDatabase.get().subscriberDao().isSubscriber(Collections.singletonList(number)).isEmpty();
    }

    /** Stores the number as a subscriber under its own number as caller id. */
    public void createSubscriber(String number) {
        createSubscriber(number, number);
    }

    public void createSubscriber(String number, String callerId) {
        AppDatabase.get().subscriberDao().createOrUpdateSubscriber(number, callerId);
    }

    public void deleteAllSubscribers() {
        AppDatabase.get().subscriberDao()._deleteAllSubscribers();
    }

    public void deleteSubscriber(String number) {
        AppDatabase.get().subscriberDao()._deleteSubscriber(number);
    }

    public void deleteOldSubscriberByNumberList(List<String> numbers) {
        AppDatabase.get().subscriberDao().deleteOldSubscriberByNumberList(numbers);
    }

    public void deleteSubscriberHash(String number) {
        AppDatabase.get().subscriberDao().deleteSubscriberHash(number);
    }

    public String getSubscriberHash(String number) {
        return AppDatabase.get().subscriberDao().getSubscriberHash(number);
    }

    public List<Subscriber> getSubscriber() {
        return AppDatabase.get().subscriberDao().getSubscriber();
    }

    public Subscriber getSubscriberByNumber(String number) {
        return AppDatabase.get().subscriberDao().getSubscriberByNumber(number);
    }

    public String getSubscriberNumber(String callerIdOrSubscriberNumber) {
        return AppDatabase.get().subscriberDao().getSubscriberNumber(callerIdOrSubscriberNumber);
    }

    public LiveData<List<Subscriber>> getSubscriberLive() {
        return AppDatabase.get().subscriberDao().getSubscriberLive();
    }

    public LiveData<Subscriber> getLiveSubscriberInfo(String number) {
        return AppDatabase.get().subscriberDao().getLiveSubscriberInfo(number);
    }

    public LiveData<Boolean> isSubscriberLiveData(String number) {
        return AppDatabase.get().subscriberDao().isSubscriberLiveData(number);
    }

    public void makeAllUserOffline() {
        AppDatabase.get().subscriberDao().makeAllUserOffline();
    }

    public void updateSubscriber(String number, int presenceState) {
        AppDatabase.get().subscriberDao().updateSubscriber(number, presenceState);
    }

    /**
     * Stores a new profile picture hash; the lookup key already stored is kept.
     */
    public void updateSubscriber(String number, String profileHash) {
        Subscriber subscriber = getSubscriberByNumber(number);
        AppDatabase.get().subscriberDao().updateSubscriber(number, subscriber == null ? null : subscriber.lookUpKey, profileHash);
    }

    public void updateSubscriber(String number, int presenceState, Long lastOnlineTime) {
        AppDatabase.get().subscriberDao().updateSubscriber(number, presenceState, lastOnlineTime);
    }

    public void updateSubscriber(String number, int presenceState, String presenceNote, Long lastOnlineTime) {
        AppDatabase.get().subscriberDao().updateSubscriber(number, presenceState, presenceNote, lastOnlineTime);
    }

    /** The buddy's public key and seed, as GroupRepo gives a group's; empty when the number is unknown. */
    public ExchangeParams getE2EPublicKeySeedAndPrivateKeyHolderForBuddy(String number) {
        ExchangeParams params = new ExchangeParams();
        Subscriber subscriber = getSubscriberByNumber(number);
        if (subscriber != null) {
            params.challenge = subscriber.buddyPublicKey;
            params.nonce = subscriber.buddySeed;
        }
        return params;
    }

    public void updateE2EPublicKeyAndSeedForBuddy(String number, String publicKey, String seed) {
        AppDatabase.get().subscriberDao().updateE2EPublicKeyAndSeedForBuddy(number, publicKey, seed);
    }
}
