package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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
public class LoginActivityTest {

    @Test
    public void loginIsOfferedOnlyForANumberAndAPasswordOfFour() {
        AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        Supplier.initialize(RuntimeEnvironment.getApplication());
        PreferenceDataManager.register(RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.binding.loginButton.isEnabled());

        activity.binding.phoneInput.setText("8801711111111");
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.passwordInput.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.loginButton.isEnabled());
        activity.binding.passwordInput.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.loginButton.isEnabled());
        activity.binding.phoneInput.setText("88");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.loginButton.isEnabled());
    }
}
