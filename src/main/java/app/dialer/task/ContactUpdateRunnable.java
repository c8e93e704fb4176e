/*
 * Performs one contact database write, with the mode chosen at construction. Mode 0 refreshes the
 * stored subscriber's E2E public key and seed, and any other mode inserts the whole contact.
 */
package app.dialer.task;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;

public final class ContactUpdateRunnable implements Runnable {
    public final int mode;
    public final Contact contact;

    public ContactUpdateRunnable(Contact contact, int mode) {
        this.mode = mode;
        this.contact = contact;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Contact contact = this.contact;
        // Mode 0 keys the subscriber update on processedNumber, so that field must be filled in on
        // the contact passed in.
        switch (mode) {
            case 0:
                SubscriberRepo.get().updateE2EPublicKeyAndSeedForBuddy(contact.processedNumber, contact.publicKey, contact.seed);
                SubscriberRepo.get().getSubscriberByNumber(contact.processedNumber);
                return;
            default:
                ContactRepo.get().insert(contact);
                return;
        }
    }
}
