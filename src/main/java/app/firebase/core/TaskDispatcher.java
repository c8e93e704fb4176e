/*
 * Groups four unrelated callbacks in one class. apply converts a page of CallLog rows into
 * CallLogItem objects. onActivityResult logs which location level a permission request granted.
 * onContactPicked queues a ContactListTask on Executor.ex. onContactFetched queues a
 * ContactUpdateRunnable when the fetched contact carries encryption data.
 */
package app.firebase.core;

import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.contact.FavoriteContactsActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.contact.sync.SingleContactFetchListener;

import app.dialer.task.ContactUpdateRunnable;

import app.calllog2.CallLogItem;

import favorites.ContactListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/** Shared callback implementation; {@code kind} selects the behaviour of the multi-purpose callbacks. */
public final class TaskDispatcher implements Function, ActivityResultCallback, ContactPickedListener,
        SingleContactFetchListener {

    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Converts a CallLog list page.
        List list = (List) obj;
        // The lock spans the clear and the whole conversion, so other code locking seenKeys never
        // sees the set mid-page.
        synchronized (CallLogItem.seenKeys) {
            // Clearing per call means keys from any earlier page are forgotten before this page is
            // converted.
            CallLogItem.seenKeys.clear();
            ArrayList arrayList = new ArrayList();
            // An empty list yields an empty ArrayList; items keep the input order.
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(CallLogItem.fromCallLog((CallLog) list.get(i)));
            }
            return arrayList;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        BaseWithoutCredentialActivity.Companion companion = BaseWithoutCredentialActivity.Companion;
        Boolean bool = Boolean.FALSE;
        // Fine is tested before coarse, so a map granting both logs the precise message; an absent
        // key counts as false through the FALSE default, e.g. {COARSE=true} logs approximate.
        if (((Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", bool)).booleanValue()) {
            Timber.Forest.d("BaseWithoutCredentialActivity Precise location access granted called", new Object[0]);
        } else if (((Boolean) map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", bool)).booleanValue()) {
            Timber.Forest.d("BaseWithoutCredentialActivity approximate location access granted called", new Object[0]);
        } else {
            Timber.Forest.d("BaseWithoutCredentialActivity No location access granted called", new Object[0]);
        }
    }

    @Override
    public final void onContactPicked(List selectedContacts, List unIdentifiedSelectedContacts) {
        int position = FavoriteContactsActivity.DEFAULT_POSITION;
        // Only the unidentified contacts are handed on, with 6 as the task's second argument.
        Executor.ex(new ContactListTask(unIdentifiedSelectedContacts, 6));
    }

    @Override
    public final void onContactFetched(Exception exception, Contact contact) {
        // A non-null exception wins even if a contact is also supplied.
        if (exception != null) {
            Timber.e("api returned error " + exception.getLocalizedMessage());
        } else if (contact != null) {
            Timber.i("api returned data");
            // Both seed and publicKey must be non-null and non-empty; missing either leads to the
            // error log below.
            if (!TextUtils.isEmpty(contact.seed) && !TextUtils.isEmpty(contact.publicKey)) {
                Timber.i("api returned data for e2e. enabling chat");
                Executor.ex(new ContactUpdateRunnable(contact, 0));
                // Returning here skips the error log that follows.
                return;
            }
            Timber.e("api returned data but nothing about e2e");
        } else {
            Timber.e("api returned nothing");
        }
    }
}
