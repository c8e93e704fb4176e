/*
 * Binds a layout whose root LinearLayout holds an included view and a FrameLayout found by id. The
 * FrameLayout goes to AppBarBinding3, and two variables are stored without being pushed to any
 * view. The constructor maps the views once, tags the root, then calls invalidateAll, which sets
 * dirtyFlags and requests a rebind. executeBindings only clears the flags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import viewbinding.IncludedLayoutBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferCallbacks;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewModel;

public final class BalanceTransferBinding2 extends AppBarBinding3 {

    /**
     * Puts R.id.balanceTransferHolder at slot 2 of the array mapBindings returns, so that view is
     * found by id rather than by tag.
     */
    public static final SparseIntArray bindingIds = new SparseIntArray();

    static {
        bindingIds.put(R.id.balanceTransferHolder, 2);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces this with 4; zero means
     * nothing is pending.
     */
    public long dirtyFlags = -1L;

    public BalanceTransferBinding2(View view) {
        // Maps three slots: 0 is the root LinearLayout, 1 the included view and 2 the holder
        // FrameLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, bindingIds));
    }

    // The views are mapped before the superclass constructor needs them.
    private BalanceTransferBinding2(View view, Object[] objArr) {
        super(null, view, (FrameLayout) objArr[2]);
        // Slot 1 may be null, and IncludedLayoutBinding.bind runs only when it is not.
        Object includedView = objArr[1];
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean returnVal = true;
        // Ids 32 and 39 are stored without setting dirty flags or requesting a rebind; any other
        // id returns false so the caller knows it was not handled.
        if (32 == variableId) {
            toolbar = (BalanceTransferCallbacks) value;
        } else if (39 == variableId) {
            appBar = (BalanceTransferViewModel) value;
        } else {
            returnVal = false;
        }
        return returnVal;
    }
}
