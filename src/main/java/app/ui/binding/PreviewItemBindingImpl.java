/*
 * Binds a preview item with a title, description and image but no variables; the views go to
 * PackItemBaseBinding and every rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class PreviewItemBindingImpl extends PackItemBaseBinding {

    public static final SparseIntArray indexByViewId;
    public long dirtyFlags;

    static {
        // Slots 1 to 3 hold title, description and image; slot 0 is the root LinearLayout, so the
        // mapped array has size 4.
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.title, 1);
        indexByViewId.put(R.id.description, 2);
        indexByViewId.put(R.id.ivImagePreview, 3);
    }

    public PreviewItemBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, PreviewItemBindingImpl.indexByViewId));
    }

    private PreviewItemBindingImpl(final View root, final Object[] platformRootView) {
        // Passes the image, description and title in that order, not slot order, followed by null.
        super(root, (ImageView) platformRootView[3], (TextView) platformRootView[2], (TextView) platformRootView[1], null);
        // -1 is narrowed to bit 1 by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        ((LinearLayout) platformRootView[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts any id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
