package app.binding;

import android.view.View;

import com.alaap.app.R;

import app.layout.DashboardContentBinding;

/** Views of the drawer dashboard screen: the drawer and the content area inside it. */
public final class DashboardBinding {
    public final View drawerLayout;
    public final DashboardContentBinding content;

    public DashboardBinding(View root) {
        drawerLayout = root.findViewById(R.id.drawer_layout);
        content = new DashboardContentBinding(root);
    }
}
