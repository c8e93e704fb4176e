/*
 * Binds a LinearLayout root holding a RecyclerView in slot 1, with a single variable under id 1.
 * Setting that variable sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings sets
 * the list adapter to null whenever either bit is pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import util.StringUtil;

public final class RecyclerBinding extends RecyclerItemBinding {

    public long dirtyFlags = -1L;
    public RecyclerBinding(View root) {
        // Without an id map, mapBindings fills both slots from the views' binding tags.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private RecyclerBinding(View root, Object[] views) {
        super(null, root, (RecyclerView) views[1]);
        final LinearLayout mboundView0 = (LinearLayout) views[0];
        mboundView0.setTag(null);
        // The RecyclerView is read back through the inherited rootData field.
        final RecyclerView mboundView1 = (RecyclerView) rootData;
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the flags and resets them under the lock, so a change made during
            // execution marks the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringUtil.check(secondaryView);
        // Mask 0x3 covers both bits; after construction the flags are 0x2, and 0x2 & 0x3 is
        // non-zero, so the adapter call runs.
        if ((dirtyFlags & 0x3L) != 0) {
            ((RecyclerView) rootData).setAdapter(null
                    );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override 
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            StringUtil.check(variable);
            secondaryView = null;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Notifies observers of property 1, then schedules a rebind.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
