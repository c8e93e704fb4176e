package com.solnetro.base.im.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectDeviceActivityTest {

    @Test
    public void settingsOpensMyDevicesListingTheStoredDevice() throws InterruptedException {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        UserDevice device = new UserDevice();
        device.userId = "8801711111111";
        device.userDeviceID = 7;
        device.deviceDescription = "Pixel";
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> UserDeviceRepo.get().insertUserDeviceInfo(device));
        worker.start();
        worker.join();

        // Settings opens the screen by class name with no number: the signed-in user's devices.
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(), SelectDeviceActivity.class.getName());
        SelectDeviceActivity activity = Robolectric.buildActivity(SelectDeviceActivity.class, start).setup().get();
        assertEquals(activity.getString(R.string.my_devices), activity.getSupportActionBar().getTitle().toString());

        RecyclerView list = activity.findViewById(com.solnetro.base.im.R.id.rvDevices);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
