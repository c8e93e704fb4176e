package com.elvalio.itelmobiledialer.contact.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.types.ContactType;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateReceiverTest {

    @Test
    public void thePickerListRedrawsWhenSubscribersLoadOrAPictureChanges() {
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ContactPickerActivity.startPicker(caller, ContactType.ALL, null, null, 1, false, false, false, null);
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] redraws = {0};
        ((TabClickListener) picker.getSupportFragmentManager().findFragmentByTag("ContactPickerListFragment")).adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL", true));
        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true));
        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_MISSED_CALL_COUNT_SIGNAL", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, redraws[0]);
    }
}
