package observer;

/**
 * The phone-contacts watcher whose change runs BaseTimerTask's contact sync (type 2); the sync
 * reads and stamps the signalling ContactCache it holds.
 */
public final class ContactsObserver {

    public Object contactCache;

    public ContactsObserver(Object contactCache) {
        this.contactCache = contactCache;
    }
}
