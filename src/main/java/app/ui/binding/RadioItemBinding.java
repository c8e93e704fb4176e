/*
 * Binds a radio-button list row. The name text, number text and radio button are located by id and
 * handed to the superclass with the root LinearLayout. No variables are bound, so only a dirty
 * flag is tracked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alaap.app.R;

public final class RadioItemBinding extends SignUpOptionsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    /**
     * Used directly, this constructor leaves dirtyFlags at 0 and clears no tag; the view-based
     * constructor below chains through it and then does that setup.
     */
    public RadioItemBinding(Object object, View view, TextView textView, TextView textView2, RadioButton radioButton, LinearLayout linearLayout) {
        super(object, view, textView, textView2, radioButton, linearLayout);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings updates no view, so 1 only marks a pending pass until it is cleared.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
    static {
        sViewsWithIds.put(R.id.did_item_name, 1);
        sViewsWithIds.put(R.id.did_item_number, 2);
        sViewsWithIds.put(R.id.radioButton, 3);
    }

    public RadioItemBinding(View root) {
        // The array has four slots: the root at 0 and the three views mapped by id at 1 to 3.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RadioItemBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[1], (TextView) bindings[2], (RadioButton) bindings[3], (LinearLayout) bindings[0]);
        // dirtyFlags has no initializer, so it is set here after the chained constructor;
        // invalidateAll right after overwrites it with 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
