package com.elvalio.itelmobiledialer.ui.feature.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TourActivityTest {

    @Test
    public void showsThePagesAndNextOpensSignUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        TourActivity activity = Robolectric.buildActivity(TourActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // One page and one indicator dot per tour image; the first page shows the first title.
        assertEquals(3, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(3, activity.binding.indicatorList.getAdapter().getItemCount());
        assertEquals("Call", ((app.ui.binding.ItemBinding) androidx.databinding.DataBindingUtil
                .getBinding(activity.binding.viewPager.getChildAt(0))).detailText.getText().toString());

        activity.binding.nextButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
