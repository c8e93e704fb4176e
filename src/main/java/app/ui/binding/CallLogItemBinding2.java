/*
 * Binds a call-log row layout that has no variables. The constructor locates the row's views, and
 * the only dirty state is a single initial-bind bit that executeBindings clears without writing to
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class CallLogItemBinding2 extends ViewDataBindingBase {

    /**
     * Assigns slots 1 to 3 of the four-slot array from mapBindings by view id; slot 0 holds the
     * root LinearLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.ivLogType, 1);
        viewIdToIndex.put(R.id.date, 2);
        viewIdToIndex.put(R.id.duration, 3);
    }

    public CallLogItemBinding2(View rootView) {
        super(null, rootView, 0);
        // -1 flags every bit until the invalidateAll at the end of the constructor narrows the
        // flags to bit 0.
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdToIndex);
        TextView date = (TextView) bindings[2];
        TextView duration = (TextView) bindings[3];
        ImageView ivLogType = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so hasPendingBindings stays true from here until
            // executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
