package com.elvalio.itelmobiledialer.ui.feature.did.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnetro.base.data.preference.PreferenceDataManager;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.api.did.api.DIDApiV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class CallerIDSelectionActivityTest {

    @Test
    public void offersTheUsersOwnNumber() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        CallerIDSelectionActivity activity = Robolectric.buildActivity(CallerIDSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.contains("+8801711111111"));
    }

    @Test
    public void listsTheNumberTheUserBoughtOnTheServer() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        billing.balances.put("8801711111111", new BigDecimal("5"));
        boolean[] bought = {false};
        DIDApiV3.Companion.getAccess().buyDID("101", "BD", 0, 1, DIDApiV3.DID_TYPE.FORWARDING_DID, "8809610000001", 0,
                response -> bought[0] = true);
        HttpStandIn.await(() -> bought[0]);

        CallerIDSelectionActivity activity = Robolectric.buildActivity(CallerIDSelectionActivity.class).setup().get();
        HttpStandIn.await(() -> texts(activity.findViewById(android.R.id.content)).toString().contains("8809610000001"));
        assertTrue(texts(activity.findViewById(android.R.id.content)).toString().contains("8809610000001"));
        assertEquals(new BigDecimal("3.00"), billing.balances.get("8801711111111"));
        billing.server.stop(0);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
