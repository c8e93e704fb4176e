package com.elvalio.itelmobiledialer.accessNumberCallerId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessNumberSettingActivityTest {

    @Test
    public void listsTheProvisionedNumbersAndSavesTheTypedOnesDigits() {
        SIPProvider.getInstance().rawAccessNumber.add("8809612000;Dhaka;Bangladesh;1");
        AccessNumberSettingActivity activity = Robolectric.buildActivity(AccessNumberSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner numbers = activity.findViewById(R.id.accessNumberSpinner);
        assertEquals("8809612000", numbers.getAdapter().getItem(0));

        ((EditText) activity.findViewById(R.id.accessNumberInput)).setText("+880 9612-111");
        activity.findViewById(R.id.btnSave).performClick();

        assertEquals("8809612111", PreferenceStore.getString("access", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensBeforeAnyNumberIsProvisionedAndShowsTheSavedOne() {
        SIPProvider.getInstance().rawAccessNumber.clear();
        PreferenceStore.putString("access", "8809612000");
        AccessNumberSettingActivity activity = Robolectric.buildActivity(AccessNumberSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("8809612000", ((EditText) activity.findViewById(R.id.accessNumberInput)).getText().toString());
    }
}
