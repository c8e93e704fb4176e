package com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash opens this screen on a first start; it runs under the program's own Application. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionActivityTest {

    @Test
    public void showsTheTermsAndAcceptingThemStoresConsentAndOpensSignUp() {
        TermsAndConditionActivity activity = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Read our Terms of Service and Privacy Policy", ((TextView) screen.getChildAt(0)).getText().toString());

        screen.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceDataManager.quickGet("taken_termcondition_permission", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity", next.getComponent().getClassName());
    }
}
