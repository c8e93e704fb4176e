/*
 * Binds a list-item layout of an image, a title, a subtitle and a description, handing the four
 * views to ItemBinding and keeping only a dirty flag of its own. No variables are bound:
 * setVariable returns true for any id, and executeBindings just clears the flag that invalidateAll
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class FeatureItemBinding extends ItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;


    public FeatureItemBinding(View root) {
        // The array has five slots: slot 0 is the root LinearLayout and slots 1 to 4 come from
        // sViewsWithIds, which the private constructor reorders into ItemBinding's parameter order
        // (description first, then image, title, subtitle).
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FeatureItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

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
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.main_title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
}
