package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.BackupInFirstRunBindingImpl;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupInFirstRunActivityTest {

    @Test
    public void withNoBackupOffersDriveSignInAFilePickAndSkipWhichOpensDialerPreparation() {
        BackupInFirstRunActivity activity = open();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BackupInFirstRunBindingImpl binding = DataBindingUtil.getBinding(content.getChildAt(0));

        OnScreen.touch(binding.mboundView9);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, signIn.requestCode);
        binding.mboundView10.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1010, pick.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());

        assertEquals("Skip", OnScreen.inWindow(binding.mboundView11).getText().toString());
        OnScreen.touch(binding.mboundView11);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareDialerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theToolbarShowsTheTitleAndItsBackArrowClosesTheScreen() {
        BackupInFirstRunActivity activity = open();

        Toolbar toolbar = OnScreen.inWindow(activity.findViewById(R.id.toolbar));
        assertEquals("Backup now", toolbar.getTitle().toString());
        OnScreen.touch(OnScreen.backArrow(toolbar));
        assertTrue(activity.isFinishing());
    }

    private static BackupInFirstRunActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        BackupInFirstRunActivity activity = Robolectric.buildActivity(BackupInFirstRunActivity.class).setup().get();
        return activity;
    }
}
