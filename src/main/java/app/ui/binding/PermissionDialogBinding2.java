/*
 * Binds a permission dialog layout that has a title, a message, an image and a continue button,
 * but no variables or expressions. The constructor maps five listed ids into six slots and hands
 * four views to the superclass. executeBindings only clears the dirty flags, so the views are
 * located but never written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;

public final class PermissionDialogBinding2 extends ItemActionsBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    public PermissionDialogBinding2(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private PermissionDialogBinding2(View root, Object[] bindings) {
        // The rtlContainer view in slot 3 is mapped but kept in no field; slot 0 is the root
        // LinearLayout.
        super(null, root, (MaterialButton) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvMessage, 2);
        viewIdMap.put(R.id.rtlContainer, 3);
        viewIdMap.put(R.id.ivPermissionImage, 4);
        viewIdMap.put(R.id.btnContinue, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns
            // false.
            dirtyFlags = 0;
        }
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

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Any id is reported as set, and the object is not stored.
        boolean variableSet = true;

        return variableSet;
    }

}
