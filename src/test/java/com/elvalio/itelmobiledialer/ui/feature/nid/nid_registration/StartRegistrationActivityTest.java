package com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ScanNidBinding;

import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDActivity;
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
public class StartRegistrationActivityTest {

    @Test
    public void theScanOptionOpensTheIdCardScanner() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        StartRegistrationActivity activity = Robolectric.buildActivity(StartRegistrationActivity.class).setup().get();

        ScanNidBinding binding = DataBindingUtil.findBinding(activity.findViewById(com.alaap.app.R.id.logo));
        binding.titleView.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanNIDActivity.class.getName(), scan.getComponent().getClassName());
    }
}
