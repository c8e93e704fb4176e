package favorites;

import com.solnetro.base.data.db.AppDatabase;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

import android.text.TextUtils;

import java.util.List;

/**
 * R8's holder of lambdas over a list of picked contacts, the kind picking the body. 6: the
 * contacts picked in the favourites screen become favourites, by lookup key where the contact
 * has one, else by processed number.
 */
public final class ContactListTask implements Runnable {
    public final List contacts;
    public final int kind;

    public ContactListTask(List contacts, int kind) {
        this.contacts = contacts;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                for (Object o : contacts) {
                    ContactListItem contact = (ContactListItem) o;
                    if (!TextUtils.isEmpty(contact.lookupKey)) {
                        AppDatabase.get().contactDao().addToFavoriteByLookUpKey(contact.lookupKey);
                    } else {
                        AppDatabase.get().contactDao().addToFavoriteByProcessedNumber(contact.processedNumber);
                    }
                }
                break;
        }
    }
}
