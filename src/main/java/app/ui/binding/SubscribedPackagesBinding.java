/*
 * Binds a layout whose content view is a RecyclerView; setting variable 1 or invalidating
 * everything marks bit 1 or bit 4, and the next executeBindings then sets the RecyclerView's
 * adapter to null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.ui.fragment.more_packages.subscribed.SubscribedPackagesViewModel;

import support.ValueSink;

public final class SubscribedPackagesBinding extends AppBarBinding3 {
    /**
     * All bits set until the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    public SubscribedPackagesBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private SubscribedPackagesBinding(View root, Object[] bindings) {
        // Slot 1 from mapBindings is the RecyclerView handed to the base class as content; slot 0
        // is the LinearLayout root.
        super(null, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((RecyclerView) content).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ValueSink.accept(appBar);
        // Mask 5 covers bit 1 from variable 1 and bit 4 from invalidateAll; e.g. after
        // construction the flags are 4, 4 & 5 = 4, so the adapter is cleared.
        if ((dirtyFlags & 5L) != 0L) {
            ((RecyclerView) content).setAdapter(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            ValueSink.accept(variable);
            appBar = null;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (39 == variableId) {
            // Stored without setting a dirty bit or requesting a rebind, so this assignment alone
            // triggers no binding pass.
            toolbar = (SubscribedPackagesViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
