/*
 * Holds the incoming pack row's views. The name text, price button and inner layout are taken by
 * id from a four-slot mapBindings array and passed to the superclass, while slot 0, the root
 * LinearLayout, only has its tag cleared. With no variables or observed fields, executeBindings
 * merely resets the flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class IncomingPackBinding extends AppBarBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 1 to 3, and the count of 4 passed to mapBindings must exceed the highest
        // slot.
        sparseIntArray.put(R.id.layout_pack_1, 1);
        sViewsWithIds.put(R.id.incomingPackName, 2);
        sViewsWithIds.put(R.id.incomingPackPrice, 3);
    }

    public IncomingPackBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the superclass.
    private IncomingPackBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (Button) bindings[3], (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
