/*
 * Declares an abstract data binding for the tour layout. It exposes the next button, indicator
 * list, title and view pager, plus three bindable handlers set through abstract setters. inflate
 * builds an instance from R.layout.activity_tour.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.tour.PageIndicatorAdapter;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourPageListener;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourPagerAdapter;

public abstract class TourBinding extends ViewDataBinding {
    /**
     * The first page index, 0, named as the default page.
     */
    public static final int DEFAULT_PAGE = 0;

    @Nullable
    public final MaterialButton nextButton;
    @Nullable
    public final RecyclerView indicatorList;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final ViewPager viewPager;

    @Bindable public PageIndicatorAdapter tourHandler;
    @Bindable public TourPageListener viewHandler;
    @Bindable public TourPagerAdapter pageHandler;

    public TourBinding(Object key_, View decorView, MaterialButton nextButton, RecyclerView indicatorList, TextView titleText, ViewPager viewPager) {
        super(key_, decorView, 0);
        this.nextButton = nextButton;
        this.indicatorList = indicatorList;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public static TourBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component,
        // then casts the result. The cast holds only if the binding generated for activity_tour
        // extends TourBinding.
        return (TourBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tour, null, false, null);
    }

    public abstract void setTourHandler(@Nullable PageIndicatorAdapter tourHandler);
    public abstract void setViewHandler(@Nullable TourPageListener viewHandler);
    public abstract void setPageHandler(@Nullable TourPagerAdapter pageHandler);
}
