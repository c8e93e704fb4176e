package com.elvalio.itelmobiledialer.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_options.AccountOptionsActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.api.roaming.RoamingPackAPI;
import com.sun.net.httpserver.HttpServer;
import dialog.ConfirmDialog;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.shadows.ShadowDialog;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.binding.SettingsBindingBase;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    @Test
    public void showsTheSettingsListWhoseAccountItemOpensTheAccountOptions() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.settings), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.settingsHolder);
        SettingsBindingBase binding = DataBindingUtil.getBinding(settings.getView());
        binding.accountItem.performClick();
        assertEquals(AccountOptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVoicemailSwitchAsksThenSetsVoicemailOnTheServerAndKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/voiceMailHandler.jsp", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            asked.add(query);
            byte[] body = ("{\"statusCode\":" + (query.contains("requestType=setVoiceMailSettings") ? 0 : 1) + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The provisioning's billing address, which no provisioning fills here.
        Field link = RoamingPackAPI.class.getDeclaredField("API_LINK_Voice_Handler");
        link.setAccessible(true);
        link.set(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/voiceMailHandler.jsp?");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBindingBase binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.settingsHolder).getView());

        binding.soundSwitch.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.okButton.performClick();
        for (int i = 0; i < 100 && binding.soundSwitch.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertTrue(asked.get(0).contains("voiceMailStatus=1"));
        assertTrue(binding.soundSwitch.isChecked());
        assertTrue(PreferenceDataManager.isVoicemailEnabled());
    }
}
