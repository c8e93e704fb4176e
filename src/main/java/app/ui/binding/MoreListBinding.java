/*
 * Binds a RecyclerView to an item adapter and a view model. executeBindings sets the adapter and
 * shows or removes the list according to the view model's visibility LiveData. On a full rebind it
 * also applies the configured grid column count. Setters and LiveData changes set dirty bits (1
 * for the visibility value, 4 for the item handler, 8 for the view model, 16 for a full rebind)
 * and request a rebind, and each section runs only when its bits are set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.MorePageConfig;
import app.ui.widgets.ViewVisibilityUtils;

import com.elvalio.itelmobiledialer.ui.fragment.more.MoreItemAdapter;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreNavigator;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreViewModel;

public final class MoreListBinding extends MoreBinding {
    public final RecyclerView list;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets 16. It is read and
     * reset under this object's lock.
     */
    public long dirtyFlags = -1;

    public MoreListBinding(View view) {
        // Only one slot is needed, because the root view is itself the RecyclerView; no id map is
        // used.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private MoreListBinding(View view, Object[] objArr) {
        super(null, view, 1);
        this.list = (RecyclerView) objArr[0];
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreItemAdapter moreItemAdapter = this.itemHandler;
        MoreViewModel moreViewModel = this.viewModel;
        // 20 is 16 + 4: the adapter is set on a full rebind or a new item handler. 25 is 16 + 8 +
        // 1: visibility is redone on a full rebind, a new view model or a LiveData change.
        // Example: setViewModel sets 8, so 8 & 20 is 0 and the adapter is left alone, while 8 & 25
        // is 8 and visibility is re-read.
        long j2 = j & 20;
        long j3 = j & 25;
        boolean z = false;
        if (j3 != 0) {
            LiveData<?> visibility;
            // With no view model, null is registered in slot 0 and z stays false, so
            // setVisibleOrGone is given false.
            if (moreViewModel != null) {
                visibility = (MutableLiveData<?>) moreViewModel.getListViewVisibility();
            } else {
                visibility = null;
            }
            updateLiveDataRegistration(0, visibility);
            z = ViewDataBinding.safeUnbox(visibility != null ? (Boolean) visibility.getValue() : null);
        }
        if (j2 != 0) {
            this.list.setAdapter(moreItemAdapter);
        }
        if (j3 != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.list, z);
        }
        if ((j & 16) != 0) {
            // Apply the configured column count when the list uses a grid
            int spanCount = MorePageConfig.columnCount;
            RecyclerView.LayoutManager layoutManager = this.list.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelListViewVisibility((MutableLiveData<?>) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelListViewVisibility(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        // Only change id 0, meaning the whole value changed, marks bit 1.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // Id 32 stores the navigator without setting a dirty bit or requesting a rebind, because
        // executeBindings never reads it.
        if (32 == i) {
            this.adapter = (MoreNavigator) obj;
            handled = true;
        } else if (1 == i) {
            setItemHandler((MoreItemAdapter) obj);
            handled = true;
        } else if (39 == i) {
            setViewModel((MoreViewModel) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setItemHandler(MoreItemAdapter moreItemAdapter) {
        this.itemHandler = moreItemAdapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(MoreViewModel moreViewModel) {
        this.viewModel = moreViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
