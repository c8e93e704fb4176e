/*
 * Binds a card item layout with a profile image, a name text and a size text. It has no variables,
 * so executing bindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileItemBinding extends AppBarBinding3 {

    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root CardView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.profileImage, 1);
        viewIdMap.put(R.id.name, 2);
        viewIdMap.put(R.id.size, 3);
    }

    public long dirtyFlags = -1;

    public ProfileItemBinding(View root) {
        // Four slots and no includes; mapBindings walks the root and places each mapped view in
        // its slot.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private ProfileItemBinding(View root, Object[] views) {
        // The superclass takes the name text, the image and then the size text, which is not slot
        // order.
        super(null, root, (TextView) views[2], (ShapeableImageView) views[1], (TextView) views[3]);
        final CardView mboundView0 = (CardView) views[0];
        // Clears the root tag so that it is set by setRootTag instead.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // A single bit is enough, since there is nothing else to mark dirty.
            this.dirtyFlags = 0x1L;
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
        return variableSet;
    }
}
