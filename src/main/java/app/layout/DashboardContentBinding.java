package app.layout;

import android.view.View;

import com.alaap.app.R;

/** Views of the dashboard content area: the notice bar and the running-call duration bar. */
public class DashboardContentBinding {
    public final View noticeLayout;
    public final View noticeText;
    public final View durationContainer;
    public final View durationText;

    public DashboardContentBinding(View root) {
        noticeLayout = root.findViewById(R.id.noticeLayout);
        noticeText = root.findViewById(R.id.noticeText);
        durationContainer = root.findViewById(R.id.durationContainer);
        durationText = root.findViewById(R.id.durationText);
    }
}
