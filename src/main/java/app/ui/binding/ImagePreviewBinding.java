/*
 * Binding for an image preview layout with no variables and no observed data. It maps nine slots
 * but keeps only the root ConstraintLayout from slot 0, and executeBindings merely clears the
 * pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;

public final class ImagePreviewBinding extends RootLayoutBinding {

    @NonNull
    public static final SparseIntArray viewIndexMap =
            new SparseIntArray();

    // Maps view ids to their binding indices.

    static {
        // These eight views get slots 1 to 8, but no field holds them.
        viewIndexMap.put(R.id.image_view, 1);
        viewIndexMap.put(R.id.view4, 2);
        viewIndexMap.put(R.id.open_with_button, 3);
        viewIndexMap.put(R.id.ivDownladFromDetails, 4);
        viewIndexMap.put(R.id.imageView3, 5);
        viewIndexMap.put(R.id.video_indicator, 6);
        viewIndexMap.put(R.id.image_preview_progress, 7);
        viewIndexMap.put(R.id.downloadAnywayBtn, 8);
    }

    public ImagePreviewBinding(Object compent, View rootNode, ConstraintLayout layout) {
        super(compent, rootNode, layout);
    }

    /**
     * Zero until the private constructor sets -1, after which invalidateAll replaces it with 1.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports true without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so every field change is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    public ImagePreviewBinding(View root) {
        // Nine slots: the root at 0 plus the eight ids in viewIndexMap at 1 to 8.
        this(root, mapBindings(null, root, 9, null, viewIndexMap));
    }

    private ImagePreviewBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
