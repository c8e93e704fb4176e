package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.CMessage;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmTopUpActivityTest {

    @Test
    public void showsTheChosenTopUpFromTheServersAnswersAndTheBalanceLeft() {
        PreferenceDataManager.setBalance("25.5");
        // The top-up server's answers to the country, operator and amount requests, as the
        // connector's read thread hands them over.
        Connector connector = Connector.getInstance(RuntimeEnvironment.getApplication());
        connector.responseReceived(message(TopUpEngine.COUNTRY_LIST_RESPONSE,
                TopUpEngine.PASSWORD, "pw", TopUpEngine.COUNTRY_ID_NAME, "\0\1Kenya",
                TopUpEngine.COUNTRY_ID_NAME, "\0\2Bangladesh"));
        connector.responseReceived(message(TopUpEngine.OPERATOR_LIST_RESPONSE,
                TopUpEngine.CURRENCY, "BDT", TopUpEngine.OPERATOR_ID_NAME, "\0\7Grameenphone",
                TopUpEngine.TOPUP_TYPE_ID_NAME, "\0\1Prepaid", TopUpEngine.TOPUP_TYPE_ID_NAME, "\0\2Postpaid"));
        connector.responseReceived(message(TopUpEngine.AMOUNT_RESPONSE,
                TopUpEngine.TOP_UP_AMOUNT, "50", TopUpEngine.ORG_COST, "0.60",
                TopUpEngine.SYSTEM_CURRENCY, "USD"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmTopUpActivity.class)
                .putExtra("mobile", "01711111111")
                .putExtra("country_index", 1)
                .putExtra("opeartor_index", 0)
                .putExtra("service_index", 1);
        ConfirmTopUpActivity activity = Robolectric.buildActivity(ConfirmTopUpActivity.class, intent).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.binding.getRoot(), texts);
        for (String shown : new String[]{"01711111111", "50 BDT", "Bangladesh", "Grameenphone",
                "Postpaid", "0.60 USD", "25.5 USD", "24.90 USD"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
    }

    @Test
    public void opensBeforeTheAmountIsAnsweredWithTheChosenOperator() {
        Connector connector = Connector.getInstance(RuntimeEnvironment.getApplication());
        connector.resetAllData();
        connector.responseReceived(message(TopUpEngine.OPERATOR_LIST_RESPONSE,
                TopUpEngine.CURRENCY, "BDT", TopUpEngine.OPERATOR_ID_NAME, "\0\7Grameenphone",
                TopUpEngine.TOPUP_TYPE_ID_NAME, "\0\1Prepaid"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmTopUpActivity.class)
                .putExtra("mobile", "01711111111");
        ConfirmTopUpActivity activity = Robolectric.buildActivity(ConfirmTopUpActivity.class, intent).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.binding.getRoot(), texts);
        assertTrue(texts.toString(), texts.contains("Grameenphone") && texts.contains("Prepaid"));
    }

    private static byte[] message(int type, Object... attributes) {
        CMessage message = new CMessage(type);
        message.prepareMessage();
        for (int i = 0; i < attributes.length; i += 2) {
            message.addAttribute((Integer) attributes[i], (String) attributes[i + 1]);
        }
        return message.getMessage();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
