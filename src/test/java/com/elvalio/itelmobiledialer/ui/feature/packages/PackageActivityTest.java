package com.elvalio.itelmobiledialer.ui.feature.packages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import java.util.HashSet;
import java.util.Set;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class PackageActivityTest {

    @Test
    public void groupsTheStandInsPackagesByGroupName() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        PackageActivity activity = Robolectric.buildActivity(PackageActivity.class).setup().get();
        ExpandableListView list = findList(activity.getWindow().getDecorView());

        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        HttpStandIn.await(() -> adapter.getGroupCount() >= 3);
        Set<Object> groups = new HashSet<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            groups.add(adapter.getGroup(g));
            if (adapter.getGroup(g).equals("Talk")) {
                assertEquals(2, adapter.getChildrenCount(g));
                adapter.getChildView(g, 0, false, null, list);
                assertEquals("Valid for 30 days", ((PackageItem) adapter.getChild(g, 0)).getValidityPeriodStr());
            }
        }
        assertEquals(Set.of("Talk", "World", "Unknown"), groups);
        billing.server.stop(0);
    }

    @Test
    public void aPackageBoughtWithEnoughCreditIsTakenFromTheBalance() throws Exception {
        // The data file's recharge credits this number with 25.00; the balance query stored it.
        HttpApi billing = HttpStandIn.start("996700123471");
        PreferenceDataManager.setBalance("25.00");
        PackageActivity activity = Robolectric.buildActivity(PackageActivity.class).setup().get();
        ExpandableListView list = findList(activity.getWindow().getDecorView());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        HttpStandIn.await(() -> adapter.getGroupCount() >= 3);
        int talk = 0;
        while (!adapter.getGroup(talk).equals("Talk")) {
            talk++;
        }

        // Talk 100's Subscribe, then the purchase dialog's OK.
        list.expandGroup(talk);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View subscribe = find(list, "Subscribe");
        while (!subscribe.isClickable()) {
            subscribe = (View) subscribe.getParent();
        }
        subscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        HttpStandIn.await(() -> new BigDecimal("23.50").equals(billing.balances.get("996700123471")));
        assertEquals(new BigDecimal("23.50"), billing.balances.get("996700123471"));
        billing.server.stop(0);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ExpandableListView findList(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
