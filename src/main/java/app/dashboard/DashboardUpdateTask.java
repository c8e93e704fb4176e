/*
 * A Runnable that updates dashboard views of the passed activity, with its branch chosen by the
 * index given at construction. Indexes 0 and 2 hide the notice layout and clear its text, index 1
 * only hides it, and any other index reloads the profile picture. Because it changes views, it
 * must run on the main thread, as Android requires. Each branch reads the activity's binding or
 * ivProfileImage and throws the Kotlin uninitialized-property exception if that field has not been
 * set yet.
 */
package app.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity;

public final class DashboardUpdateTask implements Runnable {
    /**
     * Chooses the branch in run: 0, 1 and 2 handle the notice, and every other value refreshes the
     * profile image.
     */
    public final int switchIndex;
    public final SaluteCybTelDashboardActivity activity;
public DashboardUpdateTask(SaluteCybTelDashboardActivity dashboardActivity, int i) {
        this.switchIndex = i;
        this.activity = dashboardActivity; // Initialize the activity field
    }



    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                int i = SaluteCybTelDashboardActivity.stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DashboardBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.content.noticeLayout).setVisibility(View.GONE);
                DashboardBinding binding1 = this.activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding1.content.noticeText).setText("");

                return;
            case 1:
                int i1 = SaluteCybTelDashboardActivity.stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DashboardBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding2.content.noticeLayout).setVisibility(View.GONE);
                return;
            case 2:

                // Case 2 repeats case 0 step for step.
                int i2 = SaluteCybTelDashboardActivity.stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DashboardBinding binding3 = this.activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding3.content.noticeLayout).setVisibility(View.GONE);
                DashboardBinding binding4 = this.activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding4.content.noticeText).setText("");
                return;
            default:
                int i3 = SaluteCybTelDashboardActivity.stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The path is read from preferences on each run, so a picture saved since the last
                // run is picked up.
                String profilePicturePath = PreferenceDataManager.getProfilePicturePath();
                ImageView profileImage = this.activity.ivProfileImage;
                if (profileImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivProfileImage");
                    throw null;
                }
                // R.drawable.person is passed as the default image, which ImageUtil falls back to
                // when the stored picture cannot be loaded.
                ImageUtil.setImageButDefaultOnException(this.activity, profilePicturePath, profileImage, R.drawable.person);
                return;

        }
    }
}
