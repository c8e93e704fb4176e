/*
 * Holds the dialer screen's observable state as untyped MutableLiveData, plus two operations: a
 * contact search and a dial-string check. searchContacts publishes with postValue, so it may run
 * off the main thread. It pairs the results with the query so an observer can drop answers to
 * older text. isValidDialNumber reads nothing but its argument. Every LiveData starts with a
 * value: 0, false, true, an empty string or null.
 */
package app.dialpad;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class DialpadViewModel extends BaseViewModel {

    // ================== LiveData / Observable States ==================
    public final MutableLiveData cursorPosition;
    public final MutableLiveData rateLoading;
    public final MutableLiveData contactsVisible;
    public final MutableLiveData hintText;
    public final MutableLiveData flagResId;
    public final MutableLiveData rateValue;
    public final MutableLiveData selectedContact;

    // ================== Static / Non-Observable Config ==================
    public final boolean rateEnabled = DialpadOptions.rateEnabled;

    public final MutableLiveData contactName;
    public final MutableLiveData searchText;

    public DialpadViewModel() {
        cursorPosition = new MutableLiveData(0);
        cursorPosition.setValue(0);
        rateLoading = new MutableLiveData(Boolean.FALSE);
        contactsVisible = new MutableLiveData(Boolean.TRUE);
        hintText = new MutableLiveData("");
        flagResId = new MutableLiveData(null);
        rateValue = new MutableLiveData(null);
        selectedContact = new MutableLiveData(null);
        contactName = new MutableLiveData("");
        searchText = new MutableLiveData("");
        String x = (String) searchText.getValue();
    }

    /**
     * Finds the contacts whose number or name holds the typed text and posts them with the text
     * to selectedContact, where the dialpad shows them if the text is still current.
     */
    public final void searchContacts(String text) {
        List<Contact> matches = new ArrayList<>();
        // A null list from the repository still posts a Pair, with an empty match list.
        List<Contact> all = ContactRepo.get().getAllContacts();
        if (all != null) {
            // Names are matched case-insensitively in the default locale, while number and
            // processedNumber are matched against the raw text. An empty text matches every
            // contact with any non-null field. A null text throws NullPointerException whenever
            // the repository returns a list.
            String query = text.toLowerCase();
            for (Contact contact : all) {
                if ((contact.number != null && contact.number.contains(text))
                        || (contact.processedNumber != null && contact.processedNumber.contains(text))
                        || (contact.name != null && contact.name.toLowerCase().contains(query))) {
                    matches.add(contact);
                }
            }
        }
        // The query goes out with the matches so the observer can tell whether they are still
        // current.
        selectedContact.postValue(new Pair(text, matches));
    }

    /**
     * Rejects strings shorter than 3 or longer than 15, strings starting with "#", strings
     * starting with "*" that do not end with "#", and any "#" that is not the last character.
     */
    public final boolean isValidDialNumber(String dailorNumbers) {
        // Examples: "*123#" passes, "5551234" passes, "12" fails on length, "#123" fails, "*12"
        // fails, and "*1#2#" fails because its first "#" is at index 2, not 4.
        return !(StringsKt.startsWith(dailorNumbers, "#", /* ignoreCase = */ false)
                || (StringsKt.startsWith(dailorNumbers, "*", /* ignoreCase = */ false)
                    && !StringsKt.endsWith(dailorNumbers, "#", /* ignoreCase = */ false))
                || dailorNumbers.length() < 3 || dailorNumbers.length() > 15
                || (StringsKt.contains(dailorNumbers, "#", /* ignoreCase = */ false)
                    && StringsKt.indexOf(dailorNumbers, '#', /* startIndex = */ 0, /* ignoreCase = */ false)
                       != dailorNumbers.length() - 1));
    }
}
