package com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannedInformationActivityTest {

    @Test
    public void showsTheCardDetailsTheScanStoredAndGoesOnToThePhotoStep() {
        // What the scanner screen stores from the ID-card server's answer.
        PreferenceDataManager.setNIDDigits("1234567890");
        PreferenceDataManager.setNIDApplicantName("Rahim Uddin");
        PreferenceDataManager.setNIDApplicantFatherName("Karim Uddin");
        PreferenceDataManager.setNIDApplicantMotherName("Amina Begum");
        PreferenceDataManager.setUserDOBStr("1990-01-02");
        PreferenceDataManager.setNIDPermanentAddress("12, Road 3, Dhaka");
        ScannedInformationActivity activity = Robolectric.buildActivity(ScannedInformationActivity.class).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.binding.getRoot(), texts);
        for (String shown : new String[]{"1234567890", "Rahim Uddin", "Karim Uddin", "Amina Begum",
                "1990-01-02", "12, Road 3, Dhaka"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertEquals("Rahim Uddin", PreferenceDataManager.getFullName());

        activity.binding.mDobText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
