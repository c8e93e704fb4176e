package com.elvalio.itelmobiledialer.contact.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactProfilePictureActivityTest {

    @Test
    public void showsTheContactsNameOverTheirPicture() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Intent intent = new Intent(app, ContactProfilePictureActivity.class)
                .putExtra("title", "Rahim Uddin").putExtra("number", "8801722222222");
        ContactProfilePictureActivity activity = Robolectric.buildActivity(ContactProfilePictureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rahim Uddin", activity.getTitle().toString());
        // With no photo stored the picture falls back to an image of the name.
        assertNotNull(activity.photoView.getDrawable());
    }
}
