/*
 * Binds a list layout that has no binding expressions. The constructor looks up six views, hands
 * five of them to ListContentBinding and clears the root's tag. Each rebind pass only resets the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class LevelSelectionBinding extends ListContentBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Begins at -1 until the constructor's invalidateAll sets it to 1; executeBindings is the only
     * place that clears it.
     */
    public long mDirtyFlags = -1;

    // Views that are only looked up by id, without any binding expression
    static {
        sViewIds.put(R.id.rvSelectedLevels, 1);
        sViewIds.put(R.id.tvNextAction, 2);
        sViewIds.put(R.id.progress, 3);
        sViewIds.put(R.id.rvNextLevels, 4);
        sViewIds.put(R.id.contactHolder, 5);
    }

    public LevelSelectionBinding(View view) {
        // Six slots: the root NestedScrollView at index 0 and the five views listed in sViewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewIds));
    }

    private LevelSelectionBinding(View view, Object[] objArr) {
        super(null, view, (FrameLayout) objArr[5], (ProgressBar) objArr[3], (RecyclerView) objArr[4], (RecyclerView) objArr[1], (TextView) objArr[2]);
        ((NestedScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag that hasPendingBindings reads.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No LiveData is ever registered here, so there is no change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports any variable id as accepted while storing nothing.
        return true;
    }
}
