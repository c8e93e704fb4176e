/*
 * Binds a layout whose root is a LinearLayout holding a balance TextView and a status ImageView.
 * No variables or observable fields are bound, so each rebind only clears the single dirty bit
 * that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


import com.alaap.app.R;

public final class AppBalanceBinding extends ViewDataBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;


    public AppBalanceBinding(View root) {
        super(null, root, 0);
        // mapBindings walks the root and fills a three-slot array: slot 0 is the root
        // LinearLayout, and slots 1 and 2 are the views whose ids sViewsWithIds maps to those
        // indices.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds);
        final ImageView ivAppRegisterStatus = (ImageView) bindings[2];
        final TextView tvAppBalance = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is tracked per variable; it keeps
            // hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAppBalance, 1);
        sViewsWithIds.put(R.id.ivAppRegisterStatus, 2);
    }
}
