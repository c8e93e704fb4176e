package com.elvalio.itelmobiledialer.ui2.dashboard;

import android.os.Bundle;
import android.widget.ImageView;

import app.binding.DashboardBinding;
import app.dashboard.DashboardClickListener2;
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
        // The toolbar's logo opens the drawer; the running-call bar and the FAB act as on Agni.
        findViewById(R.id.logo).setOnClickListener(new DashboardClickListener2(this, 1));
        runningCallIndicator.setOnClickListener(new DashboardClickListener2(this, 0));
        logoImage.setOnClickListener(new DashboardClickListener2(this, 2));
    }

    /** Agni's content inside the drawer that holds nav_view. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID == R.layout.activity_dashboard_layout_agni ? R.layout.activity_dashboard_layout_salute : layoutResID);
    }

    /** Looks up the drawer header's profile image. */
    public final void prepareDrawer() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        ivProfileImage = navigationView.getHeaderView(0).findViewById(R.id.ivProfilePicture);
    }

    /** Reloads the profile picture shown in the drawer header. */
    public final void refreshDrawerState() {
        new DashboardUpdateTask(this, 3).run();
    }
}
