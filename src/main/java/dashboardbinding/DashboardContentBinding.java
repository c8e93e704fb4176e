package dashboardbinding;

import android.view.View;

/** The dashboard content binding under the name TaskRunner imports; the views are those of app.layout.DashboardContentBinding. */
public final class DashboardContentBinding extends app.layout.DashboardContentBinding {
    public DashboardContentBinding(View root) {
        super(root);
    }
}
