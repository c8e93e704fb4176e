package com.elvalio.itelmobiledialer.bdNIDRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisteredInfoActivityTest {

    @Test
    public void choosingAGenderOffersContinueWhichShowsTheAlert() {
        RegisteredInfoActivity activity = Robolectric.buildActivity(RegisteredInfoActivity.class).setup().get();
        assertEquals("Registered Info", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        View address = activity.findViewById(R.id.address);
        assertFalse(address.isEnabled());
        ((ViewGroup) address.getParent()).getChildAt(2).performClick();
        assertTrue(address.isEnabled());

        RadioGroup gender = activity.findViewById(R.id.gender);
        gender.getChildAt(1).performClick();
        View continueUp = activity.findViewById(R.id.continue_btn_up);
        assertEquals(View.VISIBLE, continueUp.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.continue_btn_down).getVisibility());
        gender.clearCheck();
        assertEquals(View.GONE, continueUp.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.continue_btn_down).getVisibility());

        gender.getChildAt(0).performClick();
        continueUp.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
