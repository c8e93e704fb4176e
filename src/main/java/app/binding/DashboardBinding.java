package app.binding;

import android.view.View;

import com.alaap.app.R;

import dashboardbinding.DashboardContentBinding;

/** Views of the drawer dashboard screen: the drawer and the content area inside it. */
public final class DashboardBinding {
    public final View drawerLayout;
    public final app.layout.DashboardContentBinding content;

    public DashboardBinding(View root) {
        drawerLayout = root.findViewById(R.id.drawer_layout);
        content = new DashboardContentBinding(root);
    }
}
