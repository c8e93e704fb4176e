package com.elvalio.itelmobiledialer.dialer.dialpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TableRow;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialPadActivityTest {

    @Test
    public void holdsTheDialPadUnderItsTitle() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        DialPadActivity activity = Robolectric.buildActivity(DialPadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.dialPad), activity.getTitle().toString());
        DialpadFragment dialpad = (DialpadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dialerHolder);
        TableRow firstRow = (TableRow) dialpad.binding.detailsTable.getChildAt(0);
        firstRow.getChildAt(0).performClick();
        assertEquals("1", dialpad.numberView.getText().toString());
    }
}
