/*
 * Binds a tour screen: a ViewPager of pages, a RecyclerView of page indicators and a next button.
 * Three setters store a click handler, the indicator adapter and the pager adapter, and each sets
 * its own bit in _dirtyFlags (1, 4 and 8). invalidateAll sets bit 16 for a full rebind.
 * executeBindings attaches the button listener and the page change listener only on a full rebind,
 * and resets each adapter when its own bit or bit 16 is set. Button clicks pass through
 * _internalCallbackOnClick to the handler, which is cast to TourActivity.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.p1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import state.StateFlags;
import app.ui.widgets.TourPageChangeListener;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.tour.PageIndicatorAdapter;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourActivity;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourPageListener;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourPagerAdapter;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourViewModel;

import callback.ClickHandler;
import callback.ClickListener;

public final class TourBinding2 extends TourBinding implements ClickHandler {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long _dirtyFlags;
    public final p1_2 pageListener;
    public final ClickListener skipOrNextClickListener;

    static {
        // The terms view is collected by id into slot 4.
        idToIndex.put(R.id.terms, 4);
    }

    public TourBinding2(View view) {
        // Five slots are read: the root LinearLayout at 0, the ViewPager at 1, the indicator list
        // at 2, the next button at 3 and terms at 4.
        this(view, mapBindings(null, view, 5, null, idToIndex));
    }

    private TourBinding2(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[4], (ViewPager) bindings[1]);
        this._dirtyFlags = -1L;
        this.nextButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.indicatorList.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(view);
        this.pageListener = new p1_2(this, 1);
        this.skipOrNextClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not tested, and nothing happens until setViewHandler has supplied a handler.
        TourPageListener tourPageListener = this.viewHandler;
        if (tourPageListener != null) {
            // Any TourPageListener that is not a TourActivity makes this cast throw
            // ClassCastException.
            TourActivity tourActivity = (TourActivity) tourPageListener;
            tourActivity.getViewModel();
            if (StateFlags.enabled) {
                tourActivity.goToNextActivity();
            } else {
                tourActivity.goToNextActivity();
            }
        }
    }

    @Override
    public final void executeBindings() {
        PageIndicatorAdapter pageAdapter;
        TourPagerAdapter pagerAdapter;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this._dirtyFlags;
            // Clearing under the lock lets a setter that runs during binding set a bit again and
            // schedule another pass.
            this._dirtyFlags = 0;
        }
        pageAdapter = this.tourHandler;
        pagerAdapter = this.pageHandler;
        // flags1 covers bits 4 and 16 for the indicator adapter, and flags2 covers bits 8 and 16
        // for the pager adapter. For example, setPageHandler alone leaves dirty at 8: 8 & 20 is 0
        // and 8 & 24 is 8, so only the ViewPager adapter is reset.
        long flags1 = dirtyFlags & 20;
        long flags2 = dirtyFlags & 24;
        if ((dirtyFlags & 16) != 0) {
            this.nextButton.setOnClickListener(this.skipOrNextClickListener);
            this.viewPager.addOnPageChangeListener(new TourPageChangeListener(this.pageListener));
        }
        if (flags1 != 0) {
            this.indicatorList.setAdapter(pageAdapter);
        }
        if (flags2 != 0) {
            this.viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this._dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because bit 16 alone makes every step in executeBindings run.
            this._dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final void setTourHandler(PageIndicatorAdapter pageIndicatorAdapter) {
        this.tourHandler = pageIndicatorAdapter;
        synchronized (this) {
            this._dirtyFlags |= 4;
        }
        // The variable id 22 matches the tourHandler case in setVariable.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // Ids 32, 22 and 40 go to their setters and id 39 is only cast; any other id returns
        // false.
        if (32 == index) {
            setViewHandler((TourPageListener) value);
        } else if (39 == index) {
            TourViewModel tourViewModel = (TourViewModel) value;
        } else if (22 == index) {
            setTourHandler((PageIndicatorAdapter) value);
        } else if (40 != index) {
            return false;
        } else {
            setPageHandler((TourPagerAdapter) value);
        }
        return true;
    }

    /**
     * executeBindings never tests bit 1. Clicks read viewHandler directly.
     */
    @Override
    public final void setViewHandler(TourPageListener tourPageListener) {
        this.viewHandler = tourPageListener;
        synchronized (this) {
            this._dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setPageHandler(TourPagerAdapter pagerAdapter) {
        this.pageHandler = pagerAdapter;
        synchronized (this) {
            this._dirtyFlags |= 8;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
}
