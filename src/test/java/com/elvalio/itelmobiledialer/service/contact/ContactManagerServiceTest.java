package com.elvalio.itelmobiledialer.service.contact;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.elvalio.itelmobiledialer.AddressBook;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactManagerServiceTest {

    @Test
    public void tellsTheScreensThatTheContactsAreLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ContactManagerService.class).create();

        List<Intent> sent = new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents());
        assertTrue(sent.stream().anyMatch(i -> i.hasExtra("TYPE_CONTACT_INFO_LOADED_SIGNAL")
                && app.getPackageName().equals(i.getPackage())));
    }

    @Test
    public void aContactSavedInTheAddressBookLaterReachesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddressBook addressBook = AddressBook.install();
        Robolectric.buildService(ContactManagerService.class).create();

        addressBook.add("Karim", "01712345102");
        boolean[] found = new boolean[1];
        for (int i = 0; i < 100 && !found[0]; i++) {
            Thread.sleep(50);
            Thread reader = new Thread(() -> found[0] = ContactRepo.get().getAll().stream().anyMatch(c -> "Karim".equals(c.name)));
            reader.start();
            reader.join();
        }
        assertTrue(found[0]);
    }
}
