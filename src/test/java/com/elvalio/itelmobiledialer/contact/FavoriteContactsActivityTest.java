package com.elvalio.itelmobiledialer.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alaap.app.R;
import com.solnetro.base.data.db.AppDatabase;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteContactsActivityTest {

    private static Contact contact(String name, String number, boolean favorite) {
        Contact contact = new Contact();
        contact.name = name;
        contact.number = number;
        contact.processedNumber = number;
        contact.lookupKey = number;
        contact.contactId = number;
        contact.phoneNumber = number;
        contact.isFavorite = favorite;
        return contact;
    }

    /** Each test is a new process: the next one finds none of these contacts. */
    @After
    public void forgetTheContacts() throws InterruptedException {
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    @Test
    public void listsOnlyTheFavoriteContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> {
            ContactRepo.get().insert(contact("Rahim", "8801722222222", true));
            ContactRepo.get().insert(contact("Karim", "8801733333333", false));
        });
        worker.start();
        worker.join();
        FavoriteContactsActivity activity = Robolectric.buildActivity(FavoriteContactsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment favorites = (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.blockedContactHolder);

        for (int i = 0; i < 100 && favorites.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.favorites), activity.getTitle().toString());
        assertEquals(1, favorites.adapter.getItemCount());
        assertEquals("Rahim", ((QueryContactListItem) favorites.adapter.snapshot().get(0)).name);
    }

    @Test
    public void aContactPickedInFavouritesIsListedThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ContactListItem[] picked = new ContactListItem[1];
        Thread worker = new Thread(() -> {
            Contact karim = contact("Karim", "8801733333333", false);
            ContactRepo.get().insert(karim);
            picked[0] = ContactListItem.fromContact(karim);
        });
        worker.start();
        worker.join();
        FavoriteContactsActivity activity = Robolectric.buildActivity(FavoriteContactsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment favorites = (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.blockedContactHolder);

        activity.findViewById(R.id.addBlockedContact).performClick();
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ContactPickerUtil.selectedContacts.add(picked[0]);
        picker.done(null);
        for (int i = 0; i < 100 && !listed(favorites, "Karim"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(listed(favorites, "Karim"));
    }

    private static boolean listed(ContactListFragment list, String name) {
        for (Object item : list.adapter.snapshot()) {
            if (item != null && name.equals(((QueryContactListItem) item).name)) {
                return true;
            }
        }
        return false;
    }
}
