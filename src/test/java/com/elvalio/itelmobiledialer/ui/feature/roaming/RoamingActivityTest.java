package com.elvalio.itelmobiledialer.ui.feature.roaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleRoamingFragment;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoamingActivityTest {

    @Test
    public void opensOnTheRoamingNumbers() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        Intent start = new Intent(app, RoamingActivity.class)
                .putExtra("fragment_class_name", ScheduleRoamingFragment.class.getName());
        RoamingActivity activity = Robolectric.buildActivity(RoamingActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.roamingFragment, activity.navController.getCurrentDestination().getId());
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RoamingFragment);
    }

    @Test
    public void anActivatedNumberAsksForConfirmationOnceItsDialogIsAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.quickPut("KEY_DID_NUMBER", "");
        Intent start = new Intent(app, RoamingActivity.class)
                .putExtra("fragment_class_name", ScheduleRoamingFragment.class.getName());
        RoamingActivity activity = Robolectric.buildActivity(RoamingActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        RoamingFragment roaming = (RoamingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(activity.getString(R.string.activateroam), roaming.viewModel.getSearchText().getValue());

        DIDV3 did = new DIDV3();
        did.setDidNumber("4420700000");
        roaming.activateRoaming(did);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.confirm), roaming.viewModel.getSearchText().getValue());
    }

    @Test
    public void roamingActivatedAgainAfterAnUnsubscribeStaysOnWhenItsDetailsOpenAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.quickPut("KEY_DID_NUMBER_ACTIVATED", true);
        Intent start = new Intent(app, RoamingActivity.class)
                .putExtra("fragment_class_name", ScheduleRoamingFragment.class.getName());
        RoamingActivity activity = Robolectric.buildActivity(RoamingActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.navController.navigate(R.id.roamingDetailsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        new ViewModelProvider(activity).get(RoamingDetailsViewModel.class).getUnsubscribeResponse().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceDataManager.quickGet("KEY_DID_NUMBER_ACTIVATED", true));
        ShadowDialog.getLatestDialog().dismiss();

        // The person activates roaming again and opens its details once more.
        PreferenceDataManager.quickPut("KEY_DID_NUMBER_ACTIVATED", true);
        activity.navController.navigate(R.id.roamingDetailsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceDataManager.quickGet("KEY_DID_NUMBER_ACTIVATED", false));
    }
}
