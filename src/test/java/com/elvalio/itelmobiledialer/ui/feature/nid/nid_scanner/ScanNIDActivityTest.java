package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner;

import static org.junit.Assert.assertEquals;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanNIDActivityTest {

    @Test
    public void theScannerShowsItsTitleInItsToolbar() {
        // The scanner's file API keeps its files in the shared storage.
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ScanNIDActivity activity = Robolectric.buildActivity(ScanNIDActivity.class).setup().get();

        assertEquals(activity.getString(R.string.scan), activity.getSupportActionBar().getTitle().toString());
    }
}
