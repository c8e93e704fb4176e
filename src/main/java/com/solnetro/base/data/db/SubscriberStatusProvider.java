package com.solnetro.base.data.db;

import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

/**
 * Static lookups of a number's subscriber row: whether it is a subscriber and its stored presence.
 */
public final class SubscriberStatusProvider {

    private SubscriberStatusProvider() {
    }

    public static boolean isSubscriber(String number) {
        return SubscriberRepo.get().isSubscriber(number);
    }

    /** The stored presence; a number with no subscriber row reads as 0, Online. */
    public static PresenceState getPresenceStatus(String number) {
        return PresenceState.getState(AppDatabase.get().subscriberDao().getPresenceStatus(number));
    }

    public static boolean isOnline(String number) {
        return isSubscriber(number) && getPresenceStatus(number) == PresenceState.Online;
    }
}
