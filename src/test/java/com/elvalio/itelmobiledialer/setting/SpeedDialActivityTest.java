package com.elvalio.itelmobiledialer.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialActivityTest {

    @Test
    public void showsAStoredSlotAndRemovingItEmptiesIt() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.quickPut("SPEED_DIALER1", "8801722222222;Alice");
        SpeedDialActivity activity = Robolectric.buildActivity(SpeedDialActivity.class).setup().get();

        assertEquals("Alice", ((TextView) activity.findViewById(R.id.nameTextView2)).getText().toString());
        assertEquals("8801722222222", ((TextView) activity.findViewById(R.id.numberTextView2)).getText().toString());
        View remove = activity.findViewById(R.id.removeImageView2);
        assertEquals(View.VISIBLE, remove.getVisibility());

        remove.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertEquals("", PreferenceDataManager.quickGet("SPEED_DIALER1", ""));
    }
}
