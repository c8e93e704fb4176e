package com.elvalio.itelmobiledialer.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AfterSignUpPermissionTakingActivityTest {

    @Test
    public void asksForContactsFirstAndItsButtonRequestsThem() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        AfterSignUpPermissionTakingActivity activity = Robolectric.buildActivity(AfterSignUpPermissionTakingActivity.class).setup().get();

        assertEquals(activity.getString(R.string.conntact_permisssion_taking_title), activity.binding.priceView.getText().toString());
        assertEquals(activity.getString(R.string.conntact_permisssion_taking_description), activity.binding.nameView.getText().toString());
        ViewGroup root = (ViewGroup) activity.binding.getRoot();
        root.getChildAt(root.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dexter asks for the permissions from its own screen.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Dexter allows one request at a time: its screen closing ends this one.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup().destroy();
    }
}
