package com.elvalio.itelmobiledialer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternationalCallReceiverTest {

    private static String dial(Application app, String number) {
        String[] result = {"unset"};
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
                null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void anInternationalNumberIsTakenFromTheCarrierAndOfferedOverTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setUserCountryCode("880");
        PreferenceDataManager.quickPut("integratewithdialer", true);

        DialerService.isVoipCall = true;
        assertEquals("01711223344", dial(app, "01711223344"));
        assertNull(shadowOf(app).getNextStartedActivity());

        assertNull(dial(app, "+44 7911 123456"));
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(InternationalCallInterceptDialog.class.getName(), offer.getComponent().getClassName());
        assertEquals("447911123456", offer.getStringExtra("number"));
        assertEquals(false, DialerService.isVoipCall);
    }
}
