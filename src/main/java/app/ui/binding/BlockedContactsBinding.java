/*
 * Holds the view references for a screen with a coordinator root, an app bar, a toolbar, an
 * optional included toolbar layout and a holder frame. Construction fills these from the inflated
 * tree in one pass through `mapBindings`. The constructor also checks that the included layout
 * contains both required child views, and it fails fast when one is missing. The layout has no
 * bound variables, so `executeBindings` only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.alaap.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BlockedContactsBinding extends AppBarBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of untagged views to their slots in the array `mapBindings` returns; slots 0 to
     * 2 are the tagged root, toolbar and included layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.blockedContactHolder, 4);
    }

    public BlockedContactsBinding(View root) {
        // 5 is the size of the bindings array, one slot for each of the indices 0 to 4 read in the
        // private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }

    private BlockedContactsBinding(View root, Object[] bindings) {
        super(null, root, (AppBarLayout) bindings[3], (FrameLayout) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        // Slot 2 is null when the layout variant in use has no included toolbar, and then the
        // child check is skipped.
        Object optional_toolbar = bindings[2];
        if (optional_toolbar != null) {
            View toolbarView = (View) optional_toolbar;
            // The included toolbar layout must contain both the balance and the title view
            int missingId = R.id.balance;
            if (ViewBindings.findChildViewById(toolbarView, R.id.balance) != null) {
                missingId = R.id.title;
                if (ViewBindings.findChildViewById(toolbarView, R.id.title) != null) {
                    ((Toolbar) toolbar).setTag((Object) null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
            }
            String resourceName = toolbarView.getResources().getResourceName(missingId);
            // Construction stops here, so a binding is never returned for a tree that lacks either
            // child.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ((Toolbar) toolbar).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no variables or observed fields, so rebinding has no views to update.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }

}
