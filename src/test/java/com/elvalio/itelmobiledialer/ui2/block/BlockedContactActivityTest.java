package com.elvalio.itelmobiledialer.ui2.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockedContactActivityTest {

    @Test
    public void listsTheBlockedContactsAndAddOpensThePicker() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        BlockedContactActivity activity = Robolectric.buildActivity(BlockedContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.contactListFragment, activity.getSupportFragmentManager().findFragmentById(R.id.blockedContactHolder));

        activity.findViewById(R.id.addBlockedContact).performClick();
        assertEquals(ContactPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
