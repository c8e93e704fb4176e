/*
 * Binds a web page layout: a WebView and a progress bar are found by id and handed typed to the
 * parent. There are no variables or observed fields, so each rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class PaypalWebBinding extends RecyclerItemBinding {
    public long mDirtyFlags = -1;

    /**
     * Slot 1 is the web view and slot 2 the progress bar, matching the casts in the constructor.
     * Slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wvPaypal, 1);
        sViewsWithIds.put(R.id.pgbProgress, 2);
    }

    public PaypalWebBinding(View view) {
        // Three slots: the root plus the two mapped views.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private PaypalWebBinding(View view, Object[] bindings) {
        super(null, view, (ProgressBar) bindings[2], (WebView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the single pending pass until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id without storing it, since no view reads bound data.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
