package com.elvalio.itelmobiledialer.ui.feature.topup.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solnetro.base.data.db.entities.topup.TopUpLog;
import com.solnetro.base.data.db.repo.TopUpRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TopUpLogReportActivityTest {

    @Test
    public void listsTheLoggedTopUps() throws Exception {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        TopUpRepo.get().createTopUpLog(new TopUpLog(41, "8801733333333", "50", 1, new Date()));
        TopUpLogReportActivity activity = Robolectric.buildActivity(TopUpLogReportActivity.class).setup().get();
        // Room runs the list's query on its own thread; the rows reach the screen on the main looper.
        for (int i = 0; i < 100 && (activity.topUpLogs == null || activity.topUpLogs.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ListView list = find(activity.getWindow().getDecorView());
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("8801733333333  50", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
