/*
 * Moves the tour's page indicator to each page the ViewPager reports as selected; scroll callbacks
 * do nothing.
 */
package app.ui.widgets;

import androidx.camera.core.p1_2;

import com.elvalio.itelmobiledialer.ui.feature.tour.PageIndicatorAdapter;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourActivity;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourPageListener;

import app.ui.binding.TourBinding;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class TourPageChangeListener implements ViewPager.OnPageChangeListener {

    public final p1_2 binding;

    public TourPageChangeListener(p1_2 binding) {
        this.binding = binding;
    }

    @Override
    public final void onPageScrolled(
            int position,
            float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {

        // binding.value must hold a TourBinding by the time a page is selected, or the cast fails.
        TourBinding binding = (TourBinding) this.binding.value;

        TourPageListener listener = binding.viewHandler;

        if (listener == null) {
            return;
        }

        // The handler must be the TourActivity itself; any other TourPageListener makes this cast
        // throw.
        TourActivity activity = (TourActivity) listener;

        PageIndicatorAdapter adapter = activity.tourIndicatorAdapter;

        // If the activity's adapter was never set, this throws an uninitialized-property exception
        // naming tourIndicatorAdapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourIndicatorAdapter");
            throw null;
        }

        adapter.selectedPosition = position;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tourIndicatorAdapter");
            throw null;
        }

        // Redraws the indicators so the old selection is cleared and the new one is shown.
        adapter.notifyDataSetChanged();
    }
}
