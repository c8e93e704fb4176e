package com.elvalio.itelmobiledialer.service.contact;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> i.hasExtra("TYPE_CONTACT_INFO_LOADED_SIGNAL")
                && app.getPackageName().equals(i.getPackage())));
    }
}
