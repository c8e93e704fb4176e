package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;

/**
 * Singleton front for subscriberLookUpDao: the native contacts' lookup keys stored for subscribers.
 */
public class SubscriberLookUpRepo {

    private static final SubscriberLookUpRepo ourInstance = new SubscriberLookUpRepo();

    private SubscriberLookUpRepo() {
    }

    public static SubscriberLookUpRepo get() {
        return ourInstance;
    }

    public boolean checkForSubscriberLookupInLookupTable(String lookUpKey) {
        return AppDatabase.get().subscriberLookUpDao().checkIfSubscriberLookExists(lookUpKey);
    }

    public void deleteAllSubscribers() {
        AppDatabase.get().subscriberLookUpDao().deleteAllSubscribers();
    }
}
