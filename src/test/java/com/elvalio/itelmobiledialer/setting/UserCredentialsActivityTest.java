package com.elvalio.itelmobiledialer.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.alaap.app.R;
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
public class UserCredentialsActivityTest {

    @Test
    public void showsTheStoredUserNameAndPassword() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        UserCredentialsActivity activity = Robolectric.buildActivity(UserCredentialsActivity.class).setup().get();

        assertEquals("8801711111111", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("secret", ((TextView) activity.findViewById(R.id.password)).getText().toString());
    }
}
