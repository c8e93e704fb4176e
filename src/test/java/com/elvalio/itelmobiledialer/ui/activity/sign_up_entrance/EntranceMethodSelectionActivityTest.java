package com.elvalio.itelmobiledialer.ui.activity.sign_up_entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity;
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
public class EntranceMethodSelectionActivityTest {

    @Test
    public void theLoginAndSignUpCardsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        EntranceMethodSelectionActivity activity = Robolectric.buildActivity(EntranceMethodSelectionActivity.class).setup().get();

        ((ViewGroup) activity.findViewById(R.id.cvLogin)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) activity.findViewById(R.id.cvSignUp)).getChildAt(0).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
