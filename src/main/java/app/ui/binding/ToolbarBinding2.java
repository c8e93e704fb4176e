/*
 * Binds a toolbar layout whose RelativeLayout root has a back icon and a title found by id, handed
 * to AppBarBinding3, with no variables or observed fields. The view-based constructor maps the
 * views, sets dirtyFlags, clears the root tag and invalidates. executeBindings only resets
 * dirtyFlags.
 */
package app.ui.binding;

import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.alaap.app.R;

public final class ToolbarBinding2 extends AppBarBinding3 {

    /**
     * Ids put the back icon at slot 1 and the title at slot 2, and the root takes slot 0.
     */
    public static final SparseIntArray bindingIds = new SparseIntArray();

    static {
        bindingIds.put(R.id.back_icon, 1);
        bindingIds.put(R.id.tvTitle, 2);
    }
    /**
     * Has no initializer, so it is 0 until the private constructor sets -1, after which
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags;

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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * The private constructor passes the back icon, the RelativeLayout and the title, in that
     * order.
     */
    public ToolbarBinding2(Object bindingModelComponent, View root, View contentContainerbaseView0, View barViewbaseView0, View titleViewbaseView) {
        super(bindingModelComponent, root, contentContainerbaseView0, barViewbaseView0, titleViewbaseView);
    }

    public ToolbarBinding2(View root) {
        this(root, mapBindings(null, root, 3, null, bindingIds));
    }

    private ToolbarBinding2(View root, Object[] bindings) {
        this(null, root, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        // Set after the chained constructor returns, and then overwritten with 1 by invalidateAll
        // below.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
