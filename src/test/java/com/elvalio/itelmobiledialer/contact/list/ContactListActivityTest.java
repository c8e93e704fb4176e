package com.elvalio.itelmobiledialer.contact.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.FavoriteContactsActivity;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactListActivityTest {

    private static Contact contact(String name, String number) {
        Contact contact = new Contact();
        contact.name = name;
        contact.number = number;
        contact.processedNumber = number;
        contact.lookupKey = number;
        contact.contactId = number;
        contact.phoneNumber = number;
        return contact;
    }

    @Test
    public void theAllTabListsEveryContactAndTheAppTabThoseOnTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> {
            ContactRepo.get().insert(contact("Rahim", "8801722222222"));
            ContactRepo.get().insert(contact("Karim", "8801733333333"));
            // Rahim is on the app.
            SubscriberRepo.get().createSubscriber("8801722222222");
        });
        worker.start();
        worker.join();
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        ContactListFragment all = (ContactListFragment) activity.fragments.get(0);
        ContactListFragment onApp = (ContactListFragment) activity.fragments.get(1);
        for (int i = 0; i < 100 && all.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, all.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, all.binding.recyclerView.getChildCount());
        // A search narrows the rows shown.
        all.performSearch(SearchEvent.CONTACT_SEARCH, "Kar");
        for (int i = 0; i < 100 && all.adapter.getItemCount() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, all.binding.recyclerView.getChildCount());
        // A page loads its contacts when it is shown.
        activity.viewPager.setCurrentItem(1);
        for (int i = 0; i < 100 && onApp.adapter.getItemCount() < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.all_contacts), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.text1)).getText().toString());
        assertEquals(activity.getString(R.string.app_name_contacts), ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text1)).getText().toString());
        assertEquals(1, onApp.adapter.getItemCount());
        assertEquals("Rahim", ((QueryContactListItem) onApp.adapter.snapshot().get(0)).name);
        shadowOf(activity).clickMenuItem(R.id.actionFavorite);
        assertEquals(FavoriteContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
