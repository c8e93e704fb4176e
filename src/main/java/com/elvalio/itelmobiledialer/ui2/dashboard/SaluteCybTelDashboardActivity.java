package com.elvalio.itelmobiledialer.ui2.dashboard;

import android.os.Bundle;
import android.widget.ImageView;

import app.binding.DashboardBinding;
import app.dashboard.DashboardUpdateTask;

import com.alaap.app.R;
import com.google.android.material.navigation.NavigationView;

/**
 * The Agni dashboard with a navigation drawer: the same tabs and screens, plus the drawer, the
 * notice bar and the call duration bar reached through binding.
 */
public class SaluteCybTelDashboardActivity extends AgniDashboardActivity {
    /** Read by the listener and task classes of this screen before each action. */
    public static int stable;

    public DashboardBinding binding;
    public ImageView ivProfileImage;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Agni's onCreate has set the layout, so the views can be bound here.
        binding = new DashboardBinding(getWindow().getDecorView());
        prepareDrawer();
    }

    /** Looks up the drawer header's profile image. */
    public final void prepareDrawer() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        ivProfileImage = navigationView.getHeaderView(0).findViewById(R.id.ivProfileImage);
    }

    /** Reloads the profile picture shown in the drawer header. */
    public final void refreshDrawerState() {
        new DashboardUpdateTask(this, 3).run();
    }
}
