package com.elvalio.itelmobiledialer.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegitrationSuccessfulActivityTest {

    @Test
    public void showsTheVirtualNumberTheSignUpStoredAndNextCloses() {
        PreferenceDataManager.register(RuntimeEnvironment.getApplication());
        PreferenceDataManager.setVirtualNumber("8801712345678");
        RegitrationSuccessfulActivity activity = Robolectric.buildActivity(RegitrationSuccessfulActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.congrat).getVisibility());
        assertEquals("+880 1712-345678", ((TextView) activity.findViewById(R.id.virtual_number)).getText().toString());
        assertEquals(activity.getString(R.string.now_you_become_o_user), ((TextView) activity.findViewById(R.id.text)).getText().toString());

        activity.findViewById(R.id.next).performClick();
        assertTrue(activity.isFinishing());
    }
}
