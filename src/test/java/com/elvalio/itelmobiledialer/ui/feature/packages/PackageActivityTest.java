package com.elvalio.itelmobiledialer.ui.feature.packages;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.api.roaming.PackageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
